/*
 * Turns a WidgetType into a newly inflated view holder for the web-view based team-member widgets.
 * build switches on the type and inflates one of three layout bindings without attaching it to the
 * parent. It then passes the shared content-consumption callback and logger to the holder; only
 * the clocking-confirmation holder also receives the serializer. Any type not listed raises
 * IllegalArgumentException, which a subclass avoids by handling its own types before delegating
 * here.
 */
package tabs.home.teammember.view.widgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.velrevel.client.databinding.ItemPureWebViewWidgetBinding;
import co.velrevel.client.databinding.ItemPureWebViewWidgetMatchParentBinding;
import co.velrevel.client.databinding.ItemWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.IWidgetViewHolderBuilder;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.WidgetViewHolder;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.teammember.view.widgets.chatcopilot.ChatCopilotWidgetViewHolder;
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingConfirmationWidgetViewHolder;
import tabs.home.teammember.view.widgets.clocking.home.ClockingWidgetViewHolder;
import tabs.home.teammember.view.widgets.clocking.home.InstantPayBalanceWidgetViewHolder;
import tabs.home.teammember.view.widgets.clocking.runtimepermissions.CommonAccessRequestWidgetViewHolder;

import utils.wrappers.ISerializer;

public class TeamMemberWebWidgetViewHolderBuilder implements IWidgetViewHolderBuilder {

    /**
     * The inflater, callback and logger are protected so the subclass can inflate its own layouts
     * with them. The serializer stays private and is only used in this class's switch.
     */
    protected final LayoutInflater layoutInflater;
    protected final IContentConsumptionCallback contentConsumptionCallback;
    private final ISerializer serializer;
    protected final IFastLogger fastLogger;

    public TeamMemberWebWidgetViewHolderBuilder(final LayoutInflater layoutInflater,
                                                final IContentConsumptionCallback contentConsumptionCallback,
                                                final ISerializer serializer,
                                                final IFastLogger fastLogger) {
        this.layoutInflater = layoutInflater;
        this.contentConsumptionCallback = contentConsumptionCallback;
        this.serializer = serializer;
        this.fastLogger = fastLogger;
    }

    @Override
    public WidgetViewHolder build(ViewGroup viewGroup, WidgetType widgetType) {
        // Every inflate call passes false for attachToParent, so the view comes back unattached
        // and the parent is used only to resolve layout parameters.
        switch (widgetType) {
            case Clocking:
                return new ClockingWidgetViewHolder(ItemWebViewWidgetBinding.inflate(layoutInflater,
                        viewGroup, false), contentConsumptionCallback, fastLogger);
            case ClockingConfirmation:
                return new ClockingConfirmationWidgetViewHolder(ItemPureWebViewWidgetBinding.inflate(layoutInflater,
                        viewGroup, false), contentConsumptionCallback, serializer, fastLogger);
            // ChatCopilot uses the match-parent variant of the pure web-view binding.
            // ClockingConfirmation and CommonAccessRequest share the plain pure binding, and
            // Clocking and InstantPayBalance share the ItemWebViewWidget layout.
            case ChatCopilot:
                return new ChatCopilotWidgetViewHolder(ItemPureWebViewWidgetMatchParentBinding.inflate(layoutInflater,
                        viewGroup, false), contentConsumptionCallback, fastLogger);
            case CommonAccessRequest:
                return new CommonAccessRequestWidgetViewHolder(ItemPureWebViewWidgetBinding.inflate(layoutInflater,
                        viewGroup, false), contentConsumptionCallback, fastLogger);
            case InstantPayBalance:
                return new InstantPayBalanceWidgetViewHolder(ItemWebViewWidgetBinding.inflate(layoutInflater,
                        viewGroup, false), contentConsumptionCallback, fastLogger);
            // Example: UpcomingShifts ends up here when build is called on this class directly,
            // because only TeamMemberWidgetViewHolderBuilder handles that type.
            default:
                throw new IllegalArgumentException("Unknown widgetType " + widgetType);
        }
    }

}
