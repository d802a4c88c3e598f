/*
 * Injects ChooseLocationFragment's dependencies by pulling one value from each stored Provider and
 * writing it into the fragment's fields. injectMembers first sets the fragment injector through
 * the base dialog fragment's injector, then sets the view model factory, the diff callback factory
 * and the resources resolver through this class's static setters.
 */
package co.velrevel.client.locations.fragment;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelDialogFragment_MembersInjector;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.locations.ILocationsDiffUtilCallbackFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChooseLocationFragment_MembersInjector
    implements MembersInjector<ChooseLocationFragment> {
  /**
   * Every provider is stored as given and is not resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ILocationsDiffUtilCallbackFactory> diffCallbackFactoryProvider;

  private final Provider<IStringResourcesResolver> resourcesResolverProvider;

  /**
   * The four providers are kept in this order; nothing is fetched here.
   */
  public ChooseLocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ILocationsDiffUtilCallbackFactory> diffCallbackFactoryProvider,
      Provider<IStringResourcesResolver> resourcesResolverProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.diffCallbackFactoryProvider = diffCallbackFactoryProvider;
    this.resourcesResolverProvider = resourcesResolverProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the same four providers.
   */
  public static MembersInjector<ChooseLocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ILocationsDiffUtilCallbackFactory> diffCallbackFactoryProvider,
      Provider<IStringResourcesResolver> resourcesResolverProvider) {
    return new ChooseLocationFragment_MembersInjector(
        fragmentInjectorProvider, viewModelFactoryProvider, diffCallbackFactoryProvider, resourcesResolverProvider);
  }

  /**
   * Each provider's get is called once per call, so the fragment receives whatever instance its
   * binding supplies at that moment. The base class field is set before this fragment's own
   * fields.
   */
  @Override
  public void injectMembers(ChooseLocationFragment instance) {
    BaseViewModelDialogFragment_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDiffCallbackFactory(instance, diffCallbackFactoryProvider.get());
    injectResourcesResolver(instance, resourcesResolverProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so these fragment fields must be visible to
   * this package rather than private.
   */
  public static void injectViewModelFactory(
      ChooseLocationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDiffCallbackFactory(
      ChooseLocationFragment instance, ILocationsDiffUtilCallbackFactory diffCallbackFactory) {
    instance.diffCallbackFactory = diffCallbackFactory;
  }

  public static void injectResourcesResolver(
      ChooseLocationFragment instance, IStringResourcesResolver resourcesResolver) {
    instance.resourcesResolver = resourcesResolver;
  }
}
