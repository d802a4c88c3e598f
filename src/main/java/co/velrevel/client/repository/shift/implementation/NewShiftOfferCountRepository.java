/*
 * Implements the change callback by writing one log line through the logger returned by
 * with(this). It holds no count and notifies nobody.
 */
package co.velrevel.client.repository.shift.implementation;

import co.velrevel.client.repository.shift.INewShiftOfferCountContract;
import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Inject;

/**
 * Logs that the offers changed; nothing in the app shows a new offers count yet.
 */
public class NewShiftOfferCountRepository implements INewShiftOfferCountContract.ICountRepository {

    private final IFastLogger fastLogger;

    @Inject
    NewShiftOfferCountRepository(IFastLogger fastLogger) {
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void onChanged() {
        fastLogger.log("onChanged");
    }
}
