package co.velrevel.client.activities.supporting.swap.submit;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The view model's assisted factory as Dagger writes it for a Java view model: Dagger writes
 * ShiftRequestSubmitViewModel_Factory for this Kotlin class but not this one, which the component asks for.
 */
public final class ShiftRequestSubmitViewModel_Factory_Impl implements ShiftRequestSubmitViewModel.Factory {
  private final ShiftRequestSubmitViewModel_Factory delegateFactory;

  ShiftRequestSubmitViewModel_Factory_Impl(ShiftRequestSubmitViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShiftRequestSubmitViewModel create(ShiftRequestSubmitArguments arguments) {
    return delegateFactory.get(arguments);
  }

  public static Provider<ShiftRequestSubmitViewModel.Factory> createFactoryProvider(ShiftRequestSubmitViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShiftRequestSubmitViewModel_Factory_Impl(delegateFactory));
  }
}
