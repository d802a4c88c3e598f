/*
 * Static helpers for a subscriber's default payload: getDefault asks the subscriber, while
 * getDefaultResetIsNotRequired ignores its argument and returns a new payload whose reset flag is
 * false.
 */
package co.velrevel.client.activity.common;

public final class ActivitiesCountChangeEventSubscriberDefaults {

    public static Object getDefault(IActivitiesCountChangeEventSubscriber activitiesCountChangeEventSubscriber) {
        return activitiesCountChangeEventSubscriber.getDefault();
    }

    public static IActivitiesCountChangeEventSubscriber.Payload getDefaultResetIsNotRequired(IActivitiesCountChangeEventSubscriber activitiesCountChangeEventSubscriber) {
        return IActivitiesCountChangeEventSubscriber.Payload.resetIsNotRequired();
    }
}
