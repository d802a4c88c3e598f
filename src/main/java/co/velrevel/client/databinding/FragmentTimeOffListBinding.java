/*
 * Wraps the time-off list layout and holds typed references to its nine id-bearing child views and
 * its root ConstraintLayout. Both inflate methods end in bind, and callers with an already
 * inflated view can call bind directly. bind resolves each child by id in a fixed order and either
 * returns a fully populated instance or throws, so a returned binding never has a null field. The
 * references are final and are set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

import ui.CustomButton;

@SuppressWarnings("unused")
public final class FragmentTimeOffListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView emptyListLabel;

  @NonNull
  public final ImageView noShiftsIcon;

  @NonNull
  public final LinearLayout noTimeOffsLayout;

  @NonNull
  public final CustomTextView recentRequestsTitle;

  @NonNull
  public final CustomButton requestTimeOffButton;

  @NonNull
  public final LinearLayout requestTimeOffButtonContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView timeOffsListview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * here.
   */
  private FragmentTimeOffListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView emptyListLabel, @NonNull ImageView noShiftsIcon,
      @NonNull LinearLayout noTimeOffsLayout, @NonNull CustomTextView recentRequestsTitle,
      @NonNull CustomButton requestTimeOffButton,
      @NonNull LinearLayout requestTimeOffButtonContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView timeOffsListview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyListLabel = emptyListLabel;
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
  public static FragmentTimeOffListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater apply parent's layout
    // parameters without attaching the view. The explicit addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_off_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out of this labeled block leaves id
    // set to the first view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.empty_list_label;
      CustomTextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.noShiftsIcon;
      ImageView noShiftsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsIcon == null) {
        break missingId;
      }

      id = R.id.noTimeOffsLayout;
      LinearLayout noTimeOffsLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException rather than the NullPointerException below.
      return new FragmentTimeOffListBinding((ConstraintLayout) rootView, emptyListLabel,
          noShiftsIcon, noTimeOffsLayout, recentRequestsTitle, requestTimeOffButton,
          requestTimeOffButtonContainer, swipeRefreshLayout, timeOffsListview, toolbar);
    }
    // Turns the numeric id into its resource name for the message. For example, if noShiftsIcon is
    // absent, the first two lookups pass, id is left at R.id.noShiftsIcon, and the exception text
    // ends in a name of the form package:id/noShiftsIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
