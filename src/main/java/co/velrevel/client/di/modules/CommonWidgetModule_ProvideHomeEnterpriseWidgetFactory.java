/*
 * Supplies HomeEnterpriseWidget objects to Dagger by delegating to
 * CommonWidgetModule.provideHomeEnterpriseWidget. The factory holds the module instance and two
 * providers. get() resolves the widget data provider and then the preferences manager, and passes
 * both to the static helper, which calls the module and rejects a null result.
 */
package co.velrevel.client.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

import tabs.home.common.HomeEnterpriseWidget;
import tabs.home.common.IHomeEnterpriseWidgetDataProvider;

public final class CommonWidgetModule_ProvideHomeEnterpriseWidgetFactory
    implements Factory<HomeEnterpriseWidget> {
  private final CommonWidgetModule module;

  private final Provider<IHomeEnterpriseWidgetDataProvider> homeEnterpriseWidgetDataProvider;

  private final Provider<LegionPrefsManager> legionPrefsManagerProvider;

  public CommonWidgetModule_ProvideHomeEnterpriseWidgetFactory(
      CommonWidgetModule module,
      Provider<IHomeEnterpriseWidgetDataProvider> homeEnterpriseWidgetDataProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider) {
    this.module = module;
    this.homeEnterpriseWidgetDataProvider = homeEnterpriseWidgetDataProvider;
    this.legionPrefsManagerProvider = legionPrefsManagerProvider;
  }

  @Override
  public HomeEnterpriseWidget get() {
    // Both providers are queried on every call and nothing is cached here. Whether the same widget
    // comes back twice depends on the module method or on a scoped wrapper around this factory.
    return provideHomeEnterpriseWidget(
        module, homeEnterpriseWidgetDataProvider.get(), legionPrefsManagerProvider.get());
  }

  public static CommonWidgetModule_ProvideHomeEnterpriseWidgetFactory create(
      CommonWidgetModule module,
      Provider<IHomeEnterpriseWidgetDataProvider> homeEnterpriseWidgetDataProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider) {
    return new CommonWidgetModule_ProvideHomeEnterpriseWidgetFactory(
        module, homeEnterpriseWidgetDataProvider, legionPrefsManagerProvider);
  }

  /**
   * The method is static so callers holding plain instances can skip the providers.
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static HomeEnterpriseWidget provideHomeEnterpriseWidget(
      CommonWidgetModule instance,
      IHomeEnterpriseWidgetDataProvider homeEnterpriseWidgetDataProvider,
      LegionPrefsManager legionPrefsManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHomeEnterpriseWidget(
            homeEnterpriseWidgetDataProvider, legionPrefsManager));
  }
}
