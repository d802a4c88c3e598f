/*
 * Holds no state. Its injectable no-argument constructor and @Singleton scope give every caller in
 * the component the same instance.
 */
package co.velrevel.client.activity.business;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The activities (team requests) kept on the device, one for the app. Its callers so far only hand
 * it on.
 */
@Singleton
public class ActivityLocalRepository implements IActivityLocalRepository {

    @Inject
    public ActivityLocalRepository() {
    }
}
