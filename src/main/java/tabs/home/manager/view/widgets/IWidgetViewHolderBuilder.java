/*
 * Creates the view holder for a widget type inside the given parent view group.
 */
package tabs.home.manager.view.widgets;

import android.view.ViewGroup;

/**
 * Makes the row of a widget type.
 */
public interface IWidgetViewHolderBuilder {

    WidgetViewHolder build(ViewGroup viewGroup, WidgetType widgetType);
}
