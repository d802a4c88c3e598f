/*
 * Shows the team's shifts in a row of the widget list. The constructor gives the inner recycler
 * view a vertical list and a MiniShiftAdapter that sends clicks to the given listener. bind passes
 * the rows from ShiftsWidgetData to that adapter.
 */
package tabs.home.manager.view.widgets.shifts;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.velrevel.client.databinding.ItemShiftsBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetViewHolder;
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapter;
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapterClickListener;

/**
 * The shifts widget: the day's shifts of the team in the mini shift list, whose clicks go to the
 * given listener.
 */
public class ShiftsWidgetViewHolder extends WidgetViewHolder {

    private final MiniShiftAdapter miniShiftAdapter;
    private final IFastLogger fastLogger;

    public ShiftsWidgetViewHolder(ItemShiftsBinding binding,
                                  MiniShiftAdapterClickListener miniShiftAdapterClickListener,
                                  IFastLogger fastLogger) {
        super(binding.getRoot());
        // The holder's own logs are tagged with itself, while the adapter receives the untagged
        // logger.
        this.fastLogger = fastLogger.with(this);
        this.miniShiftAdapter = new MiniShiftAdapter(miniShiftAdapterClickListener, fastLogger);
        binding.shiftsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        binding.shiftsRecyclerView.setAdapter(miniShiftAdapter);
    }

    @Override
    public void bind(WidgetData widgetData) {
        fastLogger.log("bind " + widgetData);
        // Binding data of any other widget type throws ClassCastException here.
        final ShiftsWidgetData data = (ShiftsWidgetData) widgetData;
        // Null rows, as in the placeholder, leave the adapter's current rows untouched rather than
        // clearing them.
        if (data.getMiniShiftAdapterData() != null) {
            miniShiftAdapter.setData(data.getMiniShiftAdapterData());
        }
    }
}
