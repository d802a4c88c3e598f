/*
 * Dagger MembersInjector that fills the injectable fields of an already created
 * DebugAutoLogoutSettingActivity. Each injectMembers call takes a value from every provider at
 * that moment, so whether instances are shared depends on how those providers are scoped. Fields
 * declared on the base activity are set through BaseDaggerActivity_MembersInjector first, then the
 * activity's own autoLogoutHelper.
 */
package helpers.restriction.debug;

import base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import helpers.LegionPrefsManager;
import helpers.autologout.IAutoLogoutHelper;

import javax.inject.Provider;

public final class DebugAutoLogoutSettingActivity_MembersInjector implements MembersInjector<DebugAutoLogoutSettingActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAutoLogoutHelper> autoLogoutHelperProvider;

  public DebugAutoLogoutSettingActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAutoLogoutHelper> autoLogoutHelperProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.autoLogoutHelperProvider = autoLogoutHelperProvider;
  }

  public static MembersInjector<DebugAutoLogoutSettingActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAutoLogoutHelper> autoLogoutHelperProvider) {
    return new DebugAutoLogoutSettingActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, autoLogoutHelperProvider);
  }

  @Override
  public void injectMembers(DebugAutoLogoutSettingActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAutoLogoutHelper(instance, autoLogoutHelperProvider.get());
  }

  /**
   * Assigns the field directly, so autoLogoutHelper must stay non-private in
   * DebugAutoLogoutSettingActivity; the annotation records that field's qualified name and has to
   * match it if the field is renamed or moved.
   */
  @InjectedFieldSignature("helpers.restriction.debug.DebugAutoLogoutSettingActivity.autoLogoutHelper")
  public static void injectAutoLogoutHelper(DebugAutoLogoutSettingActivity instance,
      IAutoLogoutHelper autoLogoutHelper) {
    instance.autoLogoutHelper = autoLogoutHelper;
  }
}
