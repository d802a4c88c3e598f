/*
 * All three flags default to false, so a plain implementation is neither an activity, a quit nor
 * an external-app call. Subtypes such as IActivityFeature and FeatureQuit switch one flag on.
 */
package co.velrevel.client.base.features;

/**
 * Something a screen asks to be taken to: another activity, a fragment destination, an external
 * app, or back (quit). FeatureNavigation routes a feature by these flags.
 */
public interface IFeature {

    default boolean isActivityFeature() {
        return false;
    }

    default boolean isQuit() {
        return false;
    }

    default boolean isExternalAppCall() {
        return false;
    }
}
