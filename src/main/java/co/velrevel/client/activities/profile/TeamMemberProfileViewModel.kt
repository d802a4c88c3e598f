/*
 * Backs a team member's profile screen. It loads the member's profile when constructed, and it
 * loads the member's weekly schedule whenever the selected date moves into a different week. Three
 * model holders feed three LiveData streams: the profile model, the week-day picker model and the
 * calendar model. Day and week picks update the picker first and then the calendar's selected
 * date. Each calendar publish goes through onScheduleMainModelChange, which compares the new date
 * with the last fetched date kept in the profile model and only then calls the schedule request.
 * Both requests need the ViewRoster permission. Navigation, external-app, permission and failure
 * signals reach the view as SingleEvent fields on the profile model.
 */
package co.velrevel.client.activities.profile

import androidx.lifecycle.LiveData
import base.BaseViewModel
import base.SingleEvent
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.ErrorCode
import co.velrevel.client.base.features.FeatureQuit
import co.velrevel.client.base.features.IBaseFeatureFactory
import co.velrevel.client.base.features.IConversationFeatureFactory
import co.velrevel.client.base.features.IExternalAppFeature
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.base.features.ShiftDetailsFeature
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.repository.shift.IUserRoleResolver
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.ui.shift.models.WeekDayArray
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionCalendarWeekInterface
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModel
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModelBuilder
import co.velrevel.client.usecases.ICalendarWeekMapper
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.usecases.IUserIdResolver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import helpers.LegionPrefsManager
import helpers.permissions.IPermissionResolver
import helpers.permissions.Permission
import io.reactivex.disposables.Disposable
import java.util.Calendar
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import tabs.schedule.model.ScheduleMainModel
import tabs.schedule.view.utils.multirole.SingleShiftClickListener
import tabs.schedule.view.utils.multirole.models.computeWeekDayArray
import utils.CalendarWeekDay
import utils.wrappers.ISerializer

/**
 * The worker arguments are supplied at creation through the assisted Factory below, and every
 * other dependency is injected. The two listener interfaces let the schedule views send shift
 * clicks and day or week picks straight to this class.
 */
class TeamMemberProfileViewModel @AssistedInject constructor(
    @Assisted private val arguments: TeamMemberProfileArguments,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val legionPrefsManager: LegionPrefsManager,
    private val teamMemberProfileRepository: ITeamMemberProfileRepository,
    private val permissionResolver: IPermissionResolver,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val featureFactory: IConversationFeatureFactory,
    private val baseFeatureFactory: IBaseFeatureFactory,
    private val calendarProvide: ICalendarProvider,
    private val calendarWeekMapper: ICalendarWeekMapper,
    private val userRoleResolver: IUserRoleResolver,
    private val userIdResolver: IUserIdResolver,
    private val serializer: ISerializer,
    private val legionWeekDayPickerModelBuilder: LegionWeekDayPickerModelBuilder,
    fastLogger: IFastLogger
) : BaseViewModel(stringResourcesResolver, legionPrefsManager), SingleShiftClickListener, LegionCalendarWeekInterface {

    /**
     * This property shadows the constructor parameter of the same name, so every log call in the
     * class goes through the value returned by with(this).
     */
    private val fastLogger = fastLogger.with(this@TeamMemberProfileViewModel)

    /**
     * The block builds the starting profile model. The chat button starts from the chatEnabled
     * preference, which defaults to false. A loaded profile can later only turn it off, when the
     * member id is missing.
     */
    private val modelHolder: ModelHolder<TeamMemberProfileModel> = ModelHolder {
        TeamMemberProfileModel(
            isChattingButtonEnabled = legionPrefsManager.getBooleanWithDefault("chatEnabled", false)
        )
    }

    /**
     * The profile and schedule requests each keep their own handle. A new request of one kind
     * cancels only the previous request of that kind, and onCleared disposes both.
     */
    private var profileDisposable: Disposable? = null

    private var scheduleDisposable: Disposable? = null

    // ---------------------------------------------------------------------------------------------
    // *** WEEK DAY PICKER ***
    // ---------------------------------------------------------------------------------------------
    private val legionWeekDayPickerModelHolder = ModelHolder { legionWeekDayPickerModelBuilder.build(localDate, true) }

    // ---------------------------------------------------------------------------------------------
    // *** CALENDAR ***
    // ---------------------------------------------------------------------------------------------
    private val calendarModelHolder = ModelHolder {
        // The first calendar model sets both today and the selected date to the device's current
        // date. firstDayOfWeek is resolved once, at the moment this builder runs.
        ScheduleMainModel
            .builder()
            .firstDayOfWeek(firstDayOfWeek)
            .today(localDate)
            .selectedDate(localDate)
            .build()
    }

    /**
     * The subscription sends every calendar publish to onScheduleMainModelChange, which is the
     * only caller of performDataFetch. The profile request then starts right away, during
     * construction.
     */
    init {
        calendarModelHolder.subscribe(this@TeamMemberProfileViewModel::onScheduleMainModelChange)

        getWorkerProfile()
    }

    /**
     * Disposing the pending requests keeps their callbacks from publishing into the holders after
     * the ViewModel is cleared. Unsubscribing stops calendar changes from starting new schedule
     * requests.
     */
    override fun onCleared() {
        super.onCleared()
        profileDisposable?.dispose()
        scheduleDisposable?.dispose()
        calendarModelHolder.unsubscribe()
    }

    // ---------------------------------------------------------------------------------------------
    // *** DAILY / WEEKLY SHIFT CLICK ***
    // ---------------------------------------------------------------------------------------------
    override fun onSingleShiftClicked(shift: SingleShift) {
        /**
         * Based on feature flag and manager role, send shift details to the view.
         */
        val displayShiftNotes = legionPrefsManager.getBooleanWithDefault("DISPLAY_SHIFT_NOTES", false)
        // Details open when the user is a manager or the DISPLAY_SHIFT_NOTES flag is on. For
        // example, a non-manager with the flag true still navigates. Only a non-manager with the
        // flag false is stopped.
        val isManagerRole = userRoleResolver.isManagerRole
        fastLogger.log("onSingleShiftClicked: displayShiftNotes=$displayShiftNotes | isManagerRole=$isManagerRole | $shift")
        // Guarded block.
        if (!isManagerRole && !displayShiftNotes) {
            fastLogger.log("onSingleShiftClicked: SKIPPING since user is not a manager OR NO displayShiftNotes.")
            return
        }

        // Send information to view.
        modelHolder.updateAndPublish {
            // Wrapping the feature in a SingleEvent lets the view act on it once. copy keeps every
            // other field of the model as it is.
            it.copy(
                navigateEvent = SingleEvent(
                    ShiftDetailsFeature(
                        shift.restObject
                    )
                )
            )
        }
    }

    // ---------------------------------------------------------------------------------------------
    // *** LegionCalendarWeekInterface ***
    // ---------------------------------------------------------------------------------------------
    override fun onDaySelected(localDate: LocalDate) {
        // The picker is updated before the calendar. The calendar publish then goes through
        // onScheduleMainModelChange, which fetches only when the picked day falls in another week.
        fastLogger.log("onDaySelected $localDate")
        legionWeekDayPickerModelHolder.updateAndPublish { model -> legionWeekDayPickerModelBuilder.updateOnDaySelected(model, localDate, true) }
        calendarModelHolder.updateAndPublish { model -> model.toBuilder().selectedDate(localDate).build() }
    }

    /**
     * The picker builder turns the week index into a new selected date. That date is read back
     * from currentModel only after the update, because reading it earlier would pass the previous
     * date on to the calendar.
     */
    override fun onWeekSelected(index: Int) {
        fastLogger.log("onWeekSelected $index")
        legionWeekDayPickerModelHolder.updateAndPublish { model -> legionWeekDayPickerModelBuilder.updateOnWeekSelected(model, index, true) }
        val localDate = legionWeekDayPickerModelHolder.currentModel.selectedDate
        calendarModelHolder.updateAndPublish { model -> model.toBuilder().selectedDate(localDate).build() }
    }

    // ---------------------------------------------------------------------------------------------
    // *** EXTERNAL ***
    // ---------------------------------------------------------------------------------------------
    val teamMemberProfileModelLiveData: LiveData<TeamMemberProfileModel>
        get() = modelHolder.modelLiveData

    val scheduleMainModelLiveData: LiveData<ScheduleMainModel>
        get() = calendarModelHolder.modelLiveData

    val legionWeekDayPickerModelLiveData: LiveData<LegionWeekDayPickerModel>
        get() = legionWeekDayPickerModelHolder.modelLiveData

    /**
     * onlineChatFeature returns null until a profile with a worker key has loaded, so in that case
     * the event carries null.
     */
    fun onOnlineChatRequested() {
        fastLogger.log("onOnlineChatRequested")
        modelHolder.updateAndPublish { it.copy(navigateEvent = SingleEvent(it.onlineChatFeature())) }
    }

    /**
     * The event carries null when the phone number is missing or empty.
     */
    fun onPhoneCallRequested() {
        fastLogger.log("onPhoneCallRequested")
        modelHolder.updateAndPublish { it.copy(externalAppEvent = SingleEvent(it.phoneCallFeature())) }
    }

    /**
     * The event carries null when the email is missing or empty.
     */
    fun onEmailComposerRequested() {
        fastLogger.log("onEmailComposerRequested")
        modelHolder.updateAndPublish { it.copy(externalAppEvent = SingleEvent(it.emailComposeFeature())) }
    }

    /**
     * Only TAG_PERMISSION_DENIED is handled; it sends the app-settings feature as an external-app
     * event. Any other tag is ignored.
     */
    fun onPositiveClick(tag: String) {
        fastLogger.log("onPositiveClick $tag")
        when (tag) {
            "TAG_PERMISSION_DENIED" -> modelHolder.updateAndPublish { it.copy(externalAppEvent = SingleEvent(baseFeatureFactory.reviewAppSettings())) }
        }
    }

    /**
     * Publishes a payload-free event so the view can react. The permissions array is used only in
     * the log line.
     */
    fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        fastLogger.log("onPermissionPermanentlyDenied $permissions")
        modelHolder.updateAndPublish { it.copy(permissionDeniedEvent = SingleEvent.unit()) }
    }

    // ---------------------------------------------------------------------------------------------
    // *** LOCAL ***
    // ---------------------------------------------------------------------------------------------
    private fun getWorkerProfile() {
        // Without ViewRoster the screen is told to quit and no request is made. Otherwise the
        // loading flag is set first. The request runs on the io scheduler and its callbacks come
        // back on the ui scheduler, so the model holder is only updated from the UI side.
        fastLogger.log("getWorkerProfile [${arguments.workerId}]")
        // Validate if has permission to view profile roster.
        if (!permissionResolver.isAllowed(Permission.ViewRoster)) {
            onAccessDenied()
            return
        }
        modelHolder.updateAndPublish { it.copy(isDataLoading = true) }
        // Fire network call.
        profileDisposable?.dispose()
        profileDisposable = teamMemberProfileRepository
            .getTeamMemberProfile(arguments.workerId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(
                CustomSingleDisposableObserver(
                    this::onTeamMemberProfileFetchSuccess,
                    this::onTeamMemberProfileFetchFailure
                )
            )
    }

    /**
     * Both the profile and the schedule paths come here. Either one replaces navigateEvent with a
     * quit feature.
     */
    private fun onAccessDenied() {
        fastLogger.log("onAccessDenied ${Permission.ViewRoster}")
        // Set finish event to quit activity.
        modelHolder.updateAndPublish { it.copy(navigateEvent = SingleEvent(FeatureQuit())) }
    }

    /**
     * Each contact button is enabled only when its field on the profile is non-null and non-empty.
     * Chat also needs the preference value held in the model. For example, with the preference
     * true and an empty member id, chat ends up false. Badges are enabled only when the list has
     * at least one entry.
     */
    private fun onTeamMemberProfileFetchSuccess(teamMemberProfile: TeamMemberProfile) {
        fastLogger.log("onTeamMemberProfileFetchSuccess $teamMemberProfile")
        modelHolder.updateAndPublish {
            val isBadgesButtonEnabled = teamMemberProfile.badges.isNotEmpty()
            val isChattingButtonEnabled = it.isChattingButtonEnabled && teamMemberProfile.isValidWorkerId
            val isEmailComposeButtonEnabled = teamMemberProfile.isValidEmail
            val isPhoneCallButtonEnabled = teamMemberProfile.isValidPhone
            it.copy(
                teamMemberProfile = teamMemberProfile,
                isBadgesButtonEnabled = isBadgesButtonEnabled,
                isChattingButtonEnabled = isChattingButtonEnabled,
                isPhoneCallButtonEnabled = isPhoneCallButtonEnabled,
                isEmailComposeButtonEnabled = isEmailComposeButtonEnabled
            )
        }
    }

    /**
     * A 404 is treated as a terminated worker and shown as that popup through submitFailureEvent.
     * Every other error clears loading and goes to the base class's handleLegionError.
     */
    private fun onTeamMemberProfileFetchFailure(throwable: Throwable) {
        val legionError = legionErrorGenerator.generate(throwable)
        fastLogger.log("onTeamMemberProfileFetchFailure $legionError")
        if (legionError.errorCode == ErrorCode.Code404) {
            modelHolder.updateAndPublish { it.copy(isDataLoading = false, submitFailureEvent = SingleEvent(RegularMessagePopupArguments.terminatedWorker(stringResourcesResolver))) }
        } else {
            modelHolder.updateAndPublish { it.copy(isDataLoading = false) }
            handleLegionError(legionError)
        }
    }

    /**
     * Any null link in the profile, worker profile, engagement or worker key chain gives null.
     * Otherwise the key's id, name and picture build a one-to-one chat.
     */
    private fun TeamMemberProfileModel.onlineChatFeature(): IFeature? {
        val workerKey = teamMemberProfile?.workerProfile?.engagement?.workerKey
        if (workerKey != null) {
            return featureFactory.oneToOneChat(workerKey.memberId, workerKey.name, workerKey.pictureUrl)
        }
        return null
    }

    private fun TeamMemberProfileModel.phoneCallFeature(): IExternalAppFeature? {
        val phoneNumber = getValidPhoneNumber()
        return if (phoneNumber != null) featureFactory.callPhone(phoneNumber) else null
    }

    private fun TeamMemberProfileModel.emailComposeFeature(): IExternalAppFeature? {
        val email = getValidEmail()
        return if (email != null) featureFactory.sendEmail(email) else null
    }

    /**
     * An empty number is treated the same as a missing one, so an empty string never becomes a
     * call.
     */
    private fun TeamMemberProfileModel.getValidPhoneNumber(): String? {
        val phoneNumber = teamMemberProfile?.workerProfile?.engagement?.workerKey?.phoneNumber
        return if (phoneNumber != null && phoneNumber.isNotEmpty()) phoneNumber else null
    }

    /**
     * An empty email is treated like null. Only a usable address is logged and returned.
     */
    private fun TeamMemberProfileModel.getValidEmail(): String? {
        val email = teamMemberProfile?.workerProfile?.engagement?.workerKey?.email
        if (email != null && email.isNotEmpty()) {
            fastLogger.log("getValidEmail $email")
            return email
        }
        return null
    }

    /**
     * These read the chain without null checks, unlike the nullable reads above, and they count
     * null or empty as invalid. They are used only when a freshly fetched profile is applied.
     */
    private val TeamMemberProfile.isValidWorkerId: Boolean
        get() = !workerProfile.engagement.workerKey.memberId.isNullOrEmpty()

    private val TeamMemberProfile.isValidEmail: Boolean
        get() = !workerProfile.engagement.workerKey.email.isNullOrEmpty()

    private val TeamMemberProfile.isValidPhone: Boolean
        get() = !workerProfile.engagement.workerKey.phoneNumber.isNullOrEmpty()

    /**
     * getFirstDayOfTheWeek returns a java.util.Calendar day constant, which is mapped here to a
     * threeten DayOfWeek. For example, Calendar.SUNDAY (1) maps to SUNDAY. Any value outside the
     * seven constants falls back to MONDAY. The value is recomputed on every read.
     */
    private val firstDayOfWeek: DayOfWeek
        get() {
            val firstDayOfTheWeek = getFirstDayOfTheWeek(userRoleResolver, legionPrefsManager, serializer, userIdResolver, fastLogger)
            return when (firstDayOfTheWeek) {
                Calendar.SUNDAY -> DayOfWeek.SUNDAY
                Calendar.MONDAY -> DayOfWeek.MONDAY
                Calendar.TUESDAY -> DayOfWeek.TUESDAY
                Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
                Calendar.THURSDAY -> DayOfWeek.THURSDAY
                Calendar.FRIDAY -> DayOfWeek.FRIDAY
                Calendar.SATURDAY -> DayOfWeek.SATURDAY
                else -> DayOfWeek.MONDAY
            }
        }

    /**
     * Taken from the injected calendar provider's zoned date-time and recomputed on every read, so
     * it reflects the provider's zone and current moment.
     */
    private val localDate: LocalDate
        get() = calendarProvide.zonedDateTime.toLocalDate()

    /**
     * A calendar model without a selected date is logged and ignored. Otherwise the new date is
     * compared with the date of the last schedule request stored in the profile model, and a
     * request is made only when the week changes.
     */
    private fun onScheduleMainModelChange(scheduleMainModel: ScheduleMainModel) {
        /**
         * Check if user selected a new date.
         */
        val selectedLocalDate = scheduleMainModel.selectedDate
        if (selectedLocalDate == null) {
            fastLogger.log("onScheduleMainModelChange: inconsistent state.")
            return
        }
        // If the new selected date is inside the week of the current selected date, do nothing. [SAME WEEK]
        if (isSameWeek(selectedLocalDate, modelHolder.currentModel.selectedLocalDate)) {
            fastLogger.log("onScheduleMainModelChange: DATE CHANGED -> SAME WEEK $selectedLocalDate")
            return
        }
        performDataFetch(selectedLocalDate)
    }

    /**
     * The permission is checked again, because this runs on every week change. The selected date
     * is stored before the request, so a later pick in the same week is skipped even while this
     * request is still pending. The schedule is converted to a WeekDayArray before the switch to
     * the ui scheduler.
     */
    private fun performDataFetch(selectedLocalDate: LocalDate) {
        fastLogger.log("performDataFetch $selectedLocalDate")
        // Validate if has permission to view profile roster.
        if (!permissionResolver.isAllowed(Permission.ViewRoster)) {
            onAccessDenied()
            return
        }
        modelHolder.updateAndPublish { it.copy(isDataLoading = true, selectedLocalDate = selectedLocalDate) }
        // Fire the network call.
        scheduleDisposable?.dispose()
        scheduleDisposable = teamMemberProfileRepository
            .getTeamMemberSchedule(arguments.workerId, selectedLocalDate)
            .map { it.toWeekDayArray() }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(
                CustomSingleDisposableObserver(
                    this@TeamMemberProfileViewModel::onTeamMemberScheduleFetchSuccess,
                    this@TeamMemberProfileViewModel::onTeamMemberScheduleFetchFailure
                )
            )
    }

    /**
     * Clears loading and stores the converted week for the view.
     */
    private fun onTeamMemberScheduleFetchSuccess(weekDayArray: WeekDayArray) {
        fastLogger.log("onTeamMemberScheduleFetchSuccess")
        modelHolder.updateAndPublish { it.copy(isDataLoading = false, weekDayArray = weekDayArray) }
    }

    /**
     * Unlike the profile path, a 404 gets no special handling here. Every error clears loading and
     * goes to handleLegionError.
     */
    private fun onTeamMemberScheduleFetchFailure(throwable: Throwable) {
        fastLogger.log("onTeamMemberScheduleFetchFailure $throwable")
        modelHolder.updateAndPublish { it.copy(isDataLoading = false) }
        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    /**
     * A null current date means no schedule has been requested yet, so this returns false and the
     * first selection always fetches. Otherwise both dates are mapped in the device time zone, and
     * their logical weeks are equal when their first days match. For example, a Wednesday and the
     * following Friday share the same start day and are skipped, while the next week's start day
     * differs and triggers a fetch.
     */
    private fun isSameWeek(selectedLocalDate: LocalDate, currentLocalDate: LocalDate?): Boolean {
        fastLogger.log("onScheduleMainModelChange: $selectedLocalDate VS $currentLocalDate")
        // Check for no data state. (init)
        if (currentLocalDate == null) {
            return false
        }
        val selected = calendarWeekMapper.mapWithDeviceTimeZone(selectedLocalDate)
        val current = calendarWeekMapper.mapWithDeviceTimeZone(currentLocalDate)
        val selectedWeek: Array<CalendarWeekDay> = selected.logicalWeek
        val currentWeek: Array<CalendarWeekDay> = current.logicalWeek
        // Check if [startOfWeek] is same.
        return selectedWeek[0] == currentWeek[0]
    }

    // ---------------------------------------------------------------------------------------------
    // *** PRIVATE DOMAIN ***
    // ---------------------------------------------------------------------------------------------
    private fun TeamMemberSchedule.toWeekDayArray(): WeekDayArray {
        // Uses the shared week mapper and the legion-accrual preference, so the week layout
        // follows the same rules as the calendar comparison above.
        return computeWeekDayArray(this, calendarWeekMapper, stringResourcesResolver, TimeOffUtils.isLegionAccrual(legionPrefsManager))
    }

    // ---------------------------------------------------------------------------------------------
    // *** ASSISTED PATTERN ***
    // ---------------------------------------------------------------------------------------------
    @AssistedFactory
    interface Factory : CustomViewModelFactory<TeamMemberProfileViewModel, TeamMemberProfileArguments> {
        /**
         * Dagger generates this factory. The caller passes only the arguments, and every other
         * constructor parameter is injected.
         */
        override fun create(arguments: TeamMemberProfileArguments): TeamMemberProfileViewModel
    }
}
