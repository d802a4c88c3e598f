/*
 * Resolves a day to the start of its business week and asks the backend for that week's schedule
 * preferences, keeping only the workforce sharing setting.
 */
package co.velrevel.client.shift.details.business.implementation;

import org.threeten.bp.LocalDate;

import javax.inject.Inject;

import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.business.IGlobalSchedulePreferencesRepository;
import co.velrevel.client.shift.details.models.GlobalSchedulePreferences;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import io.reactivex.Single;

/** The schedule settings of the business week of a day, from the backend. */
public class GlobalSchedulePreferencesRepository implements IGlobalSchedulePreferencesRepository {

    private final LegionService legionService;
    private final IUltimateBusinessWeekResolver businessWeekResolver;

    @Inject
    GlobalSchedulePreferencesRepository(LegionService legionService, IUltimateBusinessWeekResolver businessWeekResolver) {
        this.legionService = legionService;
        this.businessWeekResolver = businessWeekResolver;
    }

    @Override
    public Single<GlobalSchedulePreferences> getGlobalSchedulePreferences(LocalDate localDate) {
        // Every day of one business week produces the same request key: the resolver's week start,
        // reduced to a date and formatted by LocalDate.toString as ISO yyyy-MM-dd.
        String startOfWeek = businessWeekResolver.getBusinessWeekStart(localDate).toLocalDate().toString();
        return legionService.getGlobalSchedulePreferences(startOfWeek)
                .map(rest -> new GlobalSchedulePreferences(rest.getWorkForceSharing()));
    }
}
