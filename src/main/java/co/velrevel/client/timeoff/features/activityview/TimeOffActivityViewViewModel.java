/*
 * Loads accrued time-off balances for one Activity and exposes three LiveData streams: the
 * balances, load errors, and a flag for showing the balance widget. The constructor computes the
 * flag once and starts the first load, and retry repeats the load. reload uses the accrual mode
 * reported by TimeOffUtils to choose a repository call, runs that call on the io scheduler, and
 * delivers the result or a converted error on the ui scheduler. At most one load subscription is
 * held at a time, and onCleared disposes it.
 */
package co.velrevel.client.timeoff.features.activityview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.Activity;
import co.velrevel.client.models.Approvable;
import co.velrevel.client.models.ApprovableTimeOff;
import co.velrevel.client.models.rest.timeoff.Accrual;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.timeoff.features.legacy.list.IAccruedTimeOffDataRepository;
import co.velrevel.client.timeoff.models.AccruedTimeOffData;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.usecases.IFastLogger;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import models.WorkerKey;

public class TimeOffActivityViewViewModel extends BaseViewModel {
    private final ISchedulersProvider schedulersProvider;
    private final IAccruedTimeOffDataRepository accruedTimeOffDataRepository;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final Activity activity;
    private final LegionPrefsManager legionPrefsManager;
    private final IFastLogger fastLogger;

    // LiveData
    private final MutableLiveData<AccruedTimeOffData> accruedTimeOffDataMutableLiveData =
            new MutableLiveData<>(new AccruedTimeOffData.Builder().build());

    /**
     * Stays empty until a load fails. After that it holds the latest error, converted by the error
     * generator and wrapped in SingleEvent.
     */
    private final MutableLiveData<SingleEvent<LegionError>> throwableMutableLiveData =
            new MutableLiveData<>();

    /**
     * Written once in the constructor and never updated later, so a change in accrual mode is not
     * reflected.
     */
    private final MutableLiveData<Boolean> balanceWidgetVisibilityMutableLiveData =
            new MutableLiveData<>();

    // Disposables
    private Disposable disposable;

    @AssistedInject
    TimeOffActivityViewViewModel(
            @Assisted Activity activity,
            IStringResourcesResolver stringResourcesResolver,
            LegionPrefsManager legionPrefsManager,
            IAccruedTimeOffDataRepository accruedTimeOffDataRepository,
            ISchedulersProvider schedulersProvider,
            ILegionErrorGenerator legionErrorGenerator,
            IFastLogger fastLogger
    ) {
        super(stringResourcesResolver, legionPrefsManager);
        this.activity = activity;
        this.legionPrefsManager = legionPrefsManager;
        this.accruedTimeOffDataRepository = accruedTimeOffDataRepository;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        // Binds the logger to this instance before the first log call, so every later message goes
        // through the bound logger.
        this.fastLogger = fastLogger.with(this);

        this.fastLogger.log("Constructor");

        // MutableLiveData.setValue must run on the main thread, so the view model has to be
        // constructed there.
        this.balanceWidgetVisibilityMutableLiveData.setValue(getBalanceWidgetVisibility());

        // Starts the load during construction. Because LiveData keeps the last value, an observer
        // attached after the load completes still receives the result.
        reload();
    }

    @Override
    protected void onCleared() {
        fastLogger.log("onCleared");

        super.onCleared();

        // Stops any load still in flight, so its callbacks cannot write to LiveData after the view
        // model is cleared.
        Extensions.disposeIt(disposable);
    }

    public LiveData<AccruedTimeOffData> getAccruedTimeOffData() {
        return accruedTimeOffDataMutableLiveData;
    }

    public LiveData<SingleEvent<LegionError>> getThrowableLiveData() {
        return throwableMutableLiveData;
    }

    public LiveData<Boolean> getBalanceWidgetVisibilityLiveData() {
        return balanceWidgetVisibilityMutableLiveData;
    }

    // Actions
    public void retry() {
        fastLogger.log("retry");

        reload();
    }

    // Reload
    private void reload() {
        fastLogger.log("reload...");

        // A null Approvable, worker key or member id ends reload here, before the current
        // subscription is disposed or replaced.
        final String workerId = extractWorkerId(activity);
        if (workerId == null) {
            return;
        }
        fastLogger.log("reload with workerId=" + workerId);

        // Disposing first means a retry during a pending load drops the older subscription, so
        // only the newest result reaches the LiveData.
        Extensions.disposeIt(disposable);

        final Single<AccruedTimeOffData> single;
        // In accrual mode the repository loads data for this particular activity; otherwise it
        // uses the no-argument overload.
        if (TimeOffUtils.isLegionAccrual(legionPrefsManager)) {
            single = accruedTimeOffDataRepository.getData(activity);
        } else {
            single = accruedTimeOffDataRepository.getData();
        }

        // The callbacks call setValue, which is why results are observed on the ui scheduler
        // rather than on io.
        disposable = single
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onAccruedHoursLoadSuccess,
                        this::onAccruedHoursLoadFail
                ));
    }

    private String extractWorkerId(Activity activity) {
        final Approvable approvable = activity.getApprovable();
        if (approvable == null) {
            return null;
        }

        final WorkerKey workerKey = approvable.getWorker();
        if (workerKey == null) {
            return null;
        }

        return workerKey.getMemberId();
    }

    // Reload callbacks
    private void onAccruedHoursLoadSuccess(AccruedTimeOffData accruedTimeOffData) {
        fastLogger.log("onAccruedHoursLoadSuccess");

        accruedTimeOffDataMutableLiveData.setValue(accruedTimeOffData);
    }

    private void onAccruedHoursLoadFail(Throwable throwable) {
        fastLogger.log("onAccruedHoursLoadFail " + throwable);

        throwableMutableLiveData.setValue(SingleEvent.unit(legionErrorGenerator.generate(throwable)));
    }

    /**
     * Outside accrual mode the widget is always shown. In accrual mode it is shown only if a
     * parsed accrual has a non-null type equal to the approvable's time-off type. For example,
     * accruals of types A and B with a request of type B give true, and an empty list gives false.
     */
    private boolean getBalanceWidgetVisibility() {
        if (!TimeOffUtils.isLegionAccrual(legionPrefsManager)) {
            return true;
        }

        // In accrual mode the approvable must be an ApprovableTimeOff for this cast to succeed.
        final ApprovableTimeOff approvableTimeOff = (ApprovableTimeOff) activity.getApprovable();

        for (final Accrual accrual : accruedTimeOffDataRepository.parse(activity)) {
            if (accrual != null
                    && accrual.getType() != null
                    && accrual.getType().equals(approvableTimeOff.getType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Assisted factory: the caller passes the Activity to create, and the injection graph supplies
     * every other constructor parameter.
     */
    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<TimeOffActivityViewViewModel, Activity> {
        TimeOffActivityViewViewModel create(Activity activity);
    }
}
