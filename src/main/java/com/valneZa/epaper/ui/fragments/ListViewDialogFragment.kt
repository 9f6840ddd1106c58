/*
 * Shows a single-choice list of the text_sizes strings, titled with the Font string, and stores
 * the row the user taps as the font size. The companion's show builds the fragment with the title
 * in its arguments and the listener in a plain field, then shows it under a fixed tag; if showing
 * throws IllegalStateException, the call quietly does nothing. onCreateDialog injects
 * customPreferences before its first read, checks the row whose index equals the saved size, and
 * on a tap saves the position, notifies the listener if one is set, and dismisses.
 */
package com.valneZa.epaper.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.h24.epaper.R
import javax.inject.Inject

class ListViewDialogFragment : DialogFragment() {

    companion object {

        /**
         * Tag under which the dialog is added to the activity's fragment manager.
         */
        private const val FRAGMENT_TAG = "com.valneZa.epaper.ui.ListViewDialogFragment"
        private const val BUNDLE_TITLE = "title"

        /**
         * The title goes into the arguments, but the listener is only a field, so a fragment the
         * system recreates starts with no listener.
         */
        private fun newInstance(
            title: String,
            listener: OnTextCategoryClickListener
        ): ListViewDialogFragment {
            val fragment = ListViewDialogFragment()
            val args = Bundle()
            args.putString(BUNDLE_TITLE, title)
            fragment.arguments = args
            fragment.onCategoryClickListener = listener
            return fragment
        }

        fun show(
            activity: FragmentActivity,
            listener: OnTextCategoryClickListener
        ) {
            try {
                val fragmentManager = activity.supportFragmentManager
                val dialog = newInstance(activity.getString(R.string.Font), listener)
                dialog.show(fragmentManager, FRAGMENT_TAG)
            } catch (ignored: IllegalStateException) {
            }

        }
    }

    /**
     * Receives the zero-based row index, the same value that is saved as the font size.
     */
    interface OnTextCategoryClickListener {
        fun onTextCategoryClick(categoryPosition: Int)
    }

    /**
     * Filled by the inject call in onCreateDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customPreferences: CustomPreferences
    private var onCategoryClickListener: OnTextCategoryClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments must carry BUNDLE_TITLE as newInstance sets them; a missing bundle makes the
        // !! below throw.
        val bundle = arguments

        (activity?.application as EPApplication).appComponent.inject(this)

        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(bundle!!.getString(BUNDLE_TITLE))

        isCancelable = true
        // A null click listener means this button only closes the dialog, and the saved size stays
        // as it was.
        builder.setNeutralButton(activity!!.getString(android.R.string.cancel), null)

        val listView = ListView(activity)
        listView.adapter = ArrayAdapter(
            activity!!, android.R.layout.simple_list_item_single_choice,
            resources.getStringArray(R.array.text_sizes)
        )

        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.cacheColorHint = Color.TRANSPARENT
        // The stored font size is used directly as the row index, so it and the text_sizes order
        // must agree.
        listView.setItemChecked(customPreferences.getFontSize(), true)
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            customPreferences.saveFontSize(position)
            if (onCategoryClickListener != null) {
                onCategoryClickListener!!.onTextCategoryClick(position)
            }
            // Dismissal comes after saving and notifying, so a single tap both applies the choice
            // and closes the list.
            dismiss()
        }
        builder.setView(listView)

        return builder.create()
    }
}
