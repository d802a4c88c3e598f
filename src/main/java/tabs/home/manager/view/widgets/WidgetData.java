/*
 * Base of every widget's data. Subclasses must give their widget type and whether they are the
 * placeholder, while the error event and the three view flags fall back to the defaults below.
 */
package tabs.home.manager.view.widgets;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;

/**
 * The state of one dashboard widget, as its view holder shows it. A widget's first data is
 * initial (shown while the provider loads); the state flags default to hidden, and a widget that
 * has such states overrides them.
 */
public abstract class WidgetData {

    /**
     * The adapter uses this type's ordinal as the row's view type, so it decides which view holder
     * draws the data.
     */
    public abstract WidgetType getWidgetType();

    /**
     * True for the placeholder a widget starts with, before its provider answered.
     */
    public abstract boolean isInitial();

    /**
     * The error the provider hit, once; null when it had none.
     */
    @Nullable
    public SingleEvent<LegionError> getLegionErrorSingleEvent() {
        return null;
    }

    public boolean isProgressViewVisible() {
        return false;
    }

    public boolean isNetworkIssueViewVisible() {
        return false;
    }

    public boolean isBackendIssueViewVisible() {
        return false;
    }
}
