/*
 * Offers the user's shifts of a week for one shift being asked for. It has two lists: the
 * selectable shifts from getMyShiftsLiveData, and above them the single shift from
 * getYourShiftLiveData, shown read-only. The view model is built from the intent's parcelable
 * arguments and publishes a model that sets progress, the list and placeholder visibility, the
 * next button and navigation. Results and back presses are forwarded to the view model.
 */
package co.velrevel.client.activities.supporting.swap.your;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.supporting.common.ShiftSelectionAdapter;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.HomeToolbarLayoutBinding;

import javax.inject.Inject;

/**
 * Offers the user's shifts of the week for a colleague's shift: that shift, the user's shifts,
 * next to the swap request's submit page.
 */
public class SelectYourShiftToSwapActivity extends BaseViewModelActivity<YourShiftSwapRequestViewModel> {

    @Inject
    IFeatureNavigation featureNavigation;
    @Inject
    YourShiftSwapRequestViewModel.Factory factory;

    @NonNull
    @Override
    protected YourShiftSwapRequestViewModel createViewModel() {
        // The caller must put a Parcelable under the key "arguments".
        YourShiftSwapRequestArguments arguments = getIntent().getParcelableExtra("arguments");
        return getAssistedViewModel(factory, YourShiftSwapRequestViewModel.class, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_your_shift_to_swap);
        HomeToolbarLayoutBinding toolbar = HomeToolbarLayoutBinding.bind(findViewById(R.id.toolbar_layout));
        toolbar.tvTitle.setText(R.string.request_shift_swap);
        toolbar.toolbarBack.setOnClickListener(v -> viewModel.onBackClicked());
        // The view model is the listener of the selectable list, so picking a shift goes straight
        // to it.
        ShiftSelectionAdapter adapter = new ShiftSelectionAdapter(viewModel);
        RecyclerView list = findViewById(R.id.shiftsRv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.nextBt).setOnClickListener(v -> viewModel.onNextClicked());

        // The listener ignores every tap, so the one shown shift cannot be selected.
        ShiftSelectionAdapter yourShiftAdapter = new ShiftSelectionAdapter(position -> { });
        RecyclerView yourShift = findViewById(R.id.yourShiftRv);
        yourShift.setLayoutManager(new LinearLayoutManager(this));
        yourShift.setAdapter(yourShiftAdapter);

        // The single shift is wrapped in a one-item list, so the same adapter type can show it.
        viewModel.getYourShiftLiveData().observe(this, shift -> yourShiftAdapter.setItems(java.util.Collections.singletonList(shift)));
        viewModel.getMyShiftsLiveData().observe(this, adapter::setItems);
        viewModel.getModelLiveData().observe(this, this::onModelChanged);
    }

    private void onModelChanged(YourShiftSwapRequestModel model) {
        if (model.getProgress()) {
            showProgress();
        } else {
            hideProgress();
        }
        // The list and the empty placeholder have separate flags, so the model decides whether
        // they show together.
        findViewById(R.id.shiftsRv).setVisibility(model.isListVisible() ? View.VISIBLE : View.GONE);
        findViewById(R.id.emptyTv).setVisibility(model.isEmptyListPlaceHolderVisible() ? View.VISIBLE : View.GONE);
        findViewById(R.id.nextBt).setEnabled(model.isNextButtonEnabled());
        SingleEvent<IFeature> event = model.getFeatureEvent();
        // Navigate is called on every model change, with null when there is no event.
        featureNavigation.navigate(this, event == null ? null : event.getValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and whether the result was OK reach the view model.
        viewModel.onResultReceived(requestCode, resultCode == RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        // Closing is left to the view model; super is not called.
        viewModel.onBackClicked();
    }
}
