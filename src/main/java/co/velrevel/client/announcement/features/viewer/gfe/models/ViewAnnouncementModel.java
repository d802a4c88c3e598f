/*
 * Immutable state of the estimate viewer. It is built only by ViewAnnouncementModelBuilder, and
 * each change produces a new instance. The error and VSL dialog values travel as SingleEvent
 * objects, so a re-delivered model does not repeat them.
 */
package co.velrevel.client.announcement.features.viewer.gfe.models;

import base.SingleEvent;

import co.velrevel.client.announcement.models.GoodFaithEstimateModel;
import co.velrevel.client.base.LegionError;

/**
 * The estimate viewer's state: progress, title, the estimate and what is drawn of it, and the
 * one-time error and info dialog events.
 */
public class ViewAnnouncementModel {
    /**
     * The fields are package-private so that the builder's copy constructor can read them
     * directly.
     */
    final boolean isProgress;
    final String title;
    final GoodFaithEstimateModel goodFaithEstimateModel;
    final GoodFaithEstimateRenderData goodFaithEstimateRenderData;
    final SingleEvent<LegionError> legionErrorSingleEvent;
    final SingleEvent<Boolean> showVLSInfoDialogEvent;

    /**
     * Package-private: the builder is the only way to create a model.
     */
    ViewAnnouncementModel(ViewAnnouncementModelBuilder builder) {
        isProgress = builder.isProgress;
        title = builder.title;
        goodFaithEstimateModel = builder.goodFaithEstimateModel;
        goodFaithEstimateRenderData = builder.goodFaithEstimateRenderData;
        legionErrorSingleEvent = builder.legionErrorSingleEvent;
        showVLSInfoDialogEvent = builder.showVLSInfoDialogEvent;
    }

    public boolean getIsProgress() {
        return isProgress;
    }

    public String getTitle() {
        return title;
    }

    public GoodFaithEstimateModel getGoodFaithEstimateModel() {
        return goodFaithEstimateModel;
    }

    public GoodFaithEstimateRenderData getGoodFaithEstimateRenderData() {
        return goodFaithEstimateRenderData;
    }

    public SingleEvent<LegionError> getLegionErrorSingleEvent() {
        return legionErrorSingleEvent;
    }

    public SingleEvent<Boolean> getShowVLSInfoDialogEvent() {
        return showVLSInfoDialogEvent;
    }
}
