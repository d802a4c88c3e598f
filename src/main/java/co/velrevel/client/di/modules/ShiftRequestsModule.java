/*
 * Maps four use case interfaces to their implementations: cover requests, the "my" and "your" swap
 * request use cases, and request submission.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.activities.supporting.cover.CoverRequestUseCase;
import co.velrevel.client.activities.supporting.cover.ICoverRequestUseCase;
import co.velrevel.client.activities.supporting.swap.my.IMyShiftSwapRequestUseCase;
import co.velrevel.client.activities.supporting.swap.my.MyShiftSwapRequestUseCase;
import co.velrevel.client.activities.supporting.swap.submit.IShiftRequestSubmitUseCase;
import co.velrevel.client.activities.supporting.swap.submit.ShiftRequestSubmitUseCase;
import co.velrevel.client.activities.supporting.swap.your.IYourShiftSwapRequestUseCase;
import co.velrevel.client.activities.supporting.swap.your.YourShiftSwapRequestUseCase;

import dagger.Binds;
import dagger.Module;

/**
 * The use cases of the shift request screens (swap, cover, drop and their status), app-wide.
 */
@Module
public abstract class ShiftRequestsModule {

    @Binds
    abstract ICoverRequestUseCase bindCoverRequestUseCase(CoverRequestUseCase useCase);

    @Binds
    abstract IMyShiftSwapRequestUseCase bindMyShiftSwapRequestUseCase(MyShiftSwapRequestUseCase useCase);

    @Binds
    abstract IYourShiftSwapRequestUseCase bindYourShiftSwapRequestUseCase(YourShiftSwapRequestUseCase useCase);

    @Binds
    abstract IShiftRequestSubmitUseCase bindShiftRequestSubmitUseCase(ShiftRequestSubmitUseCase useCase);
}
