/*
 * Provides typed references for the fragment_team_member_home layout, whose ConstraintLayout root
 * holds fifteen required children. These are header text and image views, two image buttons, a
 * swipe-to-refresh container, a widget list and five Guideline views. inflate builds the tree from
 * the layout resource and hands it to bind, which finds every child by id in a fixed order and
 * only then calls the private constructor. The first id not found stops binding with a
 * NullPointerException naming that id, so an existing instance always has all fifteen fields set.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The class is final and its constructor private, so every instance passes through bind and its
 * null checks, whether it starts from inflate or from an existing view.
 */
public final class FragmentTeamMemberHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessImageView;

  /**
   * Found independently of businessImageView; bind does not check that one of them sits inside the
   * other.
   */
  @NonNull
  public final FrameLayout businessImageViewContainer;

  @NonNull
  public final TextView dateTextView;

  /**
   * drawerToggle is typed as ImageButton, so the layout's view at drawer_toggle must be an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton drawerToggle;

  /**
   * Guideline is a ConstraintLayout helper used to position other children. It is still bound like
   * any child, so the layout must contain it even if callers never read it.
   */
  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final TextView greetingsTextView;

  @NonNull
  public final ImageButton notificationBell;

  @NonNull
  public final TextView notificationCountTextView;

  /**
   * ShapeableImageView comes from the Material library; the profile view in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final Guideline sectionsGuideline;

  @NonNull
  public final Guideline startMarginGuideline;

  /**
   * Unlike a layout whose root is the swipe-to-refresh view, here it is a child of the
   * ConstraintLayout root, found by id like the rest.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Guideline textBottomLimitGuideline;

  @NonNull
  public final Guideline topMarginGuideline;

  @NonNull
  public final RecyclerView widgetsRecyclerView;

  /**
   * Argument order matches the field order, which is alphabetical by field name. Adding a view to
   * the layout needs a matching field, parameter and lookup in bind.
   */
  private FragmentTeamMemberHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessImageView, @NonNull FrameLayout businessImageViewContainer,
      @NonNull TextView dateTextView, @NonNull ImageButton drawerToggle,
      @NonNull Guideline endMarginGuideline, @NonNull TextView greetingsTextView,
      @NonNull ImageButton notificationBell, @NonNull TextView notificationCountTextView,
      @NonNull ShapeableImageView profileImageView, @NonNull Guideline sectionsGuideline,
      @NonNull Guideline startMarginGuideline, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Guideline textBottomLimitGuideline, @NonNull Guideline topMarginGuideline,
      @NonNull RecyclerView widgetsRecyclerView) {
    this.rootView = rootView;
    this.businessImageView = businessImageView;
    this.businessImageViewContainer = businessImageViewContainer;
    this.dateTextView = dateTextView;
    this.drawerToggle = drawerToggle;
    this.endMarginGuideline = endMarginGuideline;
    this.greetingsTextView = greetingsTextView;
    this.notificationBell = notificationBell;
    this.notificationCountTextView = notificationCountTextView;
    this.profileImageView = profileImageView;
    this.sectionsGuideline = sectionsGuideline;
    this.startMarginGuideline = startMarginGuideline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textBottomLimitGuideline = textBottomLimitGuideline;
    this.topMarginGuideline = topMarginGuideline;
    this.widgetsRecyclerView = widgetsRecyclerView;
  }

  /**
   * Returns the ConstraintLayout root that bind cast and stored; all fifteen bound views lie
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMemberHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMemberHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only lends its layout params to the new
    // root.
    View root = inflater.inflate(R.layout.fragment_team_member_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMemberHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, so a matching id on the root itself would not
      // be found.
      ImageView businessImageView = ViewBindings.findChildViewById(rootView, R.id.business_image_view);
      if (businessImageView == null) {
        id = R.id.business_image_view;
        break missingId;
      }

      FrameLayout businessImageViewContainer = ViewBindings.findChildViewById(rootView, R.id.business_image_view_container);
      if (businessImageViewContainer == null) {
        id = R.id.business_image_view_container;
        break missingId;
      }

      TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.date_text_view);
      if (dateTextView == null) {
        id = R.id.date_text_view;
        break missingId;
      }

      ImageButton drawerToggle = ViewBindings.findChildViewById(rootView, R.id.drawer_toggle);
      if (drawerToggle == null) {
        id = R.id.drawer_toggle;
        break missingId;
      }

      // end_margin_guideline is the first of the five guidelines checked; a missing guideline
      // fails binding just as a missing text view does.
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, R.id.end_margin_guideline);
      if (endMarginGuideline == null) {
        id = R.id.end_margin_guideline;
        break missingId;
      }

      TextView greetingsTextView = ViewBindings.findChildViewById(rootView, R.id.greetings_text_view);
      if (greetingsTextView == null) {
        id = R.id.greetings_text_view;
        break missingId;
      }

      ImageButton notificationBell = ViewBindings.findChildViewById(rootView, R.id.notification_bell);
      if (notificationBell == null) {
        id = R.id.notification_bell;
        break missingId;
      }

      // notification_count_text_view is checked after notification_bell, so a layout lacking both
      // reports only notification_bell.
      TextView notificationCountTextView = ViewBindings.findChildViewById(rootView, R.id.notification_count_text_view);
      if (notificationCountTextView == null) {
        id = R.id.notification_count_text_view;
        break missingId;
      }

      ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, R.id.profile_image_view);
      if (profileImageView == null) {
        id = R.id.profile_image_view;
        break missingId;
      }

      Guideline sectionsGuideline = ViewBindings.findChildViewById(rootView, R.id.sections_guideline);
      if (sectionsGuideline == null) {
        id = R.id.sections_guideline;
        break missingId;
      }

      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, R.id.start_margin_guideline);
      if (startMarginGuideline == null) {
        id = R.id.start_margin_guideline;
        break missingId;
      }

      // swipe_refresh_layout is checked after start_margin_guideline and before
      // text_bottom_limit_guideline.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }

      Guideline textBottomLimitGuideline = ViewBindings.findChildViewById(rootView, R.id.text_bottom_limit_guideline);
      if (textBottomLimitGuideline == null) {
        id = R.id.text_bottom_limit_guideline;
        break missingId;
      }

      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, R.id.top_margin_guideline);
      if (topMarginGuideline == null) {
        id = R.id.top_margin_guideline;
        break missingId;
      }

      // This is the last of the fifteen checks; once it passes, every local variable handed to the
      // constructor is non-null.
      RecyclerView widgetsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.widgets_recycler_view);
      if (widgetsRecyclerView == null) {
        id = R.id.widgets_recycler_view;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here even with every child present.
      return new FragmentTeamMemberHomeBinding((ConstraintLayout) rootView, businessImageView,
          businessImageViewContainer, dateTextView, drawerToggle, endMarginGuideline,
          greetingsTextView, notificationBell, notificationCountTextView, profileImageView,
          sectionsGuideline, startMarginGuideline, swipeRefreshLayout, textBottomLimitGuideline,
          topMarginGuideline, widgetsRecyclerView);
    }
    // The int id becomes a resource name of the form package:id/entry. For example, a layout
    // without widgets_recycler_view fails with a message ending in id/widgets_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
