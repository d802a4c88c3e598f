/*
 * All three calls are asynchronous Singles. Acknowledge and decline take the model currently shown
 * and emit a freshly read one.
 */
package co.velrevel.client.announcement.business;

import co.velrevel.client.announcement.models.GoodFaithEstimateModel;

import io.reactivex.Single;

/**
 * An announcement's good-faith estimate, and the user's answer to it (the estimate as it stands
 * after the answer).
 */
public interface IGoodFaithEstimateProvider {
    Single<GoodFaithEstimateModel> compute(String announcementId);

    Single<GoodFaithEstimateModel> acknowledge(GoodFaithEstimateModel model);

    Single<GoodFaithEstimateModel> decline(GoodFaithEstimateModel model);
}
