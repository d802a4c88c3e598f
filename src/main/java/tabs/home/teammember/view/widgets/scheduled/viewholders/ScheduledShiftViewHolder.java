/*
 * Binds a shift row of the scheduled-events list. The header and delimiter follow flags in the
 * render data. The day, role and business come from the ScheduledShift inside that data. The day
 * label uses the formatter handed in at construction, so whoever builds the holder sets its
 * pattern.
 */
package tabs.home.teammember.view.widgets.scheduled.viewholders;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import androidx.annotation.NonNull;

import co.velrevel.client.databinding.ItemScheduledShiftBinding;

import org.threeten.bp.format.DateTimeFormatter;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventRenderData;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledShift;

/**
 * A shift row: the header above it, the day it starts (e.g. "Tue 7"), its times, its role in the
 * role's colour and its business.
 */
public class ScheduledShiftViewHolder extends ScheduledEventViewHolder<ItemScheduledShiftBinding> {

    private final DateTimeFormatter dateTimeFormatter;

    public ScheduledShiftViewHolder(@NonNull ItemScheduledShiftBinding binding,
                                    DateTimeFormatter dateTimeFormatter,
                                    OnItemClicked onItemClicked) {
        super(binding, onItemClicked);
        this.dateTimeFormatter = dateTimeFormatter;
    }

    @Override
    public void bind(ScheduledEventRenderData renderData) {
        // This is an unchecked cast, so the adapter must route only shift events to this holder.
        final ScheduledShift shift = (ScheduledShift) renderData.getScheduledEvent();

        // Visibility, text and colour are set on every bind, so a recycled row keeps nothing from
        // the event it showed before.
        binding.listHeaderLabelView.setVisibility(renderData.isHeaderVisible() ? VISIBLE : GONE);
        binding.listHeaderLabelView.setText(renderData.getHeaderLabel());
        binding.listHeaderLabelView.setTextColor(renderData.getHeaderTextColor());
        binding.delimiterView.setVisibility(renderData.isDelimiterVisible() ? VISIBLE : GONE);

        binding.shiftDayLabelView.setText(shift.getStartDate().format(dateTimeFormatter));
        // The time range comes prebuilt from the render data, whereas the day label above is
        // formatted here from the shift.
        binding.shiftTimeLabelView.setText(renderData.getStartEndLabel());
        binding.shiftRoleLabelView.setText(shift.getRoleName());
        binding.shiftRoleColorView.setBackgroundColor(shift.getRoleColor());
        binding.shiftBusinessLabelView.setText(shift.getBusinessDisplayName());
    }
}
