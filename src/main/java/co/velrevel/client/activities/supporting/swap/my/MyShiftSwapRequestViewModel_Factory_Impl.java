package co.velrevel.client.activities.supporting.swap.my;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The view model's assisted factory as Dagger writes it for a Java view model: Dagger writes
 * MyShiftSwapRequestViewModel_Factory for this Kotlin class but not this one, which the component asks for.
 */
public final class MyShiftSwapRequestViewModel_Factory_Impl implements MyShiftSwapRequestViewModel.Factory {
  private final MyShiftSwapRequestViewModel_Factory delegateFactory;

  MyShiftSwapRequestViewModel_Factory_Impl(MyShiftSwapRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyShiftSwapRequestViewModel create(MyShiftSwapRequestArguments arguments) {
    return delegateFactory.get(arguments);
  }

  public static Provider<MyShiftSwapRequestViewModel.Factory> createFactoryProvider(MyShiftSwapRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MyShiftSwapRequestViewModel_Factory_Impl(delegateFactory));
  }
}
