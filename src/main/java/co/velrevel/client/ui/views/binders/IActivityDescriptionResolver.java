/*
 * Maps an Activity to two strings: a time label, which also takes a date string, and a
 * description.
 */
package co.velrevel.client.ui.views.binders;

import co.velrevel.client.models.Activity;

/**
 * The texts shown for an activity entry: its one-line description and its time label.
 */
public interface IActivityDescriptionResolver {

    String getTimeLabel(String strDate, Activity activity);

    String getDescription(Activity activity);
}
