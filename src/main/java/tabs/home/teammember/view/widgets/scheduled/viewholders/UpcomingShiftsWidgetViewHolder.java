/*
 * View holder for the upcoming scheduled-events dashboard widget. Its constructor creates one
 * ScheduledEventsAdapter and attaches it, with a LinearLayoutManager, to shiftsRecyclerView, and
 * that same adapter is reused for every later bind. bind casts the incoming WidgetData to
 * UpcomingShiftsWidgetData and sets the visibility of the list, message, loading, backend-issue
 * and connection-issue views from its flags. It then pushes the event render data into the
 * attached adapter.
 */
package tabs.home.teammember.view.widgets.scheduled.viewholders;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ItemUpcomingScheduledEventsBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetViewHolder;
import tabs.home.teammember.view.widgets.scheduled.IOnScheduledEventClicked;
import tabs.home.teammember.view.widgets.scheduled.models.UpcomingShiftsWidgetData;

public class UpcomingShiftsWidgetViewHolder extends WidgetViewHolder {

    private final ItemUpcomingScheduledEventsBinding binding;
    private final IFastLogger fastLogger;


    public UpcomingShiftsWidgetViewHolder(@NonNull ItemUpcomingScheduledEventsBinding binding,
                                          LayoutInflater layoutInflater,
                                          IStringResourcesResolver stringResourcesResolver,
                                          IOnScheduledEventClicked onScheduledEventClicked,
                                          final boolean isLegionAccruals,
                                          IFastLogger fastLogger) {
        super(binding.getRoot());
        this.binding = binding;
        this.fastLogger = fastLogger.with(this);
        ScheduledEventsAdapter adapter = new ScheduledEventsAdapter(layoutInflater,
                stringResourcesResolver,
                onScheduledEventClicked,
                isLegionAccruals);
        // LinearLayoutManager's default orientation is vertical, so events stack as a vertical
        // list.
        this.binding.shiftsRecyclerView.setLayoutManager(new LinearLayoutManager(binding.shiftsRecyclerView.getContext()));
        this.binding.shiftsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(final WidgetData widgetData) {
        // Any other WidgetData subtype makes this cast throw ClassCastException. A null passes the
        // cast and hits the early return, which leaves the previously bound content on screen.
        final UpcomingShiftsWidgetData upcomingShiftsWidgetData = (UpcomingShiftsWidgetData) widgetData;
        if (upcomingShiftsWidgetData == null) {
            return;
        }
        fastLogger.log("bind " + widgetData);
        this.binding.shiftsRecyclerView
                .setVisibility(upcomingShiftsWidgetData.isRecyclerViewVisible() ?
                        VISIBLE : GONE);
        this.binding.metaMessageView.setVisibility(upcomingShiftsWidgetData.isMetaMessageViewVisible() ?
                VISIBLE : GONE);
        // The text is set even when the message view is hidden, so it is already in place when a
        // later bind makes the view visible.
        this.binding.metaMessageView.setText(upcomingShiftsWidgetData.getMetaMessageViewLabel());

        // This is the adapter attached in the constructor; it is null only if something else
        // replaced the adapter on the RecyclerView, and then bind fails here.
        ScheduledEventsAdapter scheduledEventsAdapter =
                (ScheduledEventsAdapter) this.binding.shiftsRecyclerView.getAdapter();
        if(scheduledEventsAdapter == null) {
            throw new IllegalStateException();
        }

        fastLogger.log("bind: " + upcomingShiftsWidgetData.getScheduledEventRenderDataList().size());
        // Replaces every row; an empty list clears the rows even if the RecyclerView is still
        // visible.
        scheduledEventsAdapter.update(upcomingShiftsWidgetData.getScheduledEventRenderDataList());

        // Each status flag is applied on its own, so the loading, backend-issue and
        // connection-issue views can be visible at the same time if the data sets more than one
        // flag.
        binding.dashboardWidgetLoadingView
                .setVisibility(upcomingShiftsWidgetData.isProgressViewVisible() ? VISIBLE : GONE);
        binding.dashboardWidgetBackendIssueView.root
                .setVisibility(upcomingShiftsWidgetData.isBackendIssueViewVisible() ? VISIBLE : GONE);
        this.binding.dashboardWidgetConnectionIssueView.root
                .setVisibility(upcomingShiftsWidgetData.isNetworkIssueViewVisible() ?
                        VISIBLE : GONE);
    }
}
