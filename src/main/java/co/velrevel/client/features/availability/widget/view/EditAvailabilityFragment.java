/*
 * Builds the availability editor's view: a week range bar, the mode buttons, a hint line and seven
 * hand-built day rows, each a label beside a schedule view. The view model drives it through
 * LiveData: the editor model updates the host activity's toolbar and the bars and raises one-shot
 * dialogs, and the day list rebinds the rows. Input flows back as view model calls, including the
 * host's toolbar taps, the back button, dialog choices and the week picked in the week selector
 * activity.
 */
package co.velrevel.client.features.availability.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.databinding.AvailabilityCalendarWeekRangeBinding;
import co.velrevel.client.databinding.DialogAvailabilityRequestBinding;
import co.velrevel.client.databinding.EditAvailabilityModeButtonsContainerBinding;
import co.velrevel.client.databinding.FeatureAvailabilityFirstScreenLayoutBinding;
import co.velrevel.client.databinding.WeekDayItemAvailabilityBinding;
import co.velrevel.client.features.availability.FeatureAvailabilityActivity;
import co.velrevel.client.features.calendarweekselector.CalendarWeekSelectorActivity;
import co.velrevel.client.fragments.preference.work.CalendarWeekRangeCallback;
import co.velrevel.client.fragments.preference.work.CalendarWeekRangeModel;
import co.velrevel.client.fragments.preference.work.WorkPreferenceFragmentExtKt;
import co.velrevel.client.features.availability.widget.model.EditAvailabilityArguments;
import co.velrevel.client.features.availability.widget.model.EditAvailabilityModel;
import co.velrevel.client.features.availability.widget.model.ModeButtonsModel;
import co.velrevel.client.features.availability.widget.model.WarningPopup;
import co.velrevel.client.features.availability.widget.view.popup.AvailabilityRequestArguments;
import co.velrevel.client.features.availability.widget.view.popup.AvailabilityRequestDecision;
import co.velrevel.client.features.availability.widget.view.popup.CalendarWeekSelectorArguments;
import co.velrevel.client.features.availability.widget.view.popup.Periodicity;
import co.velrevel.client.features.availability.widget.view.popup.actions.AvailabilitySlotActionPopupArguments;
import co.velrevel.client.features.availability.widget.view.popup.granular.CustomAvailability;
import co.velrevel.client.features.availability.widget.view.popup.granular.CustomAvailabilityDialogArguments;
import co.velrevel.client.features.availability.widget.view.popup.granular.CustomAvailabilityModel;
import co.velrevel.client.features.availability.widget.viewmodel.EditAvailabilityViewModel;
import co.velrevel.client.ui.components.availability.view.chunks.ScheduleViewConstantsKt;
import co.velrevel.client.ui.components.availability.view.chunks.models.DayAvailabilityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

/**
 * The availability editor: the business week's days with their slots, the week's navigation and
 * lock, and the popups through which a slot changes and the changed week is sent; the week's
 * label opens the week selector, whose pick the editor moves to.
 */
public class EditAvailabilityFragment extends BaseViewModelFragment<EditAvailabilityViewModel> {

    /**
     * Request code for the week selector activity; onActivityResult acts only on results carrying
     * it.
     */
    private static final int WEEK_REQUEST = 1;

    @Inject
    IColorResolver colorResolver;

    @Inject
    EditAvailabilityViewModel.Factory factory;

    /**
     * Time labels shared by the rows, the slot titles and the granular popup: a slot's start and
     * end units are used directly as indices into this list, and the popup turns typed text back
     * into an index with indexOf.
     */
    private final List<String> timeLabels = ScheduleViewConstantsKt.generateTimeLabelsCollection(false, true);
    /**
     * One row binding and one label per day, index 0 first; filled in onCreateView and read by
     * index in onDaysChanged.
     */
    private final List<WeekDayItemAvailabilityBinding> dayRows = new ArrayList<>();
    private final List<TextView> dayLabels = new ArrayList<>();
    private AvailabilityCalendarWeekRangeBinding weekRange;
    private EditAvailabilityModeButtonsContainerBinding modeButtons;
    private TextView hint;
    /**
     * The drawing flag last applied to the rows; the rows are rebound only when the model's flag
     * differs from it.
     */
    private boolean isDrawingEnabled;

    /**
     * createViewModel calls requireArguments and reads the EditAvailabilityArguments under
     * PAYLOAD_PARCELABLE, so the fragment must be built through this method rather than the bare
     * constructor.
     */
    public static EditAvailabilityFragment newInstance(EditAvailabilityArguments arguments) {
        final EditAvailabilityFragment fragment = new EditAvailabilityFragment();
        fragment.setArguments(pack(arguments));
        return fragment;
    }

    @Override
    protected EditAvailabilityViewModel createViewModel(@NonNull Context context) {
        final EditAvailabilityArguments arguments = requireArguments().getParcelable(PAYLOAD_PARCELABLE);
        // The injected Factory's create receives the arguments, so the view model is built for the
        // week and flow they name.
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, arguments), EditAvailabilityViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FeatureAvailabilityFirstScreenLayoutBinding binding = FeatureAvailabilityFirstScreenLayoutBinding.inflate(inflater, container, false);
        final LinearLayout column = binding.getRoot().findViewById(R.id.availability_column);
        weekRange = AvailabilityCalendarWeekRangeBinding.inflate(inflater, column, true);
        modeButtons = EditAvailabilityModeButtonsContainerBinding.inflate(inflater, column, true);
        hint = new TextView(requireContext());
        hint.setPadding(24, 12, 24, 12);
        column.addView(hint);
        // The lists hold view references, so they are emptied before each new view is built;
        // otherwise a recreated view would keep stale rows ahead of the new ones.
        dayRows.clear();
        dayLabels.clear();
        for (int i = 0; i < 7; i++) {
            final LinearLayout row = new LinearLayout(requireContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Even indices (the first, third, fifth and seventh rows) get the row colour and odd
            // ones stay transparent, striping the week.
            row.setBackgroundResource(i % 2 == 0 ? R.color.availability_row_background : android.R.color.transparent);
            final TextView label = new TextView(requireContext());
            // Label width and paddings are raw pixels, not dp.
            label.setWidth(150);
            label.setPadding(24, 0, 0, 0);
            row.addView(label);
            dayLabels.add(label);
            dayRows.add(WeekDayItemAvailabilityBinding.inflate(inflater, row, true));
            column.addView(row);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each arrow, the lock and the week's label forward straight to the view model; the label
        // leads to a week selector event handled in onModelChanged.
        WorkPreferenceFragmentExtKt.setup(weekRange, new CalendarWeekRangeCallback() {
            @Override
            public void onPreviousWeekClicked() {
                viewModel.onPreviousWeekClicked();
            }

            @Override
            public void onNextWeekClicked() {
                viewModel.onNextWeekClicked();
            }

            @Override
            public void onLockClicked() {
                viewModel.onLockClicked();
            }

            @Override
            public void onWeekDateLabelClicked() {
                viewModel.onWeekDateLabelClicked();
            }
        });
        modeButtons.leftOptionLabel.setOnClickListener(v -> viewModel.onLeftOptionClicked());
        modeButtons.rightOptionLabel.setOnClickListener(v -> viewModel.onRightOptionClicked());
        // Registered against the view's lifecycle, so it is removed with the view; while active it
        // takes every back press, so leaving goes through the view model and the close event
        // rather than the default finish.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.onBackPressed();
            }
        });
        // The editor model and the day list are observed separately; popups arrive as events whose
        // values are taken through getSingleAppearanceValue, and the show methods do nothing on
        // null.
        subscribe(viewModel.getEditAvailabilityModelLiveData(), this::onModelChanged);
        subscribe(viewModel.getDayAvailabilityModelListLiveData(), this::onDaysChanged);
        subscribe(viewModel.getAvailabilitySlotActionPopupArgumentsEventLiveData(), event -> showSlotActions(getSingleAppearanceValue(event)));
        subscribe(viewModel.getCustomAvailabilityDialogArgumentsEventLiveData(), event -> showCustomAvailability(getSingleAppearanceValue(event)));
        // The host must be FeatureAvailabilityActivity or the cast throws ClassCastException; its
        // toolbar taps go straight to the view model.
        subscribe(((FeatureAvailabilityActivity) requireActivity()).getMainInterfaceInteractionsLiveData(),
                viewModel::onMainInterfaceInteractionsChanged);
    }

    /**
     * Applies one editor model in order: toolbar, week bar, mode buttons, hint, a row rebind if
     * the drawing flag flipped, then each pending dialog or navigation, with finishing the
     * activity last.
     */
    private void onModelChanged(EditAvailabilityModel model) {
        ((FeatureAvailabilityActivity) requireActivity()).onScreenContextModelChanged(model.getScreenContextModel());
        // The lock shows only when the schedule is locked and not loading, so it stays hidden
        // while a week loads.
        WorkPreferenceFragmentExtKt.bindCalendarWeekRange(weekRange, new CalendarWeekRangeModel(model.isAvailabilityCalendarWeekRangeVisible(),
                model.getWeekDateLabel(), model.isScheduleLocked() && !model.isLoading()));
        weekRange.previousWeekButton.setEnabled(model.isWeekNavigationEnabled());
        weekRange.nextWeekButton.setEnabled(model.isWeekNavigationEnabled());
        final ModeButtonsModel buttons = model.getModeButtonsModel();
        modeButtons.getRoot().setVisibility(buttons.isVisible() ? View.VISIBLE : View.GONE);
        // Labels are set only when the buttons are visible and a primary option exists; otherwise
        // the previous text remains.
        if (buttons.isVisible() && buttons.getPrimaryOption() != null) {
            modeButtons.leftOptionLabel.setText(buttons.getPrimaryOption().getLabelTextValue());
            modeButtons.rightOptionLabel.setText(buttons.getSecondaryOption().getLabelTextValue());
        }
        // An expanded hints model shows its context-specific hint, otherwise the common hint.
        hint.setText(model.getHintsModel().isExpanded() ? model.getHintsModel().getContextSpecificHint() : model.getHintsModel().getCommonHint());
        // Redraws the rows from the list the view model currently holds so their listeners match
        // the new flag; an unchanged flag costs no rebind.
        if (isDrawingEnabled != model.isDrawingEnabled()) {
            isDrawingEnabled = model.isDrawingEnabled();
            onDaysChanged(viewModel.getDayAvailabilityModelListLiveData().getValue());
        }
        final WarningPopup warning = getSingleAppearanceValue(model.getWarningPopupEvent());
        if (warning != null) {
            // The warning's message is rendered as HTML in legacy mode, and its single button only
            // closes the dialog.
            new AlertDialog.Builder(requireContext()).setMessage(Html.fromHtml(warning.getMessage(), Html.FROM_HTML_MODE_LEGACY))
                    .setPositiveButton(warning.getButtonText(), null).show();
        }
        // The approval dialog appears only when its event still yields a value.
        if (getSingleAppearanceValue(model.getApprovalPendingPopupEvent()) != null) {
            new AlertDialog.Builder(requireContext()).setMessage(R.string.availability_approval_pending)
                    .setPositiveButton(R.string.ok, null).show();
        }
        // Does nothing when no request dialog is pending.
        showRequestDialog(getSingleAppearanceValue(model.getOpenIssueAvailabilityRequestDialogEvent()));
        final CalendarWeekSelectorArguments weeks = getSingleAppearanceValue(model.getCalendarWeekSelectorArgumentsEvent());
        if (weeks != null) {
            // The selector's pick returns through onActivityResult under WEEK_REQUEST.
            startActivityForResult(CalendarWeekSelectorActivity.getIntent(requireContext(), weeks), WEEK_REQUEST);
        }
        if (getSingleAppearanceValue(model.getCloseEditAvailabilityScreenEvent()) != null) {
            // A close event ends the whole host activity, not only this fragment.
            requireActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with data moves the editor, so cancelling leaves the week as it
        // is; the extra is cast to the LocalDate week start the selector returns.
        if (requestCode == WEEK_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.jumpToCalendarSelectedDate((LocalDate) data.getSerializableExtra(CalendarWeekSelectorActivity.RESULT_WEEK_START));
        }
    }

    private void onDaysChanged(@Nullable List<DayAvailabilityModel> days) {
        // A null list, such as a LiveData with no value yet, binds nothing.
        if (days == null) {
            return;
        }
        // Binds up to the shorter of the list and the seven rows; a label reads Mon 12 when the
        // month day is visible, else Mon alone.
        for (int i = 0; i < days.size() && i < dayRows.size(); i++) {
            final DayAvailabilityModel day = days.get(i);
            dayLabels.get(i).setText(day.isMonthDayLabelVisible() ? day.getWeekDayLabel() + " " + day.getMonthDayLabel() : day.getWeekDayLabel());
            // A row gets the view model's listener for its index only when drawing is enabled and
            // the day is editable; otherwise it gets null.
            dayRows.get(i).scheduleView.bind(day, timeLabels, isDrawingEnabled && day.isEditMode() ? viewModel.getListener(i) : null);
        }
        // Every rebind, including one caused by a drawing flag change, hands the bound list back
        // to the view model.
        viewModel.onAvailabilityModelChanged(days);
    }

    /**
     * Titles a slot from its start and end indices: 4 and 8 give the labels at those indices
     * joined by a spaced dash.
     */
    private String slotLabel(int start, int end) {
        return timeLabels.get(start) + " - " + timeLabels.get(end);
    }

    /** A slot's actions: delete it, or set its hours (the granular popup). */
    private void showSlotActions(@Nullable AvailabilitySlotActionPopupArguments arguments) {
        if (arguments == null) {
            return;
        }
        // Delete and custom hours both hand the same arguments back to the view model; dismissing
        // the dialog makes no call.
        new AlertDialog.Builder(requireContext())
                .setTitle(slotLabel(arguments.getItem().getStart(), arguments.getItem().getEnd()))
                .setNegativeButton(R.string.availability_delete_slot, (d, w) -> viewModel.onDeleteAvailabilitySlot(arguments))
                .setPositiveButton(R.string.availability_custom_slot, (d, w) -> viewModel.onCustomAvailabilitySlot(arguments))
                .show();
    }

    /** The granular popup: the slot's start and end (from the day's time labels) and the days it applies to. */
    private void showCustomAvailability(@Nullable CustomAvailabilityDialogArguments arguments) {
        if (arguments == null) {
            return;
        }
        // Day names come from the view model's current list, and only the day the slot belongs to
        // starts checked.
        final List<DayAvailabilityModel> days = viewModel.getDayAvailabilityModelListLiveData().getValue();
        final List<String> dayNames = new ArrayList<>();
        final List<Boolean> selection = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            dayNames.add(days.get(i).getWeekDayLabel());
            selection.add(i == arguments.getDayIndex());
        }
        final View content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_custom_availability, null);
        final EditText start = content.findViewById(R.id.custom_start);
        final EditText end = content.findViewById(R.id.custom_end);
        final LinearLayout weekDays = content.findViewById(R.id.custom_week_days);
        // The fields start from the slot's own labels, so an untouched popup applies the slot's
        // current hours.
        start.setText(timeLabels.get(arguments.getItem().getStart()));
        end.setText(timeLabels.get(arguments.getItem().getEnd()));
        final List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < dayNames.size(); i++) {
            final CheckBox box = new CheckBox(requireContext());
            box.setText(dayNames.get(i));
            box.setChecked(selection.get(i));
            weekDays.addView(box);
            boxes.add(box);
        }
        // Apply rebuilds the model from the fields at that moment and sends its day selection and
        // start and end indices with the original arguments.
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.availability_custom_slot)
                .setView(content)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.availability_apply, (d, w) -> {
                    final CustomAvailabilityModel model = customModel(start, end, boxes, dayNames);
                    viewModel.onCustomAvailabilitySet(new CustomAvailability(model.getWeekDaySelection(),
                            model.getLeftSelection(), model.getRightSelection(), arguments));
                })
                .show();
        // The watcher is added after show because AlertDialog creates its buttons only when shown;
        // getButton would return null before.
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            @Override
            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of either field re-validates and enables Apply only for a valid pair.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(customModel(start, end, boxes, dayNames).isApplyButtonEnabled());
            }
        };
        start.addTextChangedListener(watcher);
        end.addTextChangedListener(watcher);
    }

    /** The popup's state: a time not among the labels, or an end not after the start, can't be applied. */
    private CustomAvailabilityModel customModel(EditText start, EditText end, List<CheckBox> boxes, List<String> dayNames) {
        // indexOf gives -1 for text that isn't exactly a label after trimming: the labels at 4 and
        // 8 enable Apply, while 8 and 4, or an unknown end, do not.
        final int left = timeLabels.indexOf(start.getText().toString().trim());
        final int right = timeLabels.indexOf(end.getText().toString().trim());
        final List<Boolean> selection = new ArrayList<>();
        for (CheckBox box : boxes) {
            selection.add(box.isChecked());
        }
        // Both pickers get the full time label list, and the enabled check is computed here from
        // the two indices.
        return new CustomAvailabilityModel(R.string.availability_custom_slot, 0, dayNames, timeLabels, timeLabels,
                left, right, selection, left >= 0 && right > left);
    }

    /** Sends the changed week (this week only or from it on, with a message), or drops the changes. */
    private void showRequestDialog(@Nullable AvailabilityRequestArguments arguments) {
        if (arguments == null) {
            return;
        }
        final DialogAvailabilityRequestBinding request = DialogAvailabilityRequestBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(request.getRoot()).show();
        // Submit closes the dialog and sends the chosen periodicity with the typed comment and a
        // true flag.
        request.availabilitySubmit.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.onDecisionMade(new AvailabilityRequestDecision(arguments, periodicity(request), true,
                    request.availabilityRequestComments.getText().toString()));
        });
        // Cancel sends a false flag with an empty message, still with the periodicity read from
        // the buttons.
        request.availabilityCancel.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.onDecisionMade(new AvailabilityRequestDecision(arguments, periodicity(request), false, ""));
        });
    }

    private static Periodicity periodicity(DialogAvailabilityRequestBinding request) {
        // Anything but RepeatForward being checked reads as ThisWeek.
        return request.periodicityRepeatForward.isChecked() ? Periodicity.RepeatForward : Periodicity.ThisWeek;
    }
}
