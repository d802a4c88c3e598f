/*
 * Shows the time off request form and passes every click to CreateTimeOffViewModel. The view model
 * answers through two LiveData: the reasons with their selection, and a CreateTimeOffModel that
 * show() applies in full each time. One-shot events in that model open the dates picker or the
 * error dialog, or close the form after a success or an unrecoverable error. The dates picker
 * parses the typed text into two CalendarCell values and hands them over only when both parse.
 */
package co.velrevel.client.timeoff.features.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.databinding.DialogCreationTimeOffErrorBinding;
import co.velrevel.client.databinding.ItemTimeOffReasonBinding;
import co.velrevel.client.databinding.LegacyFragmentNewTimeOffBinding;
import co.velrevel.client.timeoff.models.DatesRequest;
import co.velrevel.client.timeoff.models.DatesSelectionResult;

import javax.inject.Inject;

import models.CalendarCell;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Asking for time off (CreateTimeOffViewModel): the reason, the dates (whole days, or times where
 * the reason allows part days), a message; submitted, the screen goes back to the list.
 */
public class CreateTimeOffFragment extends BaseViewModelFragment<CreateTimeOffViewModel> {

    @Inject
    ViewModelProvider.Factory factory;

    private LegacyFragmentNewTimeOffBinding binding;
    /**
     * Null until the first reasons model arrives; until then the adapter reports no rows.
     */
    private TimeOffReasonModel reasons;

    @NonNull
    @Override
    protected CreateTimeOffViewModel createViewModel(@NonNull Context context) {
        return getViewModel(factory, CreateTimeOffViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LegacyFragmentNewTimeOffBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar's back and Cancel both pop this fragment without telling the view model.
        binding.toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.itemBottomLayout.cancelButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        // The message is read when Submit is clicked and passed as it stands, even when empty.
        binding.itemBottomLayout.submitButton.setOnClickListener(v -> viewModel.onSubmitClicked(
                binding.itemCustomMessageContainer.customMessageView.getText().toString()));
        // The empty dates prompt and the filled dates row both ask the view model. The picker
        // opens only when a dates request event comes back in the model.
        binding.selectDatesLayout.setOnClickListener(v -> viewModel.onDateRequired());
        binding.itemStartAndEndDateLayout.getRoot().setOnClickListener(v -> viewModel.onDateRequired());
        binding.reasonsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.reasonsRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemTimeOffReasonBinding.inflate(getLayoutInflater(), parent, false).getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Row 0 of the model is the placeholder, shown only while no reason is selected.
                final ItemTimeOffReasonBinding row = ItemTimeOffReasonBinding.bind(holder.itemView);
                row.labelView.setText(reasons.reasons.get(position));
                // A selection of -1 marks row 0, the placeholder. With -1 the icon shows on row 0
                // only; with 2 it shows on row 2 only.
                row.iconView.setVisibility(position == Math.max(reasons.selectedPosition, 0) ? View.VISIBLE : View.INVISIBLE);
                // The position is read at click time, not at bind time, so it stays right after
                // the rows change.
                holder.itemView.setOnClickListener(v -> viewModel.onTimeOffReasonSelected(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return reasons == null ? 0 : reasons.reasons.size();
            }
        });
        subscribe(viewModel.getTimeOffReasonModelLiveData(), model -> {
            reasons = model;
            binding.reasonsRecyclerView.getAdapter().notifyDataSetChanged();
        });
        subscribe(viewModel.getLiveCreateTimeOffModel(), this::show);
    }

    private void show(CreateTimeOffModel model) {
        binding.reasonsContainerView.setVisibility(model.isReasonSelectorVisible() ? View.VISIBLE : View.GONE);
        binding.selectDatesLayout.setVisibility(model.isSelectDatesContainerViewVisible() ? View.VISIBLE : View.GONE);
        binding.itemStartAndEndDateLayout.getRoot().setVisibility(model.isDatesContainerViewVisible() ? View.VISIBLE : View.GONE);
        binding.itemStartAndEndDateLayout.startDateTimeTV1.setText(model.getStartDayLabel() + "\n" + model.getStartHourLabel());
        binding.itemStartAndEndDateLayout.endDateTimeTV1.setText(model.getEndDayLabel() + "\n" + model.getEndHourLabel());
        binding.itemCustomMessageContainer.getRoot().setVisibility(model.isCustomMessageContainerViewVisible() ? View.VISIBLE : View.GONE);
        // Submit stays disabled while a request is in progress, even when the model allows
        // submitting, so a second click does not reach the view model meanwhile.
        binding.itemBottomLayout.submitButton.setEnabled(model.isSubmitEnabled() && !model.isProgress());
        handleLegionError(model.getLegionErrorEvent());
        // Each event is read through getSingleAppearanceValue and acted on only when that returns
        // a value.
        final DatesRequest datesRequest = getSingleAppearanceValue(model.getDatesRequestEvent());
        if (datesRequest != null) {
            showDatesPicker(datesRequest);
        }
        final ErrorDialogArguments error = getSingleAppearanceValue(model.getErrorDialogArgumentsEvent());
        if (error != null) {
            showError(error);
        }
        // A success and an unrecoverable error end the form in the same way, by popping it off the
        // back stack.
        if (getSingleAppearanceValue(model.getSuccessEvent()) != null || getSingleAppearanceValue(model.getUnrecoverableErrorEvent()) != null) {
            getParentFragmentManager().popBackStack();
        }
    }

    /** The dates picker: a start and an end date, with times where the reason allows part days. */
    private void showDatesPicker(DatesRequest request) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_time_off_dates, null);
        // Without part days the time fields are hidden. In this freshly inflated view their text
        // is empty, so cell() takes whole days.
        final int times = request.partialDayRequestEnabled ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.start_time_input).setVisibility(times);
        view.findViewById(R.id.end_time_input).setVisibility(times);
        // The positive button gets no listener in the builder; its own listener is set after
        // show(). getButton returns the button only once the dialog is shown, and a builder
        // listener would always close the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.select_dates)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // A date or time the dialog can't read chooses nothing: the dialog stays, showing the form it takes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            final DatesSelectionResult result;
            try {
                result = new DatesSelectionResult(cell(view, R.id.start_date_input, R.id.start_time_input, true),
                        cell(view, R.id.end_date_input, R.id.end_time_input, false));
            } catch (DateTimeParseException e) {
                view.findViewById(R.id.dates_form_view).setVisibility(View.VISIBLE);
                return;
            }
            // The dialog closes only once both cells have parsed, and the view model receives the
            // result after that.
            dialog.dismiss();
            viewModel.onDatesSelected(result);
        });
    }

    /**
     * Builds one end of the range from a date in ISO year-month-day form and a time in hour:minute
     * form. An empty time means a whole day: the start takes midnight and the end takes 23:59. The
     * two flags are true only for an empty time, the first on the start cell and the second on the
     * end cell. For example, an empty end time gives 23:59 with the second flag set, and "09:30"
     * gives 09:30 with both flags false.
     */
    private static CalendarCell cell(View view, int dateId, int timeId, boolean start) {
        // An empty date also fails to parse, so a missing date keeps the dialog open as well.
        final LocalDate date = LocalDate.parse(((EditText) view.findViewById(dateId)).getText().toString().trim());
        final String timeText = ((EditText) view.findViewById(timeId)).getText().toString().trim();
        final boolean wholeDay = timeText.isEmpty();
        final LocalTime time = wholeDay ? (start ? LocalTime.MIDNIGHT : LocalTime.of(23, 59)) : LocalTime.parse(timeText);
        return new CalendarCell(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), time.getHour(), time.getMinute(),
                wholeDay && start, wholeDay && !start);
    }

    private void showError(ErrorDialogArguments error) {
        final DialogCreationTimeOffErrorBinding dialogBinding = DialogCreationTimeOffErrorBinding.inflate(getLayoutInflater());
        dialogBinding.warningMessage.setText(error.title);
        dialogBinding.warningExplanation.setText(error.message);
        final AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(dialogBinding.getRoot()).show();
        // The dialog has no builder buttons; noView is the control wired here to close it.
        dialogBinding.noView.setOnClickListener(v -> dialog.dismiss());
    }
}
