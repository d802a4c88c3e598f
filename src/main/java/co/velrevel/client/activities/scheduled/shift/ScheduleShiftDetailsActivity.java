/*
 * Shows the details of one scheduled worker shift and turns user actions into view model calls.
 * The shift arrives as a serializable intent extra and is wrapped into arguments for an assisted
 * view model. onCreate wires every button and pull-to-refresh to a view model method and observes
 * eight LiveData streams. Each ScheduleShiftModel emission drives the progress dialog, the offer
 * summary, the invalid-shift dialog, the full widget fill in setDataToViews and one-shot events
 * for navigation, phone calls, swap cancelling and the decline sheet. Other streams bind the shift
 * cell list, directions, notes, breaks and break coverage, and the decline sheet is told to close
 * through LiveData exposed by the bridge interface.
 */
package co.velrevel.client.activities.scheduled.shift;

import adapters.ScheduleShiftDetailsListAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.notes.list.NoteModelContainer;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ActivityScheduleShiftDetailsBinding;
import co.velrevel.client.features.coverage.screens.first.model.BreakCoverageModel;
import co.velrevel.client.features.coverage.screens.first.view.BreakCoverageBindingExtKt;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.shift.details.fragments.utils.DirectionsModel;
import co.velrevel.client.shift.offer.cancelswaprequest.view.ICancelSwapRequestCallbackActivityImpl;
import co.velrevel.client.ui.breaks.binding.ShiftBreaksBindingKt;
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel;
import co.velrevel.client.ui.dialogs.base.CustomBaseDialogFragment;
import co.velrevel.client.ui.notes.bindings.ShiftNotesBindingKt;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;
import co.velrevel.client.ui.shift.models.WeekDayArray;
import co.velrevel.client.usecases.IDateConverter;
import co.velrevel.client.usecases.IDateFormatter;
import co.velrevel.client.utils.CompareUtil;
import co.velrevel.client.utils.Log;
import co.velrevel.client.utils.ShiftUtils;

import helpers.permissions.IPermissionResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import models.BusinessKey;
import models.ScheduleWorkerShift;
import models.ShiftOffer;
import models.WorkerKey;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.ZonedDateTime;

import tabs.schedule.view.utils.multirole.adapters.ScheduleChangeSingleShiftAdapter;
import tabs.schedule.view.utils.multirole.adapters.SingleShiftAdapter;
import tabs.schedule.view.utils.multirole.models.ModelMappingExtensionKt;
import tabs.schedule.view.utils.multirole.models.SwapShiftsModel;

import ui.HorizontalListView;

import utils.DialogUtils;
import utils.LegionUtils;
import utils.RemoteImageUrlFixTool;

/**
 * Hosts the screen and implements three callback contracts: swap-request cancellation results,
 * tagged dialog button clicks, and the schedule-change decline bridge, which supplies the decline
 * message and exposes a dismiss signal.
 */
public class ScheduleShiftDetailsActivity extends BaseViewModelActivity<ScheduledShiftViewModel> implements
    ICancelSwapRequestCallbackActivityImpl,
    CustomBaseDialogFragment.ITaggedCallback,
    DeclineScheduleChangeConsentBridge {

  /**
   * Dialog tag that links the phone confirmation built in handlePhoneCallEvent to onPositiveClick;
   * both must use this same value or confirmed calls are ignored.
   */
  private static final String PHONE_CALL = "PHONE_CALL";

  /**
   * Builds the launch intent; the extra key must match the one createViewModel reads, otherwise
   * the cast there receives null.
   */
  public static Intent getStartIntent(@NonNull Context context, @NonNull ScheduleWorkerShift scheduleWorkerShift) {
    Intent intent = new Intent(context, ScheduleShiftDetailsActivity.class);
    intent.putExtra("workerShiftsList", scheduleWorkerShift);

    return intent;
  }

  /**
   * Assisted factory passed to getAssistedViewModel together with the arguments built from the
   * intent's shift.
   */
  @Inject
  protected ScheduledShiftViewModel.Factory factory;
  @Inject
  IFeatureNavigation featureNavigation;
  @Inject
  IDateFormatter dateFormatter;
  @Inject
  IDateConverter dateConverter;
  @Inject
  IPermissionResolver permissionResolver;
  @Inject
  IStringResourcesResolver stringResourcesResolver;
  @Inject
  IShiftSwapOfferSettingsRepository shiftSwapOfferSettingsRepository;
  /**
   * Set in onCreate right after super.onCreate; every view update below reads it, so none of them
   * may run before inflation.
   */
  private ActivityScheduleShiftDetailsBinding binding;

  /**
   * Close signal for the decline bottom sheet; only
   * handleDismissCollectScheduleChangeDeclineMessageEvent writes to it, and
   * getDismissRequiredEventLiveData exposes it.
   */
  private final MutableLiveData<SingleEvent<Unit>> dismissRequiredEventLiveData = new MutableLiveData<>();

  @NonNull
  @Override
  protected ScheduledShiftViewModel createViewModel() {
    // intent -> arguments
    Intent intent = getIntent();
    // Reads back the shift stored by getStartIntent under the same key; the cast assumes the extra
    // really is a ScheduleWorkerShift.
    ScheduleWorkerShift workerShift =
        (ScheduleWorkerShift) intent.getSerializableExtra("workerShiftsList");
    ScheduledShiftArguments arguments = ScheduledShiftArguments.create(workerShift);

    return getAssistedViewModel(factory, ScheduledShiftViewModel.class, arguments);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // inflate view first
    binding = ActivityScheduleShiftDetailsBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());

    // The shift lead row is hidden when the chatEnabled preference is false or was never stored,
    // since false is the default.
    if (!mPrefsManager.getBooleanWithDefault("chatEnabled", false)) {
      binding.linearShiftLead.setVisibility(View.GONE);
    }

    // setup views
    binding.tvDirections.setOnClickListener(this::onDirectionsClicked);
    binding.tvMobileNumber.setOnClickListener(this::onNumberClicked);
    binding.btnCancelShift.setOnClickListener(this::onCancelShiftClicked);
    binding.anotherRequestButton.setOnClickListener(this::onAnotherRequestClicked);
    binding.teamMembersLabel.setOnClickListener(this::onTeamMembersClicked);
    // Auto-mirroring makes the label's compound drawables and the toolbar back arrow flip in
    // right-to-left layouts; empty drawable slots come back as null and are skipped.
    for (Drawable drawable : binding.teamMembersLabel.getCompoundDrawablesRelative()) {
      if (drawable != null) {
        DrawableCompat.setAutoMirrored(drawable, true);
      }
    }
    binding.btnOfferYourShift.setOnClickListener(this::onOfferYourShiftClicked);
    binding.toolbarContainer.toolbarBack.setOnClickListener(this::onToolbarBackClicked);
    Drawable drawable = binding.toolbarContainer.toolbarBack.getDrawable();
    if (drawable != null) {
      DrawableCompat.setAutoMirrored(drawable, true);
    }
    binding.linearShiftLead.setOnClickListener(this::onShiftLeadClicked);
    binding.offerLL1.setOnClickListener(this::onOfferClicked);
    binding.viewedTv.setOnClickListener(this::onOfferClicked);
    // Pull-to-refresh only asks the view model to reload; the spinner is switched off in
    // onModelChanged when the next model arrives.
    binding.swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefreshRequested);

    binding.scheduleChangeConsentAccept.setOnClickListener(this::onScheduleChangeConsentAccept);
    binding.scheduleChangeConsentDecline.setOnClickListener(this::onScheduleChangeConsentDecline);
    // The list needs a layout manager before the week-day or swap observer attaches either shift
    // cell adapter.
    binding.shiftCellContainer.setLayoutManager(new LinearLayoutManager(this));
    binding.itemShiftNotes.getRoot().setOnClickListener(v -> viewModel.onShiftNotesClicked());

    binding.breakCoverageMinifiedLayout.getRoot().setOnClickListener(v -> viewModel.onShiftCoverageClicked());

    // setup view model
    viewModel.getModel().observe(this, this::onModelChanged);
    // Like the model observer above, each stream is observed with this activity as lifecycle
    // owner, so updates pause while it is inactive, the latest value is delivered again when it
    // becomes active, and observation ends on destroy.
    viewModel.getWeekDayArrayLiveData().observe(this, this::onWeekDayArrayLiveDataChanged);
    viewModel.getSwapShiftsModelLiveData().observe(this, this::onSwapShiftsModelChanged);
    viewModel.getDirectionsModelLiveData().observe(this, this::onDirectionsModeChanged);
    viewModel.getShiftNotesModelLiveData().observe(this, this::onShiftNotesModelChanged);
    viewModel.getNoteModelContainerLiveData().observe(this, this::onNoteModelContainerChanged);
    viewModel.getShiftBreaksModelLiveData().observe(this, this::onShiftBreaksModelChanged);
    viewModel.getBreakCoverageModelLiveData().observe(this, this::onBreakCoverageModelChanged);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Lets the view model react each time the screen comes back to the foreground, including the
    // first start.
    viewModel.onResume();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK result for request code 100 closes this screen; the transition is set
    // before finish so the exit uses the right-to-left animation. Any other code or result is
    // ignored.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      // close activity
      overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
      finish();
    }
  }

  @Override
  public void onPositiveClick(String tag) {
    // Only the phone-call confirmation is acted on; positive clicks from dialogs with any other
    // tag do nothing here.
    if (PHONE_CALL.equals(tag)) {
      viewModel.onPhoneCallConfirmed();
    }
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so back never closes the screen by itself and the view
    // model decides what happens. The toolbar arrow is routed here as well.
    viewModel.onBackPressed();
  }

  @Override
  public void onSwapRequestCancelled(ScheduleWorkerShift updatedWorkerShift) {
    // The view model receives the updated shift before the success alert is shown.
    viewModel.onSwapRequestCancelled(updatedWorkerShift);

    // show alert
    LegionUtils.showSuccessAlert(this, getString(R.string.request_canceled_message), R.drawable.ic_check_circle_green_24dp);
  }


  @Override
  public void onMessageProvided(@NotNull String declineMessage) {
    // Text typed into the decline sheet is forwarded unchanged for the view model to submit.
    viewModel.onScheduleChangeConsentDeclineConfirmed(declineMessage);
  }

  //***********************************************************************************************
  // DeclineScheduleChangeConsentBridge
  //***********************************************************************************************

  @NotNull
  @Override
  public LiveData<SingleEvent<Unit>> getDismissRequiredEventLiveData() {
    // Returned as read-only LiveData, so the bridge user can observe the close signal but cannot
    // post to it.
    return dismissRequiredEventLiveData;
  }

  //***********************************************************************************************
  // CALLBACKS
  //***********************************************************************************************

  private void onSwipeRefreshRequested() {
    viewModel.onRefreshRequested();
  }

  private void onScheduleChangeConsentAccept(View view) {
    viewModel.onScheduleChangeConsentAccept();
  }

  private void onScheduleChangeConsentDecline(View view) {
    viewModel.onScheduleChangeConsentDecline();
  }

  //***********************************************************************************************
  // model change
  //***********************************************************************************************

  private void onModelChanged(@Nullable ScheduleShiftModel model) {
    if (model == null) {
      return;
    }

    // Every emission ends a pull-to-refresh, whether or not one was running.
    binding.swipeRefreshLayout.setRefreshing(false);

    // The shared progress dialog follows the model's progress flag on every emission.
    if (model.isProgress()) {
      LegionUtils.showProgressDialog(this);
    } else {
      LegionUtils.hideProgressDialog(this);
    }

    // activity wise
    onSwapOffersOfShiftReceived(model.getShiftOfferList());
    // The offer summary just above makes the details arrow visible and the banner clickable.
    // setDataToViews runs after it so the shift's own offer status can hide or disable them again.
    // The invalid-shift dialog is raised before the widgets are filled.
    showOopsWarningAndCloseActivity(model.getInvalidShiftEvent());

    // UI widgets
    setDataToViews(model.getScheduleWorkerShift());

    // events
    handleFeature(model.getFeatureEvent());
    // Each handler below ignores a null event or a null value, so a model with no pending events
    // only refreshes the widgets.
    handlePhoneCallEvent(model.getPhoneCallEvent());
    handleCancelSwapRequestArguments(model.getCancelSwapRequestArgumentsEvent());
    handleCollectScheduleChangeDeclineMessageEvent(model.getCollectScheduleChangeDeclineMessageEvent());
    handleDismissCollectScheduleChangeDeclineMessageEvent(model.getDismissCollectScheduleChangeDeclineMessageEvent());

    // schedule change visibilities
    binding.viewedTv.setVisibility(model.isPendingOffersLabelVisible() ? View.VISIBLE : View.INVISIBLE);
    // These visibilities are set last. The pending-offers label becomes INVISIBLE and keeps its
    // layout space, while the consent buttons become GONE and collapse.
    binding.scheduleChangeConsentActionsContainer.setVisibility(model.isScheduleChangeConsentContainerVisible() ? View.VISIBLE : View.GONE);
  }

  /**
   * Opens a new decline bottom sheet each time the event carries a value; the sheet reports its
   * text back through onMessageProvided.
   */
  private void handleCollectScheduleChangeDeclineMessageEvent(SingleEvent<Unit> event) {
    Unit value = event == null ? null : event.getValue();
    if (value != null) {
      DeclineBottomSheetDialogFragment dialog = new DeclineBottomSheetDialogFragment();
      dialog.show(getSupportFragmentManager(), "DeclineBottomSheetDialogFragment");
    }
  }

  /**
   * Turns the model's dismiss event into a fresh SingleEvent on the bridge LiveData, so its
   * observers get a one-shot close signal.
   */
  private void handleDismissCollectScheduleChangeDeclineMessageEvent(SingleEvent<Unit> event) {
    Unit value = event == null ? null : event.getValue();
    if (value != null) {
      dismissRequiredEventLiveData.setValue(SingleEvent.unit(Unit.INSTANCE));
    }
  }

  /**
   * The event carries the number to confirm. The dialog shows it as the message, and a positive
   * click returns through onPositiveClick with the PHONE_CALL tag.
   */
  private void handlePhoneCallEvent(@Nullable SingleEvent<String> singleEvent) {
    String number = singleEvent != null ? singleEvent.getValue() : null;
    if (number == null) {
      return;
    }

    new CustomBaseDialogFragment.CustomDialogBuilder(getSupportFragmentManager())
        .setMessage(number)
        .setPositive(R.string.call)
        .setNegative(R.string.cancel)
        .setCancellable(true)
        .setTag(PHONE_CALL)
        .show(this);
  }

  //***********************************************************************************************
  // ui button callbacks
  //***********************************************************************************************

  private void onNumberClicked(View v) {
    viewModel.onNumberClicked();
  }

  private void onDirectionsClicked(View v) {
    viewModel.onDirectionsClicked();
  }

  private void onTeamMembersClicked(View v) {
    viewModel.onTeamMembersClicked();
  }

  private void onOfferYourShiftClicked(View v) {
    viewModel.onOfferYourShiftClicked();
  }

  private void onToolbarBackClicked(View v) {
    // Sends the toolbar arrow through the same back handling as the system key.
    onBackPressed();
  }

  private void onShiftLeadClicked(View v) {
    viewModel.onShiftLeadClicked();
  }

  private void onCancelShiftClicked(View v) {
    viewModel.onCancelShiftClicked();
  }

  private void onOfferClicked(View v) {
    viewModel.onOfferClicked();
  }

  private void onAnotherRequestClicked(View v) {
    viewModel.onAnotherRequestClicked();
  }

  //***********************************************************************************************
  // private stuff
  //***********************************************************************************************

  private void handleFeature(@Nullable SingleEvent<IFeature> singleEvent) {
    // Navigation is delegated to featureNavigation with this activity as host; a missing event or
    // feature means no navigation.
    IFeature feature = singleEvent != null ? singleEvent.getValue() : null;
    if (feature != null) {
      featureNavigation.navigate(this, feature);
    }
  }

  /**
   * Counts the shift's offers by status, case-insensitively, and picks viewedTv's text. Null
   * entries are skipped but still counted in offers. Examples: three Proposed gives offer_pending
   * with 3; one Claimed and two Proposed gives offer_pending_approval with 3 and 1; two Declined
   * and one Proposed gives offer_declined with 3 and 2; [null, Proposed] gives 2 offers but 1
   * proposed, so it reaches the last branch and offer_pending with 2.
   */
  private void onSwapOffersOfShiftReceived(@Nullable List<ShiftOffer> shiftOffers) {
    try {
      int offers = shiftOffers.size();
      int proposedOffers = 0;
      int claimedOffers = 0;
      int declinedOffers = 0;
      for (ShiftOffer offer : shiftOffers) {

        if (offer == null) continue;
        String status = offer.getOfferStatus();
        if ("Claimed".equalsIgnoreCase(status)) {
          claimedOffers = claimedOffers + 1;
        } else if ("Declined".equalsIgnoreCase(status)) {
          declinedOffers = declinedOffers + 1;
        } else if ("Proposed".equalsIgnoreCase(status)) {
          proposedOffers = proposedOffers + 1;
        }
      }

      // Set to visible and clickable on every model; setDataToViews may then hide or disable them
      // based on the shift's offer status.
      binding.viewedShowdetailsIv.setVisibility(View.VISIBLE);
      binding.offerLL.setClickable(true);

      // An empty list also lands here, because 0 offers equals 0 proposed, giving the
      // zero-quantity pending text. Claimed outranks Declined, so one Claimed plus any number of
      // Declined shows the approval text.
      if (offers == proposedOffers) {
        binding.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_pending, offers, offers));
      } else if (claimedOffers >= 1) {
        binding.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_pending_approval, offers, offers, claimedOffers));
      } else if (claimedOffers == 0 && declinedOffers >= 1) {
        binding.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_declined, offers, offers, declinedOffers));
      } else {
        binding.viewedTv.setText(getResources().getQuantityString(R.plurals.offer_pending, offers, offers));
      }
    } catch (Exception e) {
      // Any failure, including a null list throwing on size(), is only logged and leaves the label
      // as it was.
      Log.e(e);
    }
  }

  /**
   * Fills the detail widgets from one shift. It logs a warning and returns early when the start
   * date or business key is missing or the date cannot be parsed, which leaves the widgets from
   * the previous call in place. Any exception after that is reported and logged, and filling stops
   * at the step that threw.
   */
  @SuppressLint("SetTextI18n")
  private void setDataToViews(ScheduleWorkerShift shift) {
    // Cancels any pending remote request for ivImage before choosing a new image or placeholder
    // for it.
    RemoteImageUrlFixTool.cancel(binding.ivImage);
    binding.parentLayout.setVisibility(View.VISIBLE);

    try {
      String shiftStartDate = shift.getShiftStartDate();
      BusinessKey businessKey = shift.getBusinessKey();
      if (shiftStartDate == null) {
        Log.w(getClass().getSimpleName() + "##setDataToViews: shift has no shiftStartDate");
        return;
      } else if (businessKey == null) {
        Log.w(getClass().getSimpleName() + "##setDataToViews: shift has no businessKey");
        return;
      }

      // parse shift start date to timestamp
      Long dueDate = dateConverter.parseDatePart(shiftStartDate);
      // A null timestamp means the start date could not be parsed; a valid one becomes the
      // day-month title.
      if (dueDate == null) {
        Log.w(getClass().getSimpleName() + "##setDataToViews: cannot parse " + shiftStartDate);
        return;
      }
      // now we know that our shift is ok. Lets fill UI widgets

      String dayMonthFormat = stringResourcesResolver.getString(R.string.day_month_format);
      // The pattern comes from string resources, so each translation can set its own day and month
      // order.
      String formattedDueDate = dateFormatter.format(dayMonthFormat, Locale.getDefault(), dueDate);

      String imageUrl = null;
      List<String> photoUrls = businessKey.getPhotoUrl();
      // Only the first photo URL is used. A null or empty list, or a value that
      // nullOrEmptyOrNullString accepts, shows the tinted placeholder centered instead of a
      // cropped remote image.
      if (photoUrls != null && photoUrls.size() > 0) {
        imageUrl = photoUrls.get(0);
      }
      if (LegionUtils.nullOrEmptyOrNullString(imageUrl)) {
        binding.ivImage.setScaleType(ImageView.ScaleType.CENTER);
        Drawable placeholder = AppCompatResources.getDrawable(ScheduleShiftDetailsActivity.this, R.drawable.ic_photo_white_24dp);
        // If AppCompatResources cannot load the drawable, the resource is set directly without
        // tint; otherwise it is wrapped and tinted before use.
        if(placeholder == null) {
          binding.ivImage.setImageResource(R.drawable.ic_photo_white_24dp);
        } else {
          placeholder = DrawableCompat.wrap(placeholder);
          DrawableCompat.setTint(placeholder, Color.parseColor("#DDDDDD"));
          binding.ivImage.setImageDrawable(placeholder);
        }
      } else {
        binding.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RemoteImageUrlFixTool.setImage(binding.ivImage, imageUrl);
      }

      binding.toolbarContainer.tvTitle.setText(formattedDueDate);
      // The duration string is compared with "1" to choose hr or hrs: a result of "1" gives "1 hr
      // ", any other, such as "8", gives "8 hrs ". The trailing space ends up inside the
      // parentheses below.
      String durationInHours = LegionUtils.convertMinsToHrsReg(shift.getRegularMinutes());
      String durationTextHours;
      if (durationInHours.equals("1")) {
        durationTextHours = durationInHours + " " + getString(R.string.hr) + " ";
      } else {
        durationTextHours = durationInHours + " " + getString(R.string.hrs) + " ";
      }

      // Start and end minutes are stored as strings and parsed here; a non-numeric value throws
      // and ends filling in the catch. Every ":00" is removed from both formatted times before
      // they are joined with the duration and the translated role, so the text reads start, " - ",
      // end, " (8 hrs ) " and the role.
      String timeInterval = LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shift.getStartMin())).replace(":00", "")
          + " - "
          + LegionUtils.convertMinsToTimeinHrs(Long.parseLong(shift.getEndMin())).replace(":00", "")
          + " ("
          + durationTextHours
          + ") "
          + shift.getI18nRole();

      binding.tvTimeInterval.setText(timeInterval);
      // The meal flag is a string. Only a non-empty value that parses as true, in any case, adds
      // the meal icon; any other value leaves the drawable as it was.
      if (shift.getHasMeal() != null && !shift.getHasMeal().isEmpty()) {
        if (Boolean.parseBoolean(shift.getHasMeal())) {
          binding.tvTimeInterval.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meal_included, 0, 0, 0);
        }
      }

      binding.tvAddress.setText(LegionUtils.getUpdatedAddress(businessKey.getAddress()));

      // The estimated pay row and its delimiter are shown or hidden together, as
      // ShiftUtils.isEstimatedPayVisible decides from the shift and prefsManager.
      if (ShiftUtils.isEstimatedPayVisible(shift, prefsManager)) {
        binding.estimatedPayDelimiter.setVisibility(View.VISIBLE);
        binding.estimatedPayContainer.setVisibility(View.VISIBLE);

        String formattedEstimatedPay = LegionUtils.getFormatedEstimatedPay(businessKey, shift.getEstimatedPay());
        binding.tvCost.setText(formattedEstimatedPay);
      } else {
        binding.estimatedPayDelimiter.setVisibility(View.GONE);
        binding.estimatedPayContainer.setVisibility(View.GONE);
      }

      // Offer status is matched case-insensitively against fixed names, and a value that
      // nullOrEmptyOrNullString accepts counts as missing. These flags drive both the action
      // buttons and the banner below.
      String offerStatus = shift.getOfferStatus();
      boolean isOfferExpired = CompareUtil.equalsIgnoreCase("Expired", offerStatus);
      boolean isSwapPending = CompareUtil.equalsIgnoreCase("SwapPending", offerStatus);
      boolean isDropPending = CompareUtil.equalsIgnoreCase("DropPending", offerStatus);
      boolean isStandardOffer = CompareUtil.equalsIgnoreCase("Standard", offerStatus);
      boolean isNotOffered = CompareUtil.equalsIgnoreCase("NotOffered", offerStatus);
      boolean isFailed = CompareUtil.equalsIgnoreCase("Failed", offerStatus);
      boolean isOfferStatusMissed = LegionUtils.nullOrEmptyOrNullString(offerStatus);

      // With a missing, NotOffered or Failed status there is nothing to cancel, so only the offer
      // button can appear. It needs canOffer at the current time and neither a required
      // schedule-change consent nor a deleted shift. Every other status hides the offer button.
      if (isOfferStatusMissed || isNotOffered || isFailed) {
        binding.anotherRequestButton.setVisibility(View.GONE);
        binding.btnCancelShift.setVisibility(View.GONE);

        // but if swap is allowed, we have to show "offer shift" button
        boolean canOffer = shift.canOffer(ZonedDateTime.now());
        if (canOffer) {
          boolean scheduleChangeConsentRequired = ModelMappingExtensionKt.isScheduleChangeConsentRequired(shift);
          boolean shiftDeleted = ModelMappingExtensionKt.isShiftDeleted(shift);

          if (scheduleChangeConsentRequired || shiftDeleted) {
            binding.btnOfferYourShift.setVisibility(View.GONE);
          } else {
            binding.btnOfferYourShift.setVisibility(View.VISIBLE);
          }
        } else {
          binding.btnOfferYourShift.setVisibility(View.GONE);
        }
      } else {
        binding.btnOfferYourShift.setVisibility(View.GONE);

        // Pending swap or cover shows the matching cancel text. anotherRequestButton gets new text
        // here, yet it stays hidden in every branch of this method.
        if (isSwapPending) {
          binding.btnCancelShift.setText(R.string.cancel_swap_request);
          binding.anotherRequestButton.setText(R.string.request_shift_cover);
          binding.btnCancelShift.setVisibility(View.VISIBLE);
          binding.anotherRequestButton.setVisibility(View.GONE);
        } else if (isDropPending) {
          binding.btnCancelShift.setText(R.string.cancel_shift_cover_request);
          binding.anotherRequestButton.setText(R.string.request_shift_swap);
          binding.btnCancelShift.setVisibility(View.VISIBLE);
          binding.anotherRequestButton.setVisibility(View.GONE);
        } else {
          binding.btnCancelShift.setVisibility(View.GONE);
          binding.anotherRequestButton.setVisibility(View.GONE);
        }
      }

      // Banner cases: a missing status hides it; Expired shows a violet banner with the approved
      // icon; SwapPending or DropPending shows violet start-aligned pending text; Standard hides
      // it; any other status, including NotOffered and Failed, shows the blue centered
      // offer-approved banner.
      if (isOfferStatusMissed) {
        binding.offerLL.setVisibility(View.GONE);
      } else if (isOfferExpired) {
        binding.offerAppTv.setText(R.string.expired);
        binding.offerLL.setBackgroundColor(ActivityCompat.getColor(this, R.color.banner_color_violet));
        binding.offerAppTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_approved, 0, 0, 0);
        // Every branch that can show the banner makes it non-clickable and hides the details
        // arrow, undoing what onSwapOffersOfShiftReceived set.
        binding.offerLL.setClickable(false);
        binding.viewedShowdetailsIv.setVisibility(View.GONE);
      } else if (isSwapPending || isDropPending) {
        String offerText = isSwapPending ? getString(R.string.swap_aproval_pending) : getString(R.string.cover_pending);
        binding.offerAppTv.setText(offerText);
        binding.offerLL.setClickable(false);
        binding.offerLL.setVisibility(View.VISIBLE);
        binding.offerAppTv.setVisibility(View.VISIBLE);
        binding.viewedShowdetailsIv.setVisibility(View.GONE);

        binding.offerLL1.setGravity(Gravity.START);
        binding.offerLL.setBackgroundColor(ActivityCompat.getColor(this, R.color.banner_color_violet));
        binding.offerAppTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      } else if (isStandardOffer) {
        binding.offerAppTv.setVisibility(View.GONE);
        binding.offerLL.setVisibility(View.GONE);
      } else {
        binding.offerAppTv.setText(R.string.offer_approved);
        binding.offerLL1.setGravity(Gravity.CENTER);
        binding.offerAppTv.setVisibility(View.VISIBLE);
        binding.offerLL.setVisibility(View.VISIBLE);
        binding.offerLL.setBackgroundColor(ActivityCompat.getColor(this, R.color.banner_blue_color));
        binding.offerAppTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_approved, 0, 0, 0);
        binding.offerLL.setClickable(false);
        binding.viewedShowdetailsIv.setVisibility(View.GONE);
      }

      // Without a phone number the field shows a placeholder and is disabled, so its click
      // listener does not fire. The enabled state is reset on every call, so a later number
      // enables it again.
      String phoneNumber = businessKey.getPhoneNumber();
      if (LegionUtils.nullOrEmptyOrNullString(phoneNumber)) {
        binding.tvMobileNumber.setText(R.string.no_phone_placeholder);
        binding.tvMobileNumber.setEnabled(false);
      } else {
        binding.tvMobileNumber.setText(phoneNumber);
        binding.tvMobileNumber.setEnabled(true);
      }

      // A null availability leaves the icon unchanged. Yes and No, in any case, get the match and
      // mismatch icons, and any other value gets the unknown icon. The padding is in pixels.
      String availabilityIcon = shift.getAvailability();
      if (availabilityIcon != null) {
        if (availabilityIcon.equalsIgnoreCase("Yes")) {
          binding.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_availability_match, 0, 0, 0);
        } else if (availabilityIcon.equalsIgnoreCase("No")) {
          binding.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_availability_mismatch, 0, 0, 0);
        } else {
          binding.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_availability_unknown, 0, 0, 0);
        }
        binding.tvAvailability.setCompoundDrawablePadding(10);
      }

      // The peak flag switches both the icon and the text between peak and normal hours.
      if (shift.getHasPeakHours()) {
        binding.itemShiftPeakHoursAndBreaks.tvPeakHours.setCompoundDrawablesWithIntrinsicBounds(R.drawable.peakhr_yes, 0, 0, 0);
        binding.itemShiftPeakHoursAndBreaks.tvPeakHours.setText(getString(R.string.peak_hours));
      } else {
        binding.itemShiftPeakHoursAndBreaks.tvPeakHours.setCompoundDrawablesWithIntrinsicBounds(R.drawable.peakhr_no, 0, 0, 0);
        binding.itemShiftPeakHoursAndBreaks.tvPeakHours.setText(getString(R.string.normal_hours));
      }

      // A non-empty name is shown; an empty one hides the label.
      String name = shift.getName();
      if (!name.isEmpty()) {
        binding.nameTv.setText(name);
        binding.nameTv.setVisibility(View.VISIBLE);
      } else {
        binding.nameTv.setVisibility(View.GONE);
      }

      // hide team member names section if the shift swap settings ask for it
      if (shiftSwapOfferSettingsRepository.getCachedSettings().getHideTMNames()) {
        // These views are found by id rather than through binding. When the cached swap-offer
        // settings ask to hide names, both the label and the horizontal list disappear.
        findViewById(R.id.teamMembersLabel).setVisibility(View.GONE);
        findViewById(R.id.hlv).setVisibility(View.GONE);
      } else {
        findViewById(R.id.teamMembersLabel).setVisibility(View.VISIBLE);
        findViewById(R.id.hlv).setVisibility(View.VISIBLE);
        // The workers are copied into one list that both the adapter and the click listener use,
        // so a clicked position indexes the same entries the list shows.
        final List<WorkerKey> workers = new ArrayList<>(shift.getAssociatedWorkersOrderByRoleAndName());
        HorizontalListView lv = findViewById(R.id.hlv);
        ScheduleShiftDetailsListAdapter itemsAdapter = new ScheduleShiftDetailsListAdapter(this, workers);
        lv.setAdapter(itemsAdapter);

        // check if feature is enabled
        if (LegionUtils.isFeatureEnabled(this, "feature.businessDay", null)) {
          // The item click listener is only set when feature.businessDay is enabled; it hands the
          // clicked team member to the view model.
          lv.setOnItemClickListener((parent, view, position, id) -> {
            WorkerKey teamMember = workers.get(position);
            viewModel.onWorkerKeyClicked(teamMember);
          });
        }
      }

    } catch (Exception e) {
      // Exceptions are passed to Log.safeCrashlytics and also logged; widgets filled before the
      // failure keep their new values.
      Log.safeCrashlytics(e);
      Log.e(e);
    }
  }

  /**
   * Any non-null value, true or false, shows the invalid-shift warning. Dismissing it, by the OK
   * view or by cancelling the dialog, finishes the activity through the dismiss listener.
   */
  private void showOopsWarningAndCloseActivity(@Nullable SingleEvent<Boolean> singleEvent) {
    Boolean boolValue = singleEvent != null ? singleEvent.getValue() : null;
    if (boolValue == null) {
      return;
    }

    View dialogView = View.inflate(this, R.layout.dialog_common_warning, null);
    TextView msgTextView = dialogView.findViewById(R.id.warning_message);
    View okView = dialogView.findViewById(R.id.ok_view);
    ImageView ivTitleIcon = dialogView.findViewById(R.id.title_icon);
    ivTitleIcon.setImageResource(R.drawable.ic_error_yellow_24dp);
    msgTextView.setText(R.string.oops_shift_is_invalid);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(dialogView);

    final AlertDialog dialog = builder.create();
    dialog.setOnDismissListener(dialogInterface -> finish());
    // The transparent window background means only the inflated layout is drawn, without the
    // default dialog background behind it.
    DialogUtils.setWindowBackgroundColor(dialog, Color.TRANSPARENT);
    okView.setOnClickListener(view -> dialog.dismiss());
    dialog.show();
  }

  //***********************************************************************************************
  // live data for binding model -> ui
  //***********************************************************************************************

  private void onWeekDayArrayLiveDataChanged(@Nullable WeekDayArray weekDayArray) {
    if (weekDayArray == null) {
      return;
    }

    // The week-day and swap observers share shiftCellContainer. An adapter of the matching type is
    // reused, otherwise a new one replaces whatever is attached, so the stream that emits last
    // decides which cell the list shows.
    RecyclerView.Adapter adapter = binding.shiftCellContainer.getAdapter();
    SingleShiftAdapter singleShiftAdapter = adapter instanceof SingleShiftAdapter ? (SingleShiftAdapter) adapter : null;
    if (singleShiftAdapter == null) {
      singleShiftAdapter = new SingleShiftAdapter(true);
      binding.shiftCellContainer.setAdapter(singleShiftAdapter);
    }
    singleShiftAdapter.setModel(weekDayArray);
  }

  private void onSwapShiftsModelChanged(@Nullable SwapShiftsModel swapShiftsModel) {
    if (swapShiftsModel == null) {
      return;
    }

    // Same reuse-or-replace rule as the week-day observer, using the schedule-change adapter.
    RecyclerView.Adapter adapter = binding.shiftCellContainer.getAdapter();
    ScheduleChangeSingleShiftAdapter scheduleChangeSingleShiftAdapter = adapter instanceof ScheduleChangeSingleShiftAdapter ?
        (ScheduleChangeSingleShiftAdapter) adapter : null;
    if (scheduleChangeSingleShiftAdapter == null) {
      scheduleChangeSingleShiftAdapter = new ScheduleChangeSingleShiftAdapter();
      binding.shiftCellContainer.setAdapter(scheduleChangeSingleShiftAdapter);
    }
    scheduleChangeSingleShiftAdapter.setModel(swapShiftsModel);
  }

  private void onDirectionsModeChanged(DirectionsModel directionsModel) {
    if (directionsModel == null) {
      return;
    }

    // The directions label, its enabled state and the progress spinner all follow the model, so
    // the label cannot be tapped while the model reports it disabled.
    binding.tvDirections.setEnabled(directionsModel.isWidgetEnabled());
    binding.tvDirections.setText(directionsModel.getLabel());
    binding.directionsProgress.setVisibility(
        directionsModel.isPreparationInProgress() ? View.VISIBLE : View.GONE);
  }

  private void onShiftNotesModelChanged(@Nullable UniversalNotesModel universalNotesModel) {
    if (universalNotesModel == null) {
      return;
    }

    ShiftNotesBindingKt.bind(binding.itemShiftNotes, universalNotesModel);
  }

  private void onNoteModelContainerChanged(@Nullable NoteModelContainer noteModelContainer) {
    if (noteModelContainer == null) {
      return;
    }

    // Metadata is bound into the same notes view as the content above, and the view model is
    // passed along with it.
    ShiftNotesBindingKt.bindMeta(binding.itemShiftNotes, noteModelContainer, viewModel);
  }

  private void onShiftBreaksModelChanged(@Nullable ShiftBreaksModel shiftBreaksModel) {
    if (shiftBreaksModel == null) {
      return;
    }

    // Breaks are drawn inside the peak-hours section, next to the peak text set in setDataToViews.
    ShiftBreaksBindingKt.bind(binding.itemShiftPeakHoursAndBreaks.breaksContainer, shiftBreaksModel);
  }

  private void onBreakCoverageModelChanged(@Nullable BreakCoverageModel breakCoverageModel) {
    // There is no null check here, unlike the other observers; the model, null included, is logged
    // and passed straight to bind.
    fastLogger.log("onBreakCoverageModelChanged: " + breakCoverageModel);

    BreakCoverageBindingExtKt.bind(binding.breakCoverageMinifiedLayout, breakCoverageModel);
  }
}
