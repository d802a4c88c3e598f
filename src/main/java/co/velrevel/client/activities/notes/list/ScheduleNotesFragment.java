/*
 * Shows a shift's or a week's notes from ScheduleNotesViewModel, which is built with the arguments
 * that newInstance stores. The view model is passed to NotesAdapter for both of its parameters.
 * The toolbar's back button finishes the activity, and each model emission sets the title, list,
 * progress and empty label.
 */
package co.velrevel.client.activities.notes.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;

import co.velrevel.client.activities.notes.FeatureShiftNotesArguments;
import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.databinding.FragmentScheduleNotesListBinding;

import javax.inject.Inject;

/**
 * The notes list of a shift or a week: refreshed on resume and on a pull, each note with its
 * translation action.
 */
public class ScheduleNotesFragment extends BaseViewModelFragment<ScheduleNotesViewModel> {

    @Inject
    ScheduleNotesViewModel.Factory factory;

    private FragmentScheduleNotesListBinding binding;
    private NotesAdapter notesAdapter;

    public static ScheduleNotesFragment newInstance(FeatureShiftNotesArguments arguments) {
        final ScheduleNotesFragment fragment = new ScheduleNotesFragment();
        fragment.setArguments(pack(arguments));
        return fragment;
    }

    @Override
    protected ScheduleNotesViewModel createViewModel(@NonNull Context context) {
        // requireArguments throws IllegalStateException on a fragment built without newInstance.
        final FeatureShiftNotesArguments arguments = requireArguments().getParcelable(PAYLOAD_PARCELABLE);
        // The assisted factory passes these arguments to factory.create, so the view model is
        // built for exactly these notes.
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, arguments),
                ScheduleNotesViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentScheduleNotesListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        notesAdapter = new NotesAdapter(viewModel, viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(notesAdapter);
        // A pull only calls the view model. The spinner is cleared in onModelChanged, not here.
        binding.swipeRefreshLayoutView.setOnRefreshListener(viewModel::onRefreshRequested);
        subscribe(viewModel.getScheduleNotesModelLiveData(), this::onModelChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResumed();
    }

    private void onModelChanged(ScheduleNotesModel model) {
        binding.toolbarTitle.setText(model.getTitle());
        notesAdapter.update(model.getData());
        binding.progressView.setVisibility(model.getProgress() ? View.VISIBLE : View.GONE);
        // Every model stops a pull's refresh spinner, whether or not that model is the result of
        // the pull.
        binding.swipeRefreshLayoutView.setRefreshing(false);
        // The empty label needs both conditions: with progress on and no data, for example during
        // the first load, only the progress view shows.
        binding.emptyListLabel.setVisibility(
                !model.getProgress() && model.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
