/*
 * Holds typed references to the views of the row_my_timeoff_new layout, whose root is a
 * CustomSwipeLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * fifteen children by id in a fixed order, then casts the root. It either returns a binding with
 * every field set or throws a NullPointerException naming the first absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomSwipeLayout;

/**
 * Loads [RowMyTimeoffNewBinding] from a `R.layout.row_my_timeoff_new` resource layout
 * file, allowing to bind references to the elements laid out in that file.
 */
public final class RowMyTimeoffNewBinding implements ViewBinding {
  /**
   * Same object as swipeLayout; bind passes the cast root into both parameters.
   */
  @NonNull
  private final CustomSwipeLayout rootView;

  @NonNull
  public final LinearLayout cancelBgLayout;

  /**
   * Bound from the id cancel_layout.
   */
  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView dayTV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final ImageView iconCashOut;

  @NonNull
  public final ImageView iconTimeOff;

  /**
   * A child found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout itemParentLayout;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final TextView reasonTV;

  /**
   * Bound from the id startEndDateLayout_sameDay.
   */
  @NonNull
  public final LinearLayout startEndDateLayoutSameDay;

  /**
   * Bound from the id startEndDateTV_diffDay.
   */
  @NonNull
  public final TextView startEndDateTVDiffDay;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView submittedOnTV;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final CustomSwipeLayout swipeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private RowMyTimeoffNewBinding(@NonNull CustomSwipeLayout rootView,
      @NonNull LinearLayout cancelBgLayout, @NonNull LinearLayout cancelLayout,
      @NonNull TextView dateTV, @NonNull TextView dayTV, @NonNull TextView durationTV,
      @NonNull ImageView iconCashOut, @NonNull ImageView iconTimeOff,
      @NonNull LinearLayout itemParentLayout, @NonNull TextView monthTV,
      @NonNull TextView reasonTV, @NonNull LinearLayout startEndDateLayoutSameDay,
      @NonNull TextView startEndDateTVDiffDay, @NonNull ImageView statusImage,
      @NonNull TextView statusTV, @NonNull TextView submittedOnTV,
      @NonNull CustomSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.cancelBgLayout = cancelBgLayout;
    this.cancelLayout = cancelLayout;
    this.dateTV = dateTV;
    this.dayTV = dayTV;
    this.durationTV = durationTV;
    this.iconCashOut = iconCashOut;
    this.iconTimeOff = iconTimeOff;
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

  /**
   * Returns the CustomSwipeLayout at the top of the row, the same view as swipeLayout.
   */
  @Override
  @NonNull
  public CustomSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyTimeoffNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyTimeoffNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new row root rather than parent, which
    // is what bind needs. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_my_timeoff_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyTimeoffNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out of this block, id names the
    // view that was not found. The lookups run in the order below. For example, if both
    // cancel_layout and dateTV are absent, the message names cancel_layout.
    missingId: {
      id = R.id.cancelBgLayout;
      LinearLayout cancelBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelBgLayout == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.dayTV;
      TextView dayTV = ViewBindings.findChildViewById(rootView, id);
      if (dayTV == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationTV = ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.iconCashOut;
      ImageView iconCashOut = ViewBindings.findChildViewById(rootView, id);
      if (iconCashOut == null) {
        break missingId;
      }

      id = R.id.iconTimeOff;
      ImageView iconTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeOff == null) {
        break missingId;
      }

      id = R.id.itemParentLayout;
      LinearLayout itemParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemParentLayout == null) {
        break missingId;
      }

      id = R.id.monthTV;
      TextView monthTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTV == null) {
        break missingId;
      }

      id = R.id.reasonTV;
      TextView reasonTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonTV == null) {
        break missingId;
      }

      id = R.id.startEndDateLayout_sameDay;
      LinearLayout startEndDateLayoutSameDay = ViewBindings.findChildViewById(rootView, id);
      if (startEndDateLayoutSameDay == null) {
        break missingId;
      }

      id = R.id.startEndDateTV_diffDay;
      TextView startEndDateTVDiffDay = ViewBindings.findChildViewById(rootView, id);
      if (startEndDateTVDiffDay == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.submittedOnTV;
      TextView submittedOnTV = ViewBindings.findChildViewById(rootView, id);
      if (submittedOnTV == null) {
        break missingId;
      }

      // The root cast comes after all fifteen lookups. A root of another type therefore throws
      // ClassCastException only once every child has been found.
      CustomSwipeLayout swipeLayout = (CustomSwipeLayout) rootView;

      // Several parameters share a type, so swapping two of them still compiles; keep this
      // argument order in step with the constructor.
      return new RowMyTimeoffNewBinding((CustomSwipeLayout) rootView, cancelBgLayout, cancelLayout,
          dateTV, dayTV, durationTV, iconCashOut, iconTimeOff, itemParentLayout, monthTV, reasonTV,
          startEndDateLayoutSameDay, startEndDateTVDiffDay, statusImage, statusTV, submittedOnTV,
          swipeLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
