package co.velrevel.client.activities.supporting.cover;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The view model's assisted factory as Dagger writes it for a Java view model: Dagger writes
 * CoverRequestViewModel_Factory for this Kotlin class but not this one, which the component asks for.
 */
public final class CoverRequestViewModel_Factory_Impl implements CoverRequestViewModel.Factory {
  private final CoverRequestViewModel_Factory delegateFactory;

  CoverRequestViewModel_Factory_Impl(CoverRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoverRequestViewModel create(CoverRequestArguments arguments) {
    return delegateFactory.get(arguments);
  }

  public static Provider<CoverRequestViewModel.Factory> createFactoryProvider(CoverRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoverRequestViewModel_Factory_Impl(delegateFactory));
  }
}
