/*
 * Shows one of the worker's shifts as a single row and offers two ways forward: a swap request
 * list or a cover request. The shift and its role config come from the launching intent's
 * serializable extras and are mapped to the row model with the injected week mapper and string
 * resolver. Each choice starts its screen for a result through its IActivityFeature. An OK result
 * from either screen also closes this one, so the worker lands back at the shift.
 */
package co.velrevel.client.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.features.ShiftDropRequestSubmitFeature;
import co.velrevel.client.base.features.SwapRequestListFeature;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ActivityOfferYourSwiftBinding;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.usecases.ICalendarWeekMapper;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import tabs.schedule.view.utils.multirole.adapters.SingleShiftAdapter;
import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;

/**
 * Offers the worker's shift: shows the shift and lets the worker ask for a swap or for cover.
 */
public class OfferYourShiftActivity extends BaseDaggerActivity {

    @Inject
    ICalendarWeekMapper calendarWeekMapper;
    @Inject
    IStringResourcesResolver stringResourcesResolver;

    /**
     * The shift is kept in a field so both click lambdas build their features from the same shift
     * that is shown in the row.
     */
    private ScheduleWorkerShift shift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOfferYourSwiftBinding binding = ActivityOfferYourSwiftBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // A launcher must put both extras under exactly these keys, since nothing here supplies a
        // default before they are mapped.
        shift = (ScheduleWorkerShift) getIntent().getSerializableExtra("scheduleWorkerShift");
        ScheduleRoleConfigRest roleConfig = (ScheduleRoleConfigRest) getIntent().getSerializableExtra("scheduleRoleConfig");

        binding.toolbarLayout.tvTitle.setText(R.string.offer_your_shift);
        binding.toolbarLayout.toolbarBack.setOnClickListener(v -> finish());
        SingleShiftAdapter adapter = new SingleShiftAdapter(true);
        binding.shiftCellContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.shiftCellContainer.setAdapter(adapter);
        adapter.setModel(ModelMappingExtensionKt.map(shift, roleConfig, calendarWeekMapper, stringResourcesResolver));

        binding.swapLL.setOnClickListener(v -> open(new SwapRequestListFeature(shift)));
        binding.dropLL.setOnClickListener(v -> open(new ShiftDropRequestSubmitFeature(shift)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so an OK result from either feature has the same
        // effect.
        super.onActivityResult(requestCode, resultCode, data);
        // A request that was sent closes the offer too, back to the shift.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Starts the feature's screen under the feature's own request code. The animation pair, when
     * given, is applied as enter then exit, right after the start call, because the transition
     * override applies to the activity start just made.
     */
    private void open(IActivityFeature feature) {
        startActivityForResult(feature.getIntent(this), feature.getRequestCode());
        int[] animation = feature.getAnimation();
        if (animation != null) {
            overridePendingTransition(animation[0], animation[1]);
        }
    }
}
