/*
 * Gives typed access to the views of legacy_fragment_new_time_off, whose root is a LinearLayout.
 * Most members are plain views found by id. Three are bindings of included layouts, built by
 * finding each include's root view and passing it to that binding class's own bind method. bind
 * works through the ids in a fixed order; the first one not found stops the search and is reported
 * in a NullPointerException. inflate only builds the tree and delegates to bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import ui.accruals.CustomContainerLayout;

public final class LegacyFragmentNewTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom container type looked up directly by id, not wrapped in a nested binding.
   */
  @NonNull
  public final CustomContainerLayout accruedTimeOffSummary;

  /**
   * Wraps the view found under item_bottom_layout. The views inside that include are reached
   * through this binding's own fields rather than fields of this class.
   */
  @NonNull
  public final ItemBottomLayoutBinding itemBottomLayout;

  @NonNull
  public final ItemCustomMessageContainerBinding itemCustomMessageContainer;

  @NonNull
  public final ItemStartAndEndDateLayoutBinding itemStartAndEndDateLayout;

  @NonNull
  public final LinearLayout reasonsContainerView;

  @NonNull
  public final RecyclerView reasonsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectDatesLayout;

  @NonNull
  public final Toolbar toolbar;

  private LegacyFragmentNewTimeOffBinding(@NonNull LinearLayout rootView,
      @NonNull CustomContainerLayout accruedTimeOffSummary,
      @NonNull ItemBottomLayoutBinding itemBottomLayout,
      @NonNull ItemCustomMessageContainerBinding itemCustomMessageContainer,
      @NonNull ItemStartAndEndDateLayoutBinding itemStartAndEndDateLayout,
      @NonNull LinearLayout reasonsContainerView, @NonNull RecyclerView reasonsRecyclerView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selectDatesLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accruedTimeOffSummary = accruedTimeOffSummary;
    this.itemBottomLayout = itemBottomLayout;
    this.itemCustomMessageContainer = itemCustomMessageContainer;
    this.itemStartAndEndDateLayout = itemStartAndEndDateLayout;
    this.reasonsContainerView = reasonsContainerView;
    this.reasonsRecyclerView = reasonsRecyclerView;
    this.scrollView = scrollView;
    this.selectDatesLayout = selectDatesLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyFragmentNewTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFragmentNewTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the root is attached at most once, by addView below.
    // The parent is passed only so the inflater can build layout parameters for the root.
    View root = inflater.inflate(R.layout.legacy_fragment_new_time_off, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFragmentNewTimeOffBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the first missing view, not
    // the last one checked.
    int id;
    missingId: {
      id = R.id.accrued_time_off_summary;
      CustomContainerLayout accruedTimeOffSummary = ViewBindings.findChildViewById(rootView, id);
      if (accruedTimeOffSummary == null) {
        break missingId;
      }

      id = R.id.item_bottom_layout;
      // Found as a plain View because only the nested binding gives it typed children.
      View itemBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomLayout == null) {
        break missingId;
      }
      // Runs as soon as the include root is found. Any failure inside the nested bind surfaces
      // here, before later ids in this method are checked.
      ItemBottomLayoutBinding binditemBottomLayout = ItemBottomLayoutBinding.bind(itemBottomLayout);

      id = R.id.item_custom_message_container;
      View itemCustomMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomMessageContainer == null) {
        break missingId;
      }
      // Built in the same way as the bottom layout binding above, and before the date range
      // include is looked up.
      ItemCustomMessageContainerBinding binditemCustomMessageContainer = ItemCustomMessageContainerBinding.bind(itemCustomMessageContainer);

      id = R.id.item_start_and_end_date_layout;
      View itemStartAndEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemStartAndEndDateLayout == null) {
        break missingId;
      }
      ItemStartAndEndDateLayoutBinding binditemStartAndEndDateLayout = ItemStartAndEndDateLayoutBinding.bind(itemStartAndEndDateLayout);

      id = R.id.reasons_container_view;
      LinearLayout reasonsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainerView == null) {
        break missingId;
      }

      id = R.id.reasons_recycler_view;
      RecyclerView reasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectDatesLayout;
      LinearLayout selectDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDatesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup and nested bind has succeeded. A
      // root of another type throws ClassCastException instead of the missing-view exception.
      return new LegacyFragmentNewTimeOffBinding((LinearLayout) rootView,
          accruedTimeOffSummary, binditemBottomLayout, binditemCustomMessageContainer,
          binditemStartAndEndDateLayout, reasonsContainerView, reasonsRecyclerView, scrollView,
          selectDatesLayout, toolbar);
    }
    // For example, if reasons_recycler_view is absent, id still holds R.id.reasons_recycler_view
    // here. The message then ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
