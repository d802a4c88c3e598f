/*
 * Reads the worker's locale from the service, keeps it in the preferences and reports whether the
 * language in effect changed. It only runs for a signed-in worker, as recorded by the isLoggedIn
 * and workerId keys the sign-in screen writes, and turns every failure into false.
 */
package co.velrevel.client.account.repositories;

import co.velrevel.client.repository.config.template.UserLocaleRecord;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The signed-in worker's locale as the backend keeps it, stored under "language", the key the
 * settings screens read (a Java locale name such as "en_US").
 */
public class UserLocaleRepository {

    private final LegionService legionService;
    private final LegionPrefsManager legionPrefsManager;
    private final IFastLogger fastLogger;

    @Inject
    public UserLocaleRepository(final LegionService legionService,
                                final LegionPrefsManager legionPrefsManager,
                                final IFastLogger fastLogger) {
        this.legionService = legionService;
        this.legionPrefsManager = legionPrefsManager;
        this.fastLogger = fastLogger.with(this);
    }

    /**
     * Fetches and stores the worker's locale. Emits true when it differs from the one in effect
     * before (the stored one, else the system's), so the screens must be rebuilt in the new
     * language; false when it is the same, when nobody is signed in, or when the fetch fails. It
     * never fails itself, so the splash goes on whatever the backend answers.
     */
    public Single<Boolean> fetchUserLocale() {
        final String workerId = legionPrefsManager.get("workerId");
        // Both keys must be set: isLoggedIn must be exactly "1" and workerId non-null. Otherwise
        // no call is made.
        if (!"1".equals(legionPrefsManager.get("isLoggedIn")) || workerId == null) {
            return Single.just(false);
        }
        return legionService.getUserLocale(workerId)
                .map(this::store)
                .onErrorReturn(throwable -> {
                    fastLogger.log(this, "fetchUserLocale failed", throwable);
                    return false;
                });
    }

    private boolean store(final UserLocaleRecord record) {
        final String locale = record.getLocale();
        if (locale == null) {
            return false;
        }
        // Read before saving so the comparison sees the old value. Example: stored "en_US", server
        // "es_ES": saved and true. Nothing stored, system default "en_US", server "en_US": saved
        // and false.
        final String previous = legionPrefsManager.getWithDefault("language", Locale.getDefault().toString());
        legionPrefsManager.save("language", locale);
        fastLogger.log("store: " + previous + " -> " + locale);
        return !locale.equals(previous);
    }
}
