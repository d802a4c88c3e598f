package co.velrevel.client.di.modules.timeoff;

import dagger.Module;

/**
 * The time off cash out screen's view models. The project holds none for it (no cash-out view
 * model, no cash-out call in LegionApi), so the module binds nothing yet.
 */
@Module
public abstract class TimeOffCashOutViewModelModule {
}
