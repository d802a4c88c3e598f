/*
 * Runs as a picker that is started through getIntent and answered with setResult. onCreate starts
 * the selection on the shown week and the month that holds it. render rebuilds the whole calendar
 * from the month and selected fields whenever either one changes. The arrows move only the month,
 * tapping an allowed week moves the selection, and Done returns whatever is selected, even when it
 * lies outside the month shown.
 */
package co.velrevel.client.features.calendarweekselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityCalendarWeekSelectorBinding;
import co.velrevel.client.features.availability.widget.view.popup.CalendarWeekSelectorArguments;
import co.velrevel.client.ui.views.calendar.LegionCalendarModelBuilder;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Picks a week on a month calendar: the month's weeks, those before the first week allowed
 * greyed out; Done returns the picked week's start (RESULT_WEEK_START), Cancel nothing.
 */
public class CalendarWeekSelectorActivity extends BaseDaggerActivity {

    /**
     * Extra key for the arguments, shared by getIntent and onCreate.
     */
    public static final String ARGUMENTS = "arguments";
    /**
     * The picked start goes back as a Serializable LocalDate extra under this key.
     */
    public static final String RESULT_WEEK_START = "weekStart";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MMM d");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy");

    @Inject
    LegionCalendarModelBuilder legionCalendarModelBuilder;

    private ActivityCalendarWeekSelectorBinding binding;
    private CalendarWeekSelectorArguments arguments;
    private YearMonth month;
    private LocalDate selected;

    public static Intent getIntent(Context context, CalendarWeekSelectorArguments arguments) {
        return new Intent(context, CalendarWeekSelectorActivity.class).putExtra(ARGUMENTS, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarWeekSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read without a check, so the activity must be started with the intent from getIntent.
        arguments = getIntent().getParcelableExtra(ARGUMENTS);
        // If Done is tapped before any week, the shown week's start comes back unchanged.
        selected = arguments.getRowWeekStart();
        month = YearMonth.from(selected);
        binding.cancelButton.setOnClickListener(v -> finish());
        binding.doneButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_WEEK_START, selected));
            finish();
        });
        render();
    }

    private void render() {
        // Everything is dropped and added again, so the header and the highlight always match
        // month and selected.
        binding.legionCalendarView.removeAllViews();
        final LinearLayout header = new LinearLayout(this);
        header.addView(text("<", v -> showMonth(month.minusMonths(1))));
        final TextView title = text(MONTH.format(month), null);
        title.setGravity(Gravity.CENTER);
        // A zero width with weight 1 lets the title take the space between the two arrows.
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(text(">", v -> showMonth(month.plusMonths(1))));
        binding.legionCalendarView.addView(header);
        for (LocalDate start : legionCalendarModelBuilder.buildWeekStarts(month, arguments.getRowWeekStart())) {
            // A week is allowed when it starts on or after fromDate: the week starting on fromDate
            // can be picked, and the week starting seven days earlier cannot.
            final boolean isAllowed = !start.isBefore(arguments.getFromDate());
            // The label spans start to start plus six days, and rows that are not allowed get no
            // click listener.
            final TextView week = text(DAY.format(start) + " - " + DAY.format(start.plusDays(6)), isAllowed ? v -> {
                selected = start;
                // Rendering again moves the highlight to the tapped row.
                render();
            } : null);
            week.setEnabled(isAllowed);
            // Matched by equality, so the selection is highlighted only in a month whose week list
            // contains it.
            if (start.equals(selected)) {
                week.setBackgroundResource(R.color.availability_row_background);
            }
            binding.legionCalendarView.addView(week);
        }
    }

    private void showMonth(YearMonth shown) {
        month = shown;
        render();
    }

    private TextView text(String value, @Nullable android.view.View.OnClickListener onClick) {
        final TextView view = new TextView(this);
        view.setText(value);
        // The size 16 is in sp and the padding 24 is in pixels, the units these setters use by
        // default.
        view.setTextSize(16);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(onClick);
        return view;
    }
}
