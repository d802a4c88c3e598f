/*
 * Holds typed references to the views of the activity_schedule_shift_details layout, so callers
 * use fields instead of looking each view up by ID. Either inflate overload builds the layout and
 * hands its root to bind. bind finds every required child by ID in a fixed order, wraps the three
 * included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. If any required child is absent, bind stops at that lookup and throws a
 * NullPointerException naming the missing ID, so an instance exists only when every field has been
 * found.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import ui.HorizontalListView;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps pointing at the same views for its whole life. It holds no other state.
 */
public final class ActivityScheduleShiftDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as parentLayout, because bind passes the one root
   * view into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button anotherRequestButton;

  /**
   * Holds the binding object built from the included view, not the view itself. The included
   * layout's views are reached through that object.
   */
  @NonNull
  public final BreakCoverageMinifiedLayoutBinding breakCoverageMinifiedLayout;

  @NonNull
  public final Button btnCancelShift;

  @NonNull
  public final Button btnOfferYourShift;

  @NonNull
  public final ProgressBar directionsProgress;

  @NonNull
  public final LinearLayout estimatedPayContainer;

  @NonNull
  public final View estimatedPayDelimiter;

  @NonNull
  public final HorizontalListView hlv;

  /**
   * Like breakCoverageMinifiedLayout, this is a nested binding built in bind from the view found
   * under R.id.item_shift_notes.
   */
  @NonNull
  public final ItemShiftNotesBinding itemShiftNotes;

  @NonNull
  public final ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaks;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout linearDirections;

  @NonNull
  public final LinearLayout linearMobileNumber;

  @NonNull
  public final LinearLayout linearShiftLead;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView offerAppTv;

  @NonNull
  public final LinearLayout offerLL;

  @NonNull
  public final LinearLayout offerLL1;

  @NonNull
  public final View offerShiftLine;

  /**
   * Not looked up by ID: bind casts the root view to fill this field, so parentLayout ==
   * getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Button scheduleChangeConsentAccept;

  @NonNull
  public final ConstraintLayout scheduleChangeConsentActionsContainer;

  @NonNull
  public final Button scheduleChangeConsentDecline;

  @NonNull
  public final RecyclerView shiftCellContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView teamMembersLabel;

  @NonNull
  public final TextView textLinearShiftLead;

  /**
   * Nested binding made from the view under R.id.toolbar_container, not the raw container view.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final AppCompatTextView tvDirections;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTimeInterval;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView viewedShowdetailsIv;

  @NonNull
  public final TextView viewedTv;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no check is repeated
   * here. The argument order must match the order of the constructor call in bind, since many
   * parameters share a type and a swap would still compile.
   */
  private ActivityScheduleShiftDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button anotherRequestButton,
      @NonNull BreakCoverageMinifiedLayoutBinding breakCoverageMinifiedLayout,
      @NonNull Button btnCancelShift, @NonNull Button btnOfferYourShift,
      @NonNull ProgressBar directionsProgress, @NonNull LinearLayout estimatedPayContainer,
      @NonNull View estimatedPayDelimiter, @NonNull HorizontalListView hlv,
      @NonNull ItemShiftNotesBinding itemShiftNotes,
      @NonNull ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaks,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout linearDirections,
      @NonNull LinearLayout linearMobileNumber, @NonNull LinearLayout linearShiftLead,
      @NonNull TextView nameTv, @NonNull TextView offerAppTv, @NonNull LinearLayout offerLL,
      @NonNull LinearLayout offerLL1, @NonNull View offerShiftLine,
      @NonNull LinearLayout parentLayout, @NonNull Button scheduleChangeConsentAccept,
      @NonNull ConstraintLayout scheduleChangeConsentActionsContainer,
      @NonNull Button scheduleChangeConsentDecline, @NonNull RecyclerView shiftCellContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView teamMembersLabel,
      @NonNull TextView textLinearShiftLead, @NonNull HomeToolbarLayoutBinding toolbarContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvAvailability, @NonNull TextView tvCost,
      @NonNull TextView tvCostType, @NonNull AppCompatTextView tvDirections,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvTimeInterval, @NonNull View viewLine,
      @NonNull ImageView viewedShowdetailsIv, @NonNull TextView viewedTv) {
    this.rootView = rootView;
    this.anotherRequestButton = anotherRequestButton;
    this.breakCoverageMinifiedLayout = breakCoverageMinifiedLayout;
    this.btnCancelShift = btnCancelShift;
    this.btnOfferYourShift = btnOfferYourShift;
    this.directionsProgress = directionsProgress;
    this.estimatedPayContainer = estimatedPayContainer;
    this.estimatedPayDelimiter = estimatedPayDelimiter;
    this.hlv = hlv;
    this.itemShiftNotes = itemShiftNotes;
    this.itemShiftPeakHoursAndBreaks = itemShiftPeakHoursAndBreaks;
    this.ivImage = ivImage;
    this.linearDirections = linearDirections;
    this.linearMobileNumber = linearMobileNumber;
    this.linearShiftLead = linearShiftLead;
    this.nameTv = nameTv;
    this.offerAppTv = offerAppTv;
    this.offerLL = offerLL;
    this.offerLL1 = offerLL1;
    this.offerShiftLine = offerShiftLine;
    this.parentLayout = parentLayout;
    this.scheduleChangeConsentAccept = scheduleChangeConsentAccept;
    this.scheduleChangeConsentActionsContainer = scheduleChangeConsentActionsContainer;
    this.scheduleChangeConsentDecline = scheduleChangeConsentDecline;
    this.shiftCellContainer = shiftCellContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.teamMembersLabel = teamMembersLabel;
    this.textLinearShiftLead = textLinearShiftLead;
    this.toolbarContainer = toolbarContainer;
    this.tvAddress = tvAddress;
    this.tvAvailability = tvAvailability;
    this.tvCost = tvCost;
    this.tvCostType = tvCostType;
    this.tvDirections = tvDirections;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTimeInterval = tvTimeInterval;
    this.viewLine = viewLine;
    this.viewedShowdetailsIv = viewedShowdetailsIv;
    this.viewedTv = viewedTv;
  }

  /**
   * Returns the outermost view of the layout, the same view that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * ViewGroup.
   */
  @NonNull
  public static ActivityScheduleShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because parent is dereferenced to add
   * the view.
   */
  @NonNull
  public static ActivityScheduleShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater.inflate returns the parent instead of
    // the layout root when attaching. The parent is still passed so the inflater can build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_schedule_shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same checks as a view the caller passes straight to bind.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, and the first one that returns null ends the
   * search. For example, if both btnCancelShift and tv_cost are absent, only btnCancelShift is
   * reported.
   */
  @NonNull
  public static ActivityScheduleShiftDetailsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, and read only after a break. At that point it holds the ID of
    // the first missing view.
    int id;
    // Breaking out of this labelled block skips the return at its end and falls through to the
    // throw below. The block cannot complete any other way.
    missingId: {
      id = R.id.anotherRequestButton;
      Button anotherRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (anotherRequestButton == null) {
        break missingId;
      }

      // For an included layout, the container view is checked for null first, so a missing include
      // gets the same missing-ID error as a plain view.
      id = R.id.break_coverage_minified_layout;
      View breakCoverageMinifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakCoverageMinifiedLayout == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind is not caught here. It propagates out of this
      // method unchanged.
      BreakCoverageMinifiedLayoutBinding breakCoverageMinifiedLayoutBinding = BreakCoverageMinifiedLayoutBinding.bind(breakCoverageMinifiedLayout);

      id = R.id.btnCancelShift;
      Button btnCancelShift = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShift == null) {
        break missingId;
      }

      id = R.id.btn_offer_your_shift;
      Button btnOfferYourShift = ViewBindings.findChildViewById(rootView, id);
      if (btnOfferYourShift == null) {
        break missingId;
      }

      id = R.id.directions_progress;
      ProgressBar directionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (directionsProgress == null) {
        break missingId;
      }

      id = R.id.estimated_pay_container;
      LinearLayout estimatedPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPayContainer == null) {
        break missingId;
      }

      id = R.id.estimated_pay_delimiter;
      View estimatedPayDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPayDelimiter == null) {
        break missingId;
      }

      id = R.id.hlv;
      HorizontalListView hlv = ViewBindings.findChildViewById(rootView, id);
      if (hlv == null) {
        break missingId;
      }

      id = R.id.item_shift_notes;
      View itemShiftNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftNotes == null) {
        break missingId;
      }
      ItemShiftNotesBinding itemShiftNotesBinding = ItemShiftNotesBinding.bind(itemShiftNotes);

      id = R.id.item_shift_peak_hours_and_breaks;
      View itemShiftPeakHoursAndBreaks = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftPeakHoursAndBreaks == null) {
        break missingId;
      }
      ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaksBinding = ItemShiftPeakHoursAndBreaksBinding.bind(itemShiftPeakHoursAndBreaks);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linear_directions;
      ConstraintLayout linearDirections = ViewBindings.findChildViewById(rootView, id);
      if (linearDirections == null) {
        break missingId;
      }

      id = R.id.linear_mobile_number;
      LinearLayout linearMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearMobileNumber == null) {
        break missingId;
      }

      id = R.id.linear_shift_lead;
      LinearLayout linearShiftLead = ViewBindings.findChildViewById(rootView, id);
      if (linearShiftLead == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.offerAppTv;
      TextView offerAppTv = ViewBindings.findChildViewById(rootView, id);
      if (offerAppTv == null) {
        break missingId;
      }

      id = R.id.offerLL;
      LinearLayout offerLL = ViewBindings.findChildViewById(rootView, id);
      if (offerLL == null) {
        break missingId;
      }

      id = R.id.offerLL1;
      LinearLayout offerLL1 = ViewBindings.findChildViewById(rootView, id);
      if (offerLL1 == null) {
        break missingId;
      }

      id = R.id.offerShiftLine;
      View offerShiftLine = ViewBindings.findChildViewById(rootView, id);
      if (offerShiftLine == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-ID error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.schedule_change_consent_accept;
      Button scheduleChangeConsentAccept = ViewBindings.findChildViewById(rootView, id);
      if (scheduleChangeConsentAccept == null) {
        break missingId;
      }

      id = R.id.schedule_change_consent_actions_container;
      ConstraintLayout scheduleChangeConsentActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleChangeConsentActionsContainer == null) {
        break missingId;
      }

      id = R.id.schedule_change_consent_decline;
      Button scheduleChangeConsentDecline = ViewBindings.findChildViewById(rootView, id);
      if (scheduleChangeConsentDecline == null) {
        break missingId;
      }

      id = R.id.shift_cell_container;
      RecyclerView shiftCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftCellContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.teamMembersLabel;
      TextView teamMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersLabel == null) {
        break missingId;
      }

      id = R.id.text_linear_shift_lead;
      TextView textLinearShiftLead = ViewBindings.findChildViewById(rootView, id);
      if (textLinearShiftLead == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      HomeToolbarLayoutBinding toolbarContainerBinding = HomeToolbarLayoutBinding.bind(toolbarContainer);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_availability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_type;
      TextView tvCostType = ViewBindings.findChildViewById(rootView, id);
      if (tvCostType == null) {
        break missingId;
      }

      id = R.id.tv_directions;
      AppCompatTextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_interval;
      TextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewed_showdetailsIv;
      ImageView viewedShowdetailsIv = ViewBindings.findChildViewById(rootView, id);
      if (viewedShowdetailsIv == null) {
        break missingId;
      }

      id = R.id.viewedTv;
      TextView viewedTv = ViewBindings.findChildViewById(rootView, id);
      if (viewedTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // parameter, so both root parameters receive the same object.
      return new ActivityScheduleShiftDetailsBinding((LinearLayout) rootView, anotherRequestButton,
          breakCoverageMinifiedLayoutBinding, btnCancelShift, btnOfferYourShift, directionsProgress,
          estimatedPayContainer, estimatedPayDelimiter, hlv, itemShiftNotesBinding,
          itemShiftPeakHoursAndBreaksBinding, ivImage, linearDirections, linearMobileNumber,
          linearShiftLead, nameTv, offerAppTv, offerLL, offerLL1, offerShiftLine, parentLayout,
          scheduleChangeConsentAccept, scheduleChangeConsentActionsContainer,
          scheduleChangeConsentDecline, shiftCellContainer, swipeRefreshLayout, teamMembersLabel,
          textLinearShiftLead, toolbarContainerBinding, tvAddress, tvAvailability, tvCost,
          tvCostType, tvDirections, tvMobileNumber, tvTimeInterval, viewLine, viewedShowdetailsIv,
          viewedTv);
    }
    // Example: if tv_cost is absent but every earlier view was found, id was set to R.id.tv_cost
    // just before its lookup. The break leaves it there, and getResourceName turns it into the
    // full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
