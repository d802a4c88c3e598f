package co.velrevel.client.timeoff.features.legacy.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.models.AccruedTimeOffData;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.constants.Constants;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.TimeOff;

import org.threeten.bp.ZonedDateTime;

/**
 * The user's time off requests of the year before and after today, with their accrued balances;
 * a request can be cancelled, and the list is read again.
 */
public class MyTimeOffViewModel extends BaseViewModel {
    private final LegionService legionService;
    private final IAccruedTimeOffDataRepository accruedTimeOffDataRepository;
    private final IUserIdResolver userIdResolver;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<List<TimeOff>> timeOffs = new MutableLiveData<>();
    private final MutableLiveData<AccruedTimeOffData> accruedTimeOffData = new MutableLiveData<>();

    @Inject
    MyTimeOffViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                       LegionService legionService, IAccruedTimeOffDataRepository accruedTimeOffDataRepository,
                       IUserIdResolver userIdResolver, ISchedulersProvider schedulersProvider,
                       ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionService = legionService;
        this.accruedTimeOffDataRepository = accruedTimeOffDataRepository;
        this.userIdResolver = userIdResolver;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        reload();
    }

    public LiveData<List<TimeOff>> getTimeOffs() {
        return timeOffs;
    }

    public LiveData<AccruedTimeOffData> getAccruedTimeOffData() {
        return accruedTimeOffData;
    }

    public void reload() {
        final ZonedDateTime now = ZonedDateTime.now();
        disposables.add(legionService.getMyTimeOffsSingle(
                        now.minusYears(1).format(Constants.ISO_DATE_TIME_FORMATTER),
                        now.plusYears(1).format(Constants.ISO_DATE_TIME_FORMATTER),
                        userIdResolver.getUserId(), userIdResolver.getHomeLocationId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(response -> timeOffs.setValue(
                        response.getRecordList() == null ? new ArrayList<>() : response.getRecordList()), this::onFail)));
        disposables.add(accruedTimeOffDataRepository.getData()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(accruedTimeOffData::setValue, this::onFail)));
    }

    public void onCancelClicked(TimeOff timeOff) {
        disposables.add(legionService.cancelTimeOffSingle(timeOff.getObjectId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(response -> reload(), this::onFail)));
    }

    private void onFail(Throwable throwable) {
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
