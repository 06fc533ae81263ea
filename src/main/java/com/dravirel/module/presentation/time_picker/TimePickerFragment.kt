/*
 * Lets the user pick a delivery day and time slot for one service, either on a month calendar or
 * in a seven-day list of slots, and hands the choice back to the previous screen. onViewCreated
 * looks up the service by the slug read in onCreate, wires the calendar and calls
 * refreshClosedDays, then builds days, a list of DaySchedule entries whose slots step through each
 * opening window. refreshClosedDays fills disabledDays from weekdays with no schedule, days
 * already found full and the server's closed days, then hands them to the calendar. handleDayClick
 * checks a tapped day against the server's daily order count and either disables it with a message
 * or selects it, and returnSelection packs the chosen day or ASAP into a result bundle. service,
 * days, disabledDays and the selection fields are shared by these steps, and most of them
 * dereference service with !!, so onViewCreated must have found it first.
 */
package com.dravirel.module.presentation.time_picker

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentTimePickerBinding
import com.dravirel.module.pojos.ClosedDaysParam
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import handlers.PageChangeHandler
import responses.ServicesResponseHandler
import app.dravirel.injection.ClickHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.listeners.ClickDispatcher
import com.applandeo.materialcalendarview.EventDay as Helper
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import navigation.NavigationHelper
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import app.timepicker.DaySchedule
import app.timepicker.DayScheduleCallback
import app.timepicker.DismissClickListener
import app.timepicker.RefreshAndShowRunnable
import app.timepicker.SelectDayRunnable
import app.timepicker.ShowMessageRunnable
import app.timepicker.TimePickerView
import ui.CalendarHelper
import uk.co.dranora.R

/**
 * Its result bundle is published under FragmentTypes.TIME_SELECTION's name in returnSelection.
 */
internal class TimePickerFragment : BaseSettingsFragment(FragmentTypes.TIME_SELECTION) {
    /**
     * Assigned in onCreateView; any method touching views must run after that, or the lateinit
     * access throws.
     */
    @SuppressLint("NonConstantResourceId")
    lateinit var binding: FragmentTimePickerBinding
    /**
     * Set at the start of onViewCreated; returnSelection uses it to pop the back stack.
     */
    lateinit var navController: NavController
    /**
     * Only initialized when the service has a schedule; the list-mode branch of onBackPressed
     * reads it.
     */
    lateinit var adapter: TimePickerView
    /**
     * Null until onViewCreated finds the provider matching slug.
     */
    private var service: ServiceObject? = null
    /**
     * Built in onViewCreated as seven consecutive days from today, possibly without today's entry;
     * findDayFor rewrites its entries' dates and onBackPressed restores the list from it.
     */
    private var days: MutableList<DaySchedule> = ArrayList()
    @JvmField
    var firstLoad: Boolean = true
    /**
     * Provider name taken from the activeService argument.
     */
    private lateinit var slug: String
    /**
     * Sentinel meaning a schedule entry has no daily order limit; handleDayClick skips the full
     * check when the limit equals it.
     */
    private val defaultLimit: Int = -121
    /**
     * Calendars shown as disabled; rebuilt by refreshClosedDays and extended by handleDayClick
     * when a day is found full. contains relies on Calendar.equals, so only an exactly equal time
     * and setup counts as a match.
     */
    private val disabledDays = ArrayList<Calendar>()
    @JvmField var selectedDay: DaySchedule? = null
    /**
     * Set when a tapped day passes the limit check, cleared by clearSelectedTime; onBackPressed
     * warns when it is set while timeSelected is still false.
     */
    @JvmField var selectedTimeRange: String? = null
    @JvmField var timeSelected: Boolean = false

    /**
     * Runs before any view exists, so the base class starts with no toolbar and a -1 title
     * resource.
     */
    init {
        super.setToolbarEnabled(false)
        super.setTitleRes(-1)
    }

    /**
     * Converts java.util.Calendar DAY_OF_WEEK (Sunday 1 to Saturday 7) into the Monday 1 to Sunday
     * 7 numbering the schedule entries use, e.g. Calendar.SUNDAY 1 becomes 7 and Calendar.MONDAY 2
     * becomes 1.
     */
    private val dayIndexMap: Map<Int, Int> = mapOf(
        2 to 1, // Monday
        3 to 2, // Tuesday
        4 to 3, // Wednesday
        5 to 4, // Thursday
        6 to 5, // Friday
        7 to 6, // Saturday
        1 to 7  // Sunday
    )

    /**
     * Every tap asks the server for that day's order count; only an accepted tap in the shown
     * month can select the day, all others only show a message.
     */
    private fun handleDayClick(eventDay: Helper) {
        // Besides finding the entry, this moves the matching DaySchedule and its slots to the
        // tapped date.
        val selectedDay = findDayFor(eventDay)
        // Accepts only an open weekday whose calendar time is strictly after today's midnight (the
        // before check adds nothing to after) and which is not in disabledDays.
        if (selectedDay?.isOpen?.equals(true) == true && !eventDay.calendar.before(startOfToday()) && eventDay.calendar.after(
                startOfToday()
            ) && !disabledDays.contains(eventDay.calendar)
        ) {
            val mn = eventDay.calendar.get(Calendar.MONTH)
            // Taps on cells from the adjacent month shown in the grid fall to the message branch
            // instead.
            if (mn == binding.calendarView.currentPageDate.get(Calendar.MONTH)) {
                AppUtils.showLoading()
                val params = buildOrderCountParams(eventDay)
                Api.getInstance()
                    .getOrdersDailyCountLimit(params) { ordersCountLimitResponse: Market.OrderCountResponse? ->
                        if (!isAdded) {
                            AppUtils.hideLoading()
                            return@getOrdersDailyCountLimit
                        }
                        // Looked up again so selectedDay holds the entry carrying this tap's date.
                        this.selectedDay = findDayFor(eventDay)
                        var ordersDayNumberLimit = 0
                        // No break: if several entries share the weekday, the last one's limit and
                        // time range win.
                        for (scheduleBean in service!!.schedule!!) {
                            if (dayIndexMap[eventDay.calendar.get(Calendar.DAY_OF_WEEK)] != scheduleBean.dayOfWeek) continue
                            // A null dailyOrderLimit becomes the sentinel, so that entry counts as
                            // unlimited.
                            ordersDayNumberLimit =
                                scheduleBean.dailyOrderLimit ?: defaultLimit
                            this.selectedTimeRange =
                                String.format("%s - %s", scheduleBean.timeOpenString, scheduleBean.timeClosedString)
                        }
                        // A missing response counts as 0 orders. E.g. limit 5 with count 5
                        // disables the day and count 4 selects it; limit 0 disables the day on
                        // every tap.
                        if (ordersDayNumberLimit != defaultLimit && (ordersCountLimitResponse?.ordersCount ?: 0) >= ordersDayNumberLimit
                        ) {
                            // disabledDays covers the current page; noReservationsList lives in
                            // the shared model so refreshClosedDays re-adds the day after each
                            // rebuild.
                            disabledDays.add(eventDay.calendar)
                            servicesModel().noReservationsList
                                .add(eventDay.calendar)

                            // UI work goes through runOnUiThread so it runs on the main thread
                            // whatever thread delivers the callback. A message equal to VALID,
                            // ignoring case, is replaced by the local full text with the response
                            // date, or now, as dd/MM/yyyy; any other message is shown as is.
                            requireActivity().runOnUiThread(
                                RefreshAndShowRunnable(
                                    this,
                                    getString(R.string.popup_title),
                                    if (ordersCountLimitResponse?.message.equals(
                                            "VALID",
                                            true
                                        )
                                    )
                                        String.format(
                                            getString(R.string.label_reservations_are_full),
                                            SimpleDateFormat(
                                                "dd/MM/yyyy",
                                                Locale.getDefault()
                                            ).format(ordersCountLimitResponse?.date ?: Date())
                                        )
                                    else
                                        ordersCountLimitResponse?.message
                                )
                            )
                        } else requireActivity().runOnUiThread(
                            SelectDayRunnable(
                                this,
                                eventDay
                            )
                        )
                    }
            } else {
                // The server is still asked here, but only to choose the message text.
                val params = buildOrderCountParams(eventDay)

                Api.getInstance()
                    .getOrdersDailyCountLimit(params) { ordersCountLimitResponse: Market.OrderCountResponse? ->
                        if (!isAdded) return@getOrdersDailyCountLimit
                        val title = getString(R.string.popup_title)
                        val dayName =
                            eventDay.calendar.getDisplayName(
                                Calendar.DAY_OF_WEEK,
                                Calendar.LONG,
                                Locale.getDefault()
                            )
                        // Blank and VALID messages both give the local no-orders text with the
                        // weekday name; any other server text is shown unchanged.
                        val message: String?
                        if (ordersCountLimitResponse?.message.isNullOrBlank()) {
                            message = String.format(
                                getString(R.string.label_no_order_accepted_on),
                                dayName
                            )
                        } else if ("VALID" == ordersCountLimitResponse?.message?.uppercase(
                                Locale.getDefault()
                            )
                        ) {
                            message = String.format(
                                getString(R.string.label_no_order_accepted_on),
                                dayName
                            )
                        } else message = ordersCountLimitResponse?.message

                        requireActivity().runOnUiThread(ShowMessageRunnable(title, message))
                    }
                // Runs at once, before the response arrives, hiding the time button for this tap.
                clearSelectedTime()
            }
        } else {
            // Rejected taps: closed weekday, today or earlier, or a disabled day; same message
            // logic as the other-month branch.
            val params = buildOrderCountParams(eventDay)
            Api.getInstance()
                .getOrdersDailyCountLimit(params) { ordersCountLimitResponse: Market.OrderCountResponse? ->
                    if (!isAdded) return@getOrdersDailyCountLimit
                    val title = getString(R.string.popup_title)
                    val dayName =
                        eventDay.calendar.getDisplayName(
                            Calendar.DAY_OF_WEEK,
                            Calendar.LONG,
                            Locale.getDefault()
                        )
                    val message: String?
                    if (ordersCountLimitResponse?.message.isNullOrBlank()) {
                        message = String.format(
                            getString(R.string.label_no_order_accepted_on),
                            dayName
                        )
                    } else if ("VALID" == ordersCountLimitResponse?.message?.uppercase(
                            Locale.getDefault()
                        )
                    ) {
                        message = String.format(
                            getString(R.string.label_no_order_accepted_on),
                            dayName
                        )
                    } else message = ordersCountLimitResponse?.message

                    requireActivity().runOnUiThread(ShowMessageRunnable(title, message))
                }
            clearSelectedTime()
        }
    }

    /**
     * Pairs the service id with the tapped day as yyyy-MM-dd in the default locale; needs service
     * to be non-null.
     */
    private fun buildOrderCountParams(eventDay: Helper): Market.OrderCountParams {
        val dateToGet =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(eventDay.calendar.time)
        return Market.OrderCountParams(service!!.id, dateToGet)
    }

    /**
     * Checks every open entry in days for the tapped weekday, moves it and all its slots to the
     * tapped date and returns the last match, or null. The adapter holds the same DaySchedule
     * objects, so the list sees the new date too.
     */
    private fun findDayFor(eventDay: Helper): DaySchedule? {
        var selectedDay: DaySchedule? = null
        for (day in days) {
            if (day.isOpen == true) {
                val date = LocalDate(eventDay.calendar.time)
                if (date.dayOfWeek == day.date?.dayOfWeek) {
                    day.date = date
                    // onViewCreated leaves an entry open only when its slots list is non-empty, so
                    // the !! holds for entries of days.
                    for (slot in day.slots!!) {
                        slot.date = date
                    }
                    selectedDay = day
                }
            }
        }
        return selectedDay
    }

    /**
     * A fresh calendar at local midnight today, used as the lower bound for taps.
     */
    private fun startOfToday(): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar
    }

    fun clearSelectedTime() {
        selectedTimeRange = null
        binding.radioButtonStoreTiming.visibility = View.GONE
    }

    /**
     * hasTime requires a non-null day. With a time, selectedDate is the English month abbreviation
     * and day number, a comma and the day label, and the display text is the same in the model's
     * locale; a null date yields the text null there through String? plus.
     */
    fun returnSelection(day: DaySchedule?, hasTime: Boolean) {
        val bundle = Bundle()

        val selectedDateText: String
        val label: String

        // Get date with label, if exists
        if (hasTime) {
            selectedDateText =
                day!!.date?.toString(DateTimeFormat.forPattern("MMM d").withLocale(Locale.ENGLISH)) + ", " + day.label
            label =
                day.date?.toString(DateTimeFormat.forPattern("MMM d").withLocale(ServicesModel.instance().defaultLocale)) + ", " + day.label
        } else selectedDateText =
            "ASAP".also {
                label = it
            }

        if (hasTime) {
            bundle.putString("selectedDate", selectedDateText)
            bundle.putString("selectedDateForDisplay", label)
            bundle.putString("ordersLimitDate", day!!.date?.toString(isoDateFormatter))
        } else {
            // Promise text only when promiseTime is positive; otherwise the value becomes Today,
            // followed by blanks.
            val promiseTime =
                if (servicesModel().promiseTime > 0) servicesModel().promiseTimeText() else ""
            bundle.putString("selectedDate", selectedDateText)
            bundle.putString("selectedDateForDisplay", label)
            bundle.putString("ordersLimitDate", "Today, $promiseTime ")
        }

        // Published before popping so the previous destination can read it on return.
        NavigationHelper.setResult(this, FragmentTypes.TIME_SELECTION.name, bundle)
        navController.popBackStack()
    }

    /**
     * Recomputes the disabled cells and event markers for the page the calendar shows; the
     * disabled set reaches the calendar only once the server's closed days have arrived.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshClosedDays() {
        // Cleared so cells of a previously shown page are not kept.
        disabledDays.clear()

        val calendarClick = binding.calendarView.currentPageDate

        // Monday-based indexes 0 to 6; every weekday starts closed.
        val closedDays =
            mutableMapOf(
                0 to 0,
                1 to 1,
                2 to 2,
                3 to 3,
                4 to 4,
                5 to 5,
                6 to 6
            )
        // Each schedule entry, active or not, reopens its weekday, e.g. dayOfWeek 1 (Monday)
        // removes index 0. With no service or schedule all seven stay closed.
        for (scheduleBean in service?.schedule ?: emptyList()) {
            closedDays.remove(
                scheduleBean.dayOfWeek - 1
            )
        }
        // Six weeks from the page date cover every row a month grid can show; index plus 2 gives
        // the Calendar constant, e.g. Monday 0 becomes Calendar.MONDAY 2 and Friday 4 becomes 6.
        for (entry in closedDays.entries) {
            for (i in 0..5) {
                // Cloned so adding weeks does not move the page calendar.
                val disabledCell = calendarClick.clone() as Calendar
                disabledCell.add(Calendar.WEEK_OF_MONTH, i)
                disabledCell[Calendar.DAY_OF_WEEK] = entry.value + 2
                disabledDays.add(disabledCell)
            }
        }
        // Re-adds days earlier found full by handleDayClick.
        disabledDays.addAll(servicesModel().noReservationsList)
        // The request window runs from the page date to one month later.
        val cal = binding.calendarView.currentPageDate
        val dateFrom = cal.time
        cal.add(Calendar.MONTH, 1)
        val dateTo = cal.time
        // The trailing Z is a literal character in this pattern.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)

        val dateF = format.format(dateFrom)
        val dateT = format.format(dateTo)
        // Uses the model's cartService and deliveryDravirel, not service; both must be non-null.
        val request = ClosedDaysParam(
            servicesModel().cartService!!.id, dateF, dateT,
            servicesModel().deliveryDravirel!!.lat, servicesModel().deliveryDravirel!!.lon
        )

        // Each returned value is treated as epoch milliseconds and turned into a disabled
        // calendar.
        Api.getInstance().getClosedDays(requireActivity(), request){ closedDays ->
            if (closedDays?.isNotEmpty() == true) {
                for (closedDay in closedDays) {
                    val day = CalendarHelper.newCalendar()
                    val calendarClosedDay = Date(closedDay)
                    day.time = calendarClosedDay
                    disabledDays.add(day)
                }
            }

            // For each of six weeks, each active entry with no limit or a positive limit gets a
            // marker on dayOfWeek plus 1, e.g. Monday 1 becomes Calendar.MONDAY 2; entries with a
            // limit of 0 or below get none.
            val currentCalender = binding.calendarView.currentPageDate
            val days = mutableListOf<Helper>()
            for (week in 0..5) {
                for (scheduleBean in service!!.schedule!!) {
                    if (!scheduleBean.isActive) continue
                    if (scheduleBean.dailyOrderLimit != null && scheduleBean.dailyOrderLimit!! <= 0) continue

                    val cal = currentCalender.clone() as Calendar
                    cal.add(Calendar.WEEK_OF_MONTH, week)
                    cal[Calendar.DAY_OF_WEEK] = scheduleBean.dayOfWeek + 1
                    days.add(Helper(cal))
                }
            }
            binding.calendarView.setEvents(days)

            val currentCalenderForDate = Calendar.getInstance()
            // Minimum date is now, so earlier days cannot be picked.
            binding.calendarView.setMinimumDate(currentCalenderForDate)
            binding.list.visibility = View.GONE
            binding.calendarView.setDisabledDays(disabledDays)
        }
    }

    /**
     * Uses the same resource flag as onViewCreated so the title lands on the visible header view.
     */
    fun setHeaderTitle(title: String) {
        if (resources.getBoolean(R.bool.showCustomHeaderInTimePickerActivity)) binding.toolbar.title =
            title
        else binding.titleLabel.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key gives the string null through toString on null.
        slug = this.arguments?.getString("activeService").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set here because onViewCreated and every later method use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.time_picker_fragment, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavigationHelper.getNavController(this)

        // If no provider matches, nothing else is wired: no listeners, no adapter and the default
        // header.
        if (servicesModel()
                .findProviderByName(slug)
                .also { service = it } == null
        ) {
            return
        }


        // Without a schedule neither the calendar nor the list is set up; only the header part
        // below runs.
        val schedule = service!!.schedule
        if (schedule != null) {
            if (resources.getBoolean(R.bool.showCalendarView)) {
                binding.calendarView.visibility = View.VISIBLE
                binding.list.visibility = View.GONE

                // Page changes and the time button go to shared handler objects holding this
                // fragment; day taps go to handleDayClick.
                binding.calendarView.setOnPreviousPageChangeListener(PageChangeHandler(this, 6))
                binding.calendarView.setOnForwardPageChangeListener(ServicesResponseHandler(this, 3))
                binding.calendarView.setOnDayClickListener(object : OnDayClickListener { override fun onDayClick(eventDay: Helper) = handleDayClick(eventDay) })
                binding.radioButtonStoreTiming.setOnClickListener(ClickDispatcher(this, 11))
                // Initial load for the page shown first.
                refreshClosedDays()

            }
            @SuppressLint("NotifyDataSetChanged") val callback: DayScheduleCallback = DayScheduleCallback(this)
            // Calendar.getInstance with a locale keeps the default time zone; its offset is read
            // once at this instant and used as a fixed-offset zone.
            val instance = Calendar.getInstance(
                servicesModel().defaultLocale
            )
            val offsetMillis = instance.timeZone.getOffset(instance.timeInMillis)
            val timeZone = DateTimeZone.forOffsetMillis(offsetMillis)

            val todayDateTime = Instant().toDateTime(timeZone)

            // Covers today plus six days, since the loop stops before lastDay.
            var currentDate = LocalDate()
            val lastDay = currentDate.plusDays(7)
            while (currentDate.isBefore(lastDay)) {
                val daySchedule = DaySchedule()
                // True only on the first pass.
                val isToday = LocalDate() == LocalDate(currentDate)

                if (isToday) daySchedule.label = getString(R.string.today) else daySchedule.label =
                    currentDate.toString(DateTimeFormat.forPattern("EEEE d").withLocale(servicesModel().defaultLocale))

                daySchedule.date = currentDate

                val dayOfWeek = currentDate.dayOfWeek
                // Only the first entry for the weekday counts: an active one builds slots, an
                // inactive one leaves the day without slots, and the outer break stops either way.
                for (scheduleBean in schedule) {
                    if (scheduleBean.dayOfWeek != dayOfWeek) continue
                    if (scheduleBean.isActive) {
                        daySchedule.isOpen = true
                        daySchedule.slots = ArrayList()
                        val openTime =
                            LocalTime.parse(scheduleBean.timeOpen)
                        val closeTime =
                            LocalTime.parse(scheduleBean.timeClosed)

                        // Times are anchored to today in timeZone, not to currentDate; only their
                        // clock text goes into labels, and the past-slot check applies to today
                        // only.
                        var curTime = openTime.toDateTimeToday(timeZone)
                        var closeTimeTmp = closeTime.toDateTimeToday(timeZone)
                        // A closing time before the opening time belongs to the next day
                        if (closeTime.isBefore(openTime)) {
                            // E.g. open 18:00 and close 02:00: the close moves to the next day, so
                            // slots run across midnight.
                            closeTimeTmp = closeTimeTmp.plusDays(1)
                        }
                        // Steps by deliveryTimeInterval hours and relies on a positive interval to
                        // advance. E.g. 09:00 to 12:30 with 1 gives 09:00 - 10:00, 10:00 - 11:00,
                        // 11:00 - 12:00 and 12:00 - 12:30.
                        while (curTime.isBefore(closeTimeTmp)) {
                            val scheduleItemFrom = curTime.toString(AppUtils.timeFormatter)
                            // Skip today's past slots unless the calendar view is shown
                            if (isToday && curTime.isBefore(todayDateTime) && !resources.getBoolean(
                                    R.bool.showCalendarView
                                )
                            ) {
                                curTime = curTime.plusMinutes(
                                    service!!.deliveryTimeInterval * 60
                                )
                                continue
                            }
                            val slotEnd = curTime.plusMinutes(service!!.deliveryTimeInterval * 60)
                            var scheduleItemTo = slotEnd.toString(AppUtils.timeFormatter)
                            // Set the time to closing time if the current time ended after store closing time
                            if (slotEnd.isAfter(closeTimeTmp)) scheduleItemTo = closeTimeTmp.toString(AppUtils.timeFormatter)

                            val scheduleItemLabel = "$scheduleItemFrom - $scheduleItemTo"

                            // Each slot is its own open DaySchedule with an empty slots list and
                            // this day's date.
                            val schedule = DaySchedule()
                            schedule.slots = ArrayList()
                            schedule.label = scheduleItemLabel
                            schedule.isOpen = true
                            schedule.date = currentDate
                            daySchedule.slots!!.add(schedule)
                            curTime = curTime.plusMinutes(
                                service!!.deliveryTimeInterval * 60
                            )
                        }
                        break
                    }
                    break
                }
                //asap
                if (isToday && !service!!.isClosed1) {
                    val asap = DaySchedule()
                    asap.label = resources.getString(R.string.key_asap)
                    asap.isOpen = true

                    daySchedule.slots?.add(0, asap) //first: ASAP
                }
                // A day without slots is shown closed.
                if (daySchedule.slots.isNullOrEmpty()) daySchedule.isOpen = false
                days.add(daySchedule)
                currentDate = currentDate.plusDays(1)
            }

            // Only an explicit false drops the entry labelled with the today string; a null
            // setting keeps it.
            if (servicesModel().config?.timePickerScreen?.showTodayDataForSchedule?.value == false) {
                val filterList = mutableListOf<DaySchedule>()
                for (obj in days) {
                    val day = obj
                    if (day.label != getString(R.string.today)) filterList.add(day)
                }
                days = filterList.toMutableList()
            }

            // The adapter gets a copy of the list but the same DaySchedule objects.
            adapter = TimePickerView(
                requireActivity(),
                ArrayList(days),
                callback
            )
            binding.list.adapter = adapter
            binding.list.divider = null
        }

        if (resources.getBoolean(R.bool.showCustomHeaderInTimePickerActivity)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 12))

            // Mirrors the back arrow for the right-to-left Arabic layout.
            if (servicesModel().defaultLocale.getLanguage() == "ar") {
                val icon = binding.toolbar.navigationIcon
                icon?.setAutoMirrored(true)
            }
        }
    }

    /** The toolbar's back arrow (shared click handler kind 12): leaves like the back key. */
    fun onConfirmClicked() {
        onBackPressed()
    }

    /**
     * Always returns false. Calendar mode warns when a day's range is set but no time is chosen:
     * OK only closes the alert and Cancel leaves. In list mode, with firstLoad false, back
     * restores days and the header and sets firstLoad so the next back leaves.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed(): Boolean {
        if (resources.getBoolean(R.bool.showCalendarView)) {
            if (selectedTimeRange != null && !timeSelected) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(resources.getString(R.string.popup_title))
                builder.setMessage(getString(R.string.title_select_time))
                builder.setPositiveButton(
                    getString(R.string.label_ok),
                    DismissClickListener.INSTANCE
                )
                builder.setNegativeButton(
                    getString(R.string.cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                    super.onBackPressed()
                }
                builder.create().show()
            } else super.onBackPressed()
        } else if (!firstLoad) {
            firstLoad = true
            adapter.items.clear()
            // days may already lack today's entry when the config filter removed it.
            adapter.items.addAll(days)
            adapter.notifyDataSetChanged()

            setHeaderTitle(getString(R.string.choose_date))
            return false
        } else super.onBackPressed()
        return false
    }

    override fun screenName(): String {
        return "Time Picker"
    }

    /** Leaves the screen the normal back way (after the unsaved-time alert). */
    fun leaveScreen() {
        super.onBackPressed()
    }

    companion object {
        /** The alert's leave button: closes the alert and leaves the screen. */
        @JvmStatic
        fun onAlertDismiss(fragment: TimePickerFragment, dialog: android.content.DialogInterface) {
            dialog.dismiss()
            fragment.leaveScreen()
        }

        /**
         * Fixed yyyy-MM-dd with the English locale; returnSelection uses it for ordersLimitDate.
         */
        @JvmField val isoDateFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(
                Locale.ENGLISH
            )
    }
}
