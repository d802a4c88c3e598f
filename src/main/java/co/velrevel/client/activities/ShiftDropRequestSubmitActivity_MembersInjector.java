/*
 * Sets the two dependency fields of a ShiftDropRequestSubmitActivity. Unlike the other activities
 * here, its base fields go through BaseActivity_MembersInjector and no preferences manager is
 * injected. Each injectMembers call reads both providers once and writes the values onto the
 * activity.
 */
package co.velrevel.client.activities;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.common.item.base.views.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShiftDropRequestSubmitActivity_MembersInjector implements MembersInjector<ShiftDropRequestSubmitActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  public ShiftDropRequestSubmitActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
  }

  public static MembersInjector<ShiftDropRequestSubmitActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider) {
    return new ShiftDropRequestSubmitActivity_MembersInjector(androidInjectorProvider, stringResourcesResolverProvider);
  }

  @Override
  public void injectMembers(ShiftDropRequestSubmitActivity instance) {
    // The base class's Android injector is set before the string resolver declared on the
    // activity.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStringResourcesResolver(instance, stringResourcesResolverProvider.get());
  }

  public static void injectStringResourcesResolver(ShiftDropRequestSubmitActivity instance,
      IStringResourcesResolver stringResourcesResolver) {
    // Direct field assignment with no check, so a null value is stored as is.
    instance.stringResourcesResolver = stringResourcesResolver;
  }
}
