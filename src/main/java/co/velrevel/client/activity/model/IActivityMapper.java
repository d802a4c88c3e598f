/*
 * Callers hand map one backend Activity at a time and get back the IActivity form for it.
 */
package co.velrevel.client.activity.model;

import co.velrevel.client.models.Activity;

/**
 * Turns an activity read from the backend into the read-only IActivity the screens pass around.
 */
public interface IActivityMapper {

    IActivity map(Activity activity);
}
