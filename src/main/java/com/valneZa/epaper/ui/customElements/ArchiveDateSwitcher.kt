/*
 * Lets the user choose an archive month with two arrow rows, one for the month and one for the
 * year, or with a date picker opened by tapping either value. The selected month (0 to 11) and
 * year live in two properties. They are kept between the minimum archive date from TargetConstants
 * and the current month reported by ArchiveDateUtils. Every change goes through updateDate, which
 * refreshes the labels, builds an ArchiveDate, hands it to the registered callback and enables or
 * greys out the four arrow buttons. Injection happens during construction, while the listeners are
 * attached in onFinishInflate once the child rows exist.
 */
package com.valneZa.epaper.ui.customElements

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.local.ArchiveDate
import com.valneZa.epaper.misc.utils.ArchiveDateUtils
import com.valneZa.epaper.misc.utils.DateFormatUtils
import com.valneZa.h24.epaper.R

import java.util.Calendar

import javax.inject.Inject

class ArchiveDateSwitcher : ConstraintLayout {

    companion object {
        /**
         * Month bounds follow java.util.Calendar numbering, where 0 is the first month and 11 the
         * last.
         */
        private const val FIRST_MONTH = 0
        private const val LAST_MONTH = 11
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Inject
    lateinit var archiveDateUtils: ArchiveDateUtils
    @Inject
    lateinit var dateUtils: DateFormatUtils
    @Inject
    lateinit var targetConstants: TargetConstants

    /**
     * Holds the day the date picker opens on. updateDate moves it to the last date of the chosen
     * month unless the day came from the picker itself.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * init replaces both values with the current month and year right after construction, because
     * property initializers run before the init block.
     */
    var selectedMonth: Int = 1
        private set
    var selectedYear: Int = 2018
        private set
    /**
     * Lazy so dateUtils and targetConstants are read only on first use, after init has injected
     * them. Computing this during construction would read lateinit fields that are not yet set.
     */
    private val minDateCalendar: Calendar by lazy {
        val minDate = dateUtils.parseArchiveDate(targetConstants.minimumArchiveDate)
        val calendar = Calendar.getInstance()
        calendar.time = minDate
        calendar
    }

    private var dateChangeCallback: ((ArchiveDate) -> Unit)? = null

    init {
        init()
    }

    /**
     * The view must be created with an AppCompatActivity context whose application is
     * EPApplication, otherwise the casts throw. Injection must come before the two reads below,
     * which use archiveDateUtils.
     */
    private fun init() {
        (context as AppCompatActivity)
                .application.let {
                    (it as EPApplication).appComponent.inject(this)
                }
        selectedMonth = archiveDateUtils.getCurrentMonth()
        selectedYear = archiveDateUtils.getCurrentYear()
    }

    private fun isMonthCanBeIncreased(): Boolean {
        val currentYear = archiveDateUtils.getCurrentYear()
        val currentMonth = archiveDateUtils.getCurrentMonth()

        // True while the selection lies before the current month. With current month 4 of year Y,
        // month 3 of Y or 11 of Y-1 may still increase, but month 4 of Y may not.
        return selectedYear < currentYear || (selectedYear == currentYear && selectedMonth < currentMonth)
    }

    /**
     * Greys the icon out when disabled and tints it black when enabled, so its look and
     * clickability change together.
     */
    private fun changeButtonStatus(isNotActive: Boolean, imageButton: ImageButton) {
        imageButton.isEnabled = !isNotActive

        if (isNotActive) {
            imageButton.setColorFilter(ContextCompat.getColor(context, R.color.grey_d2),
                                       PorterDuff.Mode.SRC_IN)
        } else {
            imageButton.setColorFilter(ContextCompat.getColor(context, R.color.black_21),
                                       PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Recomputes all four arrows from the selection: month right is off at the current month,
     * month left at the minimum month, year left at or below the minimum year, and year right at
     * or above the current year.
     */
    private fun checkButtonsStatus() {
        val isNotActiveButton = !isMonthCanBeIncreased()
        var imageButton = findViewById<View>(R.id.aaMonthDataSwitcher).findViewById<ImageButton>(R.id.dsRightButton)
        changeButtonStatus(isNotActiveButton, imageButton)

        val minMonthReached = selectedMonth == minDateCalendar.get(Calendar.MONTH) && selectedYear == minDateCalendar.get(Calendar.YEAR)
        imageButton = findViewById<View>(R.id.aaMonthDataSwitcher).findViewById<ImageButton>(R.id.dsLeftButton)
        changeButtonStatus(minMonthReached, imageButton)

        val minYearReached = selectedYear <= minDateCalendar.get(Calendar.YEAR)
        imageButton = findViewById<View>(R.id.aaYearDataSwitcher).findViewById<ImageButton>(R.id.dsLeftButton)
        changeButtonStatus(minYearReached, imageButton)
        imageButton = findViewById<View>(R.id.aaYearDataSwitcher).findViewById<ImageButton>(R.id.dsRightButton)
        changeButtonStatus(selectedYear >= archiveDateUtils.getCurrentYear(), imageButton)
    }

    private fun setMonthChangeListeners() {
        findViewById<View>(R.id.aaMonthDataSwitcher).findViewById<ImageButton>(R.id.dsLeftButton).setOnClickListener {
            // Stops at the minimum archive month, otherwise steps back one month and wraps from 0
            // to 11 of the previous year. With minimum month 2 of year M, month 0 of year M+1
            // becomes 11 of year M.
            if (selectedMonth == minDateCalendar.get(Calendar.MONTH) && selectedYear == minDateCalendar.get(Calendar.YEAR)) {
                return@setOnClickListener
            }
            if (selectedMonth > FIRST_MONTH) {
                selectedMonth--
                updateDate()
            } else {
                if (selectedYear > minDateCalendar.get(Calendar.YEAR)) {
                    selectedMonth = LAST_MONTH
                    selectedYear--
                    updateDate()
                }
            }
        }
        findViewById<View>(R.id.aaMonthDataSwitcher).findViewById<ImageButton>(R.id.dsRightButton).setOnClickListener {
            val currentYear = archiveDateUtils.getCurrentYear()

            if (!isMonthCanBeIncreased()) {
                return@setOnClickListener
            }

            // Steps forward one month, wrapping from 11 to 0 of the next year. The guard above
            // keeps the result from passing the current month.
            if (selectedMonth < LAST_MONTH) {
                selectedMonth++
            } else {
                if (selectedYear < currentYear) {
                    selectedMonth = FIRST_MONTH
                    selectedYear++
                }
            }
            updateDate()
        }
    }

    private fun setYearChangeListeners() {
        findViewById<View>(R.id.aaYearDataSwitcher).findViewById<ImageButton>(R.id.dsLeftButton).setOnClickListener {
            if (selectedYear <= minDateCalendar.get(Calendar.YEAR)) {
                return@setOnClickListener
            }

            // Moving into the minimum year raises the month to the minimum month if needed: with
            // minimum month 5, a selected month of 2 ends at 5.
            selectedYear--

            if (selectedYear == minDateCalendar.get(Calendar.YEAR) && selectedMonth < minDateCalendar.get(Calendar.MONTH)) {
                selectedMonth = minDateCalendar.get(Calendar.MONTH)
            }

            updateDate()
        }
        findViewById<View>(R.id.aaYearDataSwitcher).findViewById<ImageButton>(R.id.dsRightButton).setOnClickListener {
            val currentYear = archiveDateUtils.getCurrentYear()
            val currentMonth = archiveDateUtils.getCurrentMonth()

            if (selectedYear >= currentYear) {
                return@setOnClickListener
            }

            // Moving into the current year lowers a month that would lie in the future: a selected
            // month of 9 with current month 6 ends at 6.
            selectedYear++

            if (selectedYear == currentYear && selectedMonth > currentMonth) {
                selectedMonth = currentMonth
            }

            updateDate()
        }
    }

    private fun setupClick() {
        // Tapping either value label opens the same picker, which sets month and year together.
        findViewById<View>(R.id.aaYearDataSwitcher).findViewById<TextView>(R.id.dsValueTextView).setOnClickListener {
            showDatePicker()
        }
        findViewById<View>(R.id.aaMonthDataSwitcher).findViewById<TextView>(R.id.dsValueTextView).setOnClickListener {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        val datePicket = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            calendar.set(year, month, day)
            selectedMonth = month
            selectedYear = year
            updateDate(isFromPicker = true)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePicket.datePicker.minDate = minDateCalendar.timeInMillis
        // The picker runs from the minimum archive date up to now, and subtracting 100 ms puts the
        // maximum just before the current instant.
        datePicket.datePicker.maxDate = System.currentTimeMillis() - 100

        datePicket.show()
    }

    private fun updateDate(isFromPicker: Boolean = false) {
        // Only a picker selection supplies an exact day. Arrow steps pass null and leave the day
        // to getParamsForArchiveDate.
        val date = if (isFromPicker) calendar.time else null
        findViewById<View>(R.id.aaYearDataSwitcher).findViewById<TextView>(R.id.dsValueTextView).text = selectedYear.toString()
        findViewById<View>(R.id.aaMonthDataSwitcher).findViewById<TextView>(R.id.dsValueTextView).text = archiveDateUtils.getMonthString(selectedMonth)

        // selectedMonth is 0-based, so it is shifted by one here: month index 0 is passed as 1.
        val archiveDate = archiveDateUtils.getParamsForArchiveDate(selectedMonth + 1, selectedYear, date)

        if (!isFromPicker) {
            // Moves the picker's starting day along with arrow navigation.
            calendar.time = archiveDate.lastMonthDate
        }

        // The callback runs before the buttons are refreshed. With no callback registered, the
        // change only shows in the labels.
        dateChangeCallback?.invoke(archiveDate)
        checkButtonsStatus()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child rows exist only after inflation, so labels and listeners are set up here. This
        // first updateDate runs before any callback registered later, which then hears nothing
        // until the next change.
        updateDate()
        setupClick()
        setMonthChangeListeners()
        setYearChangeListeners()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var baseState = state
        // Only a Bundle built by onSaveInstanceState carries the selection. Its nested superState
        // is unwrapped before it reaches super, and updateDate sends the restored month to the
        // callback again.
        if (baseState is Bundle) {
            selectedMonth = baseState.getInt("selectedMonth")
            selectedYear = baseState.getInt("selectedYear")
            updateDate(false)
            baseState = baseState.getParcelable("superState")
        }

        super.onRestoreInstanceState(baseState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The parent state is nested under superState so onRestoreInstanceState can hand it back
        // unchanged.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("selectedMonth", selectedMonth)
        bundle.putInt("selectedYear", selectedYear)

        return bundle
    }

    /**
     * Replaces any earlier callback, so only one listener is kept.
     */
    fun setChangeDateCallback(callback: (ArchiveDate) -> Unit) {
        dateChangeCallback = callback
    }
}
