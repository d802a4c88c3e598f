/*
 * Loads one business day and turns it into list rows for two tabs. The first overload resolves the
 * day, fetches the day's shifts and unscheduled workers together with the week's role config,
 * builds TeamScheduleData and maps the shifts tab. The second overload remaps already loaded data
 * for whichever tab is selected, so switching tabs needs no new request. Each row keeps its source
 * shift or worker as its restObject.
 */
package co.velrevel.client.activities.day

import android.graphics.Color
import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver
import io.reactivex.Single
import javax.inject.Inject
import models.OtherWorker
import models.ScheduleWorkerShift
import models.WorkerKey
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import tabs.schedule.model.TeamScheduleData
import tabs.schedule.view.utils.multirole.models.mini.AvatarModel
import tabs.schedule.view.utils.multirole.models.mini.DayItemModel
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData
import tabs.schedule.view.utils.multirole.models.mini.SwipeMenuItemModel

/**
 * The team's shifts of a shift's business day and the team members without one, as rows: a
 * colleague's shift offers a swap, a team member without a shift offers cover.
 */
class BusinessDayDetailsUseCase @Inject constructor(
    private val legionService: LegionService,
    private val scheduleRoleConfigRepository: IScheduleRoleConfigRepository,
    private val userIdResolver: IUserIdResolver,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val fastLogger: IFastLogger,
    private val businessWeekResolver: IUltimateBusinessWeekResolver,
) {

    /**
     * When no day can be resolved, this returns an error Single at once, so neither request is
     * sent.
     */
    fun getMiniShiftAdapterData(arguments: BusinessDayDetailsArguments): Single<BusinessDayDetailsDataSet> {
        val shift = arguments.shift
        val date = arguments.extractLocalDate(userIdResolver, fastLogger)
            ?: return Single.error(IllegalArgumentException("no day"))
        // A shift's day is asked by the shift; a date's by the day of its business week (the week is
        // named by the day before its first day, so that day's distance from it is the day's place).
        val weekStart = businessWeekResolver.getWeekStartDayOfTheYear(date)
        // zip waits for both requests and fails if either fails, and missing lists in the response
        // become empty. The role config is always keyed by the week start. For example, a week
        // start on day 100 of the year and a date on day 103 give index 3.
        return Single.zip(
            if (shift != null) legionService.getBusinessDayShiftDetail(shift.shiftId) else legionService.getBusinessDayDetailByDateSingle(
                userIdResolver.effectiveLocationId, weekStart.year, weekStart.dayOfYear,
                ChronoUnit.DAYS.between(weekStart, date).toInt(), false
            ),
            scheduleRoleConfigRepository.getConfig(weekStart.year, weekStart.dayOfYear),
        ) { rest, config ->
            TeamScheduleData.create(
                rest.workerShiftList.orEmpty(), rest.otherWorkerList.orEmpty(), date, config, UniversalNotesModel()
            )
        }.flatMap { getMiniShiftAdapterData(it, arguments, true) }
    }

    /**
     * Rows are built inside fromCallable, so a mapping failure, such as a bad zone id or color
     * string, reaches the subscriber as an error instead of being thrown here.
     */
    fun getMiniShiftAdapterData(
        teamScheduleData: TeamScheduleData,
        arguments: BusinessDayDetailsArguments,
        isShiftsTabSelected: Boolean,
    ): Single<BusinessDayDetailsDataSet> = Single.fromCallable {
        // Only the selected tab's rows are built, and the counts report that tab's size with zero
        // for the other. For example, 5 shifts on the shifts tab give 5 and 0, and the unscheduled
        // list is expanded only on its own tab.
        val items = if (isShiftsTabSelected) {
            teamScheduleData.shifts.map { it.toItem() }
        } else {
            teamScheduleData.workers.map { it.toItem() }
        }
        BusinessDayDetailsDataSet(
            teamScheduleData,
            MiniShiftAdapterData(
                items = items,
                scheduledShiftsAmount = if (isShiftsTabSelected) items.size else 0,
                unscheduledWorkersAmount = if (isShiftsTabSelected) 0 else items.size,
                isUnscheduledWorkersListExpanded = !isShiftsTabSelected,
            )
        )
    }

    /**
     * Makes a shift row labelled with its i18n role, else its role, else nothing, and its time
     * range in its business's zone, such as "9:00AM - 5:00PM". The swap action is hidden on the
     * user's own shift.
     */
    private fun ScheduleWorkerShift.toItem(): DayItemModel {
        val zone = ZoneId.of(businessKey.timeZone)
        val time = DateTimeFormatter.ofPattern("h:mma", stringResourcesResolver.selectedLocale)
        // A shift is the user's own when its member id equals the signed-in user's id. A shift
        // without a worker key counts as someone else's unless the user id is null too.
        val isMine = workerKey?.memberId == userIdResolver.userId
        return item(
            workerKey, i18nRole ?: role ?: "",
            time.format(TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate).withZoneSameInstant(zone)) + " - " +
                time.format(TimeOffUtils.parseIsoDateTimeFormat(shiftEndDate).withZoneSameInstant(zone)),
            roleColor, R.string.shift_swap, !isMine, this
        )
    }

    /**
     * An unscheduled team member has no role, time or color, so the row gets the gray stripe and a
     * cover action that is always visible.
     */
    private fun OtherWorker.toItem() = item(worker, "", "", null, R.string.cover_request, true, this)

    /**
     * Builds every row the same way: name at top left, role at bottom left, time at top right.
     * Only the left side is clickable, and the right swipe item is an invisible placeholder.
     */
    private fun item(worker: WorkerKey?, role: String, time: String, color: String?, swipeLabel: Int,
                     swipeVisible: Boolean, restObject: Any) = DayItemModel(
        backgroundColor = Color.WHITE,
        leftStripeColor = color?.let { Color.parseColor(it) } ?: Color.LTGRAY,
        topLeftLabel = worker?.displayName ?: "",
        bottomLeftLabel = role,
        topRightLabel = time,
        bottomRightLabel = "",
        avatarModel = AvatarModel("", worker?.initials ?: "", 0, false, false, true, false, 0, true),
        isLeftSideClickable = true,
        isRightSideClickable = false,
        leftSwipeMenuItem = SwipeMenuItemModel(stringResourcesResolver.getString(swipeLabel), 2, Color.parseColor("#FF1565C0"), swipeVisible),
        rightSwipeMenuItem = SwipeMenuItemModel("", 1, Color.TRANSPARENT, false),
        restObject = restObject,
    )
}
