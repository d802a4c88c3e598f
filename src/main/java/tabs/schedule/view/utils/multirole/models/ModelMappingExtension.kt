/*
 * Turns schedule data (worker shifts, time-off slots and role configuration) into the view models
 * that week, day and shift-picker screens draw. The week builders sort shifts and time-off slots
 * into day indexes 0 to 6. They turn each shift into a SingleShift through mapToSingleShift, which
 * uses mapLegacy when multi-role segments are missing or unusable. They then lay the day schedules
 * over the seven date headers from computeEmptyWeekDayArray. "Now", the location time zone and the
 * first day of the week all come from the application-wide dependencies resolver, so each helper
 * that calls getNow or getFirstDayOfTheWeek reads that shared state. Further helpers build
 * shift-selection options, time-off items, break lists and checks on change reasons.
 */
package tabs.schedule.view.utils.multirole.models

import android.graphics.Color

import app.IDependenciesResolver
import app.LegionApplication

import co.velrevel.client.R
import co.velrevel.client.activities.profile.TeamMemberSchedule
import co.velrevel.client.activities.profile.getFirstDayOfTheWeek as getProfileFirstDayOfTheWeek
import co.velrevel.client.activities.profile.getTimeZone
import co.velrevel.client.activities.supporting.common.ShiftSelectionItemModel
import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.models.rest.schedule.WorkRoleConfigRest
import co.velrevel.client.repository.settings.shiftswapoffer.SwapOfferSettings
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.shift.models.EmptyDayModel
import co.velrevel.client.ui.shift.models.PartialDayTimeOff
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.ui.shift.models.WeekDayArray
import co.velrevel.client.ui.shift.models.WeekDaySchedule
import co.velrevel.client.ui.shift.models.atom.MultiRoleItemModel
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.utils.ShiftUtils
import co.velrevel.client.utils.constants.Constants

import java.util.Calendar
import java.util.UUID

import kotlin.math.max
import kotlin.math.min

import models.RoleInfoRest
import models.ScheduleWorkerShift
import models.Slot
import models.TimeOff.LegacyTimeOffReason

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledSegmentedEvent
import tabs.schedule.model.ItemAcknowledgeScheduleModel
import tabs.schedule.model.MyScheduleWeekRendererArguments

import utils.CalendarWeekDay
import utils.LegionUtils

/**
 * Fallback colour string passed to LegionUtils.getRoleColor when the role configuration has no
 * colour for a segment's worker role instance.
 */
const val DEFAULT_ROLE_COLOR = "#0048A9"

/**
 * Data-class copy: only the summary data is replaced and every other field of the model is kept.
 */
fun WeeklyScheduleModel.update(summaryData: MyWeeklyScheduleSummaryData) = copy(data = summaryData)

/**
 * Same copy pattern, replacing only the acknowledge widget model.
 */
fun WeeklyScheduleModel.update(acknowledgeScheduleModel: ItemAcknowledgeScheduleModel) =
    copy(acknowledgeScheduleModel = acknowledgeScheduleModel)

/**
 * Assembles the whole week screen model. When workerShiftSummary is null, the summary falls back
 * to one that holds only universalNotesModel. The acknowledge widget comes from isAcknowledged,
 * and the days come from computeWeekDayArray.
 */
fun MyScheduleWeekRendererArguments.map(
    calendarWeekMapper: ICalendarWeekMapper,
    stringResourcesResolver: IStringResourcesResolver,
    isLegionAccrual: Boolean,
    isViewOpenShiftsLabelVisible: Boolean = false
): WeeklyScheduleModel = WeeklyScheduleModel(
    data = workerShiftSummary?.map(universalNotesModel) ?: MyWeeklyScheduleSummaryData(universalNotesModel = universalNotesModel),
    acknowledgeScheduleModel = computeItemAcknowledgeScheduleModel(),
    weekDays = computeWeekDayArray(calendarWeekMapper, stringResourcesResolver, isLegionAccrual),
    isViewOpenShiftsLabelVisible = isViewOpenShiftsLabelVisible
)

/**
 * Builds the seven date headers for the logical week that contains localDate, using the device
 * time zone. The schedule list is left empty, so week builders fill it later through
 * copy(scheduledEvent = ...).
 */
fun computeEmptyWeekDayArray(
    localDate: LocalDate,
    calendarWeekMapper: ICalendarWeekMapper,
    stringResourcesResolver: IStringResourcesResolver
): WeekDayArray {
    // List(7) indexes logicalWeek from 0 to 6, so the mapper must return at least seven days or
    // the indexing throws.
    val calendarWeek = calendarWeekMapper.mapWithDeviceTimeZone(localDate)
    val now = getNow()
    val logicalWeek = calendarWeek.logicalWeek
    return WeekDayArray(
        List(7) { i ->
            val day = logicalWeek[i]
            // The header is highlighted as today when its year and day-of-year match the current
            // date in the location zone.
            day.toEmptyDayModel(stringResourcesResolver, day.isSameDay(now.toLocalDate()))
        },
        emptyList()
    )
}

/**
 * Two days are the same when both year and day-of-year match, which amounts to the same calendar
 * date without building a LocalDate from the week day.
 */
private fun CalendarWeekDay.isSameDay(localDate: LocalDate): Boolean =
    year == localDate.year && dayOfYear == localDate.dayOfYear

/**
 * Builds the employee's own week. Shifts are bucketed by their 1-based dayOfTheWeekInt, and
 * time-off slots are bucketed by their 1-based dayOfTheWeek. Each day's events are its shifts plus
 * its partial-day time offs, sorted. Full-day time offs go into timeOffs, and only on days without
 * shifts, because computeTimeOffs drops slots on any day with a shift.
 */
fun MyScheduleWeekRendererArguments.computeWeekDayArray(
    calendarWeekMapper: ICalendarWeekMapper,
    stringResourcesResolver: IStringResourcesResolver,
    isLegionAccrual: Boolean
): WeekDayArray {
    val now = getNow()
    // Midnight of the first day of the week in the location zone; day i of the loops below is this
    // value plus i days.
    val dayOfTheWeekDate = getFirstDayOfTheWeek(localDate)
    // Every index from 0 to 6 gets a list, even an empty one, so the lookups below always find a
    // bucket. For example, a shift with dayOfTheWeekInt 3 lands at index 2, and one outside 1..7
    // lands in no bucket.
    val shiftsByDay = HashMap<Int, MutableList<ScheduleWorkerShift>>().apply {
        for (i in 0 until 7) {
            val slice = mutableListOf<ScheduleWorkerShift>()
            set(i, slice)
            for (shift in scheduleWorkerShiftList) {
                if (shift.dayOfTheWeekInt == i + 1) {
                    slice.add(shift)
                }
            }
        }
    }
    // Paid time off and the user's own requests are merged into one list, so a slot present in
    // both sources is counted twice.
    val timeOffSlotsByDay = HashMap<Int, MutableList<Slot>>().apply {
        val timeOffs: MutableList<Slot> = mutableListOf<Slot>().apply {
            addAll(paidTimeOff)
            addAll(myTimeOffRequests)
        }
        for (i in 0 until 7) {
            val slice = mutableListOf<Slot>()
            set(i, slice)
            for (slot in timeOffs) {
                // Slots whose end is not after their start carry no time and are left out of every
                // day.
                if ((slot.endTimeMins - slot.startTimeMins) > 0) {
                    // Slot days are 1-based like shift days, so dayOfTheWeek 1 goes to index 0.
                    if ((slot.dayOfTheWeek - 1) == i) {
                        slice.add(slot)
                    }
                }
            }
        }
    }

    val scheduledEvent = (0 until 7).map { i ->
        val slotDate = dayOfTheWeekDate.plusDays(i.toLong())
        // Both sides are dates in the location zone, so exactly one of the seven days can be
        // today.
        val isToday = slotDate.toLocalDate() == now.toLocalDate()
        val segmentedEvents = mutableListOf<ScheduledSegmentedEvent>()
        // Every index was filled above, so the lookup never falls through to the exception for i
        // in 0..6.
        for (shift in shiftsByDay[i] ?: throw RuntimeException()) {
            val shiftStartDate = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
            // Now is truncated to the minute before counting. At 10:29:45 a 10:30 shift counts as
            // 1 minute away (from 10:29) rather than 0, so it still shows the starting-soon
            // banner.
            val adjustedNow = now.withSecond(0).withNano(0)
            // MINUTES.between is positive for future starts. The banner shows only for 1 to 60
            // minutes ahead, so shifts already started or starting this minute get no banner.
            val minutesTo = ChronoUnit.MINUTES.between(adjustedNow, shiftStartDate)
            segmentedEvents.add(
                shift.mapToSingleShift(
                    isStartingSoon = minutesTo in 1L..60L,
                    minutesBeforeStart = minutesTo,
                    config = scheduleRoleConfigRest
                )
            )
        }
        // Only slots shorter than getDayDurationMinutes become event rows here, and they are
        // placed relative to this day's midnight.
        segmentedEvents.addAll(
            timeOffSlotsByDay[i].computePartialTimeOffs(
                startOfTheDay = slotDate,
                isLegionAccrual = isLegionAccrual
            )
        )
        // Sorting has to come before the icon helpers below, because they read the first and last
        // events for the morning and evening icons.
        segmentedEvents.sort()
        // isFullDayTimeOffsOnly is true because partial time offs are already in segmentedEvents
        // and would otherwise appear twice.
        WeekDaySchedule(
            isToday = isToday,
            segmentedEvents = segmentedEvents,
            timeOffs = timeOffSlotsByDay[i].computeTimeOffs(
                dayOfTheWeekIndex = i,
                isLegionAccrual = isLegionAccrual,
                scheduledShifts = shiftsByDay,
                isFullDayTimeOffsOnly = true
            ),
            isTopIconVisible = segmentedEvents.isTopIconVisible(),
            morningIcon = segmentedEvents.getTopIcon(),
            eveningOrNightIcon = segmentedEvents.getBottomIcon(),
            isScheduleChangeHandleMode = segmentedEvents.isDayScheduleChangeConsentRequired()
        )
    }

    // The headers are recomputed from the same localDate, and only their scheduledEvent list is
    // replaced with the seven days built above.
    return computeEmptyWeekDayArray(
        localDate = localDate,
        calendarWeekMapper = calendarWeekMapper,
        stringResourcesResolver = stringResourcesResolver
    ).copy(scheduledEvent = scheduledEvent)
}

/** The colleague's week as its days, for callers that hold the schedule as an argument. */
@JvmName("computeWeekDayArrayOf")
fun computeWeekDayArray(
    schedule: TeamMemberSchedule,
    calendarWeekMapper: ICalendarWeekMapper,
    stringResourcesResolver: IStringResourcesResolver,
    isLegionAccrual: Boolean
): WeekDayArray = schedule.computeWeekDayArray(calendarWeekMapper, stringResourcesResolver, isLegionAccrual)

/**
 * Colleague variant of the week builder. Shifts are matched to days by comparing the calendar date
 * of shiftStartDate, not dayOfTheWeekInt. Time offs come only from timeOffSlots. Events are
 * neither sorted nor mixed with partial time offs, and the schedule-change consent flag is not
 * set.
 */
fun TeamMemberSchedule.computeWeekDayArray(
    calendarWeekMapper: ICalendarWeekMapper,
    stringResourcesResolver: IStringResourcesResolver,
    isLegionAccrual: Boolean
): WeekDayArray {
    val now = getNow()
    val dayOfTheWeekDate = getFirstDayOfTheWeek(localDate)
    val timeOffSlotsByDay = HashMap<Int, MutableList<Slot>>().apply {
        // Same positive-length and 1-based day bucketing as the employee's week.
        val timeOffs = timeOffSlots
        for (i in 0 until 7) {
            val slice = mutableListOf<Slot>()
            set(i, slice)
            for (slot in timeOffs) {
                if ((slot.endTimeMins - slot.startTimeMins) > 0) {
                    if ((slot.dayOfTheWeek - 1) == i) {
                        slice.add(slot)
                    }
                }
            }
        }
    }

    val shiftsByWeekDay = HashMap<Int, MutableList<ScheduleWorkerShift>>().apply {
        for (i in 0 until 7) {
            // The date of day i, used to match shifts by calendar date.
            val date = dayOfTheWeekDate.plusDays(i.toLong())
            val slice = mutableListOf<ScheduleWorkerShift>()
            set(i, slice)
            for (shift in shifts) {
                val shiftDate = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
                // The comparison uses the parsed start's own local date. Shifts dated outside
                // these seven dates end up in no bucket and are not shown.
                if (shiftDate.toLocalDate() == date.toLocalDate()) {
                    slice.add(shift)
                }
            }
        }
    }

    val scheduledEvent = (0 until 7).map { i ->
        val slotDate = dayOfTheWeekDate.plusDays(i.toLong())
        val isToday = slotDate.toLocalDate() == now.toLocalDate()
        // Events keep the order of the shifts list, because no sort is applied in this variant.
        val segmentedEvents: List<ScheduledSegmentedEvent> =
            (shiftsByWeekDay[i] ?: throw RuntimeException()).map { shift ->
                val shiftStartDate = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
                val adjustedNow = now.withSecond(0).withNano(0)
                val minutesTo = ChronoUnit.MINUTES.between(adjustedNow, shiftStartDate)
                shift.mapToSingleShift(
                    isStartingSoon = minutesTo in 1L..60L,
                    minutesBeforeStart = minutesTo,
                    config = workRoleConfigRest
                )
            }
        // The default isFullDayTimeOffsOnly is false, so both partial and full-day slots become
        // TimeOff entries for days with no shifts.
        WeekDaySchedule(
            isToday = isToday,
            segmentedEvents = segmentedEvents,
            timeOffs = timeOffSlotsByDay[i].computeTimeOffs(
                dayOfTheWeekIndex = i,
                isLegionAccrual = isLegionAccrual,
                scheduledShifts = shiftsByWeekDay
            ),
            isTopIconVisible = segmentedEvents.isTopIconVisible(),
            morningIcon = segmentedEvents.getTopIcon(),
            eveningOrNightIcon = segmentedEvents.getBottomIcon()
        )
    }

    return computeEmptyWeekDayArray(
        localDate = localDate,
        calendarWeekMapper = calendarWeekMapper,
        stringResourcesResolver = stringResourcesResolver
    ).copy(scheduledEvent = scheduledEvent)
}

/**
 * Sorts shifts by parsed start and keeps only those strictly inside the week. A shift starting
 * exactly at midnight of the first day, or exactly seven days later, is excluded. Each kept shift
 * becomes a selection option.
 */
fun List<ScheduleWorkerShift>.mapToOptions(
    firstDayOfTheWeek: ZonedDateTime,
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    calendarWeekMapper: ICalendarWeekMapper,
    swapOfferSettings: SwapOfferSettings,
    stringResourcesResolver: IStringResourcesResolver,
    isMyShift: Boolean = false
): List<ShiftSelectionItemModel> = sortedBy { TimeOffUtils.parseIsoDateTimeFormat(it.shiftStartDate) }
    .filter {
        // The end bound is recomputed for each element but is always firstDayOfTheWeek plus seven
        // days.
        val endDayOfTheWeek = firstDayOfTheWeek.plusDays(7)
        val shiftDate = TimeOffUtils.parseIsoDateTimeFormat(it.shiftStartDate)
        // isBefore and isAfter compare instants, so shifts parsed with a different offset are
        // still placed correctly against the bounds.
        shiftDate.isBefore(endDayOfTheWeek) && shiftDate.isAfter(firstDayOfTheWeek)
    }
    .map { shift ->
        shift.mapToOption(
            calendarWeekMapper = calendarWeekMapper,
            scheduleRoleConfigRest = scheduleRoleConfigRest,
            swapOfferSettings = swapOfferSettings,
            stringResourcesResolver = stringResourcesResolver,
            isMyShift = isMyShift
        )
    }

/**
 * Options for the week that contains a given shift. The week comes from the local date of that
 * shift's start string, and isMyShift stays at its default of false.
 */
fun List<ScheduleWorkerShift>.mapToOptions(
    workersShiftStartDate: String,
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    calendarWeekMapper: ICalendarWeekMapper,
    swapOfferSettings: SwapOfferSettings,
    stringResourcesResolver: IStringResourcesResolver
): List<ShiftSelectionItemModel> {
    // Parsing the string here means a malformed date throws before any shift is mapped.
    val workersShiftDate = TimeOffUtils.parseIsoDateTimeFormat(workersShiftStartDate).toLocalDate()
    return mapToOptions(
        firstDayOfTheWeek = getFirstDayOfTheWeek(workersShiftDate),
        scheduleRoleConfigRest = scheduleRoleConfigRest,
        calendarWeekMapper = calendarWeekMapper,
        swapOfferSettings = swapOfferSettings,
        stringResourcesResolver = stringResourcesResolver
    )
}

/**
 * Options for the week that contains localDate, using the location's first day of the week.
 */
fun List<ScheduleWorkerShift>.mapToOptions(
    localDate: LocalDate,
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    calendarWeekMapper: ICalendarWeekMapper,
    swapOfferSettings: SwapOfferSettings,
    stringResourcesResolver: IStringResourcesResolver,
    isMyShift: Boolean = false
): List<ShiftSelectionItemModel> = mapToOptions(
    firstDayOfTheWeek = getFirstDayOfTheWeek(localDate),
    scheduleRoleConfigRest = scheduleRoleConfigRest,
    calendarWeekMapper = calendarWeekMapper,
    swapOfferSettings = swapOfferSettings,
    stringResourcesResolver = stringResourcesResolver,
    isMyShift = isMyShift
)

/**
 * Same sorting and mapping as mapToOptions, but every shift is kept whatever its date.
 */
fun List<ScheduleWorkerShift>.mapToOptionsNoFilter(
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    calendarWeekMapper: ICalendarWeekMapper,
    swapOfferSettings: SwapOfferSettings,
    stringResourcesResolver: IStringResourcesResolver,
    isMyShift: Boolean = false
): List<ShiftSelectionItemModel> = sortedBy { TimeOffUtils.parseIsoDateTimeFormat(it.shiftStartDate) }
    .map { shift ->
        shift.mapToOption(
            calendarWeekMapper = calendarWeekMapper,
            scheduleRoleConfigRest = scheduleRoleConfigRest,
            swapOfferSettings = swapOfferSettings,
            stringResourcesResolver = stringResourcesResolver,
            isMyShift = isMyShift
        )
    }

/**
 * An option is pending when either a swap or a drop is pending on the shift.
 */
fun ScheduleWorkerShift.mapToOption(
    calendarWeekMapper: ICalendarWeekMapper,
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    swapOfferSettings: SwapOfferSettings,
    stringResourcesResolver: IStringResourcesResolver,
    isMyShift: Boolean = false
): ShiftSelectionItemModel = ShiftSelectionItemModel(
    simpleShiftModel = mapToSimpleShiftModel(
        calendarWeekMapper = calendarWeekMapper,
        scheduleRoleConfigRest = scheduleRoleConfigRest,
        swapOfferSettings = swapOfferSettings,
        stringResourcesResolver = stringResourcesResolver,
        isMyShift = isMyShift
    ),
    isPending = isSwapPending || isDropPending
)

/**
 * Builds the card model for one shift in swap, cover and offer screens. It works out whether the
 * shift is open, which icons and labels to show (depending on hidden names, the photo and offer
 * mode), and a one-day schedule with the shift's header date.
 */
fun ScheduleWorkerShift.mapToSimpleShiftModel(
    calendarWeekMapper: ICalendarWeekMapper,
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    swapOfferSettings: SwapOfferSettings,
    stringResourcesResolver: IStringResourcesResolver,
    isMyShift: Boolean = false,
    isOfferDetailsMode: Boolean = false,
    isCoverRequest: Boolean = false,
    offerMessage: String? = null
): SimpleShiftModel {
    // A shift counts as open when type equals "open" exactly, in lower case, or when it has no
    // assigned worker.
    val isOpenShift = "Open".lowercase() == type || workerKey == null
    // The open-shift drawable is used only for open shifts; any other shift gets 0.
    val availabilityIcon = if (isOpenShift) {
        R.drawable.vector_icon_open_shift
    } else {
        0
    }
    val adjustedNow = getNow()
    // The start is moved into the business's zone so that the week lookup and the isToday check
    // below use the business's calendar date.
    val shiftStartDate = TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate)
        .withZoneSameInstant(ZoneId.of(businessKey.timeZone))
    val ocd = calendarWeekMapper.mapWithBusinessDeviceTimeZone(
        shiftStartDate.toLocalDate(),
        businessKey
    )
    // dayOfTheWeekInt is 1-based; a value outside the logical week's range throws here.
    val calendarWeekDay = ocd.logicalWeek[dayOfTheWeekInt - 1]

    val hideTeamMembersNames = swapOfferSettings.hideTMNames
    // A photo counts as valid for any non-null, non-empty URL.
    val isPhotoValid = workerKey?.pictureUrl.isPhotoValid()

    // For example, with names hidden, someone else's shift and no photo, the remove icon is shown
    // and the assigned-shift icon below is not.
    val isRemoveIconVisible =
        isOpenShift || (hideTeamMembersNames && !isMyShift) || isPhotoValid
    // Never shown for open shifts. With names hidden it is shown only for the user's own shift
    // without a photo; otherwise it is shown whenever there is no photo.
    val isAssignedShiftIconVisible =
        !isOpenShift && if (hideTeamMembersNames) isMyShift && !isPhotoValid else !isPhotoValid
    // A pending swap takes precedence over a pending drop; with neither, the text is the own-shift
    // label.
    val openShiftDescriptionOrMyShift = if (isSwapPending || isDropPending) {
        if (isSwapPending) {
            stringResourcesResolver.getString(R.string.swap_request_pending)
        } else {
            stringResourcesResolver.getString(R.string.cover_request_pending)
        }
    } else {
        stringResourcesResolver.getString(R.string.your_shift)
    }
    // With names hidden every worker is shown as a generic team member; otherwise the first name
    // is used, which may be null.
    val openShiftAvailabilityValue =
        if (hideTeamMembersNames) {
            stringResourcesResolver.getString(R.string.team_member)
        } else {
            workerKey?.firstName
        }

    // Precedence: open shift first, then offer-details mode (own shift, cover request or swap
    // offer), then the generic label with the worker's name.
    val openShiftDetails = if (isOpenShift) {
        stringResourcesResolver.getString(R.string.open_shift)
    } else if (isOfferDetailsMode) {
        if (isMyShift) {
            stringResourcesResolver.getString(
                R.string.swap_shifts_offer_detail_my_shift_title
            )
        } else {
            if (isCoverRequest) {
                stringResourcesResolver.getString(
                    R.string.needs_help_cover_for_the_shift,
                    openShiftAvailabilityValue
                )
            } else {
                stringResourcesResolver.getString(
                    R.string.swap_shifts_offer_detail_others_shift_title,
                    openShiftAvailabilityValue
                )
            }
        }
    } else {
        stringResourcesResolver.getString(
            R.string.tm_shift,
            openShiftAvailabilityValue
        )
    }
    // The offer message shows only on someone else's shift in offer-details mode, and only when
    // the message is not empty.
    val isShowOfferMessage = !isMyShift &&
        isOfferDetailsMode &&
        !offerMessage.isNullOrEmpty()

    // A one-item list with no starting-soon banner, so the card never shows a countdown.
    val singleShifts = listOf(
        mapToSingleShift(
            isStartingSoon = false,
            minutesBeforeStart = 0L,
            config = scheduleRoleConfigRest
        )
    )
    // The header's today colour compares the week day with now, while the schedule's isToday
    // compares the start date in the business zone with now.
    val emptyDay = calendarWeekDay.toEmptyDayModel(
        stringResourcesResolver = stringResourcesResolver,
        isToday = calendarWeekDay.isSameDay(adjustedNow.toLocalDate())
    )
    val oneDaySchedule = WeekDaySchedule(
        isToday = shiftStartDate.toLocalDate() == adjustedNow.toLocalDate(),
        segmentedEvents = singleShifts,
        isTopIconVisible = singleShifts.isTopIconVisible(),
        morningIcon = singleShifts.getTopIcon(),
        eveningOrNightIcon = singleShifts.getBottomIcon()
    )
    // Arguments are passed by position up to offerRequestMessage, so their order must follow
    // SimpleShiftModel's parameter order.
    return SimpleShiftModel(
        emptyDay,
        oneDaySchedule,
        isRemoveIconVisible,
        isAssignedShiftIconVisible,
        hideTeamMembersNames,
        isOpenShift,
        availabilityIcon,
        isMyShift,
        openShiftDescriptionOrMyShift,
        workerKey?.pictureUrl,
        workerKey?.initials,
        openShiftDetails,
        !isMyShift,
        hideTeamMembersNames,
        isOfferDetailsMode && !isCoverRequest,
        isOfferRequestMessageVisible = isShowOfferMessage,
        offerRequestMessage = offerMessage
    )
}

/**
 * Same as the four-argument map with isScheduleChangeHandleMode false.
 */
fun ScheduleWorkerShift.map(
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    calendarWeekMapper: ICalendarWeekMapper,
    stringResourcesResolver: IStringResourcesResolver
): WeekDayArray = map(scheduleRoleConfigRest, calendarWeekMapper, stringResourcesResolver, false)

/**
 * Builds a one-day WeekDayArray for a single shift: one header and one schedule holding the
 * shift's card. The header week here is mapped with the device time zone.
 */
fun ScheduleWorkerShift.map(
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    calendarWeekMapper: ICalendarWeekMapper,
    stringResourcesResolver: IStringResourcesResolver,
    isScheduleChangeHandleMode: Boolean = false
): WeekDayArray {
    val now = getNow()
    val shiftStartDate = TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate)
        .withZoneSameInstant(ZoneId.of(businessKey.timeZone))
    val ocd = calendarWeekMapper.mapWithDeviceTimeZone(shiftStartDate.toLocalDate())
    // dayOfTheWeekInt is 1-based and must fall within the logical week.
    val calendarWeekDay = ocd.logicalWeek[dayOfTheWeekInt - 1]
    val singleShifts = listOf(
        mapToSingleShift(
            isStartingSoon = false,
            minutesBeforeStart = 0L,
            config = scheduleRoleConfigRest
        )
    )
    // The consent mode is shown only when the caller asks for it and the change reason's consent
    // status is "unknown".
    val isScheduleConsentRequired =
        isScheduleChangeHandleMode && isScheduleChangeConsentRequired()
    return WeekDayArray(
        listOf(
            calendarWeekDay.toEmptyDayModel(
                stringResourcesResolver = stringResourcesResolver,
                isToday = calendarWeekDay.isSameDay(now.toLocalDate())
            )
        ),
        listOf(
            WeekDaySchedule(
                isToday = shiftStartDate.toLocalDate() == now.toLocalDate(),
                segmentedEvents = singleShifts,
                isTopIconVisible = singleShifts.isTopIconVisible(),
                morningIcon = singleShifts.getTopIcon(),
                eveningOrNightIcon = singleShifts.getBottomIcon(),
                isScheduleChangeHandleMode = isScheduleConsentRequired
            )
        )
    )
}

/**
 * Maps shifts to cards in one of two modes. With now, the starting-soon banner and the in-progress
 * segment are computed. Without now, there is no banner, and the card gets a Today, Tomorrow or
 * date label relative to today.
 */
fun List<ScheduleWorkerShift>.mapToSingleShiftList(
    scheduleRoleConfigRest: ScheduleRoleConfigRest,
    now: ZonedDateTime? = null,
    today: LocalDate? = null
): List<SingleShift> = map { shift ->
    now?.let {
        val shiftStartDate = TimeOffUtils.parseIsoDateTimeFormat(shift.shiftStartDate)
        // The same minute truncation as in the week builders, and the truncated value is also what
        // marks segments as in progress.
        val adjustedNow = now.withSecond(0).withNano(0)
        val minutesTo = ChronoUnit.MINUTES.between(adjustedNow, shiftStartDate)
        shift.mapToSingleShift(
            isStartingSoon = minutesTo in 1L..60L,
            minutesBeforeStart = minutesTo,
            config = scheduleRoleConfigRest,
            now = adjustedNow
        )
    } ?: shift.mapToSingleShift(
        isStartingSoon = false,
        minutesBeforeStart = 0L,
        config = scheduleRoleConfigRest,
        now = null,
        today = today,
        isShiftStartDateDisplayLabelRequired = true
    )
}

/**
 * Collects every role name shown for a shift. It starts with role and i18nRole, then adds the
 * configured display name and role name for each segment. Nulls are skipped, duplicates are kept,
 * and without a config only the first two are added.
 */
fun ScheduleWorkerShift.getDisplayWorkRoles(
    scheduleRoleConfigRest: ScheduleRoleConfigRest?
): List<String> {
    val result = ArrayList<String>()
    this.role?.let { workRole -> result.add(workRole) }
    this.i18nRole?.let { workRole -> result.add(workRole) }
    // With no config, segment roles cannot be resolved, so only the shift-level names are
    // returned.
    if (scheduleRoleConfigRest == null) return result
    this.multiRoleApi?.let { apiData ->
        apiData.segments?.map { rolesInfo ->
            rolesInfo?.workerRoleInstanceId?.let { localizedId ->
                scheduleRoleConfigRest.scheduleRoleConfig?.getWorkRoleDisplayName(localizedId)
                    ?.let { localizedDisplayWorkRole ->
                        result.add(localizedDisplayWorkRole)
                    }
                // Both the display name and the plain role name are added for each segment when
                // present, so one segment can add two entries.
                scheduleRoleConfigRest.scheduleRoleConfig?.getWorkRoleName(
                    workerRoleInstanceId = localizedId
                )?.let { localizedWorkRole ->
                    result.add(localizedWorkRole)
                }
            }
        }
    }
    return result
}

/**
 * Builds a date header: the weekday short form from the "EEE" pattern, the day number and the
 * short month name. Both texts are upper-cased in the selected locale, and both colours switch to
 * the today colour when isToday is set.
 */
fun CalendarWeekDay.toEmptyDayModel(
    stringResourcesResolver: IStringResourcesResolver,
    isToday: Boolean
) = EmptyDayModel(
    weekDayLabel = getDayOfWeekFormatted("EEE").uppercase(stringResourcesResolver.getSelectedLocale()),
    monthDayNumber = dayOfMonth.toString(),
    monthName = getMonthNameShort(stringResourcesResolver)
        .uppercase(stringResourcesResolver.getSelectedLocale()),
    color = if (isToday) {
        R.color.team_member_schedule_date_label_today_day_color
    } else {
        R.color.team_member_schedule_date_label_regular_day_color
    },
    monthLabelColor = if (isToday) {
        R.color.team_member_schedule_date_label_today_day_color
    } else {
        R.color.non_empty_day_month_label_color
    }
)

/**
 * Overload that works out isToday itself from the current date in the location zone.
 */
fun CalendarWeekDay.toEmptyDayModel(
    stringResourcesResolver: IStringResourcesResolver
) = toEmptyDayModel(
    stringResourcesResolver = stringResourcesResolver,
    isToday = isSameDay(getNow().toLocalDate())
)

/**
 * The morning icon comes from the first event's start minute. An empty list gives the morning sun
 * icon.
 */
private fun List<ScheduledSegmentedEvent>.getTopIcon(): Int {
    return firstOrNull()?.let { singleShift ->
        singleShift.startMinuteOfTheDay.toInt().getIcon()
    } ?: R.drawable.ic_sun_morning
}

/**
 * The evening or night icon comes from the last event's end minute, with the same fallback for an
 * empty list.
 */
private fun List<ScheduledSegmentedEvent>.getBottomIcon(): Int {
    return lastOrNull()?.let { singleShift ->
        singleShift.endMinuteOfTheDay.toInt().getIcon()
    } ?: R.drawable.ic_sun_morning
}

/**
 * No events gives false, one event with one segment gives false, one event with two or more
 * segments gives true, and two or more events give true.
 */
private fun List<ScheduledSegmentedEvent>.isTopIconVisible(): Boolean =
    if (isEmpty()) {
        false
    } else if (size == 1) {
        first().segments.size > 1
    } else {
        true
    }

/**
 * Only a day holding exactly one event that is a SingleShift can ask for schedule-change consent.
 */
private fun List<ScheduledSegmentedEvent>.isDayScheduleChangeConsentRequired(): Boolean =
    if (size == 1) {
        first().let { oneDaySchedule ->
            if (oneDaySchedule is SingleShift) {
                oneDaySchedule.isScheduleConsentRequired
            } else {
                false
            }
        }
    } else {
        false
    }

// Converts a minute of the day into the matching period-of-day icon.
private fun Int?.getIcon(): Int = this?.let { minuteOfTheDay ->
    LegionUtils.getPeriodImageRes(minuteOfTheDay / 60)
} ?: R.drawable.ic_sun_morning

// Walks back day by day until the location's configured first day of the week is reached.
fun getFirstDayOfTheWeek(
    localDate: LocalDate,
    dependenciesResolver: IDependenciesResolver =
        LegionApplication.sGetDependenciesResolver()
): ZonedDateTime {
    // Zone and first weekday are read again from the resolver on every recursive step.
    val zoneId = getLocationZoneId(dependenciesResolver)
    // A java.util.Calendar day constant, as checked by isSame.
    val firstDayOfTheWeek: Int = getLocationFirstDayOfTheWeek(dependenciesResolver)
    // Midnight of the given date in the location zone, which is also the value returned once the
    // weekday matches.
    val dayOfTheWeekDate = ZonedDateTime.of(localDate, LocalTime.MIN, zoneId)
    // Each step goes back one day. For a Wednesday with a Monday start it tries Wednesday, then
    // Tuesday, then Monday, and returns Monday 00:00, so a valid setting needs at most six
    // recursive calls.
    return if (dayOfTheWeekDate.dayOfWeek.isSame(firstDayOfTheWeek)) {
        dayOfTheWeekDate
    } else {
        getFirstDayOfTheWeek(localDate.minusDays(1L), dependenciesResolver)
    }
}

/**
 * Translates java.util.Calendar day constants (SUNDAY through SATURDAY) into the matching
 * DayOfWeek check; any other number throws RuntimeException.
 */
fun DayOfWeek.isSame(firstDayOfTheWeek: Int): Boolean = when (firstDayOfTheWeek) {
    Calendar.SUNDAY -> this == DayOfWeek.SUNDAY
    Calendar.MONDAY -> this == DayOfWeek.MONDAY
    Calendar.TUESDAY -> this == DayOfWeek.TUESDAY
    Calendar.WEDNESDAY -> this == DayOfWeek.WEDNESDAY
    Calendar.THURSDAY -> this == DayOfWeek.THURSDAY
    Calendar.FRIDAY -> this == DayOfWeek.FRIDAY
    Calendar.SATURDAY -> this == DayOfWeek.SATURDAY
    else -> throw RuntimeException()
}

/**
 * The widget and its action button are visible only while the schedule is unacknowledged. The
 * progress indicator and the disappear animation always start off.
 */
private fun MyScheduleWeekRendererArguments.computeItemAcknowledgeScheduleModel() =
    ItemAcknowledgeScheduleModel.getBuilder()
        .widgetVisible(!isAcknowledged)
        .widgetDisappearStart(false)
        .actionButtonVisible(!isAcknowledged)
        .progressVisible(false)
        .promptLabel(R.string.acknowledge_prompt)
        .acknowledged(isAcknowledged)
        .build()

/**
 * Current time converted into the location's zone; each call reads the zone from the resolver
 * again.
 */
fun getNow(): ZonedDateTime =
    ZonedDateTime.now().withZoneSameInstant(getLocationZoneId())

/**
 * Builds the shift card. When multiRoleApi or its segments are null, or the cleaned segments have
 * no segment at offset 0, it uses mapLegacy. Otherwise each segment becomes a top, middle, bottom
 * or default row with its own times, duration and colours. The total time is the sum of the
 * segment durations.
 */
fun ScheduleWorkerShift.mapToSingleShift(
    isStartingSoon: Boolean,
    minutesBeforeStart: Long,
    config: ScheduleRoleConfigRest,
    now: ZonedDateTime? = null,
    today: LocalDate? = null,
    isShiftStartDateDisplayLabelRequired: Boolean = false
): SingleShift {
    val multiRoleApi = this.multiRoleApi ?: return mapLegacy(
        isStartingSoon = isStartingSoon,
        minutesBeforeStart = minutesBeforeStart
    )
    val segments = multiRoleApi.segments ?: return mapLegacy(
        isStartingSoon = isStartingSoon,
        minutesBeforeStart = minutesBeforeStart
    )
    // Null entries and entries without a worker role instance id are dropped before sorting.
    val sortedSegments = segments
        .mapAndSort()
    if (!sortedSegments.isValid()) {
        return mapLegacy(
            isStartingSoon = isStartingSoon,
            minutesBeforeStart = minutesBeforeStart
        )
    }
    val multiRoleSegments = mutableListOf<MultiRoleItemModel>()

    val size = sortedSegments.size
    // For one segment the last index is 0, which matches the single row's index.
    val lastRoleIndex = if (size > 1) size - 1 else 0
    val changeReason = changeReason
    // With a change reason and unpaidBreakMinutes equal to Int.MAX_VALUE, the first start and last
    // end labels come from the real start and end dates. The total is then recomputed from those
    // dates and the previous unpaid break.
    val isScheduleChangeSegments = changeReason != null && unpaidBreakMinutes == Int.MAX_VALUE
    val shiftStartDate = TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate)
        .withZoneSameInstant(ZoneId.of(businessKey.timeZone))
    val shiftEndDate = TimeOffUtils.parseIsoDateTimeFormat(shiftEndDate)
        .withZoneSameInstant(ZoneId.of(businessKey.timeZone))
    // Sub-location names are shown only for MasterSlave or PeerToPeer location groups.
    val isMasterSlaveOrPeerToPeer = businessKey.locationGroupType.isMasterSlaveOrPeerToPeer()
    var totalShiftDurationMinutes = 0L

    sortedSegments.forEachIndexed { index, roleInfo ->
        val isSingleRoleShift = size == 1
        val isFirstSegment = !isSingleRoleShift && index == 0
        val isMiddleSegment = !isSingleRoleShift && !isFirstSegment && index != lastRoleIndex
        val isLastSegment = !isSingleRoleShift && index == lastRoleIndex
        // The schedule-change start is minutes since midnight of the start in the business zone.
        // Otherwise it is startMinInt plus the offset: a start of 540 with an offset of 120 gives
        // minute 660.
        val scheduledShiftStartHour = if (isScheduleChangeSegments && index == 0) {
            LegionUtils.convertMinsToTimeinHrs(
                Duration.between(shiftStartDate.truncatedTo(ChronoUnit.DAYS), shiftStartDate).toMinutes()
            )
        } else {
            LegionUtils.convertMinsToTimeinHrs(startMinInt + roleInfo.offset)
        }

        // Segment start instant, used only for the in-progress check below.
        val currentShiftStartDate = TimeOffUtils.parseIsoDateTimeFormat(this.shiftStartDate)
            .plusMinutes(roleInfo.offset.toLong())

        // A segment ends where the next role starts; offsets are relative to the shift start.
        val currentShiftEndDate = if (!isSingleRoleShift && !isLastSegment) {
            // For offsets 0 and 240, the first segment ends 240 minutes after the shift start.
            currentShiftStartDate.plusMinutes(
                (sortedSegments[index + 1].offset - roleInfo.offset).toLong()
            )
        } else {
            shiftEndDate
        }
        // The duration for a non-last segment is measured against the next segment; the last or
        // only segment passes null.
        val duration =
            if (!isSingleRoleShift && !isLastSegment) {
                ShiftUtils.getWorkRoleDurationMinutes(this, roleInfo, sortedSegments[index + 1])
            } else {
                ShiftUtils.getWorkRoleDurationMinutes(this, roleInfo, null)
            }

        // A segment is in progress only when now was given and lies strictly between its start and
        // end.
        val isCurrent = now?.let {
            now.isAfter(currentShiftStartDate) && now.isBefore(currentShiftEndDate)
        } ?: false
        // The sum of segment durations is the card's total unless the schedule-change branch below
        // replaces it.
        totalShiftDurationMinutes += duration

        val durationInHours = LegionUtils.convertMinsToHrsReg(duration.toString())
        // The singular unit is used when the hours text is exactly "1" or contains "1." (for
        // example "1.5"); "2" gives the plural.
        val formattedDuration = if (!durationInHours.contains("1.") && durationInHours != "1") {
            LegionApplication.sGetDependenciesResolver()
                .provideStringResourcesResolver().getString(R.string.hrs)
        } else {
            LegionApplication.sGetDependenciesResolver()
                .provideStringResourcesResolver().getString(R.string.hr)
        }
        // Same three sources as the start: the real end for schedule-change last segments, the
        // next segment's offset for non-last segments, and endMinInt otherwise.
        val scheduledShiftEndHour =
            if (isScheduleChangeSegments && index == lastRoleIndex) {
                LegionUtils.convertMinsToTimeinHrs(
                    Duration.between(shiftEndDate.truncatedTo(ChronoUnit.DAYS), shiftEndDate).toMinutes()
                )
            } else if (!isSingleRoleShift && !isLastSegment) {
                sortedSegments[index + 1].let {
                    LegionUtils.convertMinsToTimeinHrs(
                        startMinInt + it.offset
                    )
                }
            } else {
                LegionUtils.convertMinsToTimeinHrs(endMinInt)
            }
        // The previous segment exists only for middle and last rows; its colour becomes
        // previousWorkRoleColor, which is 0 when there is none.
        val previousRole = if (isMiddleSegment || isLastSegment) sortedSegments[index - 1] else null

        multiRoleSegments += MultiRoleItemModel(
            isDefaultMode = isSingleRoleShift,
            isMultiRoleTopMode = isFirstSegment,
            isMultiRoleMiddleMode = isMiddleSegment,
            isMultiRoleBottomMode = isLastSegment,
            startShift = scheduledShiftStartHour,
            endShift = scheduledShiftEndHour,
            duration = "$durationInHours $formattedDuration",
            workRoleLabel = extractSingleWorkRoleDisplayName(
                element = roleInfo,
                config = config
            ),
            locationName = businessKey.displayName,
            subLocationName = roleInfo.locationDisplayName,
            subLocationNameVisible = isMasterSlaveOrPeerToPeer,
            workRoleColor = LegionUtils.getRoleColor(
                LegionApplication.sGetDependenciesResolver().provideApplicationContext(),
                roleInfo.getWorkRoleColor(config)
            ),
            previousWorkRoleColor = previousRole?.let {
                LegionUtils.getRoleColor(
                    LegionApplication.sGetDependenciesResolver()
                        .provideApplicationContext(),
                    previousRole.getWorkRoleColor(config)
                )
            } ?: 0,
            inProgress = isCurrent
        )
    }

    // A non-zero icon also makes the assignee-change icon visible.
    val assigneeChangeIcon = this.offerStatus.getAssigneeChangeIcon()
    val stringResourcesResolver = LegionApplication.sGetDependenciesResolver()
        .provideStringResourcesResolver()
    // The singular minute label is used only when exactly 1 minute remains.
    val minutesLabel = if (minutesBeforeStart == 1L) {
        stringResourcesResolver.getString(R.string.minute)
    } else {
        stringResourcesResolver.getString(R.string.minutes)
    }
    // Changed shifts use the wall-clock span minus the previous unpaid break. For example, 09:00
    // to 17:00 with a previous break of 30 gives 450 minutes. changeReason is non-null here
    // because isScheduleChangeSegments requires it.
    if (isScheduleChangeSegments) {
        val breakDuration = Duration.between(shiftStartDate, shiftEndDate)
        totalShiftDurationMinutes =
            breakDuration.minusMinutes(changeReason!!.previousUnpaidBreakMinutes.toLong()).toMinutes()
    }
    val totalShiftDurationHours = LegionUtils.convertMinsToHrsReg(totalShiftDurationMinutes.toString())
    val formattedTotalShiftDuration =
        if (!totalShiftDurationHours.contains("1.") && totalShiftDurationHours != "1")
            LegionApplication.sGetDependenciesResolver()
                .provideStringResourcesResolver().getString(R.string.hrs)
        else LegionApplication.sGetDependenciesResolver()
            .provideStringResourcesResolver().getString(R.string.hr)
    // Consent, deleted state and the start label are taken from this shift's change reason, status
    // and the caller's today date.
    return SingleShift(
        parentLocationName = businessKey.displayName,
        roles = multiRoleSegments,
        isIconNotesVisible = !LegionUtils.nullOrEmptyOrNullString(notes),
        isIconAssigneeChangeVisible = assigneeChangeIcon != 0,
        isIconAvailabilityVisible = true,
        iconAssigneeChange = assigneeChangeIcon,
        iconAvailability = availability.getAvailabilityIcon(),
        isStartingSoonBannerVisible = isStartingSoon,
        startingSoonBannerLabel = stringResourcesResolver.getString(
            R.string.starting_in,
            minutesBeforeStart,
            minutesLabel
        ),
        restObject = this,
        totalWorkTime = "$totalShiftDurationHours $formattedTotalShiftDuration",
        isCustomShiftNameVisible = !LegionUtils.nullOrEmptyOrNullString(name),
        customShiftName = name,
        isScheduleConsentRequired = isScheduleChangeConsentRequired(),
        isShiftDeleted = isShiftDeleted(),
        shiftStartDisplayLabel = getShiftStartDisplayLabel(
            isShiftStartDateDisplayLabelRequired = isShiftStartDateDisplayLabelRequired,
            today = today
        ),
        isShiftStartDisplayLabelVisible = isShiftStartDateDisplayLabelRequired
    )
}

/**
 * Returns null unless the label is wanted and today is known. The start date, in the business
 * zone, gives "today" or "tomorrow" when it matches, and otherwise the day_month_format pattern in
 * the selected locale.
 */
fun ScheduleWorkerShift.getShiftStartDisplayLabel(
    isShiftStartDateDisplayLabelRequired: Boolean,
    today: LocalDate?
): String? {
    if (!isShiftStartDateDisplayLabelRequired || today == null) return null
    val shiftStartDay = TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate)
        .withZoneSameInstant(ZoneId.of(businessKey.timeZone))
        .toLocalDate()
    val stringResourcesResolver = LegionApplication.sGetDependenciesResolver()
        .provideStringResourcesResolver()
    return if (shiftStartDay == today) {
        stringResourcesResolver.getString(R.string.today)
    } else if (shiftStartDay == today.plusDays(1)) {
        stringResourcesResolver.getString(R.string.tomorrow)
    } else {
        val dayMonthPattern = stringResourcesResolver.getString(R.string.day_month_format)
        val formatter = DateTimeFormatter.ofPattern(dayMonthPattern, stringResourcesResolver.getSelectedLocale())
        shiftStartDay.format(formatter)
    }
}

/**
 * Returns an empty string when there is no config or no match, which lets
 * extractSingleWorkRoleDisplayName fall back to the shift's own role names.
 */
private fun RoleInfo.getWorkRoleDisplayName(
    config: ScheduleRoleConfigRest
): String = config.scheduleRoleConfig?.getWorkRoleDisplayName(
    workerRoleInstanceId = workerRoleInstanceId
) ?: ""

/**
 * Falls back to DEFAULT_ROLE_COLOR when the config or the matching entry has no colour.
 */
private fun RoleInfo.getWorkRoleColor(
    config: ScheduleRoleConfigRest
): String = config.scheduleRoleConfig?.getWorkRoleColor(
    workerRoleInstanceId = workerRoleInstanceId
) ?: DEFAULT_ROLE_COLOR

/**
 * The first entry whose worker role instance id equals the argument wins, and later duplicates are
 * ignored.
 */
private fun List<WorkRoleConfigRest?>.getWorkRoleDisplayName(workerRoleInstanceId: String?): String? {
    forEach { workRoleConfigRest ->
        if (workerRoleInstanceId == workRoleConfigRest?.workerRoleInstanceId) {
            return workRoleConfigRest?.displayWorkerRoleName
        }
    }
    return null
}

/**
 * The same first-match lookup as for the display name, returning roleColor instead.
 */
private fun List<WorkRoleConfigRest?>.getWorkRoleColor(workerRoleInstanceId: String?): String? {
    forEach { workRoleConfigRest ->
        if (workerRoleInstanceId == workRoleConfigRest?.workerRoleInstanceId) {
            return workRoleConfigRest?.roleColor
        }
    }
    return null
}

/**
 * The !! below cannot fail, because entries with a null id were removed by the filter just before.
 */
fun List<RoleInfoRest?>.mapAndSort(): List<RoleInfo> =
    filterNotNull().filter { it.workerRoleInstanceId != null }.map {
        RoleInfo(
            workerRoleInstanceId = it.workerRoleInstanceId!!,
            offset = it.offset,
            locationDisplayName = it.locationDisplayName
        )
    }.sortedWith(ComparatorImpl())

/**
 * The same first-match lookup, returning the plain workerRole name.
 */
private fun List<WorkRoleConfigRest?>.getWorkRoleName(workerRoleInstanceId: String?): String? {
    forEach { workRoleConfigRest ->
        if (workerRoleInstanceId == workRoleConfigRest?.workerRoleInstanceId) {
            return workRoleConfigRest?.workerRole
        }
    }
    return null
}

/**
 * Usable segments need at least one entry at offset 0, so the first row starts at the shift start;
 * an empty list is never usable.
 */
private fun List<RoleInfo>.isValid(): Boolean {
    if (isEmpty()) return false
    forEach { roleInfo ->
        if (roleInfo.offset == 0) return true
    }
    return false
}

/**
 * One default row from startMinInt, endMinInt and regularMinutes, labelled with i18nRole and
 * coloured from roleColor. The duration is also the total work time.
 */
private fun ScheduleWorkerShift.mapLegacy(
    isStartingSoon: Boolean,
    minutesBeforeStart: Long
): SingleShift {
    val durationInHours = LegionUtils.convertMinsToHrsReg(regularMinutes)
    // Only text containing "1." takes the singular unit here; every other value, including "1",
    // takes the plural.
    val formattedDuration = if (durationInHours.contains("1.")) LegionApplication
        .sGetDependenciesResolver().provideStringResourcesResolver().getString(R.string.hr) else
        LegionApplication
            .sGetDependenciesResolver().provideStringResourcesResolver().getString(R.string.hrs)
    val assigneeChangeIcon = this.offerStatus.getAssigneeChangeIcon()
    val stringResourcesResolver = LegionApplication.sGetDependenciesResolver()
        .provideStringResourcesResolver()
    val minutesLabel = if (minutesBeforeStart == 1L) {
        stringResourcesResolver.getString(R.string.minute)
    } else {
        stringResourcesResolver.getString(R.string.minutes)
    }
    return SingleShift(
        parentLocationName = businessKey.displayName,
        roles = listOf(
            MultiRoleItemModel(
                isDefaultMode = true,
                startShift = LegionUtils.convertMinsToTimeinHrs(startMinInt),
                endShift = LegionUtils.convertMinsToTimeinHrs(endMinInt),
                duration = "$durationInHours $formattedDuration",
                workRoleLabel = i18nRole,
                locationName = businessKey.displayName,
                workRoleColor = LegionUtils.getRoleColor(
                    LegionApplication.sGetDependenciesResolver().provideApplicationContext(),
                    roleColor
                )
            )
        ),
        isIconNotesVisible = !LegionUtils.nullOrEmptyOrNullString(notes),
        isIconAssigneeChangeVisible = assigneeChangeIcon != 0,
        isIconAvailabilityVisible = true,
        iconAssigneeChange = assigneeChangeIcon,
        iconAvailability = availability.getAvailabilityIcon(),
        isStartingSoonBannerVisible = isStartingSoon,
        startingSoonBannerLabel = stringResourcesResolver.getString(
            R.string.starting_in,
            minutesBeforeStart,
            minutesLabel
        ),
        restObject = this,
        totalWorkTime = "$durationInHours $formattedDuration",
        isCustomShiftNameVisible = !LegionUtils.nullOrEmptyOrNullString(name),
        customShiftName = name
    )
}

/**
 * Case-insensitive: a pending swap or drop gives the swap icon, an open status gives the
 * open-shift icon, and anything else, including null, gives 0.
 */
private fun String?.getAssigneeChangeIcon(): Int = this?.let {
    when {
        it.lowercase() == "SwapPending".lowercase() ||
            it.lowercase() == "DropPending".lowercase() ->
            R.drawable.shift_swap_new
        it.lowercase() == "Open".lowercase() ->
            R.drawable.openshiftoff
        else -> 0
    }
} ?: 0

/**
 * "yes" and "no", in any case, map to the match and mismatch icons; any other value or null shows
 * as unknown.
 */
private fun String?.getAvailabilityIcon(): Int =
    this?.let {
        when (it.lowercase()) {
            "yes" -> R.drawable.vector_icon_availability_match
            "no" -> R.drawable.ic_availability_mismatch
            else -> R.drawable.vector_icon_availability_unknown
        }
    } ?: R.drawable.vector_icon_availability_unknown

/**
 * Turns a day's slots into TimeOff items. adjustWith removes every slot on a day that has shifts
 * and renumbers the others. A slot of at least getDayDurationMinutes is full-day, and when
 * isFullDayTimeOffsOnly is set, partial slots are dropped.
 */
private fun List<Slot>?.computeTimeOffs(
    dayOfTheWeekIndex: Int,
    isLegionAccrual: Boolean,
    scheduledShifts: Map<Int, List<ScheduleWorkerShift>>,
    isFullDayTimeOffsOnly: Boolean = false
): List<TimeOff> {
    // A day with no bucket yields no time offs.
    if (this == null) return listOf()
    return this
        .mapNotNull { slot -> slot.adjustWith(dayOfTheWeekIndex, scheduledShifts) }
        .mapNotNull { slot ->
            val isFullDay = slot.endTimeMins - slot.startTimeMins >= getDayDurationMinutes()
            // For example, 0 to 1440 counts as full-day; 540 to 1020 is kept only when partial
            // slots are allowed.
            if (isFullDay || !isFullDayTimeOffsOnly) {
                TimeOff(
                    isFullDay = isFullDay,
                    startTimeMins = slot.startTimeMins,
                    endTimeMins = slot.endTimeMins,
                    timeOffType = slot.reason,
                    isLegionAccrual = isLegionAccrual,
                    index = slot.index,
                    ofTotal = slot.ofTotal
                )
            } else {
                null
            }
        }
}

/**
 * Turns slots shorter than a full day into PartialDayTimeOff events. Times are placed relative to
 * the day's midnight, the role label is empty, and the time-off reason goes in the sub-location
 * text.
 */
private fun List<Slot>?.computePartialTimeOffs(
    startOfTheDay: ZonedDateTime,
    isLegionAccrual: Boolean
): List<ScheduledSegmentedEvent> {
    if (this == null) return listOf()
    val stringResourcesResolver = LegionApplication.sGetDependenciesResolver()
        .provideStringResourcesResolver()
    return this
        .filter { slot -> (slot.endTimeMins - slot.startTimeMins) < getDayDurationMinutes() }
        .map { event ->
            val startTime = startOfTheDay.plusMinutes(event.startTimeMins.toLong())
            // ZonedDateTime.plusMinutes works on the instant timeline, so the two points are
            // exactly the slot's minutes after midnight.
            val finishTime = startOfTheDay.plusMinutes(event.endTimeMins.toLong())
            val zoneId = getLocationZoneId()
            // Duration text uses the singular unit only when it contains "1.".
            val durationInHours = LegionUtils.convertMinsToHrsReg(
                Duration.between(startTime, finishTime).toMinutes().toString()
            ).let { hrs ->
                if (hrs.contains("1.")) {
                    stringResourcesResolver.getString(R.string.hr)
                } else {
                    stringResourcesResolver.getString(R.string.hrs)
                }.let { formattedDuration -> "$hrs $formattedDuration" }
            }
            // These minute counts equal the slot's start and end minutes, because the Duration
            // undoes the plusMinutes above.
            val startMin = Duration.between(startOfTheDay, startTime).toMinutes()
            val finishMin = Duration.between(startOfTheDay, finishTime).toMinutes()
            // The id is a fresh random UUID on every call, so the same slot gets a different id
            // each time the week is rebuilt.
            PartialDayTimeOff(
                shiftRolesModels = listOf(
                    MultiRoleItemModel(
                        isDefaultMode = true,
                        startShift = LegionUtils.convertMinsToTimeinHrs(startMin),
                        endShift = LegionUtils.convertMinsToTimeinHrs(finishMin),
                        duration = durationInHours,
                        workRoleLabel = "",
                        locationName = "",
                        subLocationName = getTimeOffReasonLabel(
                            isLegionAccruals = isLegionAccrual,
                            timeOffType = event.reason,
                            stringResourcesResolver = stringResourcesResolver
                        ),
                        subLocationNameVisible = true,
                        workRoleColor = Color.parseColor("#D9DBE9")
                    )
                ),
                scheduledShiftStartDate = Constants.ISO_DATE_TIME_FORMATTER.format(startTime),
                scheduledShiftFinishDate = Constants.ISO_DATE_TIME_FORMATTER.format(finishTime),
                businessKeyLocationTimeZone = zoneId.id,
                id = UUID.randomUUID().toString()
            )
        }
}

// Drops the time off when shifts are scheduled that day, otherwise recomputes its position in the run.
private fun Slot.adjustWith(
    dayOfTheWeekIndex: Int,
    scheduledShifts: Map<Int, List<ScheduleWorkerShift>>
): Slot? {
    // A day with any scheduled shift drops the time off entirely.
    val shiftsDaily = scheduledShifts[dayOfTheWeekIndex] ?: listOf()
    if (shiftsDaily.isNotEmpty()) {
        return null
    }
    // The original index is recomputed so that counting restarts after the nearest earlier day
    // that has shifts.
    val computedIndex = index.computeIndex(dayOfTheWeekIndex, scheduledShifts)
    // The receiver passed is the original total minus the original index.
    val total = (ofTotal - index).computeTotal(computedIndex, dayOfTheWeekIndex, scheduledShifts)
    // A new Slot is built so the caller's slot objects are not mutated.
    return Slot().also {
        it.year = year
        it.weekStartDayOfTheYear = weekStartDayOfTheYear
        it.dayOfTheWeek = dayOfTheWeek
        it.startTimeMins = startTimeMins
        it.endTimeMins = endTimeMins
        it.reason = reason
        it.index = computedIndex
        it.ofTotal = total
    }
}

// Counts back from the given day until a day with scheduled shifts is found.
fun Int.computeIndex(
    dayOfTheWeekIndex: Int,
    scheduledShifts: Map<Int, List<ScheduleWorkerShift>>
): Int {
    // The first day of the week always gets index 0.
    if (dayOfTheWeekIndex == 0) return 0
    // Looks back at most as many days as the original index. For index 3 on day 4 with shifts on
    // day 2: day 3 is empty and day 2 has shifts, so the result is 1. With no earlier shifts the
    // result is 3.
    var i = 1
    while (i >= 0 && i <= this) {
        // max(0, ...) keeps the lookup at day 0 when the look-back would pass the start of the
        // week.
        val slice = scheduledShifts[max(0, dayOfTheWeekIndex - i)] ?: listOf()
        if (slice.isNotEmpty()) {
            return i - 1
        }
        i++
    }
    return i - 1
}

// Counts forward from the given day until the week ends or a day with scheduled shifts is found.
fun Int.computeTotal(
    index: Int,
    dayOfTheWeekIndex: Int,
    scheduledShifts: Map<Int, List<ScheduleWorkerShift>>
): Int {
    // Counts forward from the recomputed index. With receiver 4, index 1 and day 2, it checks days
    // 3 and 4 and then stops at 4. If day 3 had shifts the result would be 2.
    var i = index + 1
    // When the receiver already equals the index plus one, it is returned unchanged.
    if (this == i) return this
    while (i < 7) {
        // The count never goes past the receiver.
        if (i >= this) break
        // min(6, ...) clamps to the last day, and reaching the current day through the clamp ends
        // the count.
        val currentTimeOffIndex = min(6, dayOfTheWeekIndex + i - index)
        if (dayOfTheWeekIndex == currentTimeOffIndex) {
            return i
        }
        // A later day with shifts ends the run at that point.
        val slice = scheduledShifts[currentTimeOffIndex] ?: listOf()
        if (slice.isNotEmpty()) {
            return i
        }
        i++
    }
    return i
}

/**
 * Location zone id read through the user role resolver; ZoneId.of throws if the stored id is not a
 * valid zone.
 */
private fun getLocationZoneId(
    dependenciesResolver: IDependenciesResolver = LegionApplication.sGetDependenciesResolver()
): ZoneId = ZoneId.of(
    dependenciesResolver.provideUserRoleResolver().getTimeZone(
        dependenciesResolver.provideLegionPrefsManager(),
        dependenciesResolver.provideSerializer(),
        dependenciesResolver.provideUserIdResolver(),
        dependenciesResolver.provideFastLogger()
    )
)

/**
 * The location's first day of the week as the int that DayOfWeek.isSame expects.
 */
private fun getLocationFirstDayOfTheWeek(
    dependenciesResolver: IDependenciesResolver = LegionApplication.sGetDependenciesResolver()
): Int = dependenciesResolver.provideUserRoleResolver().getProfileFirstDayOfTheWeek(
    dependenciesResolver.provideLegionPrefsManager(),
    dependenciesResolver.provideSerializer(),
    dependenciesResolver.provideUserIdResolver(),
    dependenciesResolver.provideFastLogger()
)

/**
 * Any non-null, non-empty string counts, including one that is only blank.
 */
fun String?.isPhotoValid(): Boolean = this?.let {
    it.isNotEmpty()
} ?: false

/**
 * The segments of the first event of the first day, or an empty list when any level is missing.
 */
fun WeekDayArray.getRoles(): List<MultiRoleItemModel> =
    scheduledEvent.firstOrNull()?.segmentedEvents?.firstOrNull()?.segments ?: listOf()

// Parses entries such as "[start-end]" with meal/rest and paid/unpaid markers.
fun String?.mapToBreaks(): List<ShiftBreak> = try {
    // Splits on commas and keeps entries with '[', '-' and ']'. For an entry such as
    // "MU[120-150]", an "m" anywhere makes it a meal break, isPaidBreak reads "u" as unpaid, and
    // the start and end are 120 and 150.
    this?.split(",")
        ?.filter { breakEntry ->
            breakEntry.contains('[') && breakEntry.contains('-') && breakEntry.contains(']')
        }
        ?.mapNotNull {
            try {
                val isMealType = it.lowercase().contains("M".lowercase())
                val isPaid = it.isPaidBreak()
                // The numbers are taken between the first '[' and the first '-', and between that
                // '-' and the first ']'.
                val start =
                    it.substring(it.indexOf('[') + 1, it.indexOf('-')).toInt()
                val end = it.substring(it.indexOf('-') + 1, it.indexOf(']')).toInt()
                // Zero-length breaks, where start equals end, are dropped.
                if (start != end) {
                    ShiftBreak(
                        type = if (isMealType) {
                            BreakType.MealBreak
                        } else {
                            BreakType.RestBreak
                        },
                        isPaid = isPaid,
                        start = start,
                        end = end
                    )
                } else {
                    null
                }
            } catch (e: IllegalArgumentException) {
                // NumberFormatException from toInt and the exception from isPaidBreak are both
                // IllegalArgumentExceptions, so only that entry is logged and skipped.
                LegionApplication
                    .sGetDependenciesResolver()
                    .provideFastLogger()
                    .log(this, "mapToBreaks $this", e)
                null
            }
        } ?: listOf()
} catch (e: Exception) {
    // Any other exception, such as a substring range error, is logged and yields an empty list for
    // the whole string.
    LegionApplication
        .sGetDependenciesResolver()
        .provideFastLogger().log("mapToBreaks $this $e")
    listOf()
}

/**
 * The order of checks matters. A "p" anywhere makes the break paid even if a "u" is also present.
 * "m" without "p" or "u" is unpaid, and "r" alone is paid. With none of them it throws.
 */
@Throws(IllegalArgumentException::class)
fun String.isPaidBreak(): Boolean = when {
    lowercase().contains("P".lowercase()) -> true
    lowercase().contains("U".lowercase()) -> false
    lowercase().contains("M".lowercase()) -> false
    lowercase().contains("R".lowercase()) -> true
    else -> throw IllegalArgumentException("Unrecognized break: $this")
}

/**
 * Case-insensitive match on the status "deleted"; a null status is not deleted.
 */
fun ScheduleWorkerShift.isShiftDeleted(): Boolean =
    status?.lowercase() == "deleted"

/**
 * Consent is needed only when the change reason's consent status is "unknown", in any case; a
 * missing reason or status means no consent is needed.
 */
fun ScheduleWorkerShift.isScheduleChangeConsentRequired(): Boolean =
    changeReason?.tmConsentStatus?.lowercase() == "unknown"

/**
 * False when there is no change reason.
 */
fun ScheduleWorkerShift.isShowPreviousShiftAsUnscheduled(): Boolean =
    changeReason?.isShowPreviousShiftAsUnscheduled ?: false

/**
 * A shift is brand new when either previous date is missing, empty or fails to parse. Parse
 * results are discarded and serve only as a validity check.
 */
fun ScheduleWorkerShift.isBrandNewShift(): Boolean {
    val previousStartDate = changeReason?.previousStartDate ?: return true
    val previousEndDate = changeReason?.previousEndDate ?: return true
    return try {
        if (previousStartDate.isEmpty() || previousEndDate.isEmpty()) {
            true
        } else {
            TimeOffUtils.parseIsoDateTimeFormat(previousStartDate, businessKey.timeZone)
            TimeOffUtils.parseIsoDateTimeFormat(previousEndDate, businessKey.timeZone)
            false
        }
    } catch (e: Exception) {
        LegionApplication
            .sGetDependenciesResolver()
            .provideFastLogger()
            .log(this, "isBrandNewShift", e)
        true
    }
}

/**
 * Case-insensitive check for the two location group types that show sub-location names; null gives
 * false.
 */
fun String?.isMasterSlaveOrPeerToPeer(): Boolean = when {
    this == null -> false
    this.lowercase() == "MasterSlave".lowercase() -> true
    this.lowercase() == "PeerToPeer".lowercase() -> true
    else -> false
}

/**
 * Label fallback chain: configured display name, then localizedRole, then role, then an empty
 * string.
 */
private fun ScheduleWorkerShift.extractSingleWorkRoleDisplayName(
    element: RoleInfo,
    config: ScheduleRoleConfigRest
): String {
    val localizedDisplayWorkRole = element.getWorkRoleDisplayName(config)
    if (localizedDisplayWorkRole.isNotEmpty()) {
        return localizedDisplayWorkRole
    }
    val localizedRole = localizedRole ?: ""
    if (localizedRole.isNotEmpty()) {
        return localizedRole
    }
    return role ?: ""
}

/**
 * One minute short of a full day, 24 × 60 − 1 = 1439. A slot of 0 to 1439 already counts as
 * full-day.
 */
fun getDayDurationMinutes() =
    ChronoUnit.DAYS.duration.toMinutes().toInt() - 1

/**
 * With accruals the raw type is shown. Otherwise known legacy reasons map to their one-line
 * labels, other legacy values get the unpaid label, and a type that matches no legacy reason is
 * shown raw.
 */
private fun getTimeOffReasonLabel(
    isLegionAccruals: Boolean,
    timeOffType: String?,
    stringResourcesResolver: IStringResourcesResolver
): String? = when {
    isLegionAccruals -> timeOffType
    else -> models.TimeOff.getLegacyTimeOffReason(timeOffType)?.let { legacyTimeOffReason ->
        when (legacyTimeOffReason) {
            LegacyTimeOffReason.JuryDuty ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_jury_duty_singleliner)
            LegacyTimeOffReason.Sick ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_sick_leave_singleliner)
            LegacyTimeOffReason.Vacation ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_vacation_singleliner)
            LegacyTimeOffReason.FamilyEmergency ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_family_emergency_singleliner)
            LegacyTimeOffReason.PersonalEmergency ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_personal_emergency_singleliner)
            LegacyTimeOffReason.Bereavement ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_bereavement_singleliner)
            LegacyTimeOffReason.FloatingHoliday ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_floating_holiday_singleliner)
            else ->
                stringResourcesResolver
                    .getString(R.string.time_off_reason_label_unpaid_singleliner)
        }
    } ?: timeOffType
}
