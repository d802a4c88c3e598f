/*
 * A static-only helper class. Its text helpers treat null, empty and, in places, the text "null"
 * as absent. Its time helpers work on minute counts since midnight and on the server's date-time
 * strings. The dialog helpers that show something return early for a finishing activity. The only
 * shared state is PROGRESS_DIALOGS, which pairs each activity with its current progress dialog so
 * that showProgressDialog, hideProgressDialog and the logout path all reach the same one.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import co.velrevel.client.R;
import co.velrevel.client.chat.business.IAssetFileReader;

import helpers.LegionPrefsManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import models.BusinessKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small shared helpers: text checks, minute and date conversions, and the app's standard dialogs.
 */
public final class LegionUtils {

    /**
     * 1440; convertMinsToTimeinHrs folds any minute count into 0..1439 with it.
     */
    private static final int MINUTES_PER_DAY = 24 * 60;

    /**
     * Date-time forms the server sends, tried in order.
     */
    private static final String[] JSON_DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    /**
     * The progress dialog each activity shows, if any.
     */
    private static final Map<Activity, WeakReference<Dialog>> PROGRESS_DIALOGS = new WeakHashMap<>();

    private LegionUtils() {
    }

    // region text

    public static boolean nullOrEmpty(@Nullable String value) {
        // Whitespace-only text counts as present here; isEmpty trims first, so "  " is empty there
        // but not here.
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(@Nullable String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The string resource of a date pattern whose day of the month carries its ordinal suffix
     * (1st, 2nd, 3rd, 4th, 11th ...).
     */
    public static int getDayOfMonthOrdinalFormatter(int dayOfMonth) {
        // dayOfMonth / 10 is 1 only for 10 to 19, so 11, 12 and 13 take "th"; elsewhere the last
        // digit decides: 21 gives st, 22 nd, 23 rd, and 24 and 30 th.
        if (dayOfMonth / 10 != 1) {
            switch (dayOfMonth % 10) {
                case 1:
                    return R.string.day_of_month_ordinal_st;
                case 2:
                    return R.string.day_of_month_ordinal_nd;
                case 3:
                    return R.string.day_of_month_ordinal_rd;
                default:
                    break;
            }
        }
        return R.string.day_of_month_ordinal_th;
    }

    /**
     * Also true for the text "null", which the server sends for missing values.
     */
    public static boolean nullOrEmptyOrNullString(@Nullable String value) {
        // equalsIgnoreCase also catches "NULL" and "Null", but nothing is trimmed, so " null"
        // counts as text.
        return nullOrEmpty(value) || "null".equalsIgnoreCase(value);
    }

    /**
     * An address as one line: its lines joined with ", ", blank parts and the text "null" left
     * out; "" for no address.
     */
    public static String getUpdatedAddress(@Nullable String address) {
        if (nullOrEmptyOrNullString(address)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Splits on any run of line breaks and commas: "A\n, null,\nB" gives the parts "A", "
        // null" and "B", and the result "A, B".
        for (String part : address.split("[\\r\\n,]+")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty() && !"null".equalsIgnoreCase(trimmed)) {
                if (result.length() > 0) {
                    result.append(", ");
                }
                result.append(trimmed);
            }
        }
        return result.toString();
    }

    /**
     * The estimated pay of a shift as money in the device's locale, "" when there is none.
     */
    public static String getFormatedEstimatedPay(@Nullable BusinessKey businessKey, @Nullable Double estimatedPay) {
        if (estimatedPay == null) {
            return "";
        }
        // The currency symbol, grouping and decimals follow the device locale, e.g. 12.5 gives
        // "$12.50" under Locale.US.
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(estimatedPay);
    }

    /**
     * Whether a feature of this build is on: the asset "features.json" maps feature names to
     * true or false; a feature it does not name (or no such asset) takes defaultValue, and no
     * default means off.
     */
    public static boolean isFeatureEnabled(IAssetFileReader assetFileReader,
                                           String feature, @Nullable Boolean defaultValue) {
        // The file is fetched through the reader on every call, and a null result goes straight to
        // the default.
        String json = assetFileReader.read("features.json");
        if (json != null) {
            try {
                JSONObject features = new JSONObject(json);
                if (features.has(feature)) {
                    // getBoolean throws JSONException for a value it can't take as a boolean,
                    // which lands in the catch and so in the default as well.
                    return features.getBoolean(feature);
                }
            } catch (JSONException ignored) {
                // an unreadable file names no feature
            }
        }
        // The null check runs first, so a null defaultValue is never unboxed, which would throw
        // NullPointerException.
        return defaultValue != null && defaultValue;
    }

    public static boolean isFeatureEnabled(Context context, String feature, @Nullable Boolean defaultValue) {
        // Adapts the app's assets to IAssetFileReader; try-with-resources closes the scanner and
        // the stream on every path.
        return isFeatureEnabled(fileName -> {
            try (InputStream inputStream = context.getAssets().open(fileName);
                 Scanner scanner = new Scanner(inputStream, "UTF-8")) {
                // "\\A" matches only at the start of input, so the single token is the whole file
                // decoded as UTF-8, and an empty file gives "".
                return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
            } catch (IOException e) {
                // An asset that can't be opened maps to null, which isFeatureEnabled treats as no
                // file.
                return null;
            }
        }, feature, defaultValue);
    }

    public static boolean equals(@Nullable String first, @Nullable String second) {
        // Null-safe: two nulls are equal, and null never equals text.
        return Objects.equals(first, second);
    }

    /**
     * First letter upper case, the rest lower case: "ACCEPTED" gives "Accepted".
     */
    public static String capitalize(@Nullable String value) {
        return capitalize(value, Locale.getDefault());
    }

    public static String capitalize(@Nullable String value, Locale locale) {
        // Null and "" come back unchanged here, before substring could fail on them.
        if (nullOrEmpty(value)) {
            return value;
        }
        // Both halves change case in the given locale: "hELLO" gives "Hello". substring(0, 1)
        // takes one UTF-16 unit.
        return value.substring(0, 1).toUpperCase(locale) + value.substring(1).toLowerCase(locale);
    }

    /**
     * First letter upper case, the rest as it is.
     */
    public static String capitalizeSentence(@Nullable String value, Locale locale) {
        if (nullOrEmpty(value)) {
            return value;
        }
        // "hello World" gives "Hello World".
        return value.substring(0, 1).toUpperCase(locale) + value.substring(1);
    }

    // endregion

    // region minutes and dates

    /**
     * Minutes since midnight as a clock time, for example 540 gives "9:00am" and 1050 gives
     * "5:30pm"; values past midnight wrap to the next day.
     */
    public static String convertMinsToTimeinHrs(long minutes) {
        // Adding MINUTES_PER_DAY before the second modulo turns negatives into the previous day:
        // -30 gives 1410, shown as "11:30pm"; 1500 gives 60, shown as "1:00am".
        long minuteOfDay = ((minutes % MINUTES_PER_DAY) + MINUTES_PER_DAY) % MINUTES_PER_DAY;
        long hours = minuteOfDay / 60;
        long mins = minuteOfDay % 60;
        // Hours 0 and 12 both show as 12: 0 gives "12:00am" and 720 gives "12:00pm".
        long hours12 = hours % 12 == 0 ? 12 : hours % 12;
        // Locale.US keeps the digits ASCII on any device; the am/pm text is literal, and minutes
        // are padded to two digits.
        return String.format(Locale.US, "%d:%02d%s", hours12, mins, hours < 12 ? "am" : "pm");
    }

    public static String convertMinsToTimeinHrs(int minutes) {
        // Widens to long, so both overloads share one formatting path.
        return convertMinsToTimeinHrs((long) minutes);
    }

    /**
     * A minute count as hours with at most two decimals and no trailing zeros: "60" gives "1",
     * "90" gives "1.5", "20" gives "0.33".
     */
    public static String convertMinsToHrsReg(String minutes) {
        // trim allows surrounding spaces; text that is not a number throws NumberFormatException,
        // and null throws NullPointerException.
        double hours = Double.parseDouble(minutes.trim()) / 60d;
        // "#.##" keeps at most two decimals, rounding half-even, and Locale.US makes the separator
        // a dot on every device: 100 minutes gives "1.67", and 0 gives "0".
        return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(hours);
    }

    /**
     * Parses a server date-time, or returns null when no known form matches.
     */
    @Nullable
    public static Date getDateFromString(@Nullable String value) {
        if (value == null) {
            return null;
        }
        // Order matters: parse reads from the start and ignores leftover text, so a shorter form
        // tried early would accept a longer value and drop its fraction or offset. That is why the
        // fullest forms come first and the bare date last.
        for (String pattern : JSON_DATE_PATTERNS) {
            try {
                // SimpleDateFormat is not thread-safe, so each attempt builds its own. Forms
                // without a zone are read in the device's default time zone.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                format.setLenient(false);
                // A form that doesn't match throws ParseException and the loop moves on; an
                // IllegalArgumentException from the constructor, for a pattern letter the runtime
                // rejects, is skipped the same way.
                return format.parse(value);
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    /**
     * Like getDateFromString, but an unknown form is an error.
     */
    public static Date parseDateFromJsonString(String value) {
        Date date = getDateFromString(value);
        if (date == null) {
            // A null value also ends here, since getDateFromString returns null for it.
            throw new IllegalArgumentException("Unparseable date: " + value);
        }
        return date;
    }

    /**
     * Whole calendar days from start to end (both read at midnight of their day in their own time
     * zone), negative when end is earlier.
     */
    public static long getDaysBetween(Calendar start, Calendar end) {
        // Reading both ends as UTC midnights makes each one a whole multiple of a day, so
        // daylight-saving shifts and times of day cannot change the count: 23:00 on one day to
        // 01:00 on the next gives 1.
        long startDay = TimeUnit.MILLISECONDS.toDays(atMidnightUtc(start));
        long endDay = TimeUnit.MILLISECONDS.toDays(atMidnightUtc(end));
        return endDay - startDay;
    }

    private static long atMidnightUtc(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field, so only the year, month and day, read in the source
        // calendar's own zone, reach the result, and no leftover hour or millisecond skews it.
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /**
     * A copy of the format that writes in the given (business) time zone.
     */
    public static DateFormat getDateFormatterInBusinessTimeZone(DateFormat format, TimeZone timeZone) {
        // Cloning leaves the caller's format, which may be shared, in its own zone; everything but
        // the zone stays as in the original.
        DateFormat copy = (DateFormat) format.clone();
        copy.setTimeZone(timeZone);
        return copy;
    }

    // endregion

    // region resources

    public static int dpToPixels(Context context, int dp) {
        // applyDimension multiplies by the screen density, and Math.round gives the nearest pixel:
        // 10dp at density 2.625 is 26.25, so 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The role's color from its "#RRGGBB" text; the app's accent color when there is none.
     */
    /**
     * The icon of the period of the day an hour (0..23) falls in: morning from 5, afternoon from
     * 12, evening from 17, night from 21 until 5.
     */
    public static int getPeriodImageRes(int hourOfDay) {
        // Any hour outside 5..20, including out-of-range values such as 24 or -1, falls through to
        // the night icon.
        if (hourOfDay >= 5 && hourOfDay < 12) {
            return R.drawable.ic_sun_morning;
        } else if (hourOfDay >= 12 && hourOfDay < 17) {
            return R.drawable.ic_sun_afternoon;
        } else if (hourOfDay >= 17 && hourOfDay < 21) {
            return R.drawable.ic_sun_evening;
        }
        return R.drawable.ic_moon_night;
    }

    /**
     * A value without '#' gets one, so "FF8800" and "#FF8800" give the same color, and parseColor
     * also takes "#AARRGGBB". Text it rejects and the text "null" fall back to R.color.cerulean,
     * like a missing value.
     */
    public static int getRoleColor(Context context, @Nullable String roleColor) {
        if (!nullOrEmptyOrNullString(roleColor)) {
            try {
                return Color.parseColor(roleColor.startsWith("#") ? roleColor : "#" + roleColor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ContextCompat.getColor(context, R.color.cerulean);
    }

    /**
     * The file path behind a content URI of the media store, or null.
     */
    @Nullable
    public static String getPathOfExternalPhotoFromUri(Context context, Uri uri) {
        // A file URI already holds the path; any other URI is looked up in the content resolver's
        // DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and skips a null one. A null cursor, no rows, no
        // DATA column (index -1) or any exception from the query all give null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // endregion

    // region dialogs

    public static void showProgressDialog(Activity activity) {
        // Returns at once for a finishing activity, leaving any dialog already recorded for it in
        // place.
        if (activity.isFinishing()) {
            return;
        }
        // Dismisses and forgets this activity's previous progress dialog first, so at most one is
        // recorded and shown per activity through this path.
        hideProgressDialog(activity);
        Dialog dialog = new Dialog(activity);
        // Not cancelable, so the back key cannot dismiss it; hideProgressDialog is the way to
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
        // The activity key is weak, so the entry drops once the activity is collected. The dialog
        // is held weakly too, because a dialog holds its activity, and a strong value would keep
        // the weak key reachable.
        PROGRESS_DIALOGS.put(activity, new WeakReference<>(dialog));
        dialog.show();
    }

    public static void hideProgressDialog(Activity activity) {
        // Removing before dismissing makes a second call a no-op; a dialog that is already
        // collected or no longer showing is skipped.
        WeakReference<Dialog> dialogRef = PROGRESS_DIALOGS.remove(activity);
        Dialog dialog = dialogRef == null ? null : dialogRef.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showDialog(Activity activity, String message, boolean cancelable) {
        if (activity.isFinishing()) {
            return;
        }
        // The OK button dismisses it, and cancelable decides whether the back key can close it as
        // well.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showOfflineDialog(Activity activity) {
        // A cancelable message dialog; showContactUsPopup below does the same with another
        // message.
        showDialog(activity, activity.getString(R.string.no_internet_connection), true);
    }

    public static void showContactUsPopup(Activity activity) {
        showDialog(activity, activity.getString(R.string.contact_us_message), true);
    }

    /**
     * A short confirmation with an icon that closes on touch.
     */
    public static void showSuccessAlert(Activity activity, String message, int iconRes) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_success_popup);
        // The layout must hold msgIv, msgTv and dialogParentLayout; a missing id gives null, and
        // the call on it then throws.
        ImageView icon = dialog.findViewById(R.id.msgIv);
        icon.setImageResource(iconRes);
        TextView text = dialog.findViewById(R.id.msgTv);
        text.setText(message);
        // A tap anywhere on the layout's root closes it, and setCanceledOnTouchOutside adds taps
        // outside the window.
        dialog.findViewById(R.id.dialogParentLayout).setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A not yet shown dialog that asks to call the number: the caller sets what saveTv (Call) does,
     * cancelTv closes it.
     */
    @Nullable
    public static Dialog callDialog(Activity activity, String phoneNumber) {
        // A finishing activity gets null instead of a dialog, so the result needs a null check.
        if (activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        // Reuses the save-changes layout: saveTv is relabelled Call, cancelTv Cancel, and the
        // number goes in msgTv.
        dialog.setContentView(R.layout.save_changes_dialog);
        TextView message = dialog.findViewById(R.id.msgTv);
        message.setText(phoneNumber);
        TextView save = dialog.findViewById(R.id.saveTv);
        save.setText(R.string.call);
        TextView cancel = dialog.findViewById(R.id.cancelTv);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * The server no longer accepts the session: the user is marked signed out and the app starts
     * again from its launcher screen.
     */
    public static void doLogoutDueInvalidSessionId(Activity activity) {
        // The progress dialog is hidden first, so it is not left attached to an activity that is
        // about to finish.
        hideProgressDialog(activity);
        // The flag is stored as the text "0", not as a boolean.
        new LegionPrefsManager(activity).save("isLoggedIn", "0");
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // With no launch intent nothing is started, and only this activity finishes.
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK starts the launcher screen in a fresh task and removes
            // every activity of the old one, so back cannot return to signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    // endregion
}
