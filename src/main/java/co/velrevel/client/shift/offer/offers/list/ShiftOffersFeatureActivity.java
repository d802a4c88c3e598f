package co.velrevel.client.shift.offer.offers.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import base.BaseViewModelActivity;

import co.velrevel.client.R;

import javax.inject.Inject;

import tabs.schedule.model.ScheduleMainArguments;
import tabs.schedule.view.ShiftOffersFragment;
import tabs.schedule.viewmodel.ScheduleMainViewModel;

/**
 * The shift offers on their own screen (home's openShiftOffers): the schedule's offers page, of
 * the week of today. The schedule's ScheduleMainViewModel, opened on the offers tab, gives the
 * page its date and offers flow as the schedule tab does.
 */
public class ShiftOffersFeatureActivity extends BaseViewModelActivity<ScheduleMainViewModel> {

    @Inject
    ScheduleMainViewModel.Factory factory;

    @NonNull
    @Override
    protected ScheduleMainViewModel createViewModel() {
        return getAssistedViewModel(factory, ScheduleMainViewModel.class,
                new ScheduleMainArguments(null, null, "shift_offer"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_offers_feature);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        viewModel.getScheduleMainModelLiveData().observe(this, model -> ShiftOffersFragment.showFor(
                getSupportFragmentManager(), R.id.shiftOffersFragment, model.getShiftOffersMode()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResumed();
    }
}
