/*
 * Gives typed access to the views of legacy_fragment_time_off_list, whose root is a
 * ConstraintLayout. The views include the list, its swipe refresh wrapper, an empty-state scroll
 * view with an icon, and a button with its container. inflate builds the tree and passes its root
 * to bind. bind looks up all nine views by id in declaration order and returns the binding only if
 * every one is present. Otherwise it throws naming the first missing id, so later absent views are
 * not reported until that one exists.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

import ui.CustomButton;
import ui.accruals.CustomContainerLayout;

public final class LegacyFragmentTimeOffListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomContainerLayout accruedTimeOffSummary;

  /**
   * Found among the root's descendants independently of noTimeOffsLayout. The lookup does not
   * check which parent it sits in.
   */
  @NonNull
  public final ImageView noShiftsIcon;

  @NonNull
  public final NestedScrollView noTimeOffsLayout;

  @NonNull
  public final CustomTextView recentRequestsTitle;

  /**
   * Both the button and its LinearLayout container are held, so callers can act on either one
   * separately.
   */
  @NonNull
  public final CustomButton requestTimeOffButton;

  @NonNull
  public final LinearLayout requestTimeOffButtonContainer;

  /**
   * Held as its own field next to timeOffsListview. Both are looked up from the root rather than
   * one through the other.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView timeOffsListview;

  @NonNull
  public final Toolbar toolbar;

  private LegacyFragmentTimeOffListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomContainerLayout accruedTimeOffSummary, @NonNull ImageView noShiftsIcon,
      @NonNull NestedScrollView noTimeOffsLayout, @NonNull CustomTextView recentRequestsTitle,
      @NonNull CustomButton requestTimeOffButton,
      @NonNull LinearLayout requestTimeOffButtonContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView timeOffsListview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accruedTimeOffSummary = accruedTimeOffSummary;
    this.noShiftsIcon = noShiftsIcon;
    this.noTimeOffsLayout = noTimeOffsLayout;
    this.recentRequestsTitle = recentRequestsTitle;
    this.requestTimeOffButton = requestTimeOffButton;
    this.requestTimeOffButtonContainer = requestTimeOffButtonContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeOffsListview = timeOffsListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyFragmentTimeOffListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFragmentTimeOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false so the inflater does not attach the root. The optional
    // addView below is then the only attachment, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.legacy_fragment_time_off_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFragmentTimeOffListBinding bind(@NonNull View rootView) {
    // Records the id of each lookup as it starts, so it names the failed view once control leaves
    // the labelled block.
    int id;
    missingId: {
      id = R.id.accrued_time_off_summary;
      CustomContainerLayout accruedTimeOffSummary = ViewBindings.findChildViewById(rootView, id);
      if (accruedTimeOffSummary == null) {
        break missingId;
      }

      id = R.id.noShiftsIcon;
      ImageView noShiftsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsIcon == null) {
        break missingId;
      }

      id = R.id.noTimeOffsLayout;
      NestedScrollView noTimeOffsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTimeOffsLayout == null) {
        break missingId;
      }

      id = R.id.recentRequestsTitle;
      CustomTextView recentRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentRequestsTitle == null) {
        break missingId;
      }

      id = R.id.requestTimeOffButton;
      CustomButton requestTimeOffButton = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeOffButton == null) {
        break missingId;
      }

      id = R.id.requestTimeOffButtonContainer;
      LinearLayout requestTimeOffButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeOffButtonContainer == null) {
        break missingId;
      }

      // The resource id uses underscores while most ids here do not. The lookup and any failure
      // message use the id exactly as declared in the resources.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.timeOffsListview;
      RecyclerView timeOffsListview = ViewBindings.findChildViewById(rootView, id);
      if (timeOffsListview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed. A root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new LegacyFragmentTimeOffListBinding((ConstraintLayout) rootView,
          accruedTimeOffSummary, noShiftsIcon, noTimeOffsLayout, recentRequestsTitle,
          requestTimeOffButton, requestTimeOffButtonContainer, swipeRefreshLayout, timeOffsListview,
          toolbar);
    }
    // Tracing a missing swipe_refresh_layout: the five earlier lookups succeed, id is set to
    // R.id.swipe_refresh_layout, and the break leads here. The message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
