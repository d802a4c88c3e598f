/*
 * Base for the widget rows. A subclass casts the WidgetData to its own type in bind, and the same
 * holder can be bound again with newer data.
 */
package tabs.home.manager.view.widgets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the widgets list; it shows whatever data its widget has at the moment.
 */
public abstract class WidgetViewHolder extends RecyclerView.ViewHolder {

    public WidgetViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

    public abstract void bind(WidgetData widgetData);
}
