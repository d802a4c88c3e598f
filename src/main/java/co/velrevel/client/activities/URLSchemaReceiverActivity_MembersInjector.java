/*
 * Sets three dependency fields of a URLSchemaReceiverActivity. The constructor or create stores
 * the providers, and each injectMembers call reads every provider once. It hands the preferences
 * manager and Android injector to BaseDaggerActivity_MembersInjector's helpers and then stores the
 * root device detector through this class's own static setter, which can also be called alone.
 */
package co.velrevel.client.activities;

import base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;
import helpers.rootdevicedetector.IRootDeviceDetector;

import javax.inject.Provider;

public final class URLSchemaReceiverActivity_MembersInjector implements MembersInjector<URLSchemaReceiverActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IRootDeviceDetector> rootDeviceDetectorProvider;

  /**
   * No values are fetched at construction time; the providers are only read inside injectMembers,
   * so building this object triggers no provider work.
   */
  public URLSchemaReceiverActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IRootDeviceDetector> rootDeviceDetectorProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.rootDeviceDetectorProvider = rootDeviceDetectorProvider;
  }

  public static MembersInjector<URLSchemaReceiverActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IRootDeviceDetector> rootDeviceDetectorProvider) {
    return new URLSchemaReceiverActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, rootDeviceDetectorProvider);
  }

  @Override
  public void injectMembers(URLSchemaReceiverActivity instance) {
    // The two inherited fields are filled before the detector field declared on the activity
    // itself.
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRootDeviceDetector(instance, rootDeviceDetectorProvider.get());
  }

  public static void injectRootDeviceDetector(URLSchemaReceiverActivity instance,
      IRootDeviceDetector rootDeviceDetector) {
    // Plain field assignment of the value as given; a null instance throws NullPointerException.
    instance.rootDeviceDetector = rootDeviceDetector;
  }
}
