/*
 * View model behind the recommended shift offers filter sheet, holding three ModelHolders: the
 * filter model being edited, a snapshot of the last committed filter model, and the location
 * loading state. The first request for the filter LiveData starts an asynchronous load of the
 * default model with its locations; success fills both filter holders, and failure publishes a
 * hint and routes the error. User actions pass the current model to ShiftOffersFilterDataBuilder
 * and publish its result. dismiss() commits the edited model into the snapshot, and onDismissed()
 * copies the snapshot back, so uncommitted edits are dropped when the sheet closes.
 */
package tabs.schedule.view.filter.recommended;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.supporting.common.ModelHolder;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import tabs.schedule.view.filter.common.ShiftOffersFilterViewCallback;

public class RecommendedShiftOffersFilterViewModel
        extends BaseViewModel
        implements ShiftOffersFilterViewCallback {

    /**
     * Emits only from dismiss(), and only while the sheet is showing.
     */
    private final MutableLiveData<SingleEvent<Boolean>> dismissEventLiveData = new MutableLiveData<>();

    /**
     * Pending update from the latest user action; each updateModelWith replaces it, so only the
     * newest result is published.
     */
    private Disposable disposable;
    /**
     * Subscription of the location load; it is disposed before a new load starts and in onCleared.
     */
    private Disposable withMyLocationsDisposable;
    /**
     * True between onResumed and onDismissed, and gates whether dismiss() emits an event.
     */
    private boolean isShowing;

    private final ShiftOffersFilterDataBuilder shiftOffersFilterDataBuilder;
    private final IStringResourcesResolver stringResourcesResolver;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IFastLogger fastLogger;

    private final ModelHolder<RecommendedShiftOffersFilterModel> shiftOffersFilterDataHolder;
    /**
     * Last committed filter model. The load success, dismiss() and
     * onDropLocationsSelectionRequested write it, and onDismissed restores the edited model from
     * it.
     */
    private final ModelHolder<RecommendedShiftOffersFilterModel> initialShiftOffersFilterDataHolder;
    private final ModelHolder<LoadLocationsProcessModel> loadLocationsProcessModelModelHolder;

    @Inject
    RecommendedShiftOffersFilterViewModel(IStringResourcesResolver stringResourcesResolver,
                                          LegionPrefsManager prefsManager,
                                          ShiftOffersFilterDataBuilder shiftOffersFilterDataBuilder,
                                          ISchedulersProvider schedulersProvider,
                                          ILegionErrorGenerator legionErrorGenerator,
                                          IFastLogger fastLogger) {
        super(stringResourcesResolver, prefsManager);
        this.shiftOffersFilterDataBuilder = shiftOffersFilterDataBuilder;
        this.stringResourcesResolver = stringResourcesResolver;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        // The logger is bound to this instance, and every log call below goes through this bound
        // copy.
        this.fastLogger = fastLogger.with(this);

        // The two filter holders start from separate default models produced by the same factory
        // method.
        this.shiftOffersFilterDataHolder = new ModelHolder<>(this::getDefaultShiftOffersFilterData);
        this.initialShiftOffersFilterDataHolder = new ModelHolder<>(this::getDefaultShiftOffersFilterData);
        this.loadLocationsProcessModelModelHolder = new ModelHolder<>(this::getDefaultLoadLocationsProcessModel);

        this.fastLogger.log("Constructor " + hashCode());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing both subscriptions stops any pending builder or load result from publishing
        // into the holders after the view model is cleared.
        Extensions.disposeIt(disposable);
        Extensions.disposeIt(withMyLocationsDisposable);
        fastLogger.log("onCleared " + hashCode());
    }

    public void onResumed() {
        fastLogger.log("onResumed");
        isShowing = true;
    }

    @Override
    public void onDismissed() {
        fastLogger.log("onDismissed");
        isShowing = false;
        // Restores the edited model from the snapshot. If dismiss() ran first, the two are already
        // equal and nothing is lost; otherwise edits made since the last commit are discarded.
        shiftOffersFilterDataHolder.updateAndPublish(model -> initialShiftOffersFilterDataHolder.getCurrentModel());
    }

    public void dismiss() {
        fastLogger.log("dismiss");
        // The commit happens even when the sheet is not showing. For example, a call while hidden
        // updates the snapshot but emits no event.
        initialShiftOffersFilterDataHolder.updateAndPublish(model -> shiftOffersFilterDataHolder.getCurrentModel());
        if (!isShowing) {
            return;
        }
        // MutableLiveData.setValue must run on the main thread, so dismiss() has to be called from
        // there.
        dismissEventLiveData.setValue(SingleEvent.unit());
    }

    public LiveData<RecommendedShiftOffersFilterModel> getShiftOffersFilterDataLiveData() {
        final LoadLocationsProcessModel loadLocationsProcessModel = loadLocationsProcessModelModelHolder.getCurrentModel();
        // Loading starts only if no load is running and none has completed, so repeated calls by
        // observers do not restart it.
        if (!loadLocationsProcessModel.isInitialSetupInProgress() && !loadLocationsProcessModel.isInitialSetupComplete()) {
            initWithLocations();
        }
        return shiftOffersFilterDataHolder.getModelLiveData();
    }

    public LiveData<LoadLocationsProcessModel> getLoadLocationsProcessModelLiveData() {
        return loadLocationsProcessModelModelHolder.getModelLiveData();
    }

    public LiveData<SingleEvent<Boolean>> getDismissEventLiveData() {
        return dismissEventLiveData;
    }

    @Override
    public void onPlaceholderClicked() {
        fastLogger.log("onPlaceholderClicked");
        if (loadLocationsProcessModelModelHolder.getCurrentModel().isInitialSetupInProgress()) {
            // do not show progress animation twice, if it is already in progress
            return;
        }
        // Unlike the LiveData getter, this path reloads even after a completed load, replacing
        // both filter models with freshly loaded data.
        initWithLocations();
    }

    @Override
    public void onMoreClicked() {
        fastLogger.log("onMoreClicked");
        updateModelWith(shiftOffersFilterDataBuilder
                .onMoreClicked(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onLocationSelectionChanged(String locationId, boolean isChecked) {
        fastLogger.log("onLocationSelectionChanged: " + locationId + " " + isChecked);
        updateModelWith(shiftOffersFilterDataBuilder
                .onLocationSelectionChanged(shiftOffersFilterDataHolder.getCurrentModel(), locationId, isChecked)
        );
    }

    @Override
    public void afterTextChanged(String text) {
        // Called for each text change; through updateModelWith, a new keystroke cancels the
        // previous pending result. For example, typing "ab" quickly publishes only the model built
        // for "ab".
        updateModelWith(shiftOffersFilterDataBuilder
                .afterTextChanged(shiftOffersFilterDataHolder.getCurrentModel(), text)
        );
    }

    @Override
    public void onAllOffersSelected() {
        fastLogger.log("onAllOffersSelected");
        updateModelWith(shiftOffersFilterDataBuilder
                .onAllOffersSelected(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onOpenShiftsSelected() {
        fastLogger.log("onOpenShiftsSelected");
        updateModelWith(shiftOffersFilterDataBuilder
                .onOpenShiftsFilterClicked(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onCoversAndSwapsSelected() {
        fastLogger.log("onCoversAndSwapsSelected");
        updateModelWith(shiftOffersFilterDataBuilder
                .onCoversAndSwapsSelected(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onUnclaimedOffersSelected() {
        fastLogger.log("onUnclaimedOffersSelected");
        updateModelWith(shiftOffersFilterDataBuilder
                .onUnclaimedOffersSelected(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onPendingOffersSelected() {
        fastLogger.log("onPendingOffersSelected");
        updateModelWith(shiftOffersFilterDataBuilder
                .onPendingOffersSelected(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onApprovedOffersSelected() {
        fastLogger.log("onApprovedOffersSelected");
        updateModelWith(shiftOffersFilterDataBuilder
                .onApprovedOffersSelected(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onRejectedOffersSelected() {
        fastLogger.log("onRejectedOffersSelected");
        updateModelWith(shiftOffersFilterDataBuilder
                .onRejectedOffersSelected(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onClearAllClicked() {
        fastLogger.log("onClearAllClicked");
        updateModelWith(shiftOffersFilterDataBuilder
                .onClearAllClicked(shiftOffersFilterDataHolder.getCurrentModel())
        );
    }

    @Override
    public void onApplyClicked() {
        fastLogger.log("onApplyClicked");
        // Runs synchronously through updateAndPublish rather than the Single path, and it does not
        // touch the snapshot; only dismiss() commits the applied state.
        shiftOffersFilterDataHolder.updateAndPublish(shiftOffersFilterDataBuilder::onApplyClicked);
    }

    @Override
    public void onUnclaimedPayNowOffersSelected() {
        fastLogger.log("onUnclaimedPayNowOffersSelected");
    }

    public void onShiftOffersFilterProgressChanged(boolean inProgress) {
        fastLogger.log("onShiftOffersFilterProgressChanged " + inProgress);
        // The progress flag is applied synchronously to the edited model only.
        shiftOffersFilterDataHolder.updateAndPublish(model ->
                shiftOffersFilterDataBuilder.onProgressChange(model, inProgress)
        );
    }

    public void onDropLocationsSelectionRequested() {
        fastLogger.log("onDropLocationsSelectionRequested");
        shiftOffersFilterDataHolder.updateAndPublish(shiftOffersFilterDataBuilder::onDropLocationsSelectionRequested);
        // Copying into the snapshot after the drop means a later onDismissed does not restore the
        // dropped selection.
        initialShiftOffersFilterDataHolder.updateAndPublish(model -> shiftOffersFilterDataHolder.getCurrentModel());
    }

    private void updateModelWith(Single<RecommendedShiftOffersFilterModel> single) {
        // Without this disposal, an older and slower Single could finish after a newer one and
        // overwrite its result.
        Extensions.disposeIt(disposable);
        disposable = single
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(onModelUpdatedCallback());
    }

    private CustomSingleDisposableObserver<RecommendedShiftOffersFilterModel> onModelUpdatedCallback() {
        // The result goes to the edited holder only; the committed snapshot stays unchanged until
        // dismiss().
        return CustomSingleDisposableObserver.onlySuccess(shiftOffersFilterDataHolder::publish);
    }

    private RecommendedShiftOffersFilterModel getDefaultShiftOffersFilterData() {
        return new RecommendedShiftOffersFilterModel();
    }

    private LoadLocationsProcessModel getDefaultLoadLocationsProcessModel() {
        return new LoadLocationsProcessModel();
    }

    private void initWithLocations() {
        fastLogger.log("initWithLocations...");
        // Publishes the loading state with its progress text before subscribing, so the view can
        // show progress while the load runs.
        loadLocationsProcessModelModelHolder.updateAndPublish(model -> new LoadLocationsProcessModel(
                true,
                false,
                true,
                false,
                stringResourcesResolver.getString(R.string.filter_shift_offers_by_locations_loading_locations_progress)
        ));
        // Cancels any earlier load, for example when the placeholder is clicked again after a
        // completed load, so its result cannot arrive late.
        Extensions.disposeIt(withMyLocationsDisposable);
        withMyLocationsDisposable = shiftOffersFilterDataBuilder
                .getDefaultModel()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onInitWithLocationsSuccess, this::onInitWithLocationsFailure));
    }

    private void onInitWithLocationsSuccess(RecommendedShiftOffersFilterModel initialModel) {
        fastLogger.log("onInitWithLocationsSuccess: " + initialModel.getLocations().size() + " location(s) found.");
        loadLocationsProcessModelModelHolder.updateAndPublish(model -> new LoadLocationsProcessModel(
                false,
                true,
                false,
                true,
                ""
        ));
        // Both holders receive the loaded model, so a dismissal before any commit restores exactly
        // this model.
        shiftOffersFilterDataHolder.publish(initialModel);
        initialShiftOffersFilterDataHolder.publish(initialModel);
    }

    private void onInitWithLocationsFailure(Throwable e) {
        fastLogger.log(this, "onInitWithLocationsFailure", e);
        loadLocationsProcessModelModelHolder.updateAndPublish(model -> new LoadLocationsProcessModel(
                false,
                false,
                true,
                false,
                stringResourcesResolver.getString(R.string.filter_shift_offers_by_locations_loading_locations_failure_hint)
        ));
        // The filter models stay as they were; the error is reported through the BaseViewModel
        // handler after the loading state shows the failure hint.
        handleLegionError(legionErrorGenerator.generate(e));
    }

    public static RecommendedShiftOffersFilterViewModel getViewModel(ViewModelProvider.Factory factory, ViewModelStoreOwner owner) {
        // ViewModelProvider returns the instance already stored for this owner if one exists, so
        // repeated calls from the same owner share this state.
        return new ViewModelProvider(owner, factory).get(RecommendedShiftOffersFilterViewModel.class);
    }
}
