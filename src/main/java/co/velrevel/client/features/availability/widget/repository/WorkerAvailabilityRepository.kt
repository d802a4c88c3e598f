/*
 * Loads one business week of the worker's availability from LegionService and turns it into a
 * WorkerAvailability of seven day models, and sends an edited week back as a flat list of slots.
 * Both directions take the week's start from UltimateBusinessWeekResolver and send it as an ISO
 * date, so any date inside a week reads and writes the same week. The server counts minutes while
 * the editor counts units of MINUTES_MINIMAL_AMOUNT minutes: reading divides, writing multiplies.
 */
package co.velrevel.client.features.availability.widget.repository

import co.velrevel.client.account.repositories.ISchedulePreferencesSynchronizer
import co.velrevel.client.account.repositories.model.availability.AvailabilityColorTheme
import co.velrevel.client.account.repositories.model.availability.AvailabilityFrameworkMode
import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.account.repositories.model.availability.EmployeeOnboardingDefault
import co.velrevel.client.account.repositories.model.availability.WeeklySchedulePreferences
import co.velrevel.client.account.repositories.model.availability.WorkerAvailability
import co.velrevel.client.base.interfaces.IColorResolver
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.features.availability.widget.model.getDefaultDayHourRulerModel
import co.velrevel.client.features.availability.widget.view.popup.Periodicity
import co.velrevel.client.models.rest.AvailabilityRequestResponse
import co.velrevel.client.models.rest.AvailabilityRest
import co.velrevel.client.repository.schedule.WeeklySchedulePreferencesRepository
import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.ui.components.availability.view.chunks.MINUTES_MINIMAL_AMOUNT
import co.velrevel.client.ui.components.availability.view.chunks.DAY_PARTS_AMOUNT
import co.velrevel.client.ui.components.availability.view.chunks.DEFAULT_AVAILABILITY_BLOCK_LENGTH
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItemType
import co.velrevel.client.ui.components.availability.view.chunks.models.Chunk
import co.velrevel.client.ui.components.availability.view.chunks.models.stubChunk
import co.velrevel.client.ui.components.availability.view.chunks.models.DayAvailabilityModel
import co.velrevel.client.ui.components.availability.view.chunks.availabilityItem
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver
import helpers.LegionPrefsManager
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle
import javax.inject.Inject

/** Unconfirmed changes wait for a manager ([isApprovalPending]). */
data class UpdateAvailabilityResult(val isApprovalPending: Boolean)

/** Scheduling consecutive days is complicated when no day of the week is left available. */
fun isConsecutiveDaySchedulingComplicated(workerAvailability: WorkerAvailability, days: List<DayAvailabilityModel>) =
    days.none { day -> day.data.any { it.type != AvailabilityItemType.Unavailable && it.type != AvailabilityItemType.TimeOff } }

/** The chunks a day is split into when availability is set in blocks. */
interface IChunksProvider {
    /**
     * Returns the blocks a day is split into for the given flags; the repository asks once for
     * each of the week's seven days.
     */
    fun getChunks(chunkingModel: ChunkingModel): List<Chunk>
}

/** The worker's availability by week: read, and sent as a change of the week (or of the weeks from it on). */
class WorkerAvailabilityRepository @Inject constructor(
    private val ultimateBusinessWeekResolver: UltimateBusinessWeekResolver,
    private val userIdResolver: IUserIdResolver,
    private val legionService: LegionService,
    private val schedulePreferencesSynchronizer: ISchedulePreferencesSynchronizer,
    private val weeklySchedulePreferencesRepository: WeeklySchedulePreferencesRepository,
    private val calendarProvider: ICalendarProvider,
    private val colorResolver: IColorResolver,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val legionPrefsManager: LegionPrefsManager,
    private val chunksProvider: IChunksProvider,
    private val fastLogger: IFastLogger
) {
    /**
     * Resolves the business week holding dateTime, fetches it for the current user at the home
     * location and converts the response on emission; a failed request reaches the caller as the
     * Single's error.
     */
    fun getWorkerAvailability(dateTime: ZonedDateTime, isOnboardingFlow: Boolean): Single<WorkerAvailability> {
        val weekStart = ultimateBusinessWeekResolver.getBusinessWeekStart(dateTime)
        return legionService.getWorkerAvailability(weekStart.toLocalDate().toString(), userIdResolver.userId, userIdResolver.homeLocationId)
            .map { toWorkerAvailability(weekStart, it) }
    }

    fun postWorkerAvailability(
        isOnboardingFlow: Boolean,
        chunkingModel: ChunkingModel,
        selectedWeek: ZonedDateTime,
        availabilityMode: AvailabilityMode,
        days: List<DayAvailabilityModel>,
        periodicity: Periodicity,
        message: String?
    ): Single<UpdateAvailabilityResult> {
        // A slot's day is the model's index in the list, so days must stay in the order they were
        // read, index 0 being the business week's first day; time off items are never sent, and a
        // slot from unit 2 to unit 6 goes out as 2 and 6 times MINUTES_MINIMAL_AMOUNT minutes with
        // its type's enum name.
        val slots = days.flatMapIndexed { day, model ->
            model.data.filter { it.type != AvailabilityItemType.TimeOff }.map {
                AvailabilityRest.Slot(day, it.start * MINUTES_MINIMAL_AMOUNT, it.end * MINUTES_MINIMAL_AMOUNT, it.type.name)
            }
        }
        val weekStart = ultimateBusinessWeekResolver.getBusinessWeekStart(selectedWeek).toLocalDate().toString()
        // The forward flag is true only for RepeatForward; a null message is passed on as it is.
        val body = AvailabilityRest(userIdResolver.userId, weekStart, periodicity == Periodicity.RepeatForward, message, slots)
        return legionService.updateAvailability(body).map { UpdateAvailabilityResult(it.isApprovalPending) }
    }

    private fun toWorkerAvailability(weekStart: ZonedDateTime, response: AvailabilityRequestResponse): WorkerAvailability {
        // A missing mode falls back to AvailabilityOnly, Unavailable and LegionModern; a name
        // matching no constant makes valueOf throw IllegalArgumentException, which fails the
        // Single.
        val mode = AvailabilityMode(
            AvailabilityFrameworkMode.valueOf(response.availabilityFrameworkMode ?: AvailabilityFrameworkMode.AvailabilityOnly.name),
            EmployeeOnboardingDefault.valueOf(response.employeeOnboardingDefault ?: EmployeeOnboardingDefault.Unavailable.name),
            AvailabilityColorTheme.valueOf(response.availabilityColorTheme ?: AvailabilityColorTheme.LegionModern.name)
        )
        val chunkingModel = ChunkingModel(response.isChunkingEnabled, response.isChunkingEnforced)
        // A week has passed once its end, the start plus seven days, is strictly before the
        // calendar provider's now: a week starting at midnight has passed as soon as the same
        // midnight seven days later is behind now.
        val isPassed = weekStart.plusWeeks(1).isBefore(calendarProvider.zonedDateTime)
        // A null availability list reads as empty, giving seven days with no slots.
        val slots = response.availabilities.orEmpty()
        // Day i is weekStart plus i days; its slots are those whose dayOfTheWeek equals i, sorted
        // by start minute, and minutes are divided by MINUTES_MINIMAL_AMOUNT with integer
        // division, so a remainder below one unit is dropped.
        val days = (0 until 7).map { day ->
            val date = weekStart.plusDays(day.toLong())
            // Each day is editable only when the server hasn't locked the week and the week hasn't
            // passed; chunks come from the provider and availabilityStartTime is 0 for every day.
            DayAvailabilityModel(
                chunks = chunksProvider.getChunks(chunkingModel),
                data = slots.filter { it.dayOfTheWeek == day }.sortedBy { it.startMinute }.map {
                    availabilityItem(mode, AvailabilityItemType.valueOf(it.type), it.startMinute / MINUTES_MINIMAL_AMOUNT,
                        it.endMinute / MINUTES_MINIMAL_AMOUNT, null)
                },
                isChunkingEnabled = chunkingModel.isChunkingEnabled,
                isChunkingEnforced = chunkingModel.isChunkingEnforced,
                availabilityStartTime = 0,
                weekDayLabel = date.dayOfWeek.getDisplayName(TextStyle.SHORT, stringResourcesResolver.selectedLocale),
                monthDayLabel = date.dayOfMonth.toString(),
                isMonthDayLabelVisible = true,
                isEditMode = !response.isLocked && !isPassed
            )
        }
        // The week counts as locked when the server locks it or when it has passed; the hour ruler
        // uses the default start, matching the days' start of 0.
        return WorkerAvailability(
            selectedWeek = weekStart,
            availabilityMode = mode,
            chunkingModel = chunkingModel,
            dayAvailabilityModelList = days,
            isLocked = response.isLocked || isPassed,
            isPassed = isPassed,
            weeklySchedulePreferences = WeeklySchedulePreferences(response.availabilityLockMode.orEmpty(), response.schedulingWindow),
            dayHourRulerModel = getDefaultDayHourRulerModel()
        )
    }
}

/** Blocks of the default slot length when chunking is on, else the day as one block. */
class ChunksProvider @Inject constructor() : IChunksProvider {
    /**
     * With chunking enabled the day is cut into consecutive blocks of
     * DEFAULT_AVAILABILITY_BLOCK_LENGTH from 0: with a length L the chunks run 0 to L, L to 2L and
     * so on while the start stays below DAY_PARTS_AMOUNT.
     */
    override fun getChunks(chunkingModel: ChunkingModel) = if (chunkingModel.isChunkingEnabled) {
        (0 until DAY_PARTS_AMOUNT step DEFAULT_AVAILABILITY_BLOCK_LENGTH).map { Chunk(it, it + DEFAULT_AVAILABILITY_BLOCK_LENGTH, 0) }
    } else {
        stubChunk
    }
}
