/*
 * Holds typed references to the views of the item_legacy_time_off layout, so callers can fill one
 * time-off row without repeated lookups. Both inflate overloads load the layout and pass the
 * resulting tree to bind. bind looks up each required child by ID and fails fast, naming the first
 * one that is absent. The root is a CustomSwipeLayout, reachable through both getRoot and the
 * swipeLayout field, which hold the same object. Every field is final and set once in the private
 * constructor, so a binding always describes one fixed view tree.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomSwipeLayout;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemLegacyTimeOffBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its swipe-layout type so callers need no
   * cast.
   */
  @NonNull
  private final CustomSwipeLayout rootView;

  @NonNull
  public final CustomTextView dateTV;

  @NonNull
  public final CustomTextView dayTV;

  @NonNull
  public final CustomTextView durationTV;

  @NonNull
  public final LinearLayout itemParentLayout;

  @NonNull
  public final CustomTextView monthTV;

  @NonNull
  public final CustomTextView reasonTV;

  @NonNull
  public final LinearLayout startEndDateLayoutSameDay;

  @NonNull
  public final CustomTextView startEndDateTVDiffDay;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final CustomTextView statusTV;

  @NonNull
  public final CustomTextView submittedOnTV;

  /**
   * Same instance as rootView, also exposed as a public field.
   */
  @NonNull
  public final CustomSwipeLayout swipeLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemLegacyTimeOffBinding(@NonNull CustomSwipeLayout rootView,
      @NonNull CustomTextView dateTV, @NonNull CustomTextView dayTV,
      @NonNull CustomTextView durationTV, @NonNull LinearLayout itemParentLayout,
      @NonNull CustomTextView monthTV, @NonNull CustomTextView reasonTV,
      @NonNull LinearLayout startEndDateLayoutSameDay,
      @NonNull CustomTextView startEndDateTVDiffDay, @NonNull ImageView statusImage,
      @NonNull CustomTextView statusTV, @NonNull CustomTextView submittedOnTV,
      @NonNull CustomSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.dayTV = dayTV;
    this.durationTV = durationTV;
    this.itemParentLayout = itemParentLayout;
    this.monthTV = monthTV;
    this.reasonTV = reasonTV;
    this.startEndDateLayoutSameDay = startEndDateLayoutSameDay;
    this.startEndDateTVDiffDay = startEndDateTVDiffDay;
    this.statusImage = statusImage;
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
  public static ItemLegacyTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegacyTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to root, but attaching is done by hand
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_legacy_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegacyTimeOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. On the first null result the break jumps past the
    // return, and id still names that missing view. For example, if dateTV is found but dayTV is
    // not, id holds R.id.dayTV and the exception names it.
    missingId: {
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

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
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

      // No lookup here: the root itself is the swipe layout, so a root of another type fails with
      // ClassCastException rather than the missing-ID error.
      CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;

      return new ItemLegacyTimeOffBinding((CustomSwipeLayout) rootView, dateTV, dayTV, durationTV,
          itemParentLayout, monthTV, reasonTV, startEndDateLayoutSameDay, startEndDateTVDiffDay,
          statusImage, statusTV, submittedOnTV, swipeLayout);
    }
    // Reached only through a break; the int ID is turned into its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
