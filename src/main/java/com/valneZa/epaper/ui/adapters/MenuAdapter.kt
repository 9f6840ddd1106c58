/*
 * Backs a RecyclerView menu in which each row picks its layout and its binding by rowType.
 * onCreateViewHolder builds a holder for each type, inflating one of two stubs in the shared login
 * header layout. onBindViewHolder fills in texts and wires up clicks. Action taps go to
 * actionClickCallback with the item at the row's current position, and any row that holds the
 * close button reports to closeClickCallback.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valneZa.epaper.data.models.local.AboMenuItemModel
import com.valneZa.epaper.data.models.local.MenuItemModel
import com.valneZa.epaper.misc.extensions.toVisibility
import com.valneZa.epaper.ui.adapters.viewholders.BaseViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.menu.MenuAboItemViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.menu.MenuExternalLinkViewHolder
import com.valneZa.h24.epaper.R

class MenuAdapter(private val context: Context,
                  private val items: List<MenuItemModel>
) : RecyclerView.Adapter<ViewHolder>() {
    var closeClickCallback: (() -> Unit)? = null

    var actionClickCallback: ((item: MenuItemModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * rowType serves both as the RecyclerView view type and as the key onBindViewHolder switches
     * on, so it should be one of the constants below.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].rowType
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = items[position]
        // Reads holder.adapterPosition at click time instead of capturing position, so the
        // callback gets the row's current item even after the list shifts.
        val onClickListener = View.OnClickListener { actionClickCallback?.invoke(items[holder.adapterPosition]) }
        val closeClickListener = View.OnClickListener { closeClickCallback?.invoke() }
        when(item.rowType) {
            MenuAdapter.TYPE_ITEM -> {
                holder.itemView.findViewById<TextView>(R.id.imTitleTextView)?.text =
                    item.title
                holder.itemView.findViewById<View>(R.id.imSelectableView)
                    ?.setOnClickListener(onClickListener)
            }
            MenuAdapter.TYPE_HEADER_LOGIN, TYPE_HEADER_LOGGED_IN_SUBSCRIBED -> {
                holder.itemView.findViewById<TextView>(R.id.imhlLoginButton)
                    ?.setOnClickListener(onClickListener)
                // Login and subscribed headers share one layout; the monthly subscription text is
                // visible only for TYPE_HEADER_LOGGED_IN_SUBSCRIBED.
                holder.itemView.findViewById<TextView>(R.id.imhlMonthlyAboInTextView)?.setVisibility(
                    (TYPE_HEADER_LOGGED_IN_SUBSCRIBED == item.rowType).toVisibility()
                )
            }
            MenuAdapter.TYPE_HEADER_LOGGED_IN -> {
                holder.itemView.findViewById<TextView>(R.id.ulvUserNameTextView)?.text =
                    item.title
                holder.itemView.findViewById<TextView>(R.id.imhliLogoutTextView)
                    ?.setOnClickListener(onClickListener)
            }
            // Abo rows must carry an AboMenuItemModel, since the item cast throws otherwise.
            // onCreateViewHolder ensures the holder is a MenuAboItemViewHolder.
            MenuAdapter.TYPE_ITEM_ABO -> (holder as MenuAboItemViewHolder).onBind(
                onClickListener,
                item as AboMenuItemModel
            )
        }
        // This runs for every row type; rows whose layout lacks the close button skip it through
        // the safe call.
        holder.itemView.findViewById<ImageButton>(R.id.imhlCloseImageButton)?.setOnClickListener(closeClickListener)
        // External link rows have no branch in the when above, so they are bound here and the
        // whole row is made clickable.
        if (holder is MenuExternalLinkViewHolder) {
            holder.bindView(item)
            holder.itemView.setOnClickListener(onClickListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        when (viewType) {
            TYPE_ITEM -> return BaseViewHolder(context, R.layout.item_menu, parent)
            TYPE_HEADER_LOGIN, TYPE_HEADER_LOGGED_IN_SUBSCRIBED -> {
                val loginHeader: ViewHolder = BaseViewHolder(context, R.layout.item_menu_header_login, parent)
                // The header layout holds a stub for each header state. Only the matching stub is
                // inflated, and TYPE_HEADER_PAYWALL_DISABLED inflates neither.
                loginHeader.itemView.findViewById<ViewStub>(R.id.imhlLoginStub).inflate()
                return loginHeader
            }
            TYPE_HEADER_LOGGED_IN -> {
                val loggedInHeader: ViewHolder = BaseViewHolder(context, R.layout.item_menu_header_login, parent)
                loggedInHeader.itemView.findViewById<ViewStub>(R.id.imhlLoggedInStub).inflate()
                return loggedInHeader
            }
            TYPE_ITEM_EXTERNAL_LINK -> return MenuExternalLinkViewHolder(context, parent)
            TYPE_HEADER_PAYWALL_DISABLED -> return BaseViewHolder(context, R.layout.item_menu_header_login, parent)
            TYPE_ITEM_ABO -> return MenuAboItemViewHolder(context, parent)
            TYPE_ITEM_EMPTY -> return BaseViewHolder(context, R.layout.item_menu_empty_space, parent)
        }
        // Any view type not listed above falls back to the plain item layout.
        return BaseViewHolder(context, R.layout.item_menu, parent)
    }

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_ITEM_EXTERNAL_LINK = 2
        const val TYPE_HEADER_LOGIN = 3
        const val TYPE_HEADER_PAYWALL_DISABLED = 4
        const val TYPE_HEADER_LOGGED_IN = 5
        const val TYPE_ITEM_ABO = 6
        const val TYPE_ITEM_EMPTY = 7
        const val TYPE_HEADER_LOGGED_IN_SUBSCRIBED = 8
    }

}
