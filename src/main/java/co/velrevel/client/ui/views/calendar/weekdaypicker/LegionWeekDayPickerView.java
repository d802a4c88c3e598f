/*
 * Renders a LegionWeekDayPickerModel as a ViewPager2 of week pages and reports user actions, but
 * never changes the model itself. setModel stores the model, rebinds every page and jumps the
 * pager to the model's selectedWeek. Swipes and arrow taps move the pager, and the page callback
 * reports the new index through onWeekSelected; day taps report onDaySelected. A reported page or
 * day shows as selected only after a new model arrives through setModel.
 */
package co.velrevel.client.ui.views.calendar.weekdaypicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import co.velrevel.client.R;
import co.velrevel.client.databinding.LegionWeekDayPickerDayViewBinding;
import co.velrevel.client.databinding.LegionWeekDayPickerViewBinding;
import co.velrevel.client.databinding.LegionWeekDayPickerWeekViewBinding;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

/**
 * The strip of week days the schedule and location schedule screens pick a day or week with: a
 * page per week, swiped or moved with the back and forward arrows. It shows the model it is given
 * and tells the listener of a tapped day and of another week shown.
 */
public class LegionWeekDayPickerView extends LinearLayout {

    private final LegionWeekDayPickerViewBinding binding;
    /**
     * Built with the field so the constructor can attach it. It reads pages through getWeeks,
     * which is empty until setModel runs, so the pager has no pages before that.
     */
    private final WeeksAdapter weeksAdapter = new WeeksAdapter();

    /**
     * Null until setListener is called; every callback checks it, so events before then are
     * dropped.
     */
    @Nullable
    private LegionCalendarWeekInterface listener;
    /**
     * The last model given to setModel. The adapter and bindWeek read it at bind time, so a page
     * shows the newest model whenever it is rebound.
     */
    @Nullable
    private LegionWeekDayPickerModel model;
    // Pages moved while a model is being shown are not the user's choice.
    private boolean showingModel;

    /**
     * Both shorter constructors chain to the three-argument one, so the layout is inflated and
     * wired on every construction path.
     */
    public LegionWeekDayPickerView(Context context) {
        this(context, null);
    }

    public LegionWeekDayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegionWeekDayPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflates with attachToParent true, so the layout's views are added directly inside this
        // view.
        binding = LegionWeekDayPickerViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.weekViewPager.setAdapter(weeksAdapter);
        binding.weekViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Reports only moves the user made. The callback stays silent while setModel is
                // moving the pager, before a model or listener exists, and when the page already
                // equals selectedWeek, so a page set from the model does not echo back to the
                // listener.
                if (!showingModel && model != null && listener != null && position != model.getSelectedWeek()) {
                    listener.onWeekSelected(position);
                }
            }
        });
        // The arrows move one page without animation; the resulting page change is reported
        // through the callback above.
        binding.calendarNavigationBackView.setOnClickListener(v -> moveBy(-1));
        binding.calendarNavigationForwardView.setOnClickListener(v -> moveBy(1));
    }

    public void setListener(@Nullable LegionCalendarWeekInterface listener) {
        this.listener = listener;
    }

    public void setModel(@NonNull LegionWeekDayPickerModel model) {
        this.model = model;
        // Raised around the jump below, so a page change that setModel causes is not reported as
        // the user's choice.
        showingModel = true;
        // Rebinds every page because the selection, highlight, today and even the page count can
        // change with any model.
        weeksAdapter.notifyDataSetChanged();
        // Jumps only when needed and without animation. For example, after a forced selection
        // rebuilds the pages, the pager moves straight to page 26.
        if (binding.weekViewPager.getCurrentItem() != model.getSelectedWeek()) {
            binding.weekViewPager.setCurrentItem(model.getSelectedWeek(), false);
        }
        showingModel = false;
        // INVISIBLE rather than GONE keeps the arrows' space, so hiding them does not shift the
        // layout.
        final int navigationVisibility = model.isNavigationButtonsVisible() ? VISIBLE : INVISIBLE;
        binding.calendarNavigationBackView.setVisibility(navigationVisibility);
        binding.calendarNavigationForwardView.setVisibility(navigationVisibility);
    }

    /**
     * Counts from the pager's current page, not from the model's selectedWeek. Targets outside 0
     * to itemCount - 1 are ignored, so the first and last pages simply stop.
     */
    private void moveBy(int weeks) {
        final int target = binding.weekViewPager.getCurrentItem() + weeks;
        if (target >= 0 && target < weeksAdapter.getItemCount()) {
            binding.weekViewPager.setCurrentItem(target, false);
        }
    }

    /**
     * Before the first setModel this yields an empty list, giving the adapter zero items.
     */
    private List<List<LocalDate>> getWeeks() {
        return model == null ? Collections.emptyList() : model.getWeeks();
    }

    private void bindWeek(LegionWeekDayPickerWeekViewBinding weekBinding, List<LocalDate> week) {
        // The cells are filled in order: weekDay1 gets week[0] and weekDay7 gets week[6].
        final LegionWeekDayPickerDayViewBinding[] days = {
                weekBinding.weekDay1, weekBinding.weekDay2, weekBinding.weekDay3, weekBinding.weekDay4,
                weekBinding.weekDay5, weekBinding.weekDay6, weekBinding.weekDay7
        };
        final LegionWeekDayPickerModel current = model;
        // A page gets the week background only at Week level, and only the page holding the
        // selected date. Every other page clears it with resource 0.
        final boolean weekSelected = current != null
                && current.getSelectionLevel() == SelectionLevel.Week
                && week.contains(current.getSelectedDate());
        weekBinding.getRoot().setBackgroundResource(weekSelected ? R.drawable.week_day_picker_week_background : 0);

        for (int index = 0; index < days.length; index++) {
            final LegionWeekDayPickerDayViewBinding day = days[index];
            // A page shorter than seven dates hides its extra cells with INVISIBLE, keeping the
            // columns aligned. Pages from the builder always hold seven dates.
            if (index >= week.size()) {
                day.getRoot().setVisibility(INVISIBLE);
                continue;
            }
            final LocalDate date = week.get(index);
            // A highlight needs both the model flag and the exact date, so when the flag is off no
            // cell on any page is filled.
            final boolean highlighted = current != null && current.isDayHighlighted()
                    && date.equals(current.getSelectedDate());
            // Today only tints the number. The highlight is checked first, so a highlighted today
            // shows white.
            final boolean today = current != null && date.equals(current.getToday());

            day.getRoot().setVisibility(VISIBLE);
            // Short weekday name in the device locale, uppercased in that same locale.
            day.weekDayLabel.setText(date.getDayOfWeek()
                    .getDisplayName(TextStyle.SHORT, Locale.getDefault()).toUpperCase(Locale.getDefault()));
            day.monthDayLabel.setText(String.valueOf(date.getDayOfMonth()));
            // Resource 0 clears the background. Page views are recycled, so a cell may still carry
            // an earlier highlight unless it is reset on every bind.
            day.monthDayLabel.setBackgroundResource(highlighted ? R.drawable.week_day_picker_selected_background : 0);
            day.monthDayLabel.setTextColor(highlighted ? Color.WHITE
                    : today ? getResources().getColor(R.color.banner_blue_color, null) : Color.DKGRAY);
            // The click captures this cell's date. Each bind replaces the listener, so a recycled
            // cell never reports a stale date.
            day.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDaySelected(date);
                }
            });
        }
    }

    /**
     * Count and data come from the model on every call, so notifyDataSetChanged in setModel is
     * what makes a new model appear.
     */
    private class WeeksAdapter extends RecyclerView.Adapter<WeekViewHolder> {

        @NonNull
        @Override
        public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because the pager's RecyclerView adds the page view itself.
            return new WeekViewHolder(LegionWeekDayPickerWeekViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
            // position is a page index into the model's weeks, the same index that selectedWeek
            // holds and onWeekSelected reports.
            bindWeek(holder.binding, getWeeks().get(position));
        }

        @Override
        public int getItemCount() {
            return getWeeks().size();
        }
    }

    private static class WeekViewHolder extends RecyclerView.ViewHolder {
        final LegionWeekDayPickerWeekViewBinding binding;

        WeekViewHolder(LegionWeekDayPickerWeekViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
