/*
 * Keeps its own copy of the widget data list. Each entry's WidgetType ordinal becomes the row's
 * view type, which is turned back into a WidgetType when a holder is needed.
 */
package tabs.home.manager.view.widgets;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a home's widgets, one per widget data, each made by the home's view holder builder
 * for its widget type.
 */
public class WidgetsAdapter extends RecyclerView.Adapter<WidgetViewHolder> {

    private final IWidgetViewHolderBuilder widgetViewHolderBuilder;
    private final List<WidgetData> widgetDataList = new ArrayList<>();

    public WidgetsAdapter(IWidgetViewHolderBuilder widgetViewHolderBuilder) {
        this.widgetViewHolderBuilder = widgetViewHolderBuilder;
    }

    /**
     * Shows the given data; rows whose data did not change are not drawn again.
     */
    public void update(List<WidgetData> newWidgetDataList) {
        // The old list is copied before the clear so the comparison below still has it.
        final List<WidgetData> old = new ArrayList<>(widgetDataList);
        widgetDataList.clear();
        widgetDataList.addAll(newWidgetDataList);
        // A change in size, for example from 0 rows before the first update to 6 after it, redraws
        // every row. The check below only works position by position.
        if (old.size() != newWidgetDataList.size()) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < old.size(); i++) {
            // This compares references, not equals(). A new object with equal content still
            // redraws its row, while an object changed in place does not. For example, if only the
            // forecast's data object is replaced, only position 1 is notified.
            if (old.get(i) != newWidgetDataList.get(i)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return widgetDataList.get(position).getWidgetType().ordinal();
    }

    @NonNull
    @Override
    public WidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType always comes from getItemViewType as an ordinal, so indexing values() maps it
        // back to the same type.
        return widgetViewHolderBuilder.build(parent, WidgetType.values()[viewType]);
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetViewHolder holder, int position) {
        holder.bind(widgetDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return widgetDataList.size();
    }
}
