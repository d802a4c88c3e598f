/*
 * Binds the fragment_district layout, whose root is a ConstraintLayout, to eleven typed fields.
 * inflate creates the tree and hands its root to bind, or a caller can pass an existing root to
 * bind directly. bind finds ten children by id and takes the remaining field, parentConstraint,
 * from the root itself. A missing child stops binding with a NullPointerException naming that id.
 * No binding is ever built with a null field.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomLocationChooser;

public final class FragmentDistrictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatImageView businessImageView;

  @NonNull
  public final AppCompatImageView drawerToggle;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final CustomLocationChooser menu;

  /**
   * Always present when bind succeeds, since it is the cast root rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final Guideline rightBorder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RecyclerView widgetsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout widgetsSwipeRefreshView;

  private FragmentDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight,
      @NonNull AppCompatImageView businessImageView, @NonNull AppCompatImageView drawerToggle,
      @NonNull Guideline leftBorder, @NonNull CustomLocationChooser menu,
      @NonNull ConstraintLayout parentConstraint, @NonNull Guideline rightBorder,
      @NonNull TextView tvDate, @NonNull RecyclerView widgetsRecyclerView,
      @NonNull SwipeRefreshLayout widgetsSwipeRefreshView) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.businessImageView = businessImageView;
    this.drawerToggle = drawerToggle;
    this.leftBorder = leftBorder;
    this.menu = menu;
    this.parentConstraint = parentConstraint;
    this.rightBorder = rightBorder;
    this.tvDate = tvDate;
    this.widgetsRecyclerView = widgetsRecyclerView;
    this.widgetsSwipeRefreshView = widgetsSwipeRefreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, which leaves the new tree detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied, so the result is the layout root that
    // bind expects. The parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_district, parent, false);
    // If this flag is true, parent must not be null, or addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, starting with barrier_left, and the first null breaks out with
    // id still set to that view's id. For example, a missing tvDate is reported even if
    // widgets_recycler_view is also absent.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.businessImageView;
      AppCompatImageView businessImageView = ViewBindings.findChildViewById(rootView, id);
      if (businessImageView == null) {
        break missingId;
      }

      id = R.id.drawer_toggle;
      AppCompatImageView drawerToggle = ViewBindings.findChildViewById(rootView, id);
      if (drawerToggle == null) {
        break missingId;
      }

      id = R.id.left_border;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.menu;
      CustomLocationChooser menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // There is no lookup and no break for this entry, because the root is used directly. At this
      // point id still holds R.id.menu, but id is read only after a break, so this step cannot
      // change which id is reported.
      ConstraintLayout parentConstraint = (ConstraintLayout) rootView;

      id = R.id.right_border;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.widgets_recycler_view;
      RecyclerView widgetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.widgets_swipe_refresh_view;
      SwipeRefreshLayout widgetsSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsSwipeRefreshView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and parentConstraint end up
      // as one ConstraintLayout instance.
      return new FragmentDistrictBinding((ConstraintLayout) rootView, barrierLeft, barrierRight,
          businessImageView, drawerToggle, leftBorder, menu, parentConstraint, rightBorder, tvDate,
          widgetsRecyclerView, widgetsSwipeRefreshView);
    }
    // Reached only through a break. id holds the last id tried, which is the first one whose view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
