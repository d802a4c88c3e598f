/*
 * View model that loads the previewed shift's week and renders it as my schedule does. The load
 * starts in the constructor: the shift's start date picks the week, and the previewed shift is
 * merged into the week's shifts. The result is then mapped to a WeeklyScheduleModel. Results land
 * on the UI thread in two LiveData, the model and a progress flag that starts true. The
 * subscription is disposed when the view model is cleared.
 */
package co.velrevel.client.activities.supporting.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.usecases.ICalendarWeekMapper;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import models.ScheduleWorkerShift;

import tabs.schedule.business.IMyScheduleUseCase;
import tabs.schedule.model.MyScheduleWeekRendererArguments;
import tabs.schedule.view.utils.multirole.SingleShiftClickListener;
import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel;

/**
 * The preview in schedule screen's view model: the user's week that holds the previewed shift, with
 * that shift placed on its day among the user's own, as my schedule draws a week. Its rows only
 * show: a tap does nothing (the listener's defaults).
 */
public class PreviewInScheduleRootViewModel extends BaseViewModel implements SingleShiftClickListener {

    private final MutableLiveData<WeeklyScheduleModel> weeklyScheduleModelLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> inProgressLiveData = new MutableLiveData<>(true);
    private final Disposable dataFetchDisposable;

    @AssistedInject
    PreviewInScheduleRootViewModel(@Assisted ScheduleWorkerShift shift,
                                   IStringResourcesResolver stringResourcesResolver,
                                   LegionPrefsManager legionPrefsManager,
                                   IMyScheduleUseCase myScheduleUseCase,
                                   ICalendarWeekMapper calendarWeekMapper,
                                   ISchedulersProvider schedulersProvider,
                                   ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        // Read once here and passed into the mapping of the week.
        boolean isLegionAccrual = TimeOffUtils.isLegionAccrual(legionPrefsManager);
        dataFetchDisposable = myScheduleUseCase
                .getData(TimeOffUtils.parseIsoDateTimeFormat(shift.getShiftStartDate()).toLocalDate())
                .map(arguments -> ModelMappingExtensionKt.map(withShift(arguments, shift), calendarWeekMapper,
                        stringResourcesResolver, isLegionAccrual, false))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(model -> {
                    // Progress is cleared before the model is set, in both the success and the
                    // failure branch, so the overlay comes down once the fetch ends.
                    inProgressLiveData.setValue(false);
                    weeklyScheduleModelLiveData.setValue(model);
                }, throwable -> {
                    inProgressLiveData.setValue(false);
                    // On failure no week model is set, so the list stays empty and the error goes
                    // to the base handler.
                    handleLegionError(legionErrorGenerator.generate(throwable));
                });
    }

    public LiveData<WeeklyScheduleModel> getWeeklyScheduleModelLiveData() {
        return weeklyScheduleModelLiveData;
    }

    public LiveData<Boolean> getInProgressLiveData() {
        return inProgressLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops a fetch still in flight so its callbacks do not touch the LiveData of a cleared
        // view model.
        dataFetchDisposable.dispose();
    }

    /** The week's shifts and the previewed one, unless it is one of them already. */
    private static MyScheduleWeekRendererArguments withShift(MyScheduleWeekRendererArguments arguments,
                                                             ScheduleWorkerShift shift) {
        // A copy, so the list inside the given arguments is left as it was.
        List<ScheduleWorkerShift> shifts = new ArrayList<>(arguments.getScheduleWorkerShiftList());
        for (ScheduleWorkerShift own : shifts) {
            // A week shift with no id never matches, and a previewed shift with no id matches
            // nothing, so such a shift is always appended.
            if (own.getShiftId() != null && own.getShiftId().equals(shift.getShiftId())) {
                return arguments;
            }
        }
        shifts.add(shift);
        // Example: week shifts a and b with preview c give a, b, c, while preview b returns the
        // arguments unchanged.
        return arguments.toBuilder().scheduleWorkerShiftList(shifts).build();
    }

    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<PreviewInScheduleRootViewModel, ScheduleWorkerShift> {
    }
}
