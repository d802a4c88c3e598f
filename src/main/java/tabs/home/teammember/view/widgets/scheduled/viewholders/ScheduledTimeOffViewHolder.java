/*
 * Binds a time-off row of the scheduled-events list. The header and the date range come from the
 * render data, and the status text and reason icon come from the ScheduledTimeOff. The accruals
 * flag is fixed per holder at construction. Unlike the shift row, this row has no delimiter to
 * set.
 */
package tabs.home.teammember.view.widgets.scheduled.viewholders;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import androidx.annotation.NonNull;

import co.velrevel.client.databinding.ItemScheduledTimeOffBinding;
import co.velrevel.client.timeoff.models.TimeOffUtils;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventRenderData;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff;

/**
 * A time off row: the header above it, its dates, its status and the icon of its reason (the
 * accruals flag is passed to the icon as it is).
 */
public class ScheduledTimeOffViewHolder extends ScheduledEventViewHolder<ItemScheduledTimeOffBinding> {

    private final boolean isLegionAccruals;

    public ScheduledTimeOffViewHolder(@NonNull ItemScheduledTimeOffBinding binding,
                                      OnItemClicked onItemClicked,
                                      boolean isLegionAccruals) {
        super(binding, onItemClicked);
        this.isLegionAccruals = isLegionAccruals;
    }

    @Override
    public void bind(ScheduledEventRenderData renderData) {
        // This is an unchecked cast; only time-off events may reach this holder.
        final ScheduledTimeOff timeOff = (ScheduledTimeOff) renderData.getScheduledEvent();

        binding.listHeaderLabelView.setVisibility(renderData.isHeaderVisible() ? VISIBLE : GONE);
        binding.listHeaderLabelView.setText(renderData.getHeaderLabel());
        binding.listHeaderLabelView.setTextColor(renderData.getHeaderTextColor());

        binding.timeOffDateLabelView.setText(renderData.getStartEndLabel());
        binding.approvedTimeOff.setText(timeOff.getStatus());
        // TimeOffUtils picks the icon from the time-off type together with the accruals flag. The
        // last argument is true on every row.
        TimeOffUtils.setIcon(binding.timeOffReasonIcon, timeOff.getType(), isLegionAccruals, true);
    }
}
