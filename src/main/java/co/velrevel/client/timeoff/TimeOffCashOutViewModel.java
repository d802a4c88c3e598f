/*
 * Loads the user's accrued balances when the view model is created and turns a cash out click into
 * a time off request through LegionService. Both calls run on the io scheduler and answer on the
 * ui scheduler. Every subscription goes into one CompositeDisposable, which onCleared disposes. A
 * successful cash out sets a one-shot requested event and then reads the balances again. A refusal
 * sets the backend's message as a one-shot event, and any other failure goes to the shared error
 * handling.
 */
package co.velrevel.client.timeoff;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.models.rest.AccruedTimeOffDataRest.RecordRest.Accrued;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.implementations.rest.CreateTimeOffRequest;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.constants.Constants;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

/**
 * Cashing out accrued time off: the balances that can be cashed out, and a cash out of some hours
 * of one of them, sent as a time off request of the accruals (worker/{workerId}/timeOffRequest).
 */
public class TimeOffCashOutViewModel extends BaseViewModel {
    /**
     * The fixed value every cash out request carries, next to the balance type, today's instant
     * and the amount.
     */
    private static final String CASH_OUT = "CashOut";

    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the first load answers; after that it always holds a list, which is empty when
     * the response has no data or no accruals.
     */
    private final MutableLiveData<List<Accrued>> balances = new MutableLiveData<>();
    /**
     * Each successful cash out sets a new event holding true; this code never sets it to false.
     */
    private final MutableLiveData<SingleEvent<Boolean>> requested = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<String>> refused = new MutableLiveData<>();

    @Inject
    TimeOffCashOutViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                            LegionService legionService,
                            IUserIdResolver userIdResolver, ISchedulersProvider schedulersProvider,
                            ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        // Balances are requested as the view model is built, so an observer of getBalances needs
        // no call to start loading.
        reload();
    }

    /** The accrued balances, each a server type and its minutes. */
    public LiveData<List<Accrued>> getBalances() {
        return balances;
    }

    public LiveData<SingleEvent<Boolean>> getRequested() {
        return requested;
    }

    /** The backend's reason when it refuses a cash out. */
    public LiveData<SingleEvent<String>> getRefused() {
        return refused;
    }

    private void reload() {
        // A response without data or without accruals becomes an empty list, so a successful load
        // never hands observers null.
        disposables.add(legionService.getAccruedTimeOffData(userIdResolver.getUserId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(response -> balances.setValue(
                        response.getData() == null || response.getData().getAccrued() == null
                                ? new ArrayList<>() : response.getData().getAccrued()),
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable)))));
    }

    /** Sends a cash out of the hours typed of the balance chosen; hours that are no number send nothing. */
    public void onCashOutClicked(String type, String hours) {
        final double amount;
        try {
            // Spaces around the text are trimmed before parsing. " 2.5 " sends 2.5 and "8" sends
            // 8.0, while "two" or an empty field returns below with no request and no event.
            amount = Double.parseDouble(hours.trim());
        } catch (NumberFormatException notHours) {
            return;
        }
        // The one formatted instant is used as both the start and the end of the request.
        final String today = ZonedDateTime.now().format(Constants.ISO_DATE_TIME_FORMATTER);
        disposables.add(legionService.createTimeOffRequestV2(userIdResolver.getUserId(),
                        new CreateTimeOffRequest(type, today, today, CASH_OUT, amount))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(response -> {
                    // The requested event is set before the reload starts, and the reload then
                    // replaces the balances once its own answer arrives.
                    requested.setValue(SingleEvent.unit(true));
                    reload();
                }, this::onCashOutFailed)));
    }

    private void onCashOutFailed(Throwable throwable) {
        final LegionError error = legionErrorGenerator.generate(throwable);
        // Only an error whose REST body carries a message becomes a refusal shown to the user. A
        // failure with no body, or a body with no message, goes to handleLegionError instead.
        if (error.legionErrorRest != null && error.legionErrorRest.getErrorMessage() != null) {
            refused.setValue(SingleEvent.unit(error.legionErrorRest.getErrorMessage()));
        } else {
            handleLegionError(error);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here drops any pending load or cash out, so none of their callbacks sets
        // LiveData after the view model is cleared.
        disposables.dispose();
    }
}
