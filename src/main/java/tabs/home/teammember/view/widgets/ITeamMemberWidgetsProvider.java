/*
 * Declares the contract for the team member home's widgets, returned as a list in display order.
 */
package tabs.home.teammember.view.widgets;

import java.util.List;

import tabs.home.manager.view.widgets.Widget;

/**
 * The widgets of the team member home, in the order they are shown.
 */
public interface ITeamMemberWidgetsProvider {

    List<Widget> getWidgetList();
}
