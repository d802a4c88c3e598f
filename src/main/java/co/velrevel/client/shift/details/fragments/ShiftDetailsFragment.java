/*
 * Drives a shift details screen. Every click is forwarded to a ShiftDetailsViewModel, and the
 * fragment observes that view model's live data. The models and one-shot events it receives are
 * bound into the inflated view binding. Requests that reach beyond this screen go to a
 * ShiftDetailsRootViewModel: showing candidates, previewing in the schedule, opening a phone call,
 * reporting a dismissed success dialog, and illegal-state errors. Dialog callbacks from the
 * interfaces it implements are routed back into the same two view models. onInjected must set the
 * root view model before onViewCreated runs, because onViewCreated observes it directly.
 */
package co.velrevel.client.shift.details.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.IToggleClickHandler;
import co.velrevel.client.activities.notes.list.NoteModelContainer;
import co.velrevel.client.activities.supporting.common.BindingExtensionsKt;
import co.velrevel.client.activities.supporting.common.SimpleShiftModel;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ActivityShiftDetailsWrappedProgressBinding;
import co.velrevel.client.fragments.locationschedule.CopilotModel;
import co.velrevel.client.fragments.locationschedule.IOpenShiftUseCase;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.business.ShiftTeammate;
import co.velrevel.client.shift.details.dialogs.GreatDialog;
import co.velrevel.client.shift.details.dialogs.PublishScheduleWarningDialog;
import co.velrevel.client.shift.details.dialogs.ScheduleUpdateConfirmationOpenDialog;
import co.velrevel.client.shift.details.dialogs.ShiftConvertDialog;
import co.velrevel.client.shift.details.dialogs.WarningDialogFragment;
import co.velrevel.client.shift.details.fragments.utils.DirectionsModel;
import co.velrevel.client.shift.details.fragments.utils.TeammatesAdapter;
import co.velrevel.client.shift.details.models.BadgeData;
import co.velrevel.client.shift.details.models.GreatDialogArgs;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.shift.details.models.WarningDialogArgs;
import co.velrevel.client.shift.details.viewmodel.ShiftDetailsModel;
import co.velrevel.client.shift.details.viewmodel.ShiftDetailsRootViewModel;
import co.velrevel.client.shift.details.viewmodel.ShiftDetailsViewModel;
import co.velrevel.client.ui.breaks.binding.ShiftBreaksBindingKt;
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel;
import co.velrevel.client.ui.dialogs.FragmentRegularMessageDialogHolder;
import co.velrevel.client.ui.dialogs.SimpleGreatDialog;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;
import co.velrevel.client.ui.notes.bindings.ShiftNotesBindingKt;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;
import co.velrevel.client.ui.shift.models.SingleShift;
import co.velrevel.client.usecases.IDateFormatter;
import co.velrevel.client.utils.CompareUtil;
import co.velrevel.client.utils.Log;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import models.BusinessKey;
import models.ScheduleWorkerShift;
import models.ShiftOffer;

import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments;

import ui.HorizontalListView;

import utils.LegionConstants;
import utils.LegionUtils;
import utils.RemoteImageUrlFixTool;

public class ShiftDetailsFragment extends BaseShiftChangeFragment<ShiftDetailsViewModel> implements ShiftConvertDialog.IShiftConvertDialogCallbackDefaultImpl, ScheduleUpdateConfirmationOpenDialog.IConfirmationDialogHelper, GreatDialog.IGreatDialogContainer, PublishScheduleWarningDialog.IPublishScheduleWarningDialogHelper, WarningDialogFragment.IFragmentCallbackImpl, SimpleGreatDialog.CallbackFragmentImpl, FragmentRegularMessageDialogHolder {

    /**
     * Compared with the tag given to onDismissed(String). When they match, the bottom container's
     * left action button is enabled again.
     */
    private static final String SHIFT_CONVERT_DIALOG_TAG = "SHIFT_CONVERT_DIALOG_TAG";
    /**
     * Set in onCreateView and used for all view access afterwards, so it is null until the view
     * exists.
     */
    private ActivityShiftDetailsWrappedProgressBinding binding;

    @Inject
    IStringResourcesResolver stringResourcesResolver;

    /**
     * Used only in setDataToViews to turn the shift's start date into the toolbar title.
     */
    @Inject
    IDateFormatter dateFormatter;

    /**
     * Receives each feature emitted by the view model's feature event stream and navigates to it
     * from the host activity.
     */
    @Inject
    IFeatureNavigation featureNavigation;

    /**
     * Assigned in onInjected. It receives the screen-level requests that this fragment does not
     * handle itself, and it emits refresh events that reload the shift.
     */
    private ShiftDetailsRootViewModel mShiftDetailsRootViewModel;

    /**
     * Set only when the host context implements IToggleClickHandler. Otherwise it stays null and
     * copilot arguments are dropped.
     */
    private IToggleClickHandler toggleClickHandler;

    /**
     * Identifies which of the three action buttons was pressed. The bottom container and the genai
     * container map to the same values, so the view model cannot tell which container the click
     * came from.
     */
    public enum ButtonClicked {
        LEFT_BUTTON,
        RIGHT_BUTTON,
        DELETE_BUTTON
    }

    /**
     * Asks the shared factory for ShiftDetailsViewModel. onInjected makes the same request and
     * assigns the result to viewModel.
     */
    @Override
    protected ShiftDetailsViewModel createViewModel(Context context) {
        return getViewModel(viewModelProviderFactory, ShiftDetailsViewModel.class);
    }

    /**
     * Captures the host as a toggle handler when it implements the interface, so copilot requests
     * can be passed up to it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof IToggleClickHandler){
            toggleClickHandler = (IToggleClickHandler) context;
        }
    }

    /**
     * Inflates without attaching to the container, as a fragment's onCreateView requires, and
     * keeps the binding for later use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityShiftDetailsWrappedProgressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName() + "##" + "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The phone number starts disabled and is enabled by setDataToViews only once a real
        // number is known.
        binding.activityShiftDetailsView.tvMobileNumber.setEnabled(false);

        binding.activityShiftDetailsView.tvMobileNumber.setOnClickListener(v -> this.viewModel.onPhoneNumberClicked());
        binding.activityShiftDetailsView.offerLL.setOnClickListener(v -> this.viewModel.onOfferClicked());
        binding.activityShiftDetailsView.toolbarContainerView.toolbarBack.setOnClickListener(this::onToolbarBackClicked);
        // Auto-mirroring flips the back arrow in right-to-left layouts. The drawable can be null
        // when none is set, hence the check.
        final Drawable drawable = binding.activityShiftDetailsView.toolbarContainerView.toolbarBack.getDrawable();
        if (drawable != null) {
            DrawableCompat.setAutoMirrored(drawable, true);
        }
        binding.activityShiftDetailsView.linearShiftLead.setOnClickListener(v -> this.viewModel.onShiftLeadClicked());
        // The bottom container and the genai container both send LEFT, RIGHT and DELETE clicks to
        // the same view model method, so either set of buttons triggers the same actions.
        binding.activityShiftDetailsView.bottomContainerView.leftActionView.setOnClickListener(v -> this.viewModel.onButtonClicked(ButtonClicked.LEFT_BUTTON));
        binding.activityShiftDetailsView.bottomContainerView.rightActionView.setOnClickListener(v -> this.viewModel.onButtonClicked(ButtonClicked.RIGHT_BUTTON));
        binding.activityShiftDetailsView.bottomContainerView.extraActionView.setOnClickListener(v -> this.viewModel.onButtonClicked(ButtonClicked.DELETE_BUTTON));
        binding.activityShiftDetailsView.bottomContainerView.previewInSchedule.setOnClickListener(v -> this.viewModel.onPreviewInScheduleClicked());
        binding.activityShiftDetailsView.itemShiftNotes.getRoot().setOnClickListener(v -> this.viewModel.onShiftNotesEditorRequested());
        binding.activityShiftDetailsView.tvDirections.setOnClickListener(v -> this.viewModel.onDirectionsClicked());
        binding.activityShiftDetailsView.genaiContainerView.leftActionView.setOnClickListener(v -> this.viewModel.onButtonClicked(ButtonClicked.LEFT_BUTTON));
        binding.activityShiftDetailsView.genaiContainerView.rightActionView.setOnClickListener(v -> this.viewModel.onButtonClicked(ButtonClicked.RIGHT_BUTTON));
        binding.activityShiftDetailsView.genaiContainerView.extraActionView.setOnClickListener(v -> this.viewModel.onButtonClicked(ButtonClicked.DELETE_BUTTON));
        binding.activityShiftDetailsView.genaiContainerView.genaiButton.setOnClickListener(v -> this.viewModel.onGenaiButtonClicked());

        // When the chatEnabled preference is absent it counts as false, which hides the shift lead
        // row.
        if(!(prefsManager.getBooleanWithDefault("chatEnabled", false))) binding.activityShiftDetailsView.linearShiftLead.setVisibility(View.GONE);

        // Each stream gets its own handler. Most of these handlers ignore a null value, so an
        // empty emission leaves the views unchanged.
        subscribe(this.viewModel.getLiveBadgeDataList(), this::onBadgeDataListChange);
        subscribe(this.viewModel.getLiveShiftDetailsModel(), this::onShiftDetailsModelChange);
        subscribe(this.viewModel.getRegularMessagePopupArgumentsEvent(), this::onRegularMessagePopupEventChanged);
        subscribe(this.viewModel.getShiftModelLiveData(), this::onSimpleShiftModelChanged);
        subscribe(this.viewModel.getFeatureEventLiveData(), this::onFeatureEventChanged);
        subscribe(this.viewModel.getShiftDetailsExtraModelLiveData(), this::onShiftDetailsExtraModelChanged);
        subscribe(this.viewModel.getShiftConvertDialogArgumentsEventLiveData(), this::handleShiftConvertDialog);
        subscribe(this.viewModel.getDirectionsModelLiveData(), this::onDirectionsModeChanged);
        // These observers use the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed and are registered again on the next onViewCreated.
        this.viewModel.getUniversalNotesModelHolderLiveData().observe(getViewLifecycleOwner(), this::onUniversalNotesModelChanged);
        this.viewModel.getShiftBreaksModelLiveData().observe(getViewLifecycleOwner(), this::onShiftBreaksModelChanged);
        this.viewModel.getCopilotModelLiveData().observe(getViewLifecycleOwner(), this::onCopilotModelChanged);
        this.viewModel.getcopilotFallbackEventLiveData().observe(getViewLifecycleOwner(), this::onCopilotFallBack);
        viewModel.getNoteModelContainerLiveData().observe(getViewLifecycleOwner(), this::onNoteModelContainerChanged);

        // Refresh events from the root view model carry a shift offer id, which is passed on to
        // reload the shift.
        mShiftDetailsRootViewModel.getRefreshScheduleEventLiveData().observe(getViewLifecycleOwner(), this::refreshSchedule);
    }

    /**
     * Calls super first, then resolves both view models. The root view model is requested with the
     * context, apart from the screen's own view model.
     */
    @Override
    protected void onInjected(Context context) {
        super.onInjected(context);
        this.viewModel = getViewModel(viewModelProviderFactory, ShiftDetailsViewModel.class);
        this.mShiftDetailsRootViewModel = getRootViewModel(context, viewModelProviderFactory, ShiftDetailsRootViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the view model each time the fragment returns to the foreground.
        this.viewModel.onResumed();
    }

    /**
     * Runs the action carried by the warning dialog's arguments when the user confirms.
     */
    @Override
    public void onPositiveButtonClick(@NotNull WarningDialogArgs args) {
        viewModel.performAction(args.getAction());
    }

    /**
     * Only the shift convert dialog's dismissal re-enables the bottom left button. Any other tag,
     * including null, does nothing.
     */
    @Override
    public void onDismissed(@Nullable String tag) {
        if (SHIFT_CONVERT_DIALOG_TAG.equals(tag)) {
            this.binding.activityShiftDetailsView
                    .bottomContainerView
                    .leftActionView
                    .setEnabled(true);
        }
    }

    /**
     * Returns early when the model, its event or the event's value is null. A value reaches the
     * host handler only when one was captured in onAttach.
     */
    private void onCopilotModelChanged(@Nullable CopilotModel copilotModel) {
        if (copilotModel == null) return;
        SingleEvent<ChatCopilotArguments> copilotArgumentsEvent = copilotModel.getCopilotArgumentsEvent();
        ChatCopilotArguments chatCopilotArguments = copilotArgumentsEvent != null ? copilotArgumentsEvent.getValue() : null;
        if (chatCopilotArguments == null) return;
        if (toggleClickHandler != null) toggleClickHandler.chatCopilot(chatCopilotArguments);
    }

    /**
     * The event's payload is not read. Any emission asks the root view model for the copilot
     * fallback.
     */
    private void onCopilotFallBack(@Nullable SingleEvent<Boolean> singleEvent) {
        mShiftDetailsRootViewModel.fallbackForChatCopilot();
    }
    private void refreshSchedule(@Nullable String shiftOfferId) {
        viewModel.updateShiftObject(shiftOfferId);
    }

    /**
     * The base class handles the error first. Codes 1 to 3 report an illegal state to the root
     * view model. Code 14 expects its cause to be a PublishException and shows the publish warning
     * dialog with its message; a null cause stops here. Other codes get only the base handling.
     */
    @Override
    public void handleLegionError(@NotNull LegionError legionError, FragmentActivity activity) {
        super.handleLegionError(legionError, activity);
        IOpenShiftUseCase.PublishException publishException;
        switch (legionError.illegalArguments) {
            case 1:
            case 2:
            case 3: {
                this.mShiftDetailsRootViewModel.onIllegalState();
                break;
            }
            case 14: {
                publishException = (IOpenShiftUseCase.PublishException) legionError.cause;
                if (publishException == null) return;
                handlePublishScheduleException(new PublishScheduleWarningDialog.Arguments(publishException.getErrorMessage()));
                break;
            }
        }
    }

    /**
     * Only request code 2 with RESULT_OK and non-null extras is handled. The edited notes string
     * is passed to the view model, and the root view model is told the notes changed. Every other
     * result reaches only the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final Bundle bundle = data != null ? data.getExtras() : null;

        if (requestCode == 2 && resultCode == Activity.RESULT_OK && bundle != null) {
            final String updatedNotes = bundle.getString(LegionConstants.Extras_Keys.NOTES);
            viewModel.onNotesUpdated(updatedNotes);
            mShiftDetailsRootViewModel.onNotesUpdated();
        }
    }

    /**
     * Confirmation from the schedule update dialog carries the arguments and message back to the
     * view model.
     */
    @Override
    public void onPositiveClick(ShiftDetailsFeatureArguments arguments, String message) {
        this.viewModel.onUpdateShiftConfirmed(arguments, message);
    }

    /**
     * Confirmation from the convert dialog passes whether to change to a standard shift.
     */
    @Override
    public void onPositiveClick(ShiftDetailsFeatureArguments arguments, boolean changeToStandardShift) {
        this.viewModel.onConvertToOpenShiftConfirmed(arguments, changeToStandardShift);
    }

    /**
     * Reports the dialog's own action as the one whose success dialog was shown.
     */
    @Override
    public void onDismissed(GreatDialogArgs args) {
        this.mShiftDetailsRootViewModel.onGreatDialogShown(args.action);
    }

    /**
     * Dialogs shown through this provider are placed in the child fragment manager, so they belong
     * to this fragment rather than the activity.
     */
    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * A dismissed simple success dialog is always reported as the ClaimShift action, by its enum
     * name.
     */
    @Override
    public void onDismissed(SimpleGreatDialogArguments arguments) {
        this.mShiftDetailsRootViewModel.onGreatDialogShown(IShiftDetailsFeatureStarter.Action.ClaimShift.name());
    }

    /**
     * Handles the one-shot events and the progress state first, then applies the button labels and
     * visibility flags. A null model is ignored.
     */
    private void onShiftDetailsModelChange(ShiftDetailsModel model) {
        if (model == null) return;

        handleLegionError(model.legionErrorEvent);
        handleBadgeContainerVisibility(model.badgeContainerVisibility);
        handleOfferContainerVisibility(model.offerContainerVisibility);
        // The cover, progress and spinner views are handed to the shared progress handler, which
        // shows or hides them by isInProgress.
        handleProgressState(model.isInProgress, binding.coverView, binding.progressView, binding.spinnerImageView);
        handleGreatDialogEvent(model.showGreatDialogEvent);
        handleShowCandidatesEvent(model.showCandidatesEvent);
        handleShowOpenShiftCandidatesEvent(model.showOpenShiftCandidatesEvent);
        // The delete confirmation and schedule update confirmation events share one handler. Each
        // event is processed separately, in this order.
        handleShiftDetailsFeatureArgumentsEvent(model.showDeleteConfirmationDialog);
        handleShiftDetailsFeatureArgumentsEvent(model.showScheduleUpdateConfirmationDialog);
        handleEditingFinalizedScheduleDialog(model.showEditingFinalizedScheduleDialogEvent);
        handleSimpleGreatDialogArguments(model.greatDialogArgumentsEvent);
        handlePublishScheduleException(model.warningDialogArgumentsEvent);

        // The label and visibility settings below are applied to both the bottom container and the
        // genai container, so the two button sets always match.
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .leftActionView
                .setText(model.leftActionViewLabel);
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .leftActionView
                .setVisibility(model.isLeftActionViewVisible ? View.VISIBLE : View.GONE);
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .rightActionView
                .setText(model.rightActionViewLabel);
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .rightActionView
                .setVisibility(model.isRightActionViewVisible ? View.VISIBLE : View.GONE);
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .extraActionView
                .setText(model.extraActionViewLabel);
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .extraActionView
                .setVisibility(model.isExtraActionViewVisible ? View.VISIBLE : View.GONE);
        // Three separate flags apply here: the outer bottom container, the action button row
        // inside it, and the preview-in-schedule link.
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .getRoot()
                .setVisibility(model.isActionButtonsContainerVisible ? View.VISIBLE : View.GONE);
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .actionButtonsContainerView
                .setVisibility(model.isActionsContainerVisible ? View.VISIBLE : View.GONE);
        this.binding.activityShiftDetailsView
                .bottomContainerView
                .previewInSchedule
                .setVisibility(model.isViewInScheduleViewVisible ? View.VISIBLE : View.GONE);
        // Shows or hides the genai layout. Its buttons below receive the same labels and flags as
        // the bottom buttons.
        this.binding.activityShiftDetailsView
                .genaiLayout
                .setVisibility(model.isGenAIContainerVisible ? View.VISIBLE : View.GONE);
        this.binding.activityShiftDetailsView
                .genaiContainerView
                .leftActionView
                .setText(model.leftActionViewLabel);
        this.binding.activityShiftDetailsView
                .genaiContainerView
                .leftActionView
                .setVisibility(model.isLeftActionViewVisible ? View.VISIBLE : View.GONE);
        this.binding.activityShiftDetailsView
                .genaiContainerView
                .rightActionView
                .setText(model.rightActionViewLabel);
        this.binding.activityShiftDetailsView
                .genaiContainerView
                .rightActionView
                .setVisibility(model.isRightActionViewVisible ? View.VISIBLE : View.GONE);
        this.binding.activityShiftDetailsView
                .genaiContainerView
                .extraActionView
                .setText(model.extraActionViewLabel);
        this.binding.activityShiftDetailsView
                .genaiContainerView
                .extraActionView
                .setVisibility(model.isExtraActionViewVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only a null value means there is nothing to do. Any non-null value, true or false, asks the
     * root view model for open shift candidates.
     */
    private void handleShowOpenShiftCandidatesEvent(@Nullable SingleEvent<Boolean> showOpenShiftCandidatesEvent) {
        Boolean value = getSingleAppearanceValue(showOpenShiftCandidatesEvent);
        if (value == null) return;
        mShiftDetailsRootViewModel.onOpenShiftShowCandidatesRequested();
    }

    /**
     * As with open shifts, any non-null value, even false, triggers the request.
     */
    private void handleShowCandidatesEvent(SingleEvent<Boolean> showCandidatesEvent) {
        Boolean value = getSingleAppearanceValue(showCandidatesEvent);
        if (value == null) return;
        this.mShiftDetailsRootViewModel.onShowCandidatesRequested();
    }

    private void handleBadgeContainerVisibility(boolean visible) {
        this.binding.activityShiftDetailsView.badgesBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void handleOfferContainerVisibility(boolean visible) {
        this.binding.activityShiftDetailsView.offerLL.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The badges are rebuilt only when their count changes. For example, 3 existing badge views
     * and a new list of 3 leave the views as they are, while a list of 2 clears the layout and
     * builds 2 new ones.
     */
    private void onBadgeDataListChange(List<BadgeData> dataList) {
        if (dataList == null) return;
        if (binding.activityShiftDetailsView.badgesLayout.getChildCount() == dataList.size()) {
            return;
        }

        binding.activityShiftDetailsView.badgesLayout.removeAllViews();
        for (BadgeData data : dataList) {
            // Each badge is a WebView with JavaScript on and scroll bars hidden, sized to a square
            // of badge_size pixels and centred vertically. Its HTML is loaded with the badge's own
            // mime type and charset.
            WebView badgeView = new WebView(getActivity());
            badgeView.setVerticalScrollBarEnabled(false);
            badgeView.setHorizontalScrollBarEnabled(false);
            badgeView.getSettings().setJavaScriptEnabled(true);
            // This static setting applies to every WebView in the process, not only to this badge.
            WebView.setWebContentsDebuggingEnabled(false);
            final int size = getResources().getDimensionPixelSize(R.dimen.badge_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.gravity = Gravity.CENTER_VERTICAL;
            binding.activityShiftDetailsView.badgesLayout.addView(badgeView, params);
            badgeView.loadData(data.html, data.mime, data.charset);
        }
    }

    /**
     * Fills the header image, title, peak hours, availability, offer banner, phone number and time
     * line from the shift. The whole body runs inside one try block, so any exception is logged
     * and the remaining fields are left as they were.
     */
    private void setDataToViews(ScheduleWorkerShift shift) {
        try {
            BusinessKey businessKey = shift.getBusinessKey();
            RemoteImageUrlFixTool.cancel(binding.activityShiftDetailsView.ivImage);
            // Uses the first photo URL of the business key. When the list is null or empty, or the
            // URL is unusable, it falls back to the stored business photo.
            List<String> photoUrls = businessKey.getPhotoUrl();
            String photoUrl = null;
            if (photoUrls != null && photoUrls.size() > 0) {
                photoUrl = photoUrls.get(0);
            }

            if (LegionUtils.nullOrEmptyOrNullString(photoUrl)) {
                photoUrl = getBusinessImageUrl();
            }

            // With no photo at all, a centred camera icon tinted light grey is shown. If the
            // drawable cannot be loaded, the resource is set directly without a tint.
            if (LegionUtils.nullOrEmptyOrNullString(photoUrl)) {
                binding.activityShiftDetailsView.ivImage.setScaleType(ImageView.ScaleType.CENTER);
                Drawable cameraDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_photo_white_24dp);
                if (cameraDrawable == null) {
                    binding.activityShiftDetailsView.ivImage.setImageResource(R.drawable.ic_photo_white_24dp);
                } else {
                    cameraDrawable = DrawableCompat.wrap(cameraDrawable);
                    DrawableCompat.setTint(cameraDrawable, Color.parseColor("#DDDDDD"));
                    binding.activityShiftDetailsView.ivImage.setImageDrawable(cameraDrawable);
                }
            } else {
                // A remote photo is center-cropped to fill the image view.
                binding.activityShiftDetailsView.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RemoteImageUrlFixTool.setImage(binding.activityShiftDetailsView.ivImage, photoUrl);
            }

            String startDate = shift.getShiftStartDate();
            // This keeps only the date part before 'T'. For example, "2024-03-05T09:00:00" becomes
            // "2024-03-05". If there is no 'T', the string is used as it is.
            int timeSeparatorIndex = startDate.indexOf('T');
            if (timeSeparatorIndex >= 0) {
                startDate = startDate.substring(0, timeSeparatorIndex);
            }

            // Formats the date-only string with the day_month_format pattern in the default
            // locale.
            final String formatToUse = getString(R.string.day_month_format);
            final Locale localeToUse = Locale.getDefault();
            final String formattedDate = dateFormatter.format(formatToUse, localeToUse, startDate);

            binding.activityShiftDetailsView.toolbarContainerView.tvTitle.setText(formattedDate);

            // The icon and label reflect whether the shift has peak hours.
            if (shift.getHasPeakHours()) {
                binding.activityShiftDetailsView.itemShiftPeakHoursAndBreaks.tvPeakHours.setCompoundDrawablesWithIntrinsicBounds(R.drawable.peakhr_yes, 0, 0, 0);
                binding.activityShiftDetailsView.itemShiftPeakHoursAndBreaks.tvPeakHours.setText(getString(R.string.peak_hours));
            } else {
                binding.activityShiftDetailsView.itemShiftPeakHoursAndBreaks.tvPeakHours.setCompoundDrawablesWithIntrinsicBounds(R.drawable.peakhr_no, 0, 0, 0);
                binding.activityShiftDetailsView.itemShiftPeakHoursAndBreaks.tvPeakHours.setText(getString(R.string.normal_hours));
            }


            // Yes and No, in any case, pick the match and mismatch icons, and any other value
            // picks the unknown icon. A null availability leaves the icon as it was.
            String availability = shift.getAvailability();
            if (availability != null) {
                if (availability.equalsIgnoreCase("Yes"))
                    binding.activityShiftDetailsView.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_availability_match, 0, 0, 0);
                else if (availability.equalsIgnoreCase("No"))
                    binding.activityShiftDetailsView.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_availability_mismatch, 0, 0, 0);
                else
                    binding.activityShiftDetailsView.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_availability_unknown, 0, 0, 0);

                binding.activityShiftDetailsView.tvAvailability.setCompoundDrawablePadding(10);
            }


            String status = shift.getOfferStatus();
            // The status checks compare null-safely, so a null status falls through to the shift
            // type check.
            if (CompareUtil.equalsIgnoreCase("Expired", shift.getOfferStatus())) {
                binding.activityShiftDetailsView.offerAppTv.setText(R.string.expired);
                binding.activityShiftDetailsView.offerLL.setBackgroundColor(ActivityCompat.getColor(context, R.color.banner_color_violet));
                binding.activityShiftDetailsView.offerAppTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_approved, 0, 0, 0);
                binding.activityShiftDetailsView.viewedTv.setText("");
                binding.activityShiftDetailsView.offerLL.setClickable(false);
                binding.activityShiftDetailsView.viewedShowdetailsIv.setVisibility(View.GONE);
            } else if (CompareUtil.equalsIgnoreCase("SwapPending", status)
                    || CompareUtil.equalsIgnoreCase("DropPending", status)) {
                String pending = CompareUtil.equalsIgnoreCase("SwapPending", status) ? getString(R.string.swap_aproval_pending)
                        : getString(R.string.cover_pending);
                binding.activityShiftDetailsView.offerAppTv.setText(pending);
                binding.activityShiftDetailsView.viewedTv.setText("");
                binding.activityShiftDetailsView.offerLL.setClickable(false);
                binding.activityShiftDetailsView.viewedShowdetailsIv.setVisibility(View.GONE);
                binding.activityShiftDetailsView.offerLL1.setGravity(Gravity.START);
                binding.activityShiftDetailsView.offerLL.setBackgroundColor(ActivityCompat.getColor(context, R.color.banner_color_violet));
                binding.activityShiftDetailsView.offerAppTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if(!shift.getType().equalsIgnoreCase("Standard")) {
                binding.activityShiftDetailsView.offerAppTv.setText(R.string.offer_approved);
                binding.activityShiftDetailsView.offerLL1.setGravity(Gravity.CENTER);
                binding.activityShiftDetailsView.offerAppTv.setVisibility(View.VISIBLE);
                binding.activityShiftDetailsView.offerLL.setBackgroundColor(ActivityCompat.getColor(context, R.color.banner_blue_color));
                binding.activityShiftDetailsView.offerAppTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_approved, 0, 0, 0);
                binding.activityShiftDetailsView.viewedTv.setVisibility(View.GONE);
                binding.activityShiftDetailsView.offerLL.setClickable(false);
                binding.activityShiftDetailsView.viewedShowdetailsIv.setVisibility(View.GONE);
            } else
                binding.activityShiftDetailsView.offerAppTv.setVisibility(View.GONE);

            // The number is clickable only when a real one exists. Otherwise a placeholder is
            // shown and clicks stay disabled.
            String phoneNumber = businessKey.getPhoneNumber();
            if (LegionUtils.nullOrEmptyOrNullString(phoneNumber)) {
                binding.activityShiftDetailsView.tvMobileNumber.setText(R.string.no_phone_placeholder);
                binding.activityShiftDetailsView.tvMobileNumber.setEnabled(false);
            } else {
                binding.activityShiftDetailsView.tvMobileNumber.setText(phoneNumber);
                binding.activityShiftDetailsView.tvMobileNumber.setEnabled(true);
            }

            // Start and end minutes are parsed as longs, and a non-numeric value throws into the
            // outer catch. Every ":00" is removed from each converted time, so a value like 9:00
            // becomes 9 while 9:30 is unchanged.
            String hours = LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shift.getStartMin())).replace(":00", "") + " - " + LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shift.getEndMin())).replace(":00", "");
            String durationTime = LegionUtils.convertMinsToHrsReg(shift.getRegularMinutes());
            // The suffix depends only on the text. A duration containing "1.", such as 1.5, takes
            // the hr string, while 8 or 2.5 takes hrs.
            durationTime = durationTime.contains("1.")
                    ? durationTime.concat(getString(R.string.hr))
                    : durationTime.concat(getString(R.string.hrs));

            // The role is upper-cased in the default locale. With no role, the line ends after the
            // duration and a trailing space.
            String fulltime = hours + " (" + durationTime + ") "
                    + (shift.getI18nRole() != null ? shift.getI18nRole().toUpperCase(Locale.getDefault()) : "");
            binding.activityShiftDetailsView.tvFirstLine.setText(fulltime);
            binding.activityShiftDetailsView.tvSecondLine.setText(businessKey.getShortAddress());
        } catch (Exception e) {
            Log.safeCrashlytics(e);
            Log.e(e);
        }
    }

    /**
     * Back is delegated to the host activity and ignored while the fragment is detached.
     */
    private void onToolbarBackClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.onBackPressed();
    }

    /**
     * Returns the stored photo preference, or null when it is unusable, so callers check only one
     * case.
     */
    @Nullable
    private String getBusinessImageUrl() {
        String photoUrl = prefsManager.get("photo");
        if (LegionUtils.nullOrEmptyOrNullString(photoUrl)) {
            photoUrl = null;
        }
        return photoUrl;
    }

    /**
     * Hides the soft keyboard, binds the basic data and custom name, then reads the shift from the
     * first segmented event of the week day schedule. An empty list, a null or a non-SingleShift
     * event is logged and stops before setDataToViews.
     */
    private void onSimpleShiftModelChanged(@Nullable SimpleShiftModel shiftModel) {
        if (shiftModel == null) return;

        handleHideSoftKeyboardEvent(SingleEvent.unit());

        BindingExtensionsKt.bindBasicShiftData(this.binding.activityShiftDetailsView.basicShift, shiftModel);
        BindingExtensionsKt.bindCustomShiftName(binding.activityShiftDetailsView.customShiftName, shiftModel);

        ScheduleWorkerShift shift;
        try {
            shift = ((SingleShift) shiftModel.getWeekDaySchedule().getSegmentedEvents().get(0)).getRestObject();
        } catch (Exception exception) {
            this.provideFastLogger().log(this, "onSimpleShiftModelChanged", exception);
            return;
        }

        setDataToViews(shift);
    }

    /**
     * Does nothing while detached. Otherwise the unwrapped feature is passed to navigation without
     * a null check.
     */
    private void onFeatureEventChanged(SingleEvent<IFeature> event) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        IFeature feature = getSingleAppearanceValue(event);
        featureNavigation.navigate(activity, this, feature);
    }

    /**
     * Logs every emission, including null, before the null check. It then handles teammates, phone
     * popup, phone request, preview request and offers in that order.
     */
    private void onShiftDetailsExtraModelChanged(ShiftDetailsExtraModel shiftDetailsExtraModel) {
        this.provideFastLogger().log(this, "onShiftDetailsExtraModelChanged "+shiftDetailsExtraModel);
        if (shiftDetailsExtraModel == null) return;

        handleTeammates(shiftDetailsExtraModel.getTeammates());
        handlePhoneCallPopup(shiftDetailsExtraModel.getPhoneCallPopupEvent());
        handlePhoneCallRequest(shiftDetailsExtraModel.getPhoneCallRequestEvent());
        handlePreviewInSchedule(shiftDetailsExtraModel.getPreviewInScheduleRequestEvent());
        onSwapOffersOfShiftReceived(shiftDetailsExtraModel.getOffers());
    }

    /**
     * The unwrapped shift is passed on without a null check.
     */
    private void handlePreviewInSchedule(SingleEvent<ScheduleWorkerShift> event) {
        ScheduleWorkerShift scheduleWorkerShift = getSingleAppearanceValue(event);
        mShiftDetailsRootViewModel.onPreviewInScheduleClicked(scheduleWorkerShift);
    }

    /**
     * The unwrapped number is passed to the root view model without a null check.
     */
    private void handlePhoneCallRequest(@Nullable SingleEvent<String> phoneCallRequestEvent) {
        String phoneNumber = getSingleAppearanceValue(phoneCallRequestEvent);
        mShiftDetailsRootViewModel.onOpenPhoneCall(phoneNumber);
    }

    /**
     * Builds the call dialog for the number. Tapping the save view dismisses the dialog first and
     * then confirms the call in the view model. A missing activity, number or dialog stops early.
     */
    private void handlePhoneCallPopup(@Nullable SingleEvent<String> showPhoneCallPopupEvent) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        String phoneNumber = getSingleAppearanceValue(showPhoneCallPopupEvent);
        if (phoneNumber == null) return;
        Dialog dialog = LegionUtils.callDialog(activity, phoneNumber);
        if (dialog == null) return;
        TextView saveTv = dialog.findViewById(R.id.saveTv);
        saveTv.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.onPhoneCallConfirmed();
        });
        dialog.show();
    }

    /**
     * A new adapter is built for every non-null list. An empty list hides the horizontal list and
     * shows the empty-data cover instead.
     */
    private void handleTeammates(@Nullable List<ShiftTeammate> teammates) {
        if (teammates == null) return;
        HorizontalListView horizontalListView = this.binding.activityShiftDetailsView.hlv;
        View emptyDataCover = this.binding.activityShiftDetailsView.emptyDataCover;
        TeammatesAdapter teammatesAdapter = new TeammatesAdapter(getLayoutInflater(), teammates);
        horizontalListView.setAdapter(teammatesAdapter);
        teammatesAdapter.notifyDataSetChanged();
        if (teammates.isEmpty()) {
            horizontalListView.setVisibility(View.GONE);
            emptyDataCover.setVisibility(View.VISIBLE);
        } else {
            horizontalListView.setVisibility(View.VISIBLE);
            emptyDataCover.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the offers by status, ignoring case and any unknown statuses, to choose the banner
     * text. A null list is ignored. Any exception while counting or binding is logged rather than
     * thrown.
     */
    private void onSwapOffersOfShiftReceived(List<ShiftOffer> offers) {
        this.provideFastLogger().log(this,"onSwapOffersOfShiftReceived "+offers);
        if (offers == null) return;
        try {
            int size = offers.size();
            int claimedOffersCount = 0;
            int declinedOffersCount = 0;
            int proposedOffersCount = 0;
            for (ShiftOffer offer : offers) {
                String type = offer.getOfferStatus();
                if ("Claimed".equalsIgnoreCase(type)) {
                    claimedOffersCount = claimedOffersCount + 1;
                } else if ("Declined".equalsIgnoreCase(type)) {
                    declinedOffersCount = declinedOffersCount + 1;
                } else if ("Proposed".equalsIgnoreCase(type)) {
                    proposedOffersCount = proposedOffersCount + 1;
                }
            }
            // Any non-null offer list makes the details icon visible and the banner clickable,
            // even when setDataToViews had set them otherwise.
            this.binding.activityShiftDetailsView.viewedShowdetailsIv.setVisibility(View.VISIBLE);
            this.binding.activityShiftDetailsView.offerLL.setClickable(true);
            // For example, 3 proposed out of 3 gives offer_pending. 1 claimed out of 3 gives
            // offer_pending_approval with 3 and 1. No claimed and 2 declined out of 3 gives
            // offer_declined with 3 and 2. An empty list gives offer_pending with 0, because 0
            // equals 0.
            if (size == proposedOffersCount) {
                this.binding.activityShiftDetailsView.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_pending, size, size));
            } else {
                if (claimedOffersCount >= 1) {
                    this.binding.activityShiftDetailsView.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_pending_approval, size, size, claimedOffersCount));
                } else if ((claimedOffersCount == 0) && (declinedOffersCount >= 1)) {
                    this.binding.activityShiftDetailsView.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_declined, size, size, declinedOffersCount));
                } else {
                    this.binding.activityShiftDetailsView.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_pending, size, size));
                }
            }
        } catch (Exception exception) {
            this.provideFastLogger().log(this,"onSwapOffersOfShiftReceived",exception);
        }
    }

    /**
     * The directions label is enabled according to the model, and the progress indicator is shown
     * while directions are being prepared.
     */
    private void onDirectionsModeChanged(DirectionsModel directionsModel) {
        if (directionsModel == null) return;
        this.binding.activityShiftDetailsView.tvDirections.setEnabled(directionsModel.isWidgetEnabled());
        this.binding.activityShiftDetailsView.tvDirections.setText(directionsModel.getLabel());
        this.binding.activityShiftDetailsView.directionsProgress.setVisibility(directionsModel.isPreparationInProgress() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null notes model is ignored. Otherwise it is bound into the notes item.
     */
    private void onUniversalNotesModelChanged(UniversalNotesModel universalNotesModel) {
        if(universalNotesModel == null) return;
        ShiftNotesBindingKt.bind(this.binding.activityShiftDetailsView.itemShiftNotes, universalNotesModel);
    }

    /**
     * Binds the notes metadata only when the model and the binding both exist. The view model is
     * passed along to the binding helper.
     */
    private void onNoteModelContainerChanged(NoteModelContainer model) {
        if(model!=null && binding!=null)
            ShiftNotesBindingKt.bindMeta(this.binding.activityShiftDetailsView.itemShiftNotes,model,viewModel);
    }

    /**
     * A null breaks model is ignored. Otherwise it is bound into the breaks container inside the
     * peak hours item.
     */
    private void onShiftBreaksModelChanged(ShiftBreaksModel shiftBreaksModel) {
        if (shiftBreaksModel == null) return;
        ShiftBreaksBindingKt.bind(this.binding.activityShiftDetailsView.itemShiftPeakHoursAndBreaks.breaksContainer, shiftBreaksModel);
    }
}
