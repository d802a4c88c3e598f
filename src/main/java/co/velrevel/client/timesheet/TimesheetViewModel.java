/*
 * Loads a day's page through the provider and keeps it in pageLiveData, which also serves as the
 * state: load runs only while it is empty, and a refresh only once it holds a page. Each request
 * runs on the io scheduler and delivers on the ui one. A new request disposes the one before, so
 * only the latest result is set.
 */
package co.velrevel.client.timesheet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.timesheet.ITimesheetDayWidgetDataProvider;

/**
 * The timesheet page of one day (ITimesheetDayWidgetDataProvider): loaded once for the day, then
 * told to reload on a pull.
 */
public class TimesheetViewModel extends BaseViewModel {

    private final ITimesheetDayWidgetDataProvider dataProvider;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final MutableLiveData<WidgetData> pageLiveData = new MutableLiveData<>();
    private Disposable disposable;

    @Inject
    TimesheetViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                       ITimesheetDayWidgetDataProvider dataProvider, ISchedulersProvider schedulersProvider,
                       ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.dataProvider = dataProvider;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    public LiveData<WidgetData> getPageLiveData() {
        return pageLiveData;
    }

    /** The day's page, for arguments holding the day's year, day and week of the year. */
    public void load(Map<String, Object> arguments) {
        // A view created again after rotation finds the page here and starts no request; while the
        // first load is still running the value is null, so a second call starts over.
        if (pageLiveData.getValue() == null) {
            run(dataProvider.provideWithArguments(arguments));
        }
    }

    public void onRefreshRequested() {
        // A pull before the first page arrives does nothing; refresh is given the current page.
        if (pageLiveData.getValue() != null) {
            run(dataProvider.refresh(pageLiveData.getValue()));
        }
    }

    private void run(Single<WidgetData> single) {
        if (disposable != null) {
            disposable.dispose();
        }
        // Delivering on the ui scheduler keeps setValue on the main thread, where LiveData
        // requires it; errors go to handleLegionError.
        disposable = single.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(pageLiveData::setValue,
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops any request still running, so it cannot set a value after the model is cleared.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
