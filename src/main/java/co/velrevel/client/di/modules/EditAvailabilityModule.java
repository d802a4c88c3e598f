/*
 * Binds the schedule repository, schedule preferences synchronizer and chunks provider interfaces
 * to their implementations. Each implementation needs its own @Inject constructor. No scope is
 * given here, so instances live as long as the implementation class's own scope, if any, allows.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.account.repositories.ISchedulePreferencesSynchronizer;
import co.velrevel.client.account.repositories.SchedulePreferencesSynchronizer;
import co.velrevel.client.features.availability.widget.repository.ChunksProvider;
import co.velrevel.client.features.availability.widget.repository.IChunksProvider;
import co.velrevel.client.repository.schedule.IScheduleRepository;
import co.velrevel.client.repository.schedule.ScheduleRepository;

import dagger.Binds;
import dagger.Module;

/** What the availability editor's view model and repository take, for the editor's fragment. */
@Module
public abstract class EditAvailabilityModule {

    @Binds
    abstract IScheduleRepository bindScheduleRepository(ScheduleRepository repository);

    @Binds
    abstract ISchedulePreferencesSynchronizer bindSchedulePreferencesSynchronizer(SchedulePreferencesSynchronizer synchronizer);

    @Binds
    abstract IChunksProvider bindChunksProvider(ChunksProvider chunksProvider);
}
