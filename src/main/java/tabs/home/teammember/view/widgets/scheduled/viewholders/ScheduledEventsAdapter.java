/*
 * Renders a list of ScheduledEventRenderData in a RecyclerView, with one row layout for shifts and
 * another for time off. getItemViewType maps each event's type to a view-type code, and
 * onCreateViewHolder inflates the matching binding and builds its holder with the shared date
 * formatter or accruals flag. update replaces the whole list and forces a full rebind. Row clicks
 * come back as positions, which are turned into the clicked ScheduledEvent and passed to
 * IOnScheduledEventClicked.
 */
package tabs.home.teammember.view.widgets.scheduled.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ItemScheduledShiftBinding;
import co.velrevel.client.databinding.ItemScheduledTimeOffBinding;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

import tabs.home.teammember.view.widgets.scheduled.IOnScheduledEventClicked;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventRenderData;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventType;

public class ScheduledEventsAdapter extends RecyclerView.Adapter<ScheduledEventViewHolder<?>> {

    /**
     * The codes only need to be distinct, but getItemViewType and onCreateViewHolder must agree on
     * them.
     */
    private static final int TYPE_SHIFT = 1;
    private static final int TYPE_TIME_OFF = 2;
    /**
     * The adapter owns this list: update copies the caller's elements into it, so later changes to
     * the caller's list do not change the rows.
     */
    private final List<ScheduledEventRenderData> scheduledEventList = new ArrayList<>();
    private final LayoutInflater layoutInflater;


    private final DateTimeFormatter dateTimeFormatter;
    private final IOnScheduledEventClicked onScheduledEventClicked;
    private final boolean isLegionAccruals;

    public ScheduledEventsAdapter(LayoutInflater layoutInflater,
                                  IStringResourcesResolver stringResourcesResolver,
                                  IOnScheduledEventClicked onScheduledEventClicked,
                                  boolean isLegionAccruals) {
        this.layoutInflater = layoutInflater;
        // The formatter is built once per adapter from the pattern "EEE d" (short weekday plus day
        // of month, e.g. "Mon 5" in English) in the locale selected at construction. A later
        // locale change is not picked up until a new adapter is created.
        this.dateTimeFormatter = DateTimeFormatter.ofPattern("EEE d", stringResourcesResolver.getSelectedLocale());
        this.onScheduledEventClicked = onScheduledEventClicked;
        this.isLegionAccruals = isLegionAccruals;
    }

    @NonNull
    @Override
    public ScheduledEventViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shift rows get the date formatter, and time-off rows get the isLegionAccruals flag; both
        // get the same click callback.
        if(TYPE_SHIFT == viewType) {
            ItemScheduledShiftBinding viewBinding =
                    ItemScheduledShiftBinding.inflate(layoutInflater, parent, false);
            return new ScheduledShiftViewHolder(viewBinding,
                    dateTimeFormatter,
                    this::onItemClicked);
        } else if(TYPE_TIME_OFF == viewType) {
            ItemScheduledTimeOffBinding viewBinding =
                    ItemScheduledTimeOffBinding.inflate(layoutInflater, parent, false);
            return new ScheduledTimeOffViewHolder(viewBinding,
                    this::onItemClicked,
                    isLegionAccruals);
        } else {
            // Not reachable while getItemViewType returns only the two codes above.
            throw new IllegalArgumentException("Unsupported viewType " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any event type other than Shift or TimeOff throws during layout, so every item passed to
        // update must be one of these two types.
        ScheduledEvent scheduledEvent = scheduledEventList.get(position).getScheduledEvent();
        if (scheduledEvent.getScheduledEventType() == ScheduledEventType.Shift) {
            return TYPE_SHIFT;
        } else if (scheduledEvent.getScheduledEventType() == ScheduledEventType.TimeOff) {
            return TYPE_TIME_OFF;
        } else {
            throw new IllegalArgumentException("Unsupported event " + scheduledEvent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduledEventViewHolder viewHolder, int position) {
        viewHolder.bind(scheduledEventList.get(position));
    }

    @Override
    public int getItemCount() {
        return scheduledEventList.size();
    }

    /**
     * Clearing and then refilling replaces the list wholesale, and notifyDataSetChanged rebinds
     * every visible row without item animations. An empty list leaves zero rows.
     */
    public void update(List<ScheduledEventRenderData> list) {
        scheduledEventList.clear();
        scheduledEventList.addAll(list);
        notifyDataSetChanged();
    }

    private void onItemClicked(int position) {
        final ScheduledEventRenderData data;
        // A position outside 0..size-1, such as -1, makes get throw; the exception is swallowed
        // and the click is simply dropped.
        try {
            data = scheduledEventList.get(position);
        } catch (Exception ignore) {
            return;
        }
        onScheduledEventClicked.onClicked(data.getScheduledEvent());
    }
}
