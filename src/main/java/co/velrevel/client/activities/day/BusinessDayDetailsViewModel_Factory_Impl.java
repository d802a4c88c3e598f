package co.velrevel.client.activities.day;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The view model's assisted factory as Dagger writes it for a Java view model: Dagger writes
 * BusinessDayDetailsViewModel_Factory for this Kotlin class but not this one, which the component asks for.
 */
public final class BusinessDayDetailsViewModel_Factory_Impl implements BusinessDayDetailsViewModel.Factory {
  private final BusinessDayDetailsViewModel_Factory delegateFactory;

  BusinessDayDetailsViewModel_Factory_Impl(BusinessDayDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BusinessDayDetailsViewModel create(BusinessDayDetailsArguments arguments) {
    return delegateFactory.get(arguments);
  }

  public static Provider<BusinessDayDetailsViewModel.Factory> createFactoryProvider(BusinessDayDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BusinessDayDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
