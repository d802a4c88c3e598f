package co.velrevel.client.timeoff.features.legacy.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ItemAccruedTimeOffMinutesBinding;
import co.velrevel.client.databinding.LegacyFragmentTimeOffListBinding;
import co.velrevel.client.di.modules.LegionApplicationModule;
import co.velrevel.client.timeoff.models.AccruedTimeOffData;
import co.velrevel.client.timeoff.models.TimeOffUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The user's time off requests (LegacyMyTimeOffAdapter: a swipe cancels one) under the accrued
 * balances, and the button that asks for time off.
 */
public class TimeOffListFragment extends BaseViewModelFragment<MyTimeOffViewModel> {

    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    IStringResourcesResolver stringResourcesResolver;
    @Inject
    IColorResolver colorResolver;
    @Inject
    @Named(LegionApplicationModule.TIME_MODE)
    Boolean is24HoursMode;

    private LegacyFragmentTimeOffListBinding binding;
    private LegacyMyTimeOffAdapter adapter;

    @NonNull
    @Override
    protected MyTimeOffViewModel createViewModel(@NonNull Context context) {
        return getRootViewModel(context, factory, MyTimeOffViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LegacyFragmentTimeOffListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        adapter = new LegacyMyTimeOffAdapter(getLayoutInflater(), viewModel::onCancelClicked, stringResourcesResolver,
                colorResolver, is24HoursMode, TimeOffUtils.isLegionAccrual(prefsManager));
        binding.timeOffsListview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.timeOffsListview.setAdapter(adapter);
        binding.timeOffsListview.addOnScrollListener(adapter.getOnScrollListener());
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            viewModel.reload();
        });
        subscribe(viewModel.getTimeOffs(), timeOffs -> {
            adapter.setData(timeOffs);
            binding.noTimeOffsLayout.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            binding.recentRequestsTitle.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        });
        subscribe(viewModel.getAccruedTimeOffData(), this::showAccruedTimeOffData);
    }

    private void showAccruedTimeOffData(AccruedTimeOffData data) {
        binding.accruedTimeOffSummary.removeAllViews();
        if (data.getTitle() != null) {
            ItemAccruedTimeOffMinutesBinding.inflate(getLayoutInflater(), binding.accruedTimeOffSummary, true)
                    .labelView.setText(data.getTitle());
        }
        for (AccruedTimeOffData.Item item : data.getItems()) {
            final String hours = new DecimalFormat("#.##").format(item.minutes == null ? 0 : item.minutes / 60.0);
            ItemAccruedTimeOffMinutesBinding.inflate(getLayoutInflater(), binding.accruedTimeOffSummary, true)
                    .labelView.setText(item.label + "  " + getString(R.string.hours_format, hours));
        }
    }
}
