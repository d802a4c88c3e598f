/*
 * Shows a week of shifts to pick for a swap, with a row of day labels that filters the list and a
 * next button. The view model is built from the intent's arguments and drives the whole screen.
 * The activity forwards back, next, day and list-item taps to it and redraws everything from each
 * model it publishes. The shift list itself comes separately through getData. Snackbar messages
 * and navigation arrive as single events inside the model. Results from pages opened from here go
 * back to the view model, or for request code 100 end this page with success.
 */
package co.velrevel.client.activities.supporting.swap.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import co.velrevel.client.databinding.SwapToolbarLayoutBinding;
import co.velrevel.client.ui.shift.models.EmptyDayModel;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks the colleagues' shifts of the week to ask in swap for the user's shift (filtered by day),
 * then goes on to the submit page.
 */
public class SwapRequestListActivity extends BaseViewModelActivity<MyShiftSwapRequestViewModel> {

    @Inject
    MyShiftSwapRequestViewModel.Factory factory;
    @Inject
    IFeatureNavigation featureNavigation;

    private SwapToolbarLayoutBinding toolbar;
    private LinearLayout days;
    private View nextButton;
    private TextView noteView;

    @NonNull
    @Override
    protected MyShiftSwapRequestViewModel createViewModel() {
        // The caller must put a Parcelable under the key "arguments"; if the extra is missing,
        // null is passed on to the factory.
        MyShiftSwapRequestArguments arguments = getIntent().getParcelableExtra("arguments");
        return getAssistedViewModel(factory, MyShiftSwapRequestViewModel.class, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_request_list);
        toolbar = SwapToolbarLayoutBinding.bind(findViewById(R.id.toolBar));
        toolbar.tvTitle.setText(R.string.request_shift_swap);
        toolbar.toolbarBack.setOnClickListener(v -> viewModel.onBackClicked());
        days = findViewById(R.id.daysLL);
        noteView = findViewById(R.id.noteTv);
        nextButton = findViewById(R.id.nextBt);
        nextButton.setOnClickListener(v -> viewModel.onNextClicked());
        // The view model is the adapter's selection listener, so item taps go straight to it
        // without passing through this activity.
        ShiftSelectionAdapter adapter = new ShiftSelectionAdapter(viewModel);
        RecyclerView list = findViewById(R.id.shiftsRv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The items arrive apart from the screen model, so a model change does not rebuild the
        // list and a list change does not redraw the days.
        viewModel.getData().observe(this, adapter::setItems);
        viewModel.getModel().observe(this, this::onModelChanged);
    }

    private void onModelChanged(MyShiftSwapRequestModel model) {
        if (model.isLoading()) {
            showProgress();
        } else {
            hideProgress();
        }
        // The subtitle is set from the model on every change.
        toolbar.countTv.setText(model.getActionBarSubTitle());
        nextButton.setEnabled(model.getNextButtonEnabled());
        noteView.setVisibility(model.getNoteViewVisibility() ? View.VISIBLE : View.GONE);
        showDays(model);
        SingleEvent<String> snackbar = model.getSnackbarModelSingleEvent();
        // A missing event or an event with a null value shows no snackbar.
        String message = snackbar == null ? null : snackbar.getValue();
        if (message != null) {
            Snackbar.make(findViewById(R.id.shiftsRv), message, Snackbar.LENGTH_LONG).show();
        }
        SingleEvent<IFeature> feature = model.getFeatureSingleEvent();
        // Navigate is called on every model change, with null when there is no event.
        featureNavigation.navigate(this, feature == null ? null : feature.getValue());
    }

    /** The seven days of the week: a day with shifts can be tapped to show only its shifts. */
    private void showDays(MyShiftSwapRequestModel model) {
        // The row is emptied and rebuilt on each model change, so earlier labels never pile up
        // next to the new ones.
        days.removeAllViews();
        // The loop runs over a copy of the labels, and the enabled and selected lists are read by
        // the same index. Both must have at least as many entries as the labels.
        List<EmptyDayModel> labels = new ArrayList<>(model.getDayOfWeekLabels());
        for (int index = 0; index < labels.size(); index++) {
            TextView day = new TextView(this);
            day.setText(labels.get(index).getWeekDayLabel() + "\n" + labels.get(index).getMonthDayNumber());
            day.setGravity(android.view.Gravity.CENTER);
            // A width of 0 with weight 1 gives every label an equal share of the row. With seven
            // labels, each takes a seventh.
            day.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // A day is tappable only when the whole picker is enabled and that day's own flag is
            // true.
            boolean enabled = model.getDatePickerEnable() && model.getDayOfMonthLabelEnabled().get(index);
            day.setEnabled(enabled);
            // A disabled day stays in place, dimmed to 40% opacity.
            day.setAlpha(enabled ? 1f : 0.4f);
            day.setSelected(model.getDayOfMonthLabelSelected().get(index));
            // A selected day gets a fixed highlight colour; the others get none.
            day.setBackgroundColor(day.isSelected() ? 0xFFE3F2FD : 0);
            // A Java lambda can only capture an effectively final variable, so the changing loop
            // index is copied before the click listener captures it.
            int position = index;
            day.setOnClickListener(v -> viewModel.onDayOfWeekClicked(position));
            days.addView(day);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check comes first and does not look at the request code. Any OK result carrying
        // REMOVED_SHIFT_IDS hands those ids to the view model, read as a list of strings.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("REMOVED_SHIFT_IDS")) {
            viewModel.onShiftsRemoved((List<String>) data.getSerializableExtra("REMOVED_SHIFT_IDS"));
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes to the view model, the same as the toolbar arrow. super is not called,
        // so the page does not close by itself; closing depends on the navigation the model
        // publishes.
        viewModel.onBackClicked();
    }
}
