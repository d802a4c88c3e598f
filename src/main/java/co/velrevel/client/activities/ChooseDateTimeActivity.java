/*
 * Lets the user pick a date on a hand-built month grid and a time on a TimePicker, then returns
 * them as one LocalDateTime. The start value is the RESULT_DATE_TIME extra when present, otherwise
 * now. It sets the selected date, the shown month, and the picker's hour and minute. render
 * rebuilds the whole grid from month and selected whenever either changes: the month arrows call
 * showMonth, and a day tap sets selected and renders again. Done joins selected with the picker's
 * current time and finishes with RESULT_OK.
 */
package co.velrevel.client.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.ui.views.calendar.LegionCalendarModelBuilder;
import co.velrevel.client.usecases.IUserIdResolver;

import javax.inject.Inject;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Picks a date on a month calendar and a time: Done returns them (RESULT_DATE_TIME, a
 * LocalDateTime) to the caller, which may hand the one to start from (the same extra).
 */
public class ChooseDateTimeActivity extends BaseDaggerActivity {

    /**
     * The same key carries the start value in and the chosen value back out.
     */
    public static final String RESULT_DATE_TIME = "dateTime";
    /**
     * Header text: the full month name and the four-digit year, in the default locale.
     */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy");

    @Inject
    IUserIdResolver userIdResolver;
    @Inject
    IStringResourcesResolver stringResourcesResolver;
    @Inject
    LegionCalendarModelBuilder legionCalendarModelBuilder;

    /**
     * Holds the header and week rows; it is emptied and refilled on every render.
     */
    private LinearLayout calendar;
    /**
     * The month on display, which paging can move away from the selected date's month; selected
     * changes only when a day is tapped.
     */
    private YearMonth month;
    private LocalDate selected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date_time);
        // When present, the extra must hold a LocalDateTime, since it is cast; without it the
        // screen opens at the current date and time.
        final LocalDateTime start = getIntent().hasExtra(RESULT_DATE_TIME)
                ? (LocalDateTime) getIntent().getSerializableExtra(RESULT_DATE_TIME) : LocalDateTime.now();
        selected = start.toLocalDate();
        month = YearMonth.from(selected);
        final Toolbar toolbar = findViewById(R.id.choose_date_time_toolbar);
        toolbar.setTitle(stringResourcesResolver.getString(R.string.choose_date_time_title));
        toolbar.setNavigationOnClickListener(v -> finish());
        calendar = findViewById(R.id.choose_date_time_calendar);
        final TimePicker time = findViewById(R.id.choose_date_time_time);
        time.setHour(start.getHour());
        time.setMinute(start.getMinute());
        findViewById(R.id.choose_date_time_done).setOnClickListener(v -> {
            // Only the chosen date, hour and minute are kept, so the returned seconds are always
            // zero.
            setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_DATE_TIME,
                    selected.atTime(time.getHour(), time.getMinute())));
            finish();
        });
        render();
    }

    private void render() {
        // Old rows are removed first; otherwise each render would append another grid below the
        // last.
        calendar.removeAllViews();
        final LinearLayout header = new LinearLayout(this);
        // The header splits its width 1:5:1 between the back arrow, the month name and the forward
        // arrow.
        header.addView(cell("<", v -> showMonth(month.minusMonths(1))), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(cell(MONTH.format(month), null), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell(">", v -> showMonth(month.plusMonths(1))), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        calendar.addView(header);
        // Week start dates come from legionCalendarModelBuilder, given the shown month and the
        // Monday of the selected date's week; each start yields a row of seven consecutive days.
        for (LocalDate weekStart : legionCalendarModelBuilder.buildWeekStarts(month, selected.with(DayOfWeek.MONDAY))) {
            final LinearLayout week = new LinearLayout(this);
            for (int i = 0; i < 7; i++) {
                final LocalDate day = weekStart.plusDays(i);
                // Days of neighbouring months fill the grid as blank cells with no click handler,
                // so only dates of the shown month can be selected.
                final boolean inMonth = YearMonth.from(day).equals(month);
                // Tapping the cell showing 14 sets selected to the 14th of the shown month and
                // re-renders, which moves the highlight to that cell.
                final TextView cell = cell(inMonth ? String.valueOf(day.getDayOfMonth()) : "", inMonth ? v -> {
                    selected = day;
                    render();
                } : null);
                // The selected date is highlighted only while its month is shown; after paging to
                // another month, no cell is marked.
                if (day.equals(selected)) {
                    cell.setBackgroundResource(R.color.availability_row_background);
                }
                week.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            calendar.addView(week);
        }
    }

    private void showMonth(YearMonth shown) {
        month = shown;
        render();
    }

    /**
     * A null listener leaves the cell unclickable. setTextSize(float) is in sp and setPadding is
     * in pixels.
     */
    private TextView cell(String value, @Nullable android.view.View.OnClickListener onClick) {
        final TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 24, 8, 24);
        view.setOnClickListener(onClick);
        return view;
    }
}
