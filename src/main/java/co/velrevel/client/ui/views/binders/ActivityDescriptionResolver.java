/*
 * Turns an Activity into a one-line localized description and a timestamp label. getDescription
 * switches on the activity's category subtype and casts the approvable to the model that subtype
 * carries. It then reads worker names, locations, amounts and dates from it and fills a string
 * resource through stringResourcesResolver. Dates go through SimpleDateFormat instances built on
 * each call from resource patterns and the application locale. Their time zone comes from
 * getBusinessTimeZone, which tries the business key, then the stored "businessTimezone"
 * preference, then the device default. An activity without an approvable, or a subtype no case
 * handles, yields an empty string.
 */
package co.velrevel.client.ui.views.binders;

import android.text.TextUtils;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;
import co.velrevel.client.models.Activity;
import co.velrevel.client.models.Approvable;
import co.velrevel.client.models.ApprovableSchedule;
import co.velrevel.client.models.ApprovableShiftOffer;
import co.velrevel.client.models.ApprovableShiftSwap;
import co.velrevel.client.models.ApprovableTermination;
import co.velrevel.client.models.ApprovableTimeOff;
import co.velrevel.client.models.ApprovableTransfer;
import co.velrevel.client.models.ApprovableTransferNotify;
import co.velrevel.client.models.WorkPreferenceUpdateRequest;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import models.BusinessKey;
import models.WorkerKey;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import utils.LegionUtils;

public class ActivityDescriptionResolver implements IActivityDescriptionResolver {
	private final IStringResourcesResolver stringResourcesResolver;
	private final LegionPrefsManager legionPrefsManager;
	/**
	 * Supplies the Calendar instances used for the day count and for shift start and end times.
	 */
	private final ICalendarProvider calendarProvider;
	/**
	 * Supplies the Locale for every formatter built here. Shift times are still lowercased with
	 * the device default locale.
	 */
	private final IApplicationLocaleProvider applicationLocaleProvider;
	private final IFastLogger fastLogger;

	@Inject
	ActivityDescriptionResolver(
			IStringResourcesResolver stringResourcesResolver,
			LegionPrefsManager legionPrefsManager,
			IApplicationLocaleProvider applicationLocaleProvider,
			ICalendarProvider calendarProvider,
			IFastLogger fastLogger
	) {
		this.stringResourcesResolver = stringResourcesResolver;
		this.legionPrefsManager = legionPrefsManager;
		this.applicationLocaleProvider = applicationLocaleProvider;
		this.calendarProvider = calendarProvider;
		this.fastLogger = fastLogger;
	}
	/**
	 * Parses the raw date string before formatting. If parsing fails it reports a non-fatal
	 * exception with the activity's category and subtype and returns "n/a" instead of throwing.
	 * Otherwise the date is shown in the activity business's time zone, using the day-of-week,
	 * month, day and time pattern.
	 */
	@Override
	public String getTimeLabel(String strDate, Activity activity) {
		Date date = LegionUtils.getDateFromString(strDate);
		if (date == null){
			fastLogger.safeCrashlytics(new RuntimeException("Cannot parse date " + strDate + " for activity " + activity.getCategoryType() + "/" + activity.getCategorySubType()));
			return "n/a";
		}
		return getActivityStatusDateFormat(activity.getBusiness()).format(date);
	}
	@Override
	public String getDescription(Activity activity) {
		Approvable approvable = activity.getApprovable();
		// Returning before the log call means activities with no approvable are neither logged nor
		// matched against a subtype.
		if (approvable == null) {
			return "";
		}
		fastLogger.log(this,"getDescription " + activity.getCategoryType() + " " + activity.getCategorySubType() + " " + activity.getApprovable());
		// A String switch throws NullPointerException on a null subtype. A subtype that matches no
		// case falls out of the switch to the empty string at the end.
		switch (activity.getCategorySubType()) {
			case "WorkerBusinessProfileUpdated": {
				WorkerKey worker = approvable.getWorker();
				String name = worker.getDisplayName();
				return stringResourcesResolver.getString(R.string.text_profile_updated, name);
			}
			case "NewEmployee": {
				WorkerKey worker = approvable.getWorker();
				String name = worker.getDisplayName();
				return stringResourcesResolver.getString(R.string.text_new_employee, name);
			}
			// Unlike the other name-only cases, this one also needs the activity's business for
			// its display name.
			case "NewEmployeeEngagement": {
				WorkerKey worker = approvable.getWorker();
				String firstName = worker.getDisplayName();
				String businessName = activity.getBusiness().getDisplayName();
				return stringResourcesResolver.getString(R.string.text_new_hire, firstName, businessName);
			}
			// The cast and the description builder share one try block. A wrong approvable type or
			// any exception from the builder is swallowed, and the result becomes "N/A".
			case "SchedulePreferencesRequest": {
				try {
					WorkPreferenceUpdateRequest workPreferenceUpdateRequest = (WorkPreferenceUpdateRequest) approvable;
                    return WorkPreferenceUpdateRequestExtKt.getDescription(workPreferenceUpdateRequest, stringResourcesResolver).toString();
				} catch (Exception ignore) {}
                return "N/A";
            }
			case "AvailabilityUpdated": {
				WorkerKey worker = approvable.getWorker();
				String name = worker.getDisplayName();
				return stringResourcesResolver.getString(R.string.n_updated_availability, name);
			}
			case "AvailabilityRequest": {
				WorkerKey worker = approvable.getWorker();
				String name = worker.getDisplayName();
				return stringResourcesResolver.getString(R.string.n_requested_av_change, name);
			}
			case "SchedulePreferencesUpdated": {
				WorkerKey worker = approvable.getWorker();
				String name = worker.getDisplayName();
				return stringResourcesResolver.getString(R.string.text_scheduled_updated, name);
			}
			// The destination is required, but the origin is optional. With no origin, the shorter
			// template without a "from" part is used. The effective date is shown as day, month
			// and year in the business time zone.
			case "TransferNotify": {
				WorkerKey worker = approvable.getWorker();
				String toLocation = ((ApprovableTransferNotify)approvable).getToLocation().getDisplayName();
				String fromLocation = null;
				if(((ApprovableTransferNotify)approvable).getFromLocation() != null) {
					fromLocation = ((ApprovableTransferNotify)approvable).getFromLocation().getDisplayName();
				}
				Date date = LegionUtils.getDateFromString(((ApprovableTransferNotify)approvable).getEffectiveDateTime());
				String dateStr = getDayMonthYearFormatter(activity.getBusiness()).format(date);
				if(fromLocation == null) {
					return stringResourcesResolver.getString(R.string.n_is_transfering_n_on_n, worker.getDisplayName(), toLocation, dateStr);
				} else {
					return stringResourcesResolver.getString(R.string.n_is_transfering_from_n_to_n_on_n, worker.getDisplayName(), fromLocation, toLocation, dateStr);
				}
			}
			// These four subtypes share the same text as TransferNotify, but their data comes from
			// ApprovableTransfer rather than ApprovableTransferNotify.
			case "EngagementCancelTransfer":
			case "ExternalTransfer":
			case "Transfer":
			case "EngagementTransfer": {
				WorkerKey worker = approvable.getWorker();
				String toLocation = ((ApprovableTransfer)approvable).getToLocation().getDisplayName();
				String fromLocation = null;
				if(((ApprovableTransfer)approvable).getFromLocation() != null) {
					fromLocation = ((ApprovableTransfer)approvable).getFromLocation().getDisplayName();
				}
				Date date = LegionUtils.getDateFromString(((ApprovableTransfer) approvable).getEffectiveDateTime());
				String dateStr = getDayMonthYearFormatter(activity.getBusiness()).format(date);
				if(fromLocation == null) {
					return stringResourcesResolver.getString(R.string.n_is_transfering_n_on_n, worker.getDisplayName(), toLocation, dateStr);
				} else {
					return stringResourcesResolver.getString(R.string.n_is_transfering_from_n_to_n_on_n, worker.getDisplayName(), fromLocation, toLocation, dateStr);
				}
			}
			// Uses the same terminated template as Termination and ExternalTermination below.
			case "EngagementTerminate": {
				WorkerKey worker = approvable.getWorker();
				Date date = LegionUtils.getDateFromString(((ApprovableTermination)approvable).getEffectiveDateTime());
				String dateStr = getDayMonthYearFormatter(activity.getBusiness()).format(date);
				return stringResourcesResolver.getString(R.string.tm_is_terminated, worker.getDisplayName(), dateStr);
			}
			// One template covers a single day, another covers a start and end range, chosen by
			// the day count. A count of exactly 1 gives the single-date text, and any other count
			// shows both dates.
			case "CancelRequestTimeOff": {
				ApprovableTimeOff approvableTimeOff = (ApprovableTimeOff) approvable;
				WorkerKey worker = approvableTimeOff.getWorker();

				Date startDate = LegionUtils.getDateFromString(approvableTimeOff.getStartDateTime());
				DateFormat dateFormat = getDayOfWeekWithDayOfMonthFormatter(activity.getBusiness());
				String startDateStr = dateFormat.format(startDate);
				Date endDate = LegionUtils.getDateFromString(approvableTimeOff.getEndDateTime());
				long daysBetween = getDaysBetween(startDate, endDate);
				if (daysBetween == 1) {
					return stringResourcesResolver.getString(R.string.text_time_off_cancel, worker.getDisplayName(), startDateStr);
				} else {
					String endDateStr = dateFormat.format(endDate);
					return stringResourcesResolver.getString(R.string.text_time_off_cancel_with_end, worker.getDisplayName(),
							startDateStr, endDateStr);
				}

			}
			// Both deactivation subtypes read the effective date from ApprovableTermination, but
			// they use the deactivated template.
			case "EngagementDeactivate":
			case "Inactivation":{
				WorkerKey worker = approvable.getWorker();
				Date date = LegionUtils.getDateFromString(((ApprovableTermination)approvable).getEffectiveDateTime());
				String dateStr = getDayMonthYearFormatter(activity.getBusiness()).format(date);
				return stringResourcesResolver.getString(R.string.tm_is_deactivated, worker.getDisplayName(), dateStr);
			}
			case "Termination":
			case "ExternalTermination":{
				WorkerKey worker = approvable.getWorker();
				Date date = LegionUtils.getDateFromString(((ApprovableTermination)approvable).getEffectiveDateTime());
				String dateStr = getDayMonthYearFormatter(activity.getBusiness()).format(date);
				return stringResourcesResolver.getString(R.string.tm_is_terminated, worker.getDisplayName(), dateStr);
			}
			// The start and end come as a year plus a day-of-year. For example, day 32 of any year
			// is February 1. The threeten DateTimeFormatter formats these zoneless LocalDates, so
			// no business time zone applies here.
			case "PublishSchedule":{
				ApprovableSchedule publish = (ApprovableSchedule) approvable;
				WorkerKey worker = publish.getUpdatedByWorker();
				LocalDate startDate = LocalDate.ofYearDay(publish.getStartYear(), publish.getStartDayOfYear());
				LocalDate endDate = LocalDate.ofYearDay(publish.getEndYear(), publish.getEndDayOfYear());
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.month_date_format), applicationLocaleProvider.getApplicationLocaleObject());
				String startDateStr = formatter.format(startDate);
				String endDateStr = formatter.format(endDate);
				String name;
				// When no updating worker is recorded, a generic user label from resources stands
				// in for the name.
				if (worker != null) {
					name = worker.getDisplayName();
				} else {
					name = stringResourcesResolver.getString(R.string.legion_user);
				}
				return stringResourcesResolver.getString(R.string.text_schedule_published, name, startDateStr, endDateStr);
			}
			// Same derivation as PublishSchedule, but the name is resolved first and the
			// republished template is used.
			case "RepublishSchedule":{
				ApprovableSchedule republish = (ApprovableSchedule) approvable;
				WorkerKey worker = republish.getUpdatedByWorker();
				String name;
				if(worker != null) {
					name = worker.getDisplayName();
				} else {
					name = stringResourcesResolver.getString(R.string.legion_user);
				}
				LocalDate startDate = LocalDate.ofYearDay(republish.getStartYear(), republish.getStartDayOfYear());
				LocalDate endDate = LocalDate.ofYearDay(republish.getEndYear(), republish.getEndDayOfYear());
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.month_date_format), applicationLocaleProvider.getApplicationLocaleObject());
				String startDateStr = formatter.format(startDate);
				String endDateStr = formatter.format(endDate);
				return stringResourcesResolver.getString(R.string.text_schedule_republished, name, startDateStr, endDateStr);
			}
			case "Onboarding":{
				WorkerKey worker = approvable.getWorker();
				return stringResourcesResolver.getString(R.string.text_onboarding, worker.getDisplayName() );
			}

			// Branches are checked in order: a cash-out drawn from time off, a plain cash-out, a
			// partial-day request, and then a single day versus several days. The first match
			// returns.
			case "NewRequestTimeOff": {
				ApprovableTimeOff approvableTimeOff = (ApprovableTimeOff) approvable;

				WorkerKey worker = approvableTimeOff.getWorker();

				Date startDate = LegionUtils.getDateFromString(approvableTimeOff.getStartDateTime());
				DateFormat dateFormat = getDayOfWeekWithDayOfMonthFormatter(activity.getBusiness());
				String startDateStr = dateFormat.format(startDate);
				Date endDate = LegionUtils.getDateFromString(approvableTimeOff.getEndDateTime());
				long daysBetween = getDaysBetween(startDate, endDate);
				String timeOffTypeName = TimeOffUtils.getType(approvableTimeOff.getType(), legionPrefsManager, stringResourcesResolver);
				// With a "TimeOff" cash-out source, a partial first day shows only the start date.
				// A full-day request spanning more than one day shows "start - end".
				if ("TimeOff".equals(approvableTimeOff.getCashOutSource())) {
					if (!approvableTimeOff.isStartDateAllDay()) {
						// The requested amount is cast to int, which drops any fraction. For
						// example, 7.5 is shown as 7.
						return stringResourcesResolver.getString(R.string.text_partial_time_off_with_cash_out_requested,
								worker.getDisplayName(), startDateStr, (int) approvableTimeOff.getRequestedCashOutAmount(), timeOffTypeName);
					}
					if (daysBetween > 1) {
						startDateStr += " - " + dateFormat.format(endDate);
					}
					return stringResourcesResolver.getString(R.string.text_time_off_with_cash_out_requested, worker.getDisplayName(),
							startDateStr, (int) approvableTimeOff.getRequestedCashOutAmount(),
							timeOffTypeName);
				}

				// A "CashOut" source mentions only the amount and the time-off type, with no
				// dates.
				if ("CashOut".equals(approvableTimeOff.getCashOutSource())) {
					return stringResourcesResolver.getString(R.string.text_cash_out_requested, worker.getDisplayName(),
							(int) approvableTimeOff.getRequestedCashOutAmount(),
							timeOffTypeName);
				}

				if (!approvableTimeOff.isStartDateAllDay()) {
					return stringResourcesResolver.getString(R.string.text_partial_time_off_requested, worker.getDisplayName(),
							startDateStr);
				}

				// A count of 0 or 1 gives the single-date text. From 2 upward, the count itself is
				// passed to the template along with both dates.
				if (daysBetween < 2) {
					return stringResourcesResolver.getString(R.string.text_time_off_requested, worker.getDisplayName(), startDateStr);
				} else {
					String endDateStr = dateFormat.format(endDate);
					return stringResourcesResolver.getString(R.string.text_time_off_requested_with_end, worker.getDisplayName(),
							daysBetween, startDateStr, endDateStr);
				}

			}
			case "CancelAvailabilityRequest":{
				WorkerKey worker = approvable.getWorker();
				return stringResourcesResolver.getString(R.string.availibility_request_cancelled, worker.getDisplayName());
			}
			// A closed offer with reason CanceledClaim names the claiming worker (toWorker). A
			// closed offer with reason Canceled names the offering worker (fromWorker). Any other
			// state gives the full text with role, date and the shift's start and end times.
			case "ShiftDropOffer":
			case "ShiftDropOfferNotify": {
				ApprovableShiftSwap approvableShiftSwap = (ApprovableShiftSwap) approvable;
				WorkerKey toWorker = approvableShiftSwap.getToWorker();
				WorkerKey fromWorker = approvableShiftSwap.getFromWorker();
				if ("Closed".equals(approvableShiftSwap.getOfferState())
						&& Approvable.Reason.CanceledClaim == approvableShiftSwap.getReason()) {
					return stringResourcesResolver.getString(R.string.activity_description_ShiftDropOffer_CancelClaim, toWorker.getDisplayName());
				}
				else if ("Closed".equals(approvableShiftSwap.getOfferState())
						&& Approvable.Reason.Canceled == approvableShiftSwap.getReason()) {
					return stringResourcesResolver.getString(R.string.shift_cover_offer_canceled, fromWorker.getDisplayName());
				}
				// The date and both times use the activity business's time zone, so a shift is
				// shown in the business's local time rather than the device's.
				DateFormat monthFormatterWithTimeZone = getMonthFormatterWithTimeZone(activity.getBusiness());
				String shiftOfferedDate = monthFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftOffered().getStartDate()));
				DateFormat timeFormatterWithTimeZone = getTimeFormatterWithTimeZone(activity.getBusiness());
				// Lowercasing turns formatter output such as "9:00AM" into "9:00am".
				String shiftOfferedFrom = timeFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftOffered().getStartDate())).toLowerCase(Locale.getDefault());
				String shiftOfferedTo = timeFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftOffered().getEndDate())).toLowerCase(Locale.getDefault());
				String message = stringResourcesResolver.getString(R.string.text_shift_drop, toWorker.getDisplayName(),
						fromWorker.getDisplayName(),
						approvableShiftSwap.getShiftOffered().getRole(),shiftOfferedDate, shiftOfferedFrom, shiftOfferedTo);
				// A non-empty alert built from the reason and its parameters is appended after an
				// HTML line-break tag, so the text is meant to be rendered as HTML.
				final String alertMessage = Approvable.getAlertMessage(stringResourcesResolver,approvableShiftSwap.getReason(), approvableShiftSwap.getReasonParameters());
				if (!TextUtils.isEmpty(alertMessage)) {
					message += "<br>" + alertMessage;
				}
				return message;
			}
			// Both cancellation texts name toWorker. The open-offer text lists each worker's
			// localized role with their own shift: the offered shift for fromWorker and the
			// requested shift for toWorker.
			case "ShiftSwapOffer":
			case "ShiftSwapOfferNotify":
			{
				ApprovableShiftSwap approvableShiftSwap = (ApprovableShiftSwap) approvable;
				WorkerKey toWorker = approvableShiftSwap.getToWorker();
				if ("Closed".equals(approvableShiftSwap.getOfferState())) {
					if (Approvable.Reason.CanceledClaim == approvableShiftSwap.getReason()) {
						return stringResourcesResolver.getString(R.string.activity_description_Swap_ShiftDropOffer_CancelClaim, toWorker.getDisplayName());
					}
					if (Approvable.Reason.Canceled == approvableShiftSwap.getReason()) {
						return stringResourcesResolver.getString(R.string.shift_swap_offer_canceled, toWorker.getDisplayName());
					}
				}
				WorkerKey fromWorker = approvableShiftSwap.getFromWorker();
				DateFormat monthFormatterWithTimeZone = getMonthFormatterWithTimeZone(activity.getBusiness());
				String shiftOfferedDate = monthFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftOffered().getStartDate()));
				DateFormat timeFormatterWithTimeZone = getTimeFormatterWithTimeZone(activity.getBusiness());
				String shiftOfferedFrom = timeFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftOffered().getStartDate())).toLowerCase(Locale.getDefault());
				String shiftOfferedTo = timeFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftOffered().getEndDate())).toLowerCase(Locale.getDefault());
				String shiftRequestedDate = monthFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftRequested().getStartDate()));
				String shiftRequestedFrom = timeFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftRequested().getStartDate())).toLowerCase(Locale.getDefault());
				String shiftRequestedTo = timeFormatterWithTimeZone.format(LegionUtils.getDateFromString(approvableShiftSwap.getShiftRequested().getEndDate())).toLowerCase(Locale.getDefault());
				String message = stringResourcesResolver.getString(R.string.text_shift_swap, fromWorker.getDisplayName(),
						toWorker.getDisplayName(), fromWorker.getLocalizedRole(), shiftOfferedDate,
						shiftOfferedFrom, shiftOfferedTo, toWorker.getLocalizedRole(),
						shiftRequestedDate, shiftRequestedFrom, shiftRequestedTo);
				final String alertMessage = Approvable.getAlertMessage(stringResourcesResolver,approvableShiftSwap.getReason(), approvableShiftSwap.getReasonParameters());
				if (!TextUtils.isEmpty(alertMessage)) {
					message += "<br>" + alertMessage;
				}
				return message;
			}
			// The date uses the activity business's time zone. The start and end times use the
			// time zone of the shift's own business key.
			case "ShiftOffer":
			case "ShiftOfferNotify":{
				ApprovableShiftOffer approvableShiftOffer = (ApprovableShiftOffer) approvable;
				WorkerKey toWorker = approvableShiftOffer.getWorker();
				String role = approvableShiftOffer.getShift().getRole();

				// The calendars only carry the parsed start and end instants. Their getTime values
				// are what the formatters receive.
				Calendar from = calendarProvider.getCalendar();
				from.setTime(LegionUtils.getDateFromString(approvableShiftOffer.getShift().getStartDate()));

				Calendar to = calendarProvider.getCalendar();
				to.setTime(LegionUtils.getDateFromString(approvableShiftOffer.getShift().getEndDate()));
				final DateFormat monthFormatterWithTimeZone = getMonthFormatterWithTimeZone(activity.getBusiness());
				String date = monthFormatterWithTimeZone.format(from.getTime());

				DateFormat timeFormatterWithTimeZone = getTimeFormatterWithTimeZone(approvableShiftOffer.getShift().getBusinessKey());
				String timeFrom = timeFormatterWithTimeZone.format(from.getTime()).toLowerCase(Locale.getDefault());
				String timeTo = timeFormatterWithTimeZone.format(to.getTime()).toLowerCase(Locale.getDefault());
				String message = stringResourcesResolver.getString(R.string.text_shift_offer, toWorker.getDisplayName(), role, date, timeFrom, timeTo);
				final String alertMessage = Approvable.getAlertMessage(stringResourcesResolver,approvableShiftOffer.getReason(), approvableShiftOffer.getReasonParameters());
				if (!TextUtils.isEmpty(alertMessage)) {
					message += "<br>" + alertMessage;
				}
				return message;
			}
		}
		return "";
	}

	/**
	 * Moves the end forward by one minute before delegating the count to
	 * LegionUtils.getDaysBetween. For example, an end of 23:59 becomes 00:00 of the next day.
	 * Callers treat a result of 1 as a single-day request.
	 */
	private long getDaysBetween(Date start, Date end) {
		Calendar startCalendar = calendarProvider.getCalendar();
		startCalendar.setTime(start);
		Calendar endCalendar = calendarProvider.getCalendar();
		endCalendar.setTimeInMillis(end.getTime() + TimeUnit.MINUTES.toMillis(1));
		return LegionUtils.getDaysBetween(startCalendar, endCalendar);
	}

	/**
	 * This and each formatter below build a new SimpleDateFormat on every call. No formatter
	 * instance is shared between descriptions, which matters because SimpleDateFormat holds
	 * mutable state.
	 */
	private DateFormat getActivityStatusDateFormat(BusinessKey businessKey) {
		final DateFormat activityStatusDateFormat = new SimpleDateFormat(stringResourcesResolver.getString(R.string.day_of_week_and_month_with_day_with_time_pattern), applicationLocaleProvider.getApplicationLocaleObject());
		activityStatusDateFormat.setTimeZone(getBusinessTimeZone(businessKey));
		return activityStatusDateFormat;
	}

	private DateFormat getTimeFormatterWithTimeZone(BusinessKey businessKey) {
		// The fixed "h:mma" pattern gives 12-hour time without a leading zero. For example, 14:05
		// is "2:05PM" in an English locale.
		final DateFormat timeFormatter = new SimpleDateFormat("h:mma", applicationLocaleProvider.getApplicationLocaleObject());
		timeFormatter.setTimeZone(getBusinessTimeZone(businessKey));
		return timeFormatter;
	}

	private DateFormat getMonthFormatterWithTimeZone(BusinessKey businessKey) {
		final DateFormat monthFormatter = new SimpleDateFormat(stringResourcesResolver.getString(R.string.month_date_format), applicationLocaleProvider.getApplicationLocaleObject());
		monthFormatter.setTimeZone(getBusinessTimeZone(businessKey));
		return monthFormatter;
	}

	private DateFormat getDayOfWeekWithDayOfMonthFormatter(BusinessKey businessKey) {
		final DateFormat dateFormat = new SimpleDateFormat(stringResourcesResolver.getString(R.string.day_of_week_and_month_with_day_of_month_pattern), applicationLocaleProvider.getApplicationLocaleObject());
		dateFormat.setTimeZone(getBusinessTimeZone(businessKey));
		return dateFormat;
	}

	private DateFormat getDayMonthYearFormatter(BusinessKey businessKey) {
		final DateFormat dateFormat = new SimpleDateFormat(stringResourcesResolver.getString(R.string.string_date_format), applicationLocaleProvider.getApplicationLocaleObject());
		dateFormat.setTimeZone(getBusinessTimeZone(businessKey));
		return dateFormat;
	}

	/**
	 * Falls back step by step: the business key's zone ID, then the stored preference, then the
	 * device zone. An unrecognized ID passed to TimeZone.getTimeZone yields GMT rather than an
	 * error.
	 */
	private TimeZone getBusinessTimeZone(BusinessKey businessKey) {
		if (businessKey != null) {
			final String timezone = businessKey.getTimeZone();
			if (timezone != null) {
				return TimeZone.getTimeZone(timezone);
			}
		}
		final String businessTimezone = legionPrefsManager.get("businessTimezone");
		if (businessTimezone != null) {
			return TimeZone.getTimeZone(businessTimezone);
		}
		return TimeZone.getDefault();
	}
}
