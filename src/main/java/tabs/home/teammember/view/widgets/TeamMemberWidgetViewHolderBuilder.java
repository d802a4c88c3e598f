/*
 * Adds two native widgets, upcoming shifts and enterprise data, to the web widget builder. build
 * checks those two types first and falls back to the superclass switch for every other type. A
 * type handled in neither place still ends in the superclass's IllegalArgumentException.
 */
package tabs.home.teammember.view.widgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.velrevel.client.databinding.DashboardWidgetUpcomingShiftsBinding;
import co.velrevel.client.databinding.ItemHomeEnterpriseWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.common.HomeEnterpriseWidgetViewHolder;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.WidgetViewHolder;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.view.HybridDashboardWidgetUpcomingEventsViewHolder;
import tabs.home.teammember.view.widgets.scheduled.shifts.view.ShiftClickListener;

import utils.wrappers.ISerializer;

public class TeamMemberWidgetViewHolderBuilder extends TeamMemberWebWidgetViewHolderBuilder {

    /**
     * Receives shift taps from the upcoming-shifts holder; it is the only dependency this builder
     * adds to its parent.
     */
    private final ShiftClickListener listener;

    public TeamMemberWidgetViewHolderBuilder(final LayoutInflater layoutInflater,
                                             final IContentConsumptionCallback contentConsumptionCallback,
                                             final ShiftClickListener listener,
                                             final ISerializer serializer,
                                             final IFastLogger fastLogger) {
        super(layoutInflater, contentConsumptionCallback, serializer, fastLogger);

        this.listener = listener;
    }

    @Override
    public WidgetViewHolder build(ViewGroup viewGroup, WidgetType widgetType) {
        if (widgetType == WidgetType.UpcomingShifts) {
            // This holder takes the inflated root view instead of the binding, unlike every other
            // holder built here or in the parent.
            return new HybridDashboardWidgetUpcomingEventsViewHolder(DashboardWidgetUpcomingShiftsBinding
                    .inflate(layoutInflater, viewGroup, false).getRoot(), listener);
        }
        // Enterprise data uses the logger inherited from the parent and no content-consumption
        // callback.
        if (widgetType == WidgetType.HomeEnterpriseData) {
            return new HomeEnterpriseWidgetViewHolder(ItemHomeEnterpriseWidgetBinding
                    .inflate(layoutInflater, viewGroup, false), fastLogger);
        }
        return super.build(viewGroup, widgetType);
    }

}
