package co.velrevel.client.di.modules.timeoff;

import co.velrevel.client.timeoff.features.legacy.list.AccruedTimeOffDataRepository;
import co.velrevel.client.timeoff.features.legacy.list.IAccruedTimeOffDataRepository;

import dagger.Binds;
import dagger.Module;

/** The repositories and use cases of the time off screen. */
@Module
public abstract class TimeOffFeatureModule {

    @Binds
    abstract IAccruedTimeOffDataRepository bindAccruedTimeOffDataRepository(AccruedTimeOffDataRepository repository);
}
