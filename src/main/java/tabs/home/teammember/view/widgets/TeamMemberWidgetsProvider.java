/*
 * Builds the team member home's widget list from two injected sources: a Provider of the
 * enterprise widget and one shared upcoming-shifts data provider. getWidgetList fills a new
 * mutable list on every call, with the enterprise widget first and upcoming shifts second. The
 * interface fixes that order as the order shown on screen.
 */
package tabs.home.teammember.view.widgets;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import tabs.home.common.HomeEnterpriseWidget;
import tabs.home.manager.view.widgets.Widget;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.repository.HybridUpcomingShiftsWidgetDataProvider;
import tabs.home.teammember.view.widgets.scheduled.shifts.models.UpcomingShiftsWidgetData;

/**
 * The team member home's widgets: the enterprise card and the upcoming shifts. Each call makes
 * new widgets, so each home tab has its own loads to cancel.
 */
public class TeamMemberWidgetsProvider implements ITeamMemberWidgetsProvider {

    private final Provider<HomeEnterpriseWidget> homeEnterpriseWidgetProvider;
    private final HybridUpcomingShiftsWidgetDataProvider upcomingShiftsWidgetDataProvider;

    @Inject
    TeamMemberWidgetsProvider(Provider<HomeEnterpriseWidget> homeEnterpriseWidgetProvider,
                              HybridUpcomingShiftsWidgetDataProvider upcomingShiftsWidgetDataProvider) {
        this.homeEnterpriseWidgetProvider = homeEnterpriseWidgetProvider;
        this.upcomingShiftsWidgetDataProvider = upcomingShiftsWidgetDataProvider;
    }

    @Override
    public List<Widget> getWidgetList() {
        final List<Widget> widgets = new ArrayList<>();
        // The Provider is asked on every call, so how often a new enterprise widget appears
        // depends on how it is bound.
        widgets.add(homeEnterpriseWidgetProvider.get());
        // Starts from the initial model so the card can show before any shifts load. Every list
        // reuses the same injected data provider instance.
        widgets.add(new Widget(WidgetType.UpcomingShifts,
                UpcomingShiftsWidgetData.Companion.getInitialModel(),
                upcomingShiftsWidgetDataProvider));
        return widgets;
    }
}
