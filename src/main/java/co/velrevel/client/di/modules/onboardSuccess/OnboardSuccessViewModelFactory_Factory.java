/*
 * Builds OnboardSuccessViewModelFactory instances from a provider of the map that links ViewModel
 * classes to their providers. get resolves the map from creatorsProvider at call time and passes
 * it to newInstance. Each call therefore constructs a new factory around whatever map the provider
 * then yields.
 */
package co.velrevel.client.di.modules.onboardSuccess;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class OnboardSuccessViewModelFactory_Factory implements Factory<OnboardSuccessViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public OnboardSuccessViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public OnboardSuccessViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static OnboardSuccessViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new OnboardSuccessViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Lets a caller that already holds the map build the factory directly, without wrapping it in a
   * Provider.
   */
  public static OnboardSuccessViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new OnboardSuccessViewModelFactory(creators);
  }
}
