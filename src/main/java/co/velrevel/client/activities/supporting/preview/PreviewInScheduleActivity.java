/*
 * Screen that previews a shift inside the user's week. createIntent stores the shift as a
 * serializable extra, and createViewModel reads it back under the same key for the view model.
 * onCreate wires a weekly schedule list and a progress overlay to the view model's two LiveData.
 */
package co.velrevel.client.activities.supporting.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.FragmentSchedulePreviewBinding;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import tabs.schedule.view.utils.multirole.adapters.WeeklyScheduleAdapter;

/**
 * Previews a shift in the user's schedule: the week that holds it, drawn as my schedule draws a
 * week, with the shift on its day.
 */
public class PreviewInScheduleActivity extends BaseViewModelActivity<PreviewInScheduleRootViewModel> {

    /**
     * The extra key shared by createIntent and createViewModel; both must use it for the shift to
     * arrive.
     */
    private static final String SHIFT = "scheduleWorkerShift";

    @Inject
    PreviewInScheduleRootViewModel.Factory factory;
    @Inject
    IStringResourcesResolver stringResourcesResolver;

    public static Intent createIntent(Context context, ScheduleWorkerShift shift) {
        return new Intent(context, PreviewInScheduleActivity.class).putExtra(SHIFT, shift);
    }

    @NonNull
    @Override
    protected PreviewInScheduleRootViewModel createViewModel() {
        return getAssistedViewModel(factory, PreviewInScheduleRootViewModel.class,
                (ScheduleWorkerShift) getIntent().getSerializableExtra(SHIFT));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentSchedulePreviewBinding binding = FragmentSchedulePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(stringResourcesResolver.getString(R.string.preview_in_schedule));
        // The view model is the click listener, so row taps reach it.
        WeeklyScheduleAdapter adapter = WeeklyScheduleAdapter.Companion.withShiftClickListener(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getWeeklyScheduleModelLiveData().observe(this, adapter::setModel);
        // The cover and the spinner show and hide together. The view model starts in progress, so
        // both show until the fetch succeeds or fails.
        viewModel.getInProgressLiveData().observe(this, inProgress -> {
            int visibility = inProgress ? View.VISIBLE : View.GONE;
            binding.coverView.setVisibility(visibility);
            binding.progressView.setVisibility(visibility);
        });
    }
}
