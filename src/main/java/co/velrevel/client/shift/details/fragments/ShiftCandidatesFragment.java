/*
 * Shows a shift's candidate workers with a search field, pull to refresh and an offer button, all
 * driven by ShiftCandidatesViewModel. onCreateView wires user input to the view model, and
 * onViewCreated subscribes to its live data once the adapter exists. One combined model carries
 * progress, errors and one-time dialog events. The root view model hears when the success alert
 * closes.
 */
package co.velrevel.client.shift.details.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import base.SingleEvent;
import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.databinding.FragmentShiftCandidatesListBinding;
import co.velrevel.client.databinding.HomeToolbarLayoutBinding;
import co.velrevel.client.fragments.locationschedule.IOpenShiftUseCase;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.dialogs.GreatDialog;
import co.velrevel.client.shift.details.dialogs.PublishScheduleWarningDialog;
import co.velrevel.client.shift.details.fragments.utils.CandidatesAdapter;
import co.velrevel.client.shift.details.models.CandidateData;
import co.velrevel.client.shift.details.models.DialogConfirmOfferArguments;
import co.velrevel.client.shift.details.models.GreatDialogArgs;
import co.velrevel.client.shift.details.models.SelectionStatusModel;
import co.velrevel.client.shift.details.viewmodel.ShiftCandidatesModel;
import co.velrevel.client.shift.details.viewmodel.ShiftCandidatesViewModel;
import co.velrevel.client.shift.details.viewmodel.ShiftDetailsRootViewModel;

/**
 * The workers who could take a shift: the recommended ones, or those a search finds. The manager
 * picks one (several when offering an open shift), confirms, and the shift is given or offered;
 * a refused assignment shows the server's message.
 */
public class ShiftCandidatesFragment extends BaseShiftChangeFragment<ShiftCandidatesViewModel>
        implements GreatDialog.IGreatDialogContainer, PublishScheduleWarningDialog.IPublishScheduleWarningDialogHelper {

    private FragmentShiftCandidatesListBinding binding;
    private CandidatesAdapter adapter;
    private ShiftDetailsRootViewModel rootViewModel;

    @Override
    protected ShiftCandidatesViewModel createViewModel(@NonNull Context context) {
        // Both view models come from the injected factory; the root one is kept for onDismissed.
        rootViewModel = getRootViewModel(context, viewModelProviderFactory, ShiftDetailsRootViewModel.class);
        return getViewModel(viewModelProviderFactory, ShiftCandidatesViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShiftCandidatesListBinding.inflate(inflater, container, false);
        HomeToolbarLayoutBinding toolbar = HomeToolbarLayoutBinding.bind(binding.getRoot().findViewById(R.id.candidates_toolbar));
        toolbar.toolbarBack.setOnClickListener(v -> requireActivity().onBackPressed());
        toolbar.tvTitle.setText(R.string.select_team_members);
        // A tap only reports the choice to the view model; the adapter shows the selection that
        // comes back through its subscription.
        adapter = new CandidatesAdapter(viewModel::setSelection);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(adapter);
        // A refresh passes the field's current text, so the reload can use the same search the
        // list shows.
        binding.swipeRefreshLayoutView.setOnRefreshListener(() -> viewModel.onRefreshRequired(searchText()));
        binding.searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, clearing included, sends the whole text as the filter, with no
                // delay.
                viewModel.setFilter(s.toString());
            }
        });
        binding.getRoot().findViewById(R.id.candidates_offer_view).setOnClickListener(v -> viewModel.onOfferViewClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getCandidates(), adapter::setCandidates);
        subscribe(viewModel.getLiveSelectedCandidateData(), adapter::setSelection);
        subscribe(viewModel.getLiveSelectionStatusModel(), this::onSelectionStatusChanged);
        // A null availability disables the button, because only Boolean.TRUE enables it.
        subscribe(viewModel.getLiveOfferViewAvailability(), available ->
                binding.getRoot().findViewById(R.id.candidates_offer_view).setEnabled(Boolean.TRUE.equals(available)));
        subscribe(viewModel.getLiveOpenShiftCandidatesModel(), this::onModelChanged);
        // Runs only on first creation, where a null filter starts the initial load. A recreated
        // fragment does not reset the filter.
        if (savedInstanceState == null) {
            viewModel.setFilter(null);
        }
    }

    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onDismissed(GreatDialogArgs args) {
        // Passes the finished action to the root view model once the success alert closes, however
        // it was closed.
        rootViewModel.onGreatDialogShown(args.action);
    }

    @Override
    public void handleLegionError(@NonNull LegionError legionError, FragmentActivity activity) {
        // Code 14: the server refused the assignment; its message is shown.
        if (legionError.illegalArguments == 14 && legionError.cause instanceof IOpenShiftUseCase.PublishException) {
            handlePublishScheduleException(new PublishScheduleWarningDialog.Arguments(
                    ((IOpenShiftUseCase.PublishException) legionError.cause).getErrorMessage()));
        } else {
            // Any other error, or the same code with a cause that is not a PublishException, gets
            // the base handling.
            super.handleLegionError(legionError, activity);
        }
    }

    private String searchText() {
        return binding.searchInputView.getText().toString();
    }

    private void onSelectionStatusChanged(SelectionStatusModel model) {
        if (model == null) return;
        // isRecommended picks which count is shown: recommended with 5 shows the recommended text
        // with 5, while a search finding 2 shows the found text with 2.
        binding.selectionStatus.setText(model.isRecommended
                ? getString(R.string.recommended_candidates, model.recommendedCount)
                : getString(R.string.found_candidates, model.filteredCount));
    }

    private void onModelChanged(ShiftCandidatesModel model) {
        if (model == null) return;
        // Each model update sets the spinner from isInProgress, so it also follows loads that a
        // pull did not start.
        binding.swipeRefreshLayoutView.setRefreshing(model.isInProgress);
        handleLegionError(model.legionErrorEvent);
        handleGreatDialogEvent(model.showGreatDialogEvent);
        // Empty events show nothing, so one model can trigger several, one or none of these
        // alerts.
        showConfirmOffer(getSingleAppearanceValue(model.showDialogConfirmOffer));
        showProblemCandidate(getSingleAppearanceValue(model.problemCandidateEvent));
    }

    private void showConfirmOffer(@Nullable DialogConfirmOfferArguments arguments) {
        if (arguments == null) return;
        // Joins nicknames with commas, so nicknames X and Y give "X, Y".
        StringBuilder names = new StringBuilder();
        for (Person person : arguments.getSelection()) {
            if (names.length() > 0) names.append(", ");
            names.append(person.nickname);
        }
        // Open is worded as an offer to the selected people; any other action is worded as a
        // reassignment.
        boolean isOpen = arguments.getArguments().action == IShiftDetailsFeatureStarter.Action.Open;
        EditText messageView = new EditText(requireContext());
        messageView.setId(R.id.scheduleUpdateMessageEt);
        messageView.setHint(R.string.optional_message);
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(isOpen ? R.string.confirm_offer_selected : R.string.confirm_reassign, names))
                .setView(messageView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, w) ->
                        viewModel.onShiftOfferConfirm(arguments.getArguments(), messageView.getText().toString()))
                .show();
    }

    private void showProblemCandidate(@Nullable CandidateData candidateData) {
        // Only the first assignment message is used; a null candidate or an empty list shows
        // nothing.
        if (candidateData == null || candidateData.shiftAssignmentMessageList.isEmpty()) return;
        CandidateData.ShiftAssignmentMessage message = candidateData.shiftAssignmentMessageList.get(0);
        // Shows the alert label when present, otherwise the plain label.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message.alertLabel != null ? message.alertLabel : message.label);
        // An assignable problem lets the manager confirm anyway, which sends the candidate back as
        // a forced selection. A blocking problem offers only OK and reports nothing.
        if (message.isAssignable) {
            builder.setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (d, w) -> viewModel.onForcedSelectionConfirmed(candidateData));
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        builder.show();
    }
}
