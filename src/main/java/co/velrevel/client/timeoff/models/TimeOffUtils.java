/*
 * Formats time-off requests and reasons for display, and parses date-time strings, all through
 * stateless static helpers. getDuration picks one of three outputs: a day count for whole-day
 * spans, a plain start-to-end time range for a partial one-day absence, or a two-part range split
 * across a line break, with getLeftSide and getRightSide building each half. setIcon, setLabel and
 * getType each map a reason string to a legacy reason to pick a drawable or a localized label;
 * getType skips that mapping when the accrual implementation preference is set. The parse methods
 * try several formatters in turn and fall back to a time zone when the string carries none.
 */
package co.velrevel.client.timeoff.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.LegionApplication;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.timeoff.implementations.TimeOffRequest;
import co.velrevel.client.utils.constants.Constants;

import helpers.LegionPrefsManager;

import models.TimeOff;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public class TimeOffUtils {

    /**
     * Pattern used for a partial one-day absence in 12-hour mode, e.g. "9:00AM" in an English
     * locale.
     */
    public static final String TWELVE_HOURS_MODE = "h:mma";
    public static final String TWENTY_FOUR_HOURS_MODE = "HH:mm";

    /**
     * Joins the start and end halves of a multi-day range so the end half starts on its own line.
     */
    private static final String DELIMITER = " - \n";

    public static String getDuration(TimeOffRequest timeOffRequest,
                                     IStringResourcesResolver stringResourcesResolver,
                                     boolean is24HourMode) {

        ZonedDateTime startDate = timeOffRequest.getStartDate();
        ZonedDateTime endDate = timeOffRequest.getEndDate();

        if (timeOffRequest.isOneDayAbsence()) {

            // A one-day absence counts as a whole day when it spans at least 24*60-1 = 1439
            // minutes, so 00:00 to 23:59 gives 1439 and returns "1 day", while 09:00 to 17:00
            // gives 480 and falls through to a time range.
            boolean isOneDay = ChronoUnit.MINUTES.between(startDate, endDate) >= ChronoUnit.DAYS.getDuration().toMinutes() - 1;

            if (isOneDay) {
                return 1 + " " + stringResourcesResolver.getString(R.string.day);
            }

            DateTimeFormatter timeFormatter;
            if (is24HourMode) {
                timeFormatter = DateTimeFormatter.ofPattern(TWENTY_FOUR_HOURS_MODE, stringResourcesResolver.getSelectedLocale());
            } else {
                timeFormatter = DateTimeFormatter.ofPattern(TWELVE_HOURS_MODE, stringResourcesResolver.getSelectedLocale());
            }

            // With both ends on one day only times are shown, e.g. "9:00AM - 5:00PM".
            return startDate.format(timeFormatter) + " - " + endDate.format(timeFormatter);
        }


        // Only hour and minute are checked, so 00:00:30 still counts as the start of the day and
        // 23:59:59 as the end.
        boolean isStartOfDay = isDayBeginTime(startDate);
        boolean isEndOfDay = isDayEndTime(endDate);

        // && binds tighter than ||, so this holds when both all-day flags are set, or when the
        // span starts at 00:00 and ends at 23:59.
        if (timeOffRequest.isEndDateAllDay() && timeOffRequest.isStartDateAllDay() || isStartOfDay && isEndOfDay) {
            // DAYS.between counts only complete days, so Monday 00:00 to Wednesday 23:59 gives 2,
            // and adding 1 makes the inclusive count 3.
            long between = ChronoUnit.DAYS.between(startDate, endDate) + 1;

            if (between == 1) {
                return between + " " + stringResourcesResolver.getString(R.string.day);
            } else {
                return between + " " + stringResourcesResolver.getString(R.string.days);
            }
        }

        DateTimeFormatter timeFormatter;

        // Unlike the one-day branch, these patterns come from string resources, so each locale can
        // supply its own date-and-time layout.
        if (is24HourMode) {
            timeFormatter = DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.time_and_date_format_24_hours_mode),
                    stringResourcesResolver.getSelectedLocale());
        } else {
            timeFormatter = DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.time_and_date_format),
                    stringResourcesResolver.getSelectedLocale());
        }
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.month_date_format),
                stringResourcesResolver.getSelectedLocale());

        // Each side switches to its "start of day" or "end of day" label plus a date when its
        // all-day flag is set or its time sits on the day boundary; otherwise that side shows the
        // full time-and-date format.
        return getLeftSide(timeFormatter,
                dateFormatter,
                startDate,
                timeOffRequest.isStartDateAllDay() || isStartOfDay,
                stringResourcesResolver) + DELIMITER + getRightSide(timeFormatter,
                dateFormatter,
                endDate,
                timeOffRequest.isEndDateAllDay() || isEndOfDay,
                stringResourcesResolver);
    }

    static boolean isDayEndTime(ZonedDateTime date) {
        return date.getHour() == 23 && date.getMinute() == 59;
    }

    static boolean isDayBeginTime(ZonedDateTime date) {
        return date.getHour() == 0 && date.getMinute() == 0;
    }

    static String getLeftSide(DateTimeFormatter timeFormatter,
                              DateTimeFormatter dateFormatter,
                              ZonedDateTime startDate,
                              boolean isStartAllDay,
                              IStringResourcesResolver stringResourcesResolver) {

        String leftSide;

        // An all-day start shows the label and the month/date only, since the time adds nothing.
        if (isStartAllDay) {
            leftSide = stringResourcesResolver.getString(R.string.start_of_day) + " " + startDate.format(dateFormatter);
        } else {
            leftSide = startDate.format(timeFormatter);
        }

        return leftSide;
    }

    static String getRightSide(DateTimeFormatter timeFormatter,
                               DateTimeFormatter dateFormatter,
                               ZonedDateTime endDate,
                               boolean isEndAllDay,
                               IStringResourcesResolver stringResourcesResolver) {

        String rightPartDate;

        if (isEndAllDay) {
            rightPartDate = stringResourcesResolver.getString(R.string.end_of_day) + " " + endDate.format(dateFormatter);
        } else {
            rightPartDate = endDate.format(timeFormatter);
        }

        return rightPartDate;
    }

    /**
     * Sets the icon for a given time off request, shows it if is LEGION reason
     */
    public static void setIcon(ImageView icon, String reason, boolean isCustomReason) {
        setIcon(icon, reason, isCustomReason, false);
    }

    /**
     * forceShow displays an icon even for a custom or unrecognized reason, as long as reason is
     * non-null; without it, only a recognized, non-custom reason gets an icon.
     */
    public static void setIcon(ImageView icon, String reason, boolean isCustomReason, boolean forceShow) {

        // A missing view is ignored, so callers can pass a view that may be absent from the
        // layout.
        if (icon == null) {
            return;
        }

        TimeOff.LegacyTimeOffReason enumReason = TimeOff.getLegacyTimeOffReason(reason);

        // Example: a custom reason with forceShow false is hidden; the same reason with forceShow
        // true is shown using the "other" icon.
        if ((forceShow || !isCustomReason && enumReason != null) && reason != null) {

            // Reached only through forceShow, since otherwise a null enumReason has already failed
            // the check above.
            if (enumReason == null) {
                enumReason = TimeOff.LegacyTimeOffReason.Other;
            }

            icon.setVisibility(View.VISIBLE);

            int iconId;
            switch (enumReason) {
                case Vacation:
                    iconId = R.drawable.ic_vacationon__timeoff;
                    break;
                case PersonalEmergency:
                    iconId = R.drawable.ic_personal_emergencyon__timeoff;
                    break;
                case JuryDuty:
                    iconId = R.drawable.ic_jury_dutyon__timeoff;
                    break;
                case FamilyEmergency:
                    iconId = R.drawable.ic_family_emergencyon__timeoff;
                    break;
                case Sick:
                    iconId = R.drawable.ic_sick_leaveon_timeoff;
                    break;
                // Any reason not listed, such as Bereavement or FloatingHoliday, gets the generic
                // "other" icon.
                default:
                    iconId = R.drawable.ic_otheron_timeoff;
            }

            icon.setImageResource(iconId);

        } else {
            // GONE frees the icon's layout space, unlike setLabel, which keeps its space when
            // there is no label.
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label for a given time off reason, translating legacy reasons unless the reason is custom;
     * the label is hidden when there is no text.
     */
    public static void setLabel(TextView labelText, String label, boolean isCustomReason) {

        if (labelText == null) {
            return;
        }

        // Custom labels, and strings that match no legacy reason, are shown exactly as given.
        if (!isCustomReason) {
            TimeOff.LegacyTimeOffReason enumReason = TimeOff.getLegacyTimeOffReason(label);
            if (enumReason != null) {
                switch (enumReason) {
                    case Vacation:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_vacation_singleliner);
                        break;
                    case PersonalEmergency:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_personal_emergency_singleliner);
                        break;
                    case JuryDuty:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_jury_duty_singleliner);
                        break;
                    case FamilyEmergency:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_family_emergency_singleliner);
                        break;
                    case Bereavement:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_bereavement_singleliner);
                        break;
                    case FloatingHoliday:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_floating_holiday_singleliner);
                        break;
                    case Sick:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_sick_leave_singleliner);
                        break;
                    // Any legacy reason not listed above is shown with the unpaid label.
                    default:
                        label = labelText.getContext().getString(R.string.time_off_reason_label_unpaid_singleliner);
                }
            }
        }

        labelText.setText(label);

        // INVISIBLE keeps the label's layout space, so rows stay aligned even when a label is
        // missing.
        if (label == null) {
            labelText.setVisibility(View.INVISIBLE);
        } else {
            labelText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the raw type unchanged under the accrual implementation, or when it matches no
     * legacy reason; otherwise it returns the same localized single-line label that setLabel uses.
     */
    public static String getType(String type, LegionPrefsManager prefsManager, IStringResourcesResolver resolver) {

        String typeToShow = type;
        if (!isLegionAccrual(prefsManager)) {
            TimeOff.LegacyTimeOffReason previousReason = TimeOff.getLegacyTimeOffReason(type);

            if (previousReason != null) {
                switch (previousReason) {
                    case Vacation:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_vacation_singleliner);
                        break;
                    case PersonalEmergency:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_personal_emergency_singleliner);
                        break;
                    case JuryDuty:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_jury_duty_singleliner);
                        break;
                    case FamilyEmergency:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_family_emergency_singleliner);
                        break;
                    case Bereavement:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_bereavement_singleliner);
                        break;
                    case FloatingHoliday:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_floating_holiday_singleliner);
                        break;
                    case Sick:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_sick_leave_singleliner);
                        break;
                    default:
                        typeToShow = resolver.getString(R.string.time_off_reason_label_unpaid_singleliner);
                }
            }
        }
        return typeToShow;
    }

    public static boolean isLegionAccrual(LegionPrefsManager prefsManager) {
        // The constant is on the left of equals, so a missing preference yields false instead of
        // throwing.
        return "TIME_OFF_IMPLEMENTATION_LEGION_ACCRUALS".equals(prefsManager.get("TIME_OFF_IMPLEMENTATION"));
    }

    /**
     * Tries the primary ISO formatter, then the alternate one, then the default ZonedDateTime
     * parse; each failure is caught and passed to the next attempt.
     */
    public static ZonedDateTime parseIsoDateTimeFormat(CharSequence dateString) {
        try {
            return ZonedDateTime.parse(dateString, Constants.ISO_DATE_TIME_FORMATTER);
        } catch (Exception ex) {
            try {
                return ZonedDateTime.parse(dateString, Constants.ISO_DATE_TIME_FORMATTER_ALTER);
            } catch (Exception ex2) {
                try {
                    return ZonedDateTime.parse(dateString);
                } catch (Exception ex3) {
                    // The last resort reads a date-time with no zone and attaches the business
                    // time zone from the app's dependency resolver; if this parse also fails, its
                    // exception reaches the caller.
                    return ZonedDateTime.of(LocalDateTime.parse(dateString, Constants.DATE_TIME_NO_TZ_FORMATTER),
                            ZoneId.of(LegionApplication.sGetDependenciesResolver()
                                    .provideUserIdResolver()
                                    .getBusinessTimeZoneId()));
                }
            }
        }
    }

    /**
     * Differs from the overload above: it skips the default ZonedDateTime parse and uses the
     * caller's zone for strings without one, so an invalid zone id also ends in the final catch.
     */
    public static ZonedDateTime parseIsoDateTimeFormat(CharSequence dateString, String defaultTimeZone) {
        try {
            return ZonedDateTime.parse(dateString, Constants.ISO_DATE_TIME_FORMATTER);
        } catch (Exception ex) {
            try {
                return ZonedDateTime.parse(dateString, Constants.ISO_DATE_TIME_FORMATTER_ALTER);
            } catch (Exception ex2) {
                try {
                    return ZonedDateTime.of(LocalDateTime.parse(dateString, Constants.DATE_TIME_NO_TZ_FORMATTER),
                            ZoneId.of(defaultTimeZone));
                } catch (Exception ex3) {
                    // The stack trace is printed and the same exception is rethrown, so callers
                    // still see the failure.
                    ex3.printStackTrace();
                    throw ex3;
                }
            }
        }
    }
}
