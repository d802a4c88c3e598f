/*
 * Mutable builder for ViewAnnouncementModel. It starts either empty or as a copy of an existing
 * model. Every setter returns the builder for chaining, and build creates the model from the
 * current field values. For example, new
 * ViewAnnouncementModelBuilder(old).setIsProgress(true).build() keeps old's title, estimate and
 * render data and turns progress on.
 */
package co.velrevel.client.announcement.features.viewer.gfe.models;

import base.SingleEvent;

import co.velrevel.client.announcement.models.GoodFaithEstimateModel;
import co.velrevel.client.base.LegionError;

/**
 * Builds a ViewAnnouncementModel, empty or from another one.
 */
public class ViewAnnouncementModelBuilder {
    /**
     * An empty builder leaves progress false and every other field null, so the fragment skips
     * null render data and gets no error.
     */
    boolean isProgress;
    String title;
    GoodFaithEstimateModel goodFaithEstimateModel;
    GoodFaithEstimateRenderData goodFaithEstimateRenderData;
    SingleEvent<LegionError> legionErrorSingleEvent;
    SingleEvent<Boolean> showVLSInfoDialogEvent;

    public ViewAnnouncementModelBuilder() {
    }

    /**
     * Copies all six fields, including the same SingleEvent objects. A new error or dialog must be
     * set explicitly, or the copy carries the old event.
     */
    public ViewAnnouncementModelBuilder(ViewAnnouncementModel model) {
        isProgress = model.isProgress;
        title = model.title;
        goodFaithEstimateModel = model.goodFaithEstimateModel;
        goodFaithEstimateRenderData = model.goodFaithEstimateRenderData;
        legionErrorSingleEvent = model.legionErrorSingleEvent;
        showVLSInfoDialogEvent = model.showVLSInfoDialogEvent;
    }

    public ViewAnnouncementModelBuilder setIsProgress(boolean isProgress) {
        this.isProgress = isProgress;
        return this;
    }

    public ViewAnnouncementModelBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ViewAnnouncementModelBuilder setGoodFaithEstimateModel(GoodFaithEstimateModel goodFaithEstimateModel) {
        this.goodFaithEstimateModel = goodFaithEstimateModel;
        return this;
    }

    public ViewAnnouncementModelBuilder setGoodFaithEstimateRenderData(GoodFaithEstimateRenderData renderData) {
        this.goodFaithEstimateRenderData = renderData;
        return this;
    }

    public ViewAnnouncementModelBuilder setLegionErrorSingleEvent(SingleEvent<LegionError> legionErrorSingleEvent) {
        this.legionErrorSingleEvent = legionErrorSingleEvent;
        return this;
    }

    public ViewAnnouncementModelBuilder setShowVLSInfoDialogEvent(SingleEvent<Boolean> showVLSInfoDialogEvent) {
        this.showVLSInfoDialogEvent = showVLSInfoDialogEvent;
        return this;
    }

    /**
     * Each call creates a new model from the values at that moment, so one builder can produce
     * several models.
     */
    public ViewAnnouncementModel build() {
        return new ViewAnnouncementModel(this);
    }
}
