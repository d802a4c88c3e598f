/*
 * Shows the business day of a shift. The worker shift, worker key and date come from serialized
 * intent extras, are wrapped in BusinessDayDetailsArguments, and the view model is built from them
 * through its assisted factory. Tab clicks go to the view model, which publishes a whole
 * BusinessDayDetailsModel each time. onModelChanged then redraws the title, progress, tab states,
 * list and empty text from that model. The list adapter also holds the view model, so row actions
 * reach it directly. Navigation the view model asks for travels inside the model as a single event
 * and is passed to the feature navigation.
 */
package co.velrevel.client.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.day.BusinessDayDetailsArguments;
import co.velrevel.client.activities.day.BusinessDayDetailsModel;
import co.velrevel.client.activities.day.BusinessDayDetailsViewModel;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.HomeToolbarLayoutBinding;

import javax.inject.Inject;

import models.ScheduleWorkerShift;
import models.WorkerKey;

import org.threeten.bp.LocalDate;

import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapter;

/**
 * The business day of a shift: the team's shifts of the day, or the team members with none; a
 * colleague's shift can be asked in swap, a team member without one asked to cover.
 */
public class BusinessDayDetailsActivity extends BaseViewModelActivity<BusinessDayDetailsViewModel> {

    @Inject
    BusinessDayDetailsViewModel.Factory factory;
    @Inject
    IFeatureNavigation featureNavigation;

    private HomeToolbarLayoutBinding toolbar;
    private MiniShiftAdapter adapter;

    @NonNull
    @Override
    protected BusinessDayDetailsViewModel createViewModel() {
        // A missing extra leaves its field null; the last two constructor values are always null
        // and false on this screen.
        BusinessDayDetailsArguments arguments = new BusinessDayDetailsArguments(
                (ScheduleWorkerShift) getIntent().getSerializableExtra("scheduleWorkerShift"),
                (WorkerKey) getIntent().getSerializableExtra("workerKey"),
                (LocalDate) getIntent().getSerializableExtra("localDate"), null, false);
        return getAssistedViewModel(factory, BusinessDayDetailsViewModel.class, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_day_details);
        toolbar = HomeToolbarLayoutBinding.bind(findViewById(R.id.toolbar_layout));
        toolbar.toolbarBack.setOnClickListener(v -> finish());
        findViewById(R.id.shiftsTabTv).setOnClickListener(v -> viewModel.onAllShiftClicked());
        findViewById(R.id.unscheduledTabTv).setOnClickListener(v -> viewModel.onUnscheduledClick());
        // MiniShiftAdapter gets the view model as its callback target, so row taps reach it
        // without passing through this activity.
        adapter = new MiniShiftAdapter(viewModel, fastLogger);
        RecyclerView list = findViewById(R.id.dayRv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Every model redraws the whole screen; nothing is updated piecemeal.
        viewModel.getModelLiveData().observe(this, this::onModelChanged);
    }

    private void onModelChanged(BusinessDayDetailsModel model) {
        toolbar.tvTitle.setText(model.getTitle());
        findViewById(R.id.progressBar).setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);
        // Selection and opacity go together: the selected tab is drawn at alpha 1, the other at
        // 0.5. For example, while shifts is chosen, the unscheduled tab shows at half opacity.
        findViewById(R.id.shiftsTabTv).setSelected(model.isShiftsTabSelected());
        findViewById(R.id.unscheduledTabTv).setSelected(model.isUnscheduledTabSelected());
        ((TextView) findViewById(R.id.shiftsTabTv)).setAlpha(model.isShiftsTabSelected() ? 1f : 0.5f);
        ((TextView) findViewById(R.id.unscheduledTabTv)).setAlpha(model.isUnscheduledTabSelected() ? 1f : 0.5f);
        // The adapter receives the model's data on every change, including changes where only the
        // loading flag moved.
        adapter.setData(model.getMiniShiftAdapterData());
        findViewById(R.id.dayRv).setVisibility(model.getShowShifts() ? View.VISIBLE : View.GONE);
        findViewById(R.id.emptyTv).setVisibility(model.getShowEmptyState() ? View.VISIBLE : View.GONE);
        // Navigation is requested on every model change; when the model carries no event, the
        // feature passed on is null.
        SingleEvent<IFeature> event = model.getSingleEvent();
        featureNavigation.navigate(this, event == null ? null : event.getValue());
    }
}
