/*
 * View model that holds the offers for one shift. The constructor seeds the LiveData with the
 * offers it was given, so the screen has rows at once. It then asks the service for the shift's
 * swap offers by shift id and replaces the list when they arrive. The request runs on the io
 * scheduler, reports on the UI thread, and is disposed when the view model is cleared.
 */
package co.velrevel.client.activities.supporting.status;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import models.ScheduleWorkerShift;
import models.ShiftOffer;

/**
 * Where the offers made for the worker's shift stand: the ones the screen was given at once, then
 * the server's.
 */
public class ShiftReassignStatusViewModel extends BaseViewModel {

    private final ScheduleWorkerShift shift;
    private final LegionService legionService;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final MutableLiveData<List<ShiftOffer>> offersLiveData = new MutableLiveData<>();
    private final Disposable disposable;

    @AssistedInject
    ShiftReassignStatusViewModel(@Assisted ShiftReassignStatusArguments arguments,
                                 IStringResourcesResolver stringResourcesResolver,
                                 LegionPrefsManager legionPrefsManager,
                                 LegionService legionService,
                                 ISchedulersProvider schedulersProvider,
                                 ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.shift = arguments.shift;
        this.legionService = legionService;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        // setValue here runs on the thread that creates the view model, which LiveData requires to
        // be the main thread.
        offersLiveData.setValue(arguments.offers);
        disposable = legionService.getSwapOffersOfShiftSingle(shift.getShiftId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        rest -> offersLiveData.setValue(rest.getShiftOfferList() != null ? rest.getShiftOfferList() : new ArrayList<>()),
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable))));
    }

    public LiveData<List<ShiftOffer>> getOffersLiveData() {
        return offersLiveData;
    }

    public ScheduleWorkerShift getShift() {
        return shift;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends a request still running so its callback no longer sets the LiveData.
        disposable.dispose();
    }

    /** The shift and the offers already known for it. */
    public static class ShiftReassignStatusArguments {
        final ScheduleWorkerShift shift;
        final List<ShiftOffer> offers;

        public ShiftReassignStatusArguments(ScheduleWorkerShift shift, List<ShiftOffer> offers) {
            this.shift = shift;
            this.offers = offers;
        }
    }

    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<ShiftReassignStatusViewModel, ShiftReassignStatusArguments> {
        /**
         * Dagger generates this factory; the arguments are the assisted parameter, and the rest
         * are injected.
         */
        ShiftReassignStatusViewModel create(ShiftReassignStatusArguments arguments);
    }
}
