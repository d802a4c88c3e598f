package co.velrevel.client.features.availability.widget.model

import base.SingleEvent
import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.features.availability.model.ScreenContextModel
import co.velrevel.client.features.availability.widget.view.popup.AvailabilityRequestArguments
import co.velrevel.client.features.availability.widget.view.popup.CalendarWeekSelectorArguments
import org.threeten.bp.ZonedDateTime

/**
 * Edit availability screen state.
 *
 * @param weekDateLabel date interval.
 * @param isLockIconVisible lock icon visibility.
 * @param selectedWeek selected date.
 * @param availabilityMode shows value for available/non-available on days.
 * @param isScheduleLocked shows whether the schedule is locked or not.
 * @param isEditMode determines whether the widget is in edit mode or not.
 * @param showCalendarWeekEvent shows new calendar week screen.
 *
 * @property nextScreenEvent event to open the next screen.
 * @property screenContextModel model which handles screen status bar widget.
 * @property isAvailabilityCalendarWeekRangeVisible show week range visibility.
 * @property progress [Boolean] defines popup progress visibility.
 * @property updateProgress determines whether to show or hide progress dialog.
 * @property modeButtonsModel model which handles mode buttons.
 * @property hintsModel model to store state of hint for each day.
 * @property statusBarColor Color of status bar.
 */
data class EditAvailabilityModel(
    val isAvailabilityCalendarWeekRangeVisible: Boolean = true,
    val screenContextModel: ScreenContextModel = ScreenContextModel(),
    val hasUnsavedChanges: Boolean = false,
    val closeEditAvailabilityScreenEvent: SingleEvent<Unit>? = null,
    val isLoading: Boolean = false,
    val isPopupBusy: Boolean = false,
    val modeButtonsModel: ModeButtonsModel = ModeButtonsModel(),
    val hintsModel: HintsModel = HintsModel(),
    val statusBarColor: Int = 0,
    val weekDateLabel: String,
    val isLockIconVisible: Boolean = true,
    val selectedWeek: ZonedDateTime,
    val availabilityMode: AvailabilityMode? = null,
    val isScheduleLocked: Boolean = true,
    val isSchedulePassed: Boolean = false,
    val isEditMode: Boolean = false,
    val warningPopupEvent: SingleEvent<WarningPopup>? = null,
    val openIssueAvailabilityRequestDialogEvent: SingleEvent<AvailabilityRequestArguments>? = null,
    val approvalPendingPopupEvent: SingleEvent<Unit>? = null,
    val isWeekNavigationEnabled: Boolean = true,
    val isDrawingEnabled: Boolean = false,
    val nextScreenEvent: SingleEvent<Unit>? = null,
    val dayHourRulerModel: DayHourRulerModel = getDefaultDayHourRulerModel(),
    val isChancesWidgetVisible: Boolean = true,
    val isConsecutiveDaySchedulingWarningVisible: Boolean = false,
    val calendarWeekSelectorArgumentsEvent: SingleEvent<CalendarWeekSelectorArguments>? = null
)
