/*
 * Binds a time-off list item whose root is a CustomSwipeLayout; ten children, eight
 * CustomTextViews and two LinearLayouts, are looked up by id and kept in final fields. bind checks
 * them in a fixed order, stops at the first missing one, and only then casts the root. The inflate
 * overloads only load R.layout.item_time_off and hand the result to bind.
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
import co.velrevel.client.ui.views.CustomSwipeLayout;
import co.velrevel.client.ui.views.CustomTextView;

@SuppressWarnings("all")
public final class ItemTimeOffBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeLayout rootView;

  @NonNull
  public final CustomTextView dateTV;

  @NonNull
  public final CustomTextView dayTV;

  @NonNull
  public final CustomTextView durationTV;

  /**
   * Unlike in ItemSwapShiftBinding, itemParentLayout here is a child found by id, not the root.
   */
  @NonNull
  public final LinearLayout itemParentLayout;

  @NonNull
  public final CustomTextView monthTV;

  @NonNull
  public final CustomTextView reasonTV;

  /**
   * Bound from the id startEndDateLayout_sameDay, whose underscore is dropped in this field name.
   */
  @NonNull
  public final LinearLayout startEndDateLayoutSameDay;

  @NonNull
  public final CustomTextView startEndDateTVDiffDay;

  @NonNull
  public final CustomTextView statusTV;

  @NonNull
  public final CustomTextView submittedOnTV;

  /**
   * Same object as rootView, stored under a second name.
   */
  @NonNull
  public final CustomSwipeLayout swipeLayout;

  /**
   * Private; instances are made only by bind, after all ten lookups have succeeded.
   */
  private ItemTimeOffBinding(@NonNull CustomSwipeLayout rootView, @NonNull CustomTextView dateTV,
      @NonNull CustomTextView dayTV, @NonNull CustomTextView durationTV,
      @NonNull LinearLayout itemParentLayout, @NonNull CustomTextView monthTV,
      @NonNull CustomTextView reasonTV, @NonNull LinearLayout startEndDateLayoutSameDay,
      @NonNull CustomTextView startEndDateTVDiffDay, @NonNull CustomTextView statusTV,
      @NonNull CustomTextView submittedOnTV, @NonNull CustomSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.dayTV = dayTV;
    this.durationTV = durationTV;
    this.itemParentLayout = itemParentLayout;
    this.monthTV = monthTV;
    this.reasonTV = reasonTV;
    this.startEndDateLayoutSameDay = startEndDateLayoutSameDay;
    this.startEndDateTVDiffDay = startEndDateTVDiffDay;
    this.statusTV = statusTV;
    this.submittedOnTV = submittedOnTV;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CustomSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's root is returned unattached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the swipe layout rather than parent; attachment, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeOffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If dateTV and later views are all missing, only dateTV is reported, because the first
      // break ends the search.
      id = R.id.dateTV;
      CustomTextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.dayTV;
      CustomTextView dayTV = ViewBindings.findChildViewById(rootView, id);
      if (dayTV == null) {
        break missingId;
      }

      id = R.id.durationTV;
      CustomTextView durationTV = ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.itemParentLayout;
      LinearLayout itemParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemParentLayout == null) {
        break missingId;
      }

      id = R.id.monthTV;
      CustomTextView monthTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTV == null) {
        break missingId;
      }

      id = R.id.reasonTV;
      CustomTextView reasonTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonTV == null) {
        break missingId;
      }

      id = R.id.startEndDateLayout_sameDay;
      LinearLayout startEndDateLayoutSameDay = ViewBindings.findChildViewById(rootView, id);
      if (startEndDateLayoutSameDay == null) {
        break missingId;
      }

      id = R.id.startEndDateTV_diffDay;
      CustomTextView startEndDateTVDiffDay = ViewBindings.findChildViewById(rootView, id);
      if (startEndDateTVDiffDay == null) {
        break missingId;
      }

      id = R.id.statusTV;
      CustomTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.submittedOnTV;
      CustomTextView submittedOnTV = ViewBindings.findChildViewById(rootView, id);
      if (submittedOnTV == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;

      // rootView is cast a second time for the root field, so swipeLayout and getRoot() return the
      // same instance.
      return new ItemTimeOffBinding((CustomSwipeLayout) rootView, dateTV, dayTV, durationTV,
          itemParentLayout, monthTV, reasonTV, startEndDateLayoutSameDay, startEndDateTVDiffDay,
          statusTV, submittedOnTV, swipeLayout);
    }
    // Converts the id of the first failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
