/*
 * Parses data-center JSON with the injected serializer and saves the result through
 * DataCenterVariablesRepository only when it is usable and differs from what is stored. The
 * boolean tells the caller whether a switch is due.
 */
package co.velrevel.client.services;

import co.velrevel.client.services.model.DataCenterVariables;
import co.velrevel.client.usecases.IFastLogger;

import utils.wrappers.ISerializer;

/**
 * Takes the data-center variables the backend hands out (JSON) and keeps them when they name
 * another data center than the one stored.
 */
public class DataCenterHandler {

    private final DataCenterVariablesRepository dataCenterVariablesRepository;
    private final ISerializer serializer;
    private final IFastLogger fastLogger;

    public DataCenterHandler(DataCenterVariablesRepository dataCenterVariablesRepository, ISerializer serializer,
                             IFastLogger fastLogger) {
        this.dataCenterVariablesRepository = dataCenterVariablesRepository;
        this.serializer = serializer;
        this.fastLogger = fastLogger.with(this);
    }

    /**
     * @return true when the variables were new and are now stored, false when they did not parse,
     * had no URL or equal the stored ones.
     */
    public boolean handle(String dataCenterVariablesJson) {
        final DataCenterVariables received = serializer.deserialize(DataCenterVariables.class, dataCenterVariablesJson);
        // A null result or a missing URL is only logged; nothing is saved, so the stored data
        // center stays as it was.
        if (received == null || received.getDataCenterUrl() == null) {
            fastLogger.log("handle: nothing usable in " + dataCenterVariablesJson);
            return false;
        }
        // Both fields count, so stored {A, X} against received {A, Y} is a change. With nothing
        // stored, getCached() gives null, equals is false, and the first variables are saved.
        if (received.equals(dataCenterVariablesRepository.getCached())) {
            return false;
        }
        dataCenterVariablesRepository.save(received);
        return true;
    }
}
