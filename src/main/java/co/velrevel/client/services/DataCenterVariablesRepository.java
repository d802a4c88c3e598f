/*
 * Persists one DataCenterVariables value as JSON text in LegionPrefsManager through a Moshi
 * adapter built once in the constructor. Each getCached() call reads and parses the stored text
 * again, so every read reflects the latest save.
 */
package co.velrevel.client.services;

import co.velrevel.client.services.model.DataCenterVariables;
import co.velrevel.client.usecases.IFastLogger;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import helpers.LegionPrefsManager;

/**
 * Keeps the data-center variables in the settings, as JSON under {@link #KEY}, so they outlive the
 * process. Nothing stored (or a text that does not parse) reads as null.
 */
public class DataCenterVariablesRepository {

    public static final String KEY = "dataCenterVariables";

    private final LegionPrefsManager legionPrefsManager;
    private final JsonAdapter<DataCenterVariables> adapter;
    private final IFastLogger fastLogger;

    public DataCenterVariablesRepository(LegionPrefsManager legionPrefsManager, Moshi moshi, IFastLogger fastLogger) {
        this.legionPrefsManager = legionPrefsManager;
        this.adapter = moshi.adapter(DataCenterVariables.class);
        this.fastLogger = fastLogger.with(this);
    }

    public DataCenterVariables getCached() {
        final String json = legionPrefsManager.get(KEY);
        if (json == null) {
            return null;
        }
        // Any parse failure, such as malformed JSON or a type mismatch, is logged with the stored
        // text and swallowed. Callers see the same null as for an empty store.
        try {
            return adapter.fromJson(json);
        } catch (Exception e) {
            fastLogger.log(this, "getCached: " + json, e);
            return null;
        }
    }

    public void save(DataCenterVariables dataCenterVariables) {
        fastLogger.log("save: " + dataCenterVariables);
        // A null argument is handed to the settings as a null value instead of being turned into
        // JSON.
        legionPrefsManager.save(KEY, dataCenterVariables == null ? null : adapter.toJson(dataCenterVariables));
    }
}
