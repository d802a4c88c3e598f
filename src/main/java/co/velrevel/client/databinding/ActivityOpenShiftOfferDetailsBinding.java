/*
 * Binds the views of the activity_open_shift_offer_details layout, whose root is a RelativeLayout,
 * to public final fields. Callers can use one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or they can call bind on a root they already hold. bind looks up each
 * required child by ID in field order and turns five included layouts into nested bindings. Only
 * when every lookup succeeds does it pass them all to the private constructor. A single missing
 * view makes bind throw, so every view field of a returned binding is non-null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

import np.Button;

import ui.HorizontalListView;

public final class ActivityOpenShiftOfferDetailsBinding implements ViewBinding {
  /**
   * The layout's root; parentLayout refers to the same object, and getRoot returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Button here is the imported np.Button, not android.widget.Button. The views found for these
   * IDs must be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnClaimYourShiftOffer;

  @NonNull
  public final LinearLayout btnPreviewInSchedules;

  @NonNull
  public final Button cancelShiftOfferDetails;

  @NonNull
  public final AppCompatTextView customShiftName;

  @NonNull
  public final LinearLayout declineAndClaimLayout;

  @NonNull
  public final Button declineTv;

  @NonNull
  public final CustomTextView emptyDataCover;

  @NonNull
  public final LinearLayout estimatedPayContainer;

  /**
   * Fields typed View accept whatever view carries the ID, so their lookups can fail only on
   * absence, never on type.
   */
  @NonNull
  public final View estimatedPayDelimiter;

  /**
   * Typed as the imported HorizontalListView, so the same type rule applies to this lookup.
   */
  @NonNull
  public final HorizontalListView hlv;

  /**
   * This field and the four after it hold nested bindings for included layouts rather than Views;
   * their child views are reached through them.
   */
  @NonNull
  public final HomeToolbarLayoutBinding homeToolbarLayout;

  @NonNull
  public final ItemBasicShiftBinding itemOthersBasicShift;

  @NonNull
  public final ItemScheduleWeekDayBinding itemScheduleWeekDayLayout;

  @NonNull
  public final ItemShiftNotesBinding itemShiftNotes;

  @NonNull
  public final ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaks;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout linearDirections;

  @NonNull
  public final LinearLayout linearMobileNumber;

  @NonNull
  public final LinearLayout linearShiftLead;

  @NonNull
  public final LinearLayout offerAppLL;

  @NonNull
  public final AppCompatTextView offerAppTv;

  @NonNull
  public final LinearLayout offerLL;

  @NonNull
  public final View offerShiftLine;

  /**
   * Same object as rootView; it is exposed as a public field beside getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AppCompatTextView payNowTV;

  @NonNull
  public final AppCompatTextView payNowTVEstPay;

  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatTextView teamMembersLabel;

  @NonNull
  public final View tempView1;

  @NonNull
  public final View tempView2;

  @NonNull
  public final AppCompatTextView textLinearShiftLead;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAvailability;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvCostType;

  @NonNull
  public final AppCompatTextView tvDirections;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvTimeInterval;

  @NonNull
  public final View viewLine;

  /**
   * bind's lookup order and the constructor's parameter order both follow this field order. The
   * one exception is parentLayout, which needs no lookup.
   */
  @NonNull
  public final Button viewYourScheduleButton;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ActivityOpenShiftOfferDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnClaimYourShiftOffer,
      @NonNull LinearLayout btnPreviewInSchedules, @NonNull Button cancelShiftOfferDetails,
      @NonNull AppCompatTextView customShiftName, @NonNull LinearLayout declineAndClaimLayout,
      @NonNull Button declineTv, @NonNull CustomTextView emptyDataCover,
      @NonNull LinearLayout estimatedPayContainer, @NonNull View estimatedPayDelimiter,
      @NonNull HorizontalListView hlv, @NonNull HomeToolbarLayoutBinding homeToolbarLayout,
      @NonNull ItemBasicShiftBinding itemOthersBasicShift,
      @NonNull ItemScheduleWeekDayBinding itemScheduleWeekDayLayout,
      @NonNull ItemShiftNotesBinding itemShiftNotes,
      @NonNull ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaks,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout linearDirections,
      @NonNull LinearLayout linearMobileNumber, @NonNull LinearLayout linearShiftLead,
      @NonNull LinearLayout offerAppLL, @NonNull AppCompatTextView offerAppTv,
      @NonNull LinearLayout offerLL, @NonNull View offerShiftLine,
      @NonNull RelativeLayout parentLayout, @NonNull AppCompatTextView payNowTV,
      @NonNull AppCompatTextView payNowTVEstPay, @NonNull View spacerView,
      @NonNull AppCompatTextView teamMembersLabel, @NonNull View tempView1, @NonNull View tempView2,
      @NonNull AppCompatTextView textLinearShiftLead, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAvailability, @NonNull AppCompatTextView tvCost,
      @NonNull AppCompatTextView tvCostType, @NonNull AppCompatTextView tvDirections,
      @NonNull AppCompatTextView tvMobileNumber, @NonNull AppCompatTextView tvTimeInterval,
      @NonNull View viewLine, @NonNull Button viewYourScheduleButton) {
    // Each field is assigned once here; being final, none can be replaced by callers afterwards.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnClaimYourShiftOffer = btnClaimYourShiftOffer;
    this.btnPreviewInSchedules = btnPreviewInSchedules;
    this.cancelShiftOfferDetails = cancelShiftOfferDetails;
    this.customShiftName = customShiftName;
    this.declineAndClaimLayout = declineAndClaimLayout;
    this.declineTv = declineTv;
    this.emptyDataCover = emptyDataCover;
    this.estimatedPayContainer = estimatedPayContainer;
    this.estimatedPayDelimiter = estimatedPayDelimiter;
    this.hlv = hlv;
    this.homeToolbarLayout = homeToolbarLayout;
    this.itemOthersBasicShift = itemOthersBasicShift;
    this.itemScheduleWeekDayLayout = itemScheduleWeekDayLayout;
    this.itemShiftNotes = itemShiftNotes;
    this.itemShiftPeakHoursAndBreaks = itemShiftPeakHoursAndBreaks;
    this.ivImage = ivImage;
    this.linearDirections = linearDirections;
    this.linearMobileNumber = linearMobileNumber;
    this.linearShiftLead = linearShiftLead;
    this.offerAppLL = offerAppLL;
    this.offerAppTv = offerAppTv;
    this.offerLL = offerLL;
    this.offerShiftLine = offerShiftLine;
    this.parentLayout = parentLayout;
    this.payNowTV = payNowTV;
    this.payNowTVEstPay = payNowTVEstPay;
    this.spacerView = spacerView;
    this.teamMembersLabel = teamMembersLabel;
    this.tempView1 = tempView1;
    this.tempView2 = tempView2;
    this.textLinearShiftLead = textLinearShiftLead;
    this.tvAddress = tvAddress;
    this.tvAvailability = tvAvailability;
    this.tvCost = tvCost;
    this.tvCostType = tvCostType;
    this.tvDirections = tvDirections;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTimeInterval = tvTimeInterval;
    this.viewLine = viewLine;
    this.viewYourScheduleButton = viewYourScheduleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityOpenShiftOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and the
    // view stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenShiftOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is the layout's own
    // RelativeLayout rather than parent. parent is still given so the layout params fit it. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_shift_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenShiftOfferDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks straight to the throw; only the return at the end of the block
    // leaves bind normally.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.bottomLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast at the assignment, so a view of the wrong type throws
      // ClassCastException here.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_claim_your_shift_offer;
      Button btnClaimYourShiftOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimYourShiftOffer == null) {
        break missingId;
      }

      id = R.id.btn_preview_in_schedules;
      LinearLayout btnPreviewInSchedules = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewInSchedules == null) {
        break missingId;
      }

      id = R.id.cancel_shift_offer_details;
      Button cancelShiftOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (cancelShiftOfferDetails == null) {
        break missingId;
      }

      id = R.id.custom_shift_name;
      AppCompatTextView customShiftName = ViewBindings.findChildViewById(rootView, id);
      if (customShiftName == null) {
        break missingId;
      }

      id = R.id.declineAndClaimLayout;
      LinearLayout declineAndClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (declineAndClaimLayout == null) {
        break missingId;
      }

      id = R.id.declineTv;
      Button declineTv = ViewBindings.findChildViewById(rootView, id);
      if (declineTv == null) {
        break missingId;
      }

      id = R.id.empty_data_cover;
      CustomTextView emptyDataCover = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataCover == null) {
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

      id = R.id.home_toolbar_layout;
      // Included layouts are fetched as plain Views and checked for null before their own bind
      // runs.
      View homeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarLayout == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the included view and can fail on views
      // missing there.
      HomeToolbarLayoutBinding binding_homeToolbarLayout = HomeToolbarLayoutBinding.bind(homeToolbarLayout);

      id = R.id.item_others_basic_shift;
      View itemOthersBasicShift = ViewBindings.findChildViewById(rootView, id);
      if (itemOthersBasicShift == null) {
        break missingId;
      }
      ItemBasicShiftBinding binding_itemOthersBasicShift = ItemBasicShiftBinding.bind(itemOthersBasicShift);

      id = R.id.item_schedule_week_day_layout;
      View itemScheduleWeekDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleWeekDayLayout == null) {
        break missingId;
      }
      ItemScheduleWeekDayBinding binding_itemScheduleWeekDayLayout = ItemScheduleWeekDayBinding.bind(itemScheduleWeekDayLayout);

      id = R.id.item_shift_notes;
      View itemShiftNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftNotes == null) {
        break missingId;
      }
      ItemShiftNotesBinding binding_itemShiftNotes = ItemShiftNotesBinding.bind(itemShiftNotes);

      id = R.id.item_shift_peak_hours_and_breaks;
      View itemShiftPeakHoursAndBreaks = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftPeakHoursAndBreaks == null) {
        break missingId;
      }
      // The last of the five nested bindings. Each is built before the lookups that follow it, so
      // a fault inside an included layout surfaces before any later missing view.
      ItemShiftPeakHoursAndBreaksBinding binding_itemShiftPeakHoursAndBreaks = ItemShiftPeakHoursAndBreaksBinding.bind(itemShiftPeakHoursAndBreaks);

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linear_directions;
      LinearLayout linearDirections = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.offerAppLL;
      LinearLayout offerAppLL = ViewBindings.findChildViewById(rootView, id);
      if (offerAppLL == null) {
        break missingId;
      }

      id = R.id.offerAppTv;
      AppCompatTextView offerAppTv = ViewBindings.findChildViewById(rootView, id);
      if (offerAppTv == null) {
        break missingId;
      }

      id = R.id.offerLL;
      LinearLayout offerLL = ViewBindings.findChildViewById(rootView, id);
      if (offerLL == null) {
        break missingId;
      }

      id = R.id.offerShiftLine;
      View offerShiftLine = ViewBindings.findChildViewById(rootView, id);
      if (offerShiftLine == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it is cast rather than looked up and cannot be
      // missing. If the root is not a RelativeLayout, the cast throws ClassCastException even
      // though the earlier lookups succeeded.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.payNowTV;
      AppCompatTextView payNowTV = ViewBindings.findChildViewById(rootView, id);
      if (payNowTV == null) {
        break missingId;
      }

      // The resource entry is payNowTV_estPay while the field is payNowTVEstPay, so searching by
      // the field name will not find this ID.
      id = R.id.payNowTV_estPay;
      AppCompatTextView payNowTVEstPay = ViewBindings.findChildViewById(rootView, id);
      if (payNowTVEstPay == null) {
        break missingId;
      }

      id = R.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.teamMembersLabel;
      AppCompatTextView teamMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersLabel == null) {
        break missingId;
      }

      id = R.id.tempView1;
      View tempView1 = ViewBindings.findChildViewById(rootView, id);
      if (tempView1 == null) {
        break missingId;
      }

      id = R.id.tempView2;
      View tempView2 = ViewBindings.findChildViewById(rootView, id);
      if (tempView2 == null) {
        break missingId;
      }

      id = R.id.text_linear_shift_lead;
      AppCompatTextView textLinearShiftLead = ViewBindings.findChildViewById(rootView, id);
      if (textLinearShiftLead == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_availability;
      AppCompatTextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_type;
      AppCompatTextView tvCostType = ViewBindings.findChildViewById(rootView, id);
      if (tvCostType == null) {
        break missingId;
      }

      id = R.id.tv_directions;
      AppCompatTextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_interval;
      AppCompatTextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewYourScheduleButton;
      Button viewYourScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewYourScheduleButton == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Many share the AppCompatTextView or View type,
      // so a swap would still compile but wire the wrong view to a field. rootView and
      // parentLayout are passed as the same object.
      return new ActivityOpenShiftOfferDetailsBinding((RelativeLayout) rootView, bottomLayout,
          btnClaimYourShiftOffer, btnPreviewInSchedules, cancelShiftOfferDetails, customShiftName,
          declineAndClaimLayout, declineTv, emptyDataCover, estimatedPayContainer,
          estimatedPayDelimiter, hlv, binding_homeToolbarLayout, binding_itemOthersBasicShift,
          binding_itemScheduleWeekDayLayout, binding_itemShiftNotes,
          binding_itemShiftPeakHoursAndBreaks, ivImage, linearDirections, linearMobileNumber,
          linearShiftLead, offerAppLL, offerAppTv, offerLL, offerShiftLine, parentLayout, payNowTV,
          payNowTVEstPay, spacerView, teamMembersLabel, tempView1, tempView2, textLinearShiftLead,
          tvAddress, tvAvailability, tvCost, tvCostType, tvDirections, tvMobileNumber,
          tvTimeInterval, viewLine, viewYourScheduleButton);
    }
    // Reached only through a break. getResourceName turns the last assigned id into a
    // package:type/entry name, for example one ending in id/tv_cost. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of inflate or bind get a binding only
    // when every required view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
