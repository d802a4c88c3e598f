/*
 * Dagger members injector for RecommendedShiftOffersFilterBottomSheetDialog, with the same
 * two-step shape as the legacy dialog's injector. injectMembers() sets the fragment injector
 * through the AbstractBottomSheetFragment helper, then writes the dialog's own
 * IShiftOffersFactoryProvider field.
 */
package tabs.schedule.view.filter.recommended;

import co.velrevel.client.chat.common.item.features.common.AbstractBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import tabs.schedule.business.IShiftOffersFactoryProvider;

public final class RecommendedShiftOffersFilterBottomSheetDialog_MembersInjector implements MembersInjector<RecommendedShiftOffersFilterBottomSheetDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Stored unresolved; a value is requested only when injectMembers runs.
   */
  private final Provider<IShiftOffersFactoryProvider> factoryProvider;

  public RecommendedShiftOffersFilterBottomSheetDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IShiftOffersFactoryProvider> factoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RecommendedShiftOffersFilterBottomSheetDialog> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IShiftOffersFactoryProvider> factoryProvider) {
    return new RecommendedShiftOffersFilterBottomSheetDialog_MembersInjector(fragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(RecommendedShiftOffersFilterBottomSheetDialog instance) {
    // Sets the inherited fragment injector before the dialog-specific field.
    AbstractBottomSheetFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectFactoryProvider(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly without a null check, so the dialog's factoryProvider must be
   * accessible within package tabs.schedule.view.filter.recommended.
   */
  public static void injectFactoryProvider(RecommendedShiftOffersFilterBottomSheetDialog instance,
      IShiftOffersFactoryProvider factoryProvider) {
    instance.factoryProvider = factoryProvider;
  }
}
