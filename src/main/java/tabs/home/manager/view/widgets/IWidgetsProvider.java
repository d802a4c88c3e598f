/*
 * Supplies a home's widgets as a list of Widget objects.
 */
package tabs.home.manager.view.widgets;

import java.util.List;

/**
 * The widgets of the manager home, in the order they are shown.
 */
public interface IWidgetsProvider {

    List<Widget> getWidgetList();
}
