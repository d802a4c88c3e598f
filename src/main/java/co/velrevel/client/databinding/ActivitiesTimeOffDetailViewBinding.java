/*
 * Wraps the activities_time_off_detail_view layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves eight child views by ID, takes the root itself as profileInfoCL, and
 * passes everything to the private constructor. A binding is only ever built with every field
 * non-null; if any required view is absent, bind throws instead of returning a partial object.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.ActivityActionsView;
import co.velrevel.client.ui.views.CustomTextView;
import co.velrevel.client.ui.views.FilterItemView;
import co.velrevel.client.ui.views.TimeOffView;

import de.hdodenhof.circleimageview.CircleImageView;

import ui.accruals.CustomContainerLayout;

/**
 * Instances never change after creation: every field is final and set once in the private
 * constructor, which is reached only through inflate or bind.
 */
public final class ActivitiesTimeOffDetailViewBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as profileInfoCL; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomContainerLayout accruedTimeOffSummary;

  @NonNull
  public final ActivityActionsView activityActionsView;

  @NonNull
  public final FilterItemView iconType;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout profileInfoCL;

  @NonNull
  public final TimeOffView timeOffView;

  @NonNull
  public final CustomTextView tvItemText;

  @NonNull
  public final CustomTextView tvReason;

  private ActivitiesTimeOffDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomContainerLayout accruedTimeOffSummary,
      @NonNull ActivityActionsView activityActionsView, @NonNull FilterItemView iconType,
      @NonNull CircleImageView ivProfile, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout profileInfoCL, @NonNull TimeOffView timeOffView,
      @NonNull CustomTextView tvItemText, @NonNull CustomTextView tvReason) {
    this.rootView = rootView;
    this.accruedTimeOffSummary = accruedTimeOffSummary;
    this.activityActionsView = activityActionsView;
    this.iconType = iconType;
    this.ivProfile = ivProfile;
    this.linearLayout7 = linearLayout7;
    this.profileInfoCL = profileInfoCL;
    this.timeOffView = timeOffView;
    this.tvItemText = tvItemText;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesTimeOffDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout parameters from, so the root's layout
    // attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesTimeOffDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // without adding the view; attaching happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.activities_time_off_detail_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesTimeOffDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before searching. A break out of this block
    // therefore leaves id holding the first view that was not found, and the search stops at that
    // first miss.
    missingId: {
      id = R.id.accrued_time_off_summary;
      // findChildViewById searches the views under rootView and returns null when nothing matches.
      // The result is cast to the declared type, so a view of another class with this ID throws
      // ClassCastException at this assignment.
      CustomContainerLayout accruedTimeOffSummary = ViewBindings.findChildViewById(rootView, id);
      if (accruedTimeOffSummary == null) {
        break missingId;
      }

      id = R.id.activityActionsView;
      ActivityActionsView activityActionsView = ViewBindings.findChildViewById(rootView, id);
      if (activityActionsView == null) {
        break missingId;
      }

      id = R.id.iconType;
      FilterItemView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The root itself fills the profileInfoCL slot, so it is cast rather than looked up. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout profileInfoCL = (LinearLayout) rootView;

      id = R.id.timeOffView;
      TimeOffView timeOffView = ViewBindings.findChildViewById(rootView, id);
      if (timeOffView == null) {
        break missingId;
      }

      id = R.id.tvItemText;
      CustomTextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.tvReason;
      CustomTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ActivitiesTimeOffDetailViewBinding((LinearLayout) rootView, accruedTimeOffSummary,
          activityActionsView, iconType, ivProfile, linearLayout7, profileInfoCL, timeOffView,
          tvItemText, tvReason);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/tvReason, so the
    // message identifies the missing view. It throws Resources.NotFoundException if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
