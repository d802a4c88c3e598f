/*
 * Dagger members injector for LegacyShiftOffersFilterBottomSheetDialog that holds two providers.
 * injectMembers() first sets the fragment injector through the bottom sheet base class helper,
 * then assigns the dialog's own factoryProvider field.
 */
package tabs.schedule.view.filter.legacy;

import co.velrevel.client.chat.common.item.features.common.AbstractBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import tabs.schedule.business.IShiftOffersFactoryProvider;

public final class LegacyShiftOffersFilterBottomSheetDialog_MembersInjector implements MembersInjector<LegacyShiftOffersFilterBottomSheetDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Supplies the IShiftOffersFactoryProvider; get() is deferred until injectMembers runs.
   */
  private final Provider<IShiftOffersFactoryProvider> factoryProvider;

  public LegacyShiftOffersFilterBottomSheetDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IShiftOffersFactoryProvider> factoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LegacyShiftOffersFilterBottomSheetDialog> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IShiftOffersFactoryProvider> factoryProvider) {
    return new LegacyShiftOffersFilterBottomSheetDialog_MembersInjector(fragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LegacyShiftOffersFilterBottomSheetDialog instance) {
    // Sets the inherited field before the dialog's own field, matching the order of the class
    // hierarchy.
    AbstractBottomSheetFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectFactoryProvider(instance, factoryProvider.get());
  }

  /**
   * Direct field assignment with no null check, so the dialog's factoryProvider field must be
   * visible from this package.
   */
  public static void injectFactoryProvider(LegacyShiftOffersFilterBottomSheetDialog instance,
      IShiftOffersFactoryProvider factoryProvider) {
    instance.factoryProvider = factoryProvider;
  }
}
