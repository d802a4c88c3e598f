/*
 * Holds the screen state for viewing a good-faith-estimate announcement and drives loading,
 * acknowledging and declining. The first getModel call starts a load when no render data exists
 * yet. Loads, acknowledges and declines all run the provider call on the io scheduler, deliver on
 * the ui scheduler, and end in the same success or failure handler. Success stores the returned
 * estimate, picks a title from the announcement type and rebuilds render data through
 * IRenderDataBuilder; failure clears progress and emits a one-time error.
 * setAnnouncementViewerArguments must be called before the first getModel, because loading and the
 * success handler throw without it.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

import androidx.lifecycle.LiveData;

import base.BaseViewModel2;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.announcement.business.IGoodFaithEstimateProvider;
import co.velrevel.client.announcement.features.viewer.gfe.models.ViewAnnouncementModel;
import co.velrevel.client.announcement.features.viewer.gfe.models.ViewAnnouncementModelBuilder;
import co.velrevel.client.announcement.models.GoodFaithEstimateModel;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.di.modules.starter.AnnouncementViewerArguments;
import co.velrevel.client.models.AnnouncementType;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ViewAnnouncementViewModel extends BaseViewModel2<ViewAnnouncementModel>
        implements IActionsCallback {

    private final IStringResourcesResolver stringResourcesResolver;
    private final IGoodFaithEstimateProvider goodFaithEstimateProvider;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IRenderDataBuilder renderDataBuilder;
    private final IFastLogger fastLogger;
    /**
     * Subscription for the compute load; it is disposed before each new load and when the view
     * model is cleared.
     */
    private Disposable disposable;
    /**
     * Shared by acknowledge and decline, so starting one cancels a pending call of the other.
     */
    private Disposable acknowledgeDisposable;
    private AnnouncementViewerArguments announcementViewerArguments;

    @Inject
    ViewAnnouncementViewModel(final IStringResourcesResolver stringResourcesResolver,
                              final LegionPrefsManager legionPrefsManager,
                              final IGoodFaithEstimateProvider goodFaithEstimateProvider,
                              final ISchedulersProvider schedulersProvider,
                              final ILegionErrorGenerator legionErrorGenerator,
                              final IRenderDataBuilder renderDataBuilder,
                              final IFastLogger fastLogger
    ) {
        super(stringResourcesResolver, legionPrefsManager);
        this.stringResourcesResolver = stringResourcesResolver;
        this.goodFaithEstimateProvider = goodFaithEstimateProvider;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.renderDataBuilder = renderDataBuilder;

        // The logger is bound to this instance once, and the unbound logger argument is not kept.
        this.fastLogger = fastLogger.with(this);
    }

    public void setAnnouncementViewerArguments(final AnnouncementViewerArguments announcementViewerArguments) {
        this.announcementViewerArguments = announcementViewerArguments;
    }

    /**
     * Reading the model has a side effect: it may start the initial load.
     */
    @Override
    public LiveData<ViewAnnouncementModel> getModel() {
        checkState();

        return super.getModel();
    }

    /**
     * Passes false so an existing title is kept during a refresh; loadData still ignores the
     * request while any request is in progress.
     */
    public void onRefreshRequested() {
        loadData(false);
    }

    /**
     * Uses a single-use event so the info dialog opens once and not again when the model is
     * observed anew.
     */
    @Override
    public void onVSLExplainRequired() {
        setUpdatedModel(
                new ViewAnnouncementModelBuilder(getCurrentModel())
                        .setShowVLSInfoDialogEvent(SingleEvent.unit())
                        .build()
        );
    }

    /**
     * Does nothing until an estimate has loaded. Progress is set before the call, and the result
     * goes through the same success handler as a load, so the returned estimate replaces the
     * current one and the render data, including the action buttons, is rebuilt from it.
     */
    @Override
    public void onAcknowledgeRequired() {
        final GoodFaithEstimateModel goodFaithEstimateModel = getCurrentModel().getGoodFaithEstimateModel();
        if (goodFaithEstimateModel == null) {
            return;
        }

        setUpdatedModel(
                new ViewAnnouncementModelBuilder(getCurrentModel())
                        .setIsProgress(true)
                        .build()
        );

        disposeIt(acknowledgeDisposable);
        acknowledgeDisposable = goodFaithEstimateProvider.acknowledge(goodFaithEstimateModel)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onGoodFaithEstimateModelComputeSuccess, this::onGoodFaithEstimateModelComputeFail
                ));
    }

    /**
     * Mirrors onAcknowledgeRequired with the provider's decline call, sharing its disposable and
     * its handlers.
     */
    @Override
    public void onDeclineRequired() {
        final GoodFaithEstimateModel goodFaithEstimateModel = getCurrentModel().getGoodFaithEstimateModel();
        if (goodFaithEstimateModel == null) {
            return;
        }

        setUpdatedModel(
                new ViewAnnouncementModelBuilder(getCurrentModel())
                        .setIsProgress(true)
                        .build()
        );

        disposeIt(acknowledgeDisposable);
        acknowledgeDisposable = goodFaithEstimateProvider.decline(goodFaithEstimateModel)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onGoodFaithEstimateModelComputeSuccess, this::onGoodFaithEstimateModelComputeFail
                ));
    }

    /**
     * Loads only while there is no render data, so later observers reuse data that is already
     * loaded.
     */
    private void checkState() {
        final ViewAnnouncementModel currentModel = getCurrentModel();
        if (currentModel.getGoodFaithEstimateRenderData() != null) {
            return;
        }
        loadData(true);
    }

    /**
     * Returns early while progress is set, which also blocks refreshes during an acknowledge or
     * decline. The title becomes the loading text on the initial load or when nothing has rendered
     * yet; a refresh over existing data keeps the previous title.
     */
    private void loadData(final boolean isInit) {
        final ViewAnnouncementModel currentModel = getCurrentModel();
        if (currentModel.getIsProgress()) {
            return;
        }

        disposeIt(disposable);
        final ViewAnnouncementModelBuilder builder = new ViewAnnouncementModelBuilder(currentModel)
                .setIsProgress(true);
        if (isInit || currentModel.getGoodFaithEstimateRenderData() == null) {
            builder.setTitle(stringResourcesResolver.getString(R.string.loading));
        }

        setUpdatedModel(
                builder.build()
        );

        disposable = goodFaithEstimateProvider.compute(getAnnouncementId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onGoodFaithEstimateModelComputeSuccess, this::onGoodFaithEstimateModelComputeFail
                ));
    }

    /**
     * Throws an unchecked exception with no message when the viewer arguments were never set.
     */
    private String getAnnouncementId() {
        if (announcementViewerArguments == null) {
            throw new RuntimeException();
        }
        return announcementViewerArguments.getAnnouncementId();
    }

    /**
     * A type equal to RegularScheduleGFE's type gives the regular-schedule title, and GFE's type
     * gives the good-faith-estimate title. Any other type is logged and falls back to the from
     * text with the sender's nickname.
     */
    private void onGoodFaithEstimateModelComputeSuccess(final GoodFaithEstimateModel goodFaithEstimateModel) {
        fastLogger.log("onGoodFaithEstimateModelComputeSuccess: " + goodFaithEstimateModel);

        if (announcementViewerArguments == null) {
            throw new RuntimeException();
        }
        final String title;
        final String type = announcementViewerArguments.getAnnouncementType();
        if (AnnouncementType.RegularScheduleGFE.getType().equals(type)) {
            title = stringResourcesResolver.getString(R.string.regular_schedule);
        } else if (AnnouncementType.GFE.getType().equals(type)) {
            title = stringResourcesResolver.getString(R.string.good_faith_estimate);
        } else {
            fastLogger.log("onGoodFaithEstimateModelComputeSuccess: unexpected type " + type);
            title = stringResourcesResolver.getString(
                    R.string.announcements_from,
                    goodFaithEstimateModel.getSender().nickname
            );
        }

        setUpdatedModel(
                new ViewAnnouncementModelBuilder(getCurrentModel())
                        .setIsProgress(false)
                        .setGoodFaithEstimateModel(goodFaithEstimateModel)
                        .setTitle(title)
                        .setGoodFaithEstimateRenderData(renderDataBuilder.generate(goodFaithEstimateModel))
                        .build()
        );
    }

    /**
     * The load-error title is used only if no estimate was ever loaded, so a failed refresh or
     * action keeps the current content and title and only shows the error event.
     */
    private void onGoodFaithEstimateModelComputeFail(final Throwable throwable) {
        final ViewAnnouncementModel currentModel = getCurrentModel();
        final LegionError error = legionErrorGenerator.generate(throwable);
        final ViewAnnouncementModelBuilder modelBuilder = new ViewAnnouncementModelBuilder(currentModel);
        if (currentModel.getGoodFaithEstimateModel() == null) {
            modelBuilder.setTitle(stringResourcesResolver.getString(R.string.load_error));
        }

        setUpdatedModel(
                modelBuilder
                        .setIsProgress(false)
                        .setLegionErrorSingleEvent(SingleEvent.unit(error))
                        .build()
        );
    }

    @Override
    protected ViewAnnouncementModel getDefaultModel() {
        return new ViewAnnouncementModelBuilder().build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        disposeIt(disposable);
        disposeIt(acknowledgeDisposable);
    }
}
