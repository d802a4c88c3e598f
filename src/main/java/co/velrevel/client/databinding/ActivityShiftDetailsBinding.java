// Written in the form of a generated view binding: the first commit names it but holds no copy.
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.velrevel.client.R;
import co.velrevel.client.databinding.HomeToolbarLayoutBinding;
import co.velrevel.client.databinding.ItemScheduleWeekDayBinding;
import co.velrevel.client.databinding.ItemShiftDetailsButtonsBinding;
import co.velrevel.client.databinding.ItemShiftDetailsButtonsWithGenaiBinding;
import co.velrevel.client.databinding.ItemShiftNotesBinding;
import co.velrevel.client.databinding.ItemShiftPeakHoursAndBreaksBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ui.HorizontalListView;

/**
 * Binds activity_shift_details: the shift, its place and worker's teammates, notes, breaks, and the action buttons.
 */
public final class ActivityShiftDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and exposed only through getRoot, and bind casts it to
   * LinearLayout after all the children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, built by HomeToolbarLayoutBinding.bind from the child
   * view with this id. Its own views are reached through it.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarContainerView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Nested binding of the included week-day item layout, found under basic_shift.
   */
  @NonNull
  public final ItemScheduleWeekDayBinding basicShift;

  @NonNull
  public final TextView customShiftName;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final LinearLayout offerLL;

  @NonNull
  public final LinearLayout offerLL1;

  @NonNull
  public final TextView offerAppTv;

  @NonNull
  public final TextView viewedTv;

  @NonNull
  public final ImageView viewedShowdetailsIv;

  @NonNull
  public final LinearLayout badgesBar;

  @NonNull
  public final LinearLayout badgesLayout;

  /**
   * Nested binding of the included peak-hours-and-breaks layout. Its own bind throws in turn if
   * one of that layout's views is missing.
   */
  @NonNull
  public final ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaks;

  /**
   * Nested binding of the notes layout, bound the same way.
   */
  @NonNull
  public final ItemShiftNotesBinding itemShiftNotes;

  @NonNull
  public final TextView tvDirections;

  @NonNull
  public final ProgressBar directionsProgress;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final LinearLayout linearShiftLead;

  /**
   * Typed as ui.HorizontalListView, so the view at R.id.hlv must be of that class or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final HorizontalListView hlv;

  @NonNull
  public final TextView emptyDataCover;

  /**
   * Nested binding of the buttons layout. genaiContainerView below is a separate nested binding of
   * the genai buttons layout, and bind always binds both.
   */
  @NonNull
  public final ItemShiftDetailsButtonsBinding bottomContainerView;

  @NonNull
  public final LinearLayout genaiLayout;

  @NonNull
  public final ItemShiftDetailsButtonsWithGenaiBinding genaiContainerView;

  /**
   * Private, so instances come only from bind. bind passes every view already found, so no field
   * is null on a returned binding.
   */
  private ActivityShiftDetailsBinding(@NonNull LinearLayout rootView, @NonNull HomeToolbarLayoutBinding toolbarContainerView, @NonNull ImageView ivImage, @NonNull ItemScheduleWeekDayBinding basicShift, @NonNull TextView customShiftName, @NonNull TextView tvFirstLine, @NonNull TextView tvSecondLine, @NonNull TextView tvAvailability, @NonNull LinearLayout offerLL, @NonNull LinearLayout offerLL1, @NonNull TextView offerAppTv, @NonNull TextView viewedTv, @NonNull ImageView viewedShowdetailsIv, @NonNull LinearLayout badgesBar, @NonNull LinearLayout badgesLayout, @NonNull ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaks, @NonNull ItemShiftNotesBinding itemShiftNotes, @NonNull TextView tvDirections, @NonNull ProgressBar directionsProgress, @NonNull TextView tvMobileNumber, @NonNull LinearLayout linearShiftLead, @NonNull HorizontalListView hlv, @NonNull TextView emptyDataCover, @NonNull ItemShiftDetailsButtonsBinding bottomContainerView, @NonNull LinearLayout genaiLayout, @NonNull ItemShiftDetailsButtonsWithGenaiBinding genaiContainerView) {
    this.rootView = rootView;
    this.toolbarContainerView = toolbarContainerView;
    this.ivImage = ivImage;
    this.basicShift = basicShift;
    this.customShiftName = customShiftName;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
    this.tvAvailability = tvAvailability;
    this.offerLL = offerLL;
    this.offerLL1 = offerLL1;
    this.offerAppTv = offerAppTv;
    this.viewedTv = viewedTv;
    this.viewedShowdetailsIv = viewedShowdetailsIv;
    this.badgesBar = badgesBar;
    this.badgesLayout = badgesLayout;
    this.itemShiftPeakHoursAndBreaks = itemShiftPeakHoursAndBreaks;
    this.itemShiftNotes = itemShiftNotes;
    this.tvDirections = tvDirections;
    this.directionsProgress = directionsProgress;
    this.tvMobileNumber = tvMobileNumber;
    this.linearShiftLead = linearShiftLead;
    this.hlv = hlv;
    this.emptyDataCover = emptyDataCover;
    this.bottomContainerView = bottomContainerView;
    this.genaiLayout = genaiLayout;
    this.genaiContainerView = genaiContainerView;
  }

  /**
   * Returns the same LinearLayout the binding was bound to, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_shift_details and binds it. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityShiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself and not the parent; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_shift_details, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root, not parent, as the view that is passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and builds the binding. If a view is
   * missing, it throws NullPointerException naming the first one missing in that order.
   */
  @NonNull
  public static ActivityShiftDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A null lookup breaks out of this labelled block, which skips the return and falls through to
    // the throw below.
    missingId: {
      id = R.id.toolbar_container_view;
      // findChildViewById searches under rootView, child by child, and returns the first match.
      View toolbarContainerViewView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerViewView == null) {
        break missingId;
      }
      // The nested layout is bound right away, so its own missing views throw from inside this
      // call before any later lookup runs.
      HomeToolbarLayoutBinding toolbarContainerView = HomeToolbarLayoutBinding.bind(toolbarContainerViewView);

      id = R.id.iv_image;
      // The result type is inferred from the variable, so a view of another class at iv_image
      // causes ClassCastException here.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.basic_shift;
      View basicShiftView = ViewBindings.findChildViewById(rootView, id);
      if (basicShiftView == null) {
        break missingId;
      }
      ItemScheduleWeekDayBinding basicShift = ItemScheduleWeekDayBinding.bind(basicShiftView);

      id = R.id.custom_shift_name;
      TextView customShiftName = ViewBindings.findChildViewById(rootView, id);
      if (customShiftName == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      id = R.id.tv_availability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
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

      id = R.id.offer_app_tv;
      TextView offerAppTv = ViewBindings.findChildViewById(rootView, id);
      if (offerAppTv == null) {
        break missingId;
      }

      id = R.id.viewed_tv;
      TextView viewedTv = ViewBindings.findChildViewById(rootView, id);
      if (viewedTv == null) {
        break missingId;
      }

      id = R.id.viewed_showdetails_iv;
      ImageView viewedShowdetailsIv = ViewBindings.findChildViewById(rootView, id);
      if (viewedShowdetailsIv == null) {
        break missingId;
      }

      id = R.id.badges_bar;
      LinearLayout badgesBar = ViewBindings.findChildViewById(rootView, id);
      if (badgesBar == null) {
        break missingId;
      }

      id = R.id.badges_layout;
      LinearLayout badgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgesLayout == null) {
        break missingId;
      }

      id = R.id.item_shift_peak_hours_and_breaks;
      View itemShiftPeakHoursAndBreaksView = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftPeakHoursAndBreaksView == null) {
        break missingId;
      }
      ItemShiftPeakHoursAndBreaksBinding itemShiftPeakHoursAndBreaks = ItemShiftPeakHoursAndBreaksBinding.bind(itemShiftPeakHoursAndBreaksView);

      id = R.id.item_shift_notes;
      View itemShiftNotesView = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftNotesView == null) {
        break missingId;
      }
      ItemShiftNotesBinding itemShiftNotes = ItemShiftNotesBinding.bind(itemShiftNotesView);

      id = R.id.tv_directions;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.directions_progress;
      ProgressBar directionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (directionsProgress == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.linear_shift_lead;
      LinearLayout linearShiftLead = ViewBindings.findChildViewById(rootView, id);
      if (linearShiftLead == null) {
        break missingId;
      }

      id = R.id.hlv;
      HorizontalListView hlv = ViewBindings.findChildViewById(rootView, id);
      if (hlv == null) {
        break missingId;
      }

      id = R.id.empty_data_cover;
      TextView emptyDataCover = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataCover == null) {
        break missingId;
      }

      // bottom_container_view and genai_container_view are both required, so a layout that holds
      // only one of them fails to bind.
      id = R.id.bottom_container_view;
      View bottomContainerViewView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerViewView == null) {
        break missingId;
      }
      ItemShiftDetailsButtonsBinding bottomContainerView = ItemShiftDetailsButtonsBinding.bind(bottomContainerViewView);

      id = R.id.genai_layout;
      LinearLayout genaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (genaiLayout == null) {
        break missingId;
      }

      id = R.id.genai_container_view;
      View genaiContainerViewView = ViewBindings.findChildViewById(rootView, id);
      if (genaiContainerViewView == null) {
        break missingId;
      }
      ItemShiftDetailsButtonsWithGenaiBinding genaiContainerView = ItemShiftDetailsButtonsWithGenaiBinding.bind(genaiContainerViewView);

      // Reached only when every lookup succeeds. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityShiftDetailsBinding((LinearLayout) rootView, toolbarContainerView, ivImage, basicShift, customShiftName, tvFirstLine, tvSecondLine, tvAvailability, offerLL, offerLL1, offerAppTv, viewedTv, viewedShowdetailsIv, badgesBar, badgesLayout, itemShiftPeakHoursAndBreaks, itemShiftNotes, tvDirections, directionsProgress, tvMobileNumber, linearShiftLead, hlv, emptyDataCover, bottomContainerView, genaiLayout, genaiContainerView);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing tv_directions
    // is reported as package:id/tv_directions.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
