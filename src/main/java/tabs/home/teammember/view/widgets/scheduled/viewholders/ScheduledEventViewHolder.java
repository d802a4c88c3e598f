/*
 * Base holder for rows of the scheduled-events list. A subclass passes its view binding, which is
 * kept and used as the item view. The click listener is attached once, in the constructor, so
 * subclasses only fill views in bind.
 */
package tabs.home.teammember.view.widgets.scheduled.viewholders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventRenderData;

/**
 * A row of the upcoming shifts list over its view binding; a tap on the row reports the row's
 * position.
 */
public abstract class ScheduledEventViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    /**
     * Told the adapter position of the tapped row.
     */
    public interface OnItemClicked {
        void onItemClicked(int position);
    }

    protected final T binding;

    protected ScheduledEventViewHolder(@NonNull T binding, OnItemClicked onItemClicked) {
        super(binding.getRoot());
        this.binding = binding;
        // The position is read at tap time, not at construction, so it follows the row after
        // moves. It can be RecyclerView.NO_POSITION while the row is being removed.
        binding.getRoot().setOnClickListener(v -> onItemClicked.onItemClicked(getAdapterPosition()));
    }

    public abstract void bind(ScheduledEventRenderData renderData);
}
