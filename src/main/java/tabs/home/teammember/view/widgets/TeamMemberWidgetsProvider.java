package tabs.home.teammember.view.widgets;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.Widget;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.repository.HybridUpcomingShiftsWidgetDataProvider;
import tabs.home.teammember.view.widgets.scheduled.shifts.models.UpcomingShiftsWidgetData;

/**
 * The team member home's widgets: the upcoming shifts. Each call makes new widgets, so each home
 * tab has its own loads to cancel.
 */
public class TeamMemberWidgetsProvider implements ITeamMemberWidgetsProvider {

    private final HybridUpcomingShiftsWidgetDataProvider upcomingShiftsWidgetDataProvider;

    @Inject
    TeamMemberWidgetsProvider(HybridUpcomingShiftsWidgetDataProvider upcomingShiftsWidgetDataProvider) {
        this.upcomingShiftsWidgetDataProvider = upcomingShiftsWidgetDataProvider;
    }

    @Override
    public List<Widget> getWidgetList() {
        final List<Widget> widgets = new ArrayList<>();
        widgets.add(new Widget(WidgetType.UpcomingShifts,
                UpcomingShiftsWidgetData.Companion.getInitialModel(),
                upcomingShiftsWidgetDataProvider));
        return widgets;
    }
}
