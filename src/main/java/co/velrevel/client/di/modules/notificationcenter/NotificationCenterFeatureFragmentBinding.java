/*
 * Gives NotificationCenterFeatureFragment its own Android injector, a subcomponent that resolves
 * the fragment's injected fields from the installing component's bindings.
 */
package co.velrevel.client.di.modules.notificationcenter;

import co.velrevel.client.notificationcenter.NotificationCenterFeatureFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The fragment of the notification center screen.
 */
@Module
public abstract class NotificationCenterFeatureFragmentBinding {

    @ContributesAndroidInjector
    abstract NotificationCenterFeatureFragment bindNotificationCenterFeatureFragment();
}
