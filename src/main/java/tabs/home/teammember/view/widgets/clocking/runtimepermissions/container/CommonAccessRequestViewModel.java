/*
 * Backs a screen showing one permission-request web-view widget and turns the widget's callbacks
 * into one-shot navigation events. On construction it publishes the widget's placeholder data,
 * then loads the real data on the io scheduler and replaces the list when it arrives on the ui
 * scheduler. Later, page callbacks update the loaded flag or post back and settings events. The
 * widget keeps the load subscription, which is cleared before each load and when the view model is
 * cleared.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions.container;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;
import tabs.home.teammember.view.widgets.clocking.runtimepermissions.CommonAccessRequestWidget;
import tabs.home.teammember.view.widgets.clocking.runtimepermissions.CommonAccessRequestWidgetData;

public class CommonAccessRequestViewModel extends BaseViewModel implements IContentConsumptionCallback {

    private final CommonAccessRequestArguments arguments;

    /**
     * Holds a one-element list whose slot 0 must be a CommonAccessRequestWidgetData, because
     * onContentConsumed casts it. That method replaces slot 0 inside the current list rather than
     * publishing a new list.
     */
    private final MutableLiveData<List<WidgetData>> widgetDataListMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<SingleEvent<Boolean>> backToMainRequestEventMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<SingleEvent<ClockingFail>> navigateSystemSettingEventMutableLiveData =  new MutableLiveData<>();

    private final CommonAccessRequestWidget commonAccessRequestWidget;

    private final IFastLogger fastLogger;

    private final ISchedulersProvider schedulersProvider;

    @AssistedInject
    public CommonAccessRequestViewModel(
            @Assisted final CommonAccessRequestArguments arguments,
            final IStringResourcesResolver stringResourcesResolver,
            final LegionPrefsManager prefsManager,
            final CommonAccessRequestWidget commonAccessRequestWidget,
            final ISchedulersProvider schedulersProvider,
            final IFastLogger fastLogger) {
        super(stringResourcesResolver, prefsManager);
        this.arguments = arguments;
        this.commonAccessRequestWidget = commonAccessRequestWidget;
        this.fastLogger = fastLogger.with(this);
        this.schedulersProvider = schedulersProvider;
        // Runs last in the constructor so the widget and the schedulers are already assigned when
        // the load starts.
        buildWidgetDataList();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the subscriptions the load registered on the widget, so a late result is no
        // longer tied to this instance.
        commonAccessRequestWidget.clearDisposable();
        fastLogger.log("onCleared " + arguments);
    }

    public LiveData<List<WidgetData>> getWidgetDataListLiveData() {
        return widgetDataListMutableLiveData;
    }

    public LiveData<SingleEvent<Boolean>> getBackToMainRequestEventLiveData() {
        return backToMainRequestEventMutableLiveData;
    }

    public LiveData<SingleEvent<ClockingFail>> getNavigateSystemSettingEventLiveData() {
        return navigateSystemSettingEventMutableLiveData;
    }

    @Override
    public void onContentConsumed(final WidgetType widgetType, final boolean success) {
        fastLogger.log("onContentConsumed " + widgetType + " " + success);
        final List<WidgetData> widgetDataList = getWidgetDataList();
        widgetDataList.set(
                0, commonAccessRequestWidgetData(widgetDataList).loaded(success));
    }

    @Override
    public void onNativePermissionRequestDialogDismissRequired() {
        fastLogger.log("onPermissionRequestDialogDismissRequired");
        backToMainRequestEventMutableLiveData.postValue(SingleEvent.unit());
    }

    @Override
    public void onNativeSystemSettingsRequired() {
        fastLogger.log("onSystemSettingsRequired");
        backToMainRequestEventMutableLiveData.postValue(SingleEvent.unit());
        // The settings event is posted after the back event and carries the clocking failure
        // reason from the screen arguments.
        navigateSystemSettingEventMutableLiveData.postValue(SingleEvent.unit(arguments.getClockingFailReason()));
    }

    private void buildWidgetDataList() {
        commonAccessRequestWidget.clearDisposable();
        // The ArrayList copy makes the list mutable, because set(0, ...) on a bare singletonList
        // would throw UnsupportedOperationException. Publishing synchronously here means the list
        // is never null once construction finishes.
        widgetDataListMutableLiveData.setValue(
                new ArrayList<>(Collections.singletonList(commonAccessRequestWidget.getInitialWidgetData())));
        // Provider work runs on the io scheduler and the result is delivered on the ui scheduler,
        // which setValue in the callback relies on.
        final Disposable webViewWidgetDisposable = commonAccessRequestWidget.getWidgetDataProvider().provide()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver.onlySuccess(widgetData -> {
                    // The error is read before the list is replaced but handled after it, so the
                    // new data is already published when handleLegionError runs.
                    final LegionError legionError = widgetData.getLegionErrorSingleEvent() != null
                            ? widgetData.getLegionErrorSingleEvent().getValue()
                            : null;
                    widgetDataListMutableLiveData.setValue(
                            new ArrayList<>(Collections.singletonList(widgetData)));
                    if (legionError != null) {
                        handleLegionError(legionError);
                    }
                }));
        // Registering the subscription with the widget lets clearDisposable, in onCleared or the
        // next build, reach it.
        commonAccessRequestWidget.addDisposable(webViewWidgetDisposable);
    }

    private List<WidgetData> getWidgetDataList() {
        final List<WidgetData> widgetDataList = widgetDataListMutableLiveData.getValue();
        if (widgetDataList == null) {
            // Reached only if no list was ever set; the constructor always publishes one first.
            throw new IllegalArgumentException();
        }
        return widgetDataList;
    }

    private CommonAccessRequestWidgetData commonAccessRequestWidgetData(
            final List<WidgetData> widgetDataList) {
        final WidgetData commonAccessRequestWidgetData = widgetDataList.get(0);
        // Slot 0 is the only entry, and a different data type there is rejected with
        // IllegalArgumentException instead of failing on the cast.
        if (!(commonAccessRequestWidgetData instanceof CommonAccessRequestWidgetData)) {
            throw new IllegalArgumentException();
        }
        return (CommonAccessRequestWidgetData) commonAccessRequestWidgetData;
    }

    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<CommonAccessRequestViewModel, CommonAccessRequestArguments> {
        CommonAccessRequestViewModel create(final CommonAccessRequestArguments arguments);
    }
}
