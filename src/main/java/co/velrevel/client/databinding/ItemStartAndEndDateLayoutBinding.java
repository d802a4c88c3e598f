/*
 * Binds a start/end date layout: a LinearLayout root holding a start group and an end group, each
 * made of a LinearLayout, two CustomFitFontSizeTextViews and an ImageView. bind looks up the eight
 * children in a fixed order and stops at the first missing one. The inflate overloads only load
 * R.layout.item_start_and_end_date_layout and defer to bind.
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
import co.velrevel.client.ui.views.CustomFitFontSizeTextView;

@SuppressWarnings("all")
public final class ItemStartAndEndDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final CustomFitFontSizeTextView endDateTimeTV1;

  @NonNull
  public final ImageView endImageIV;

  @NonNull
  public final CustomFitFontSizeTextView endLabel;

  /**
   * Same object as the root: bind fills it by casting rootView rather than by a lookup, so it and
   * getRoot() always agree.
   */
  @NonNull
  public final LinearLayout startAndEndDateLayout;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final CustomFitFontSizeTextView startDateTimeTV1;

  @NonNull
  public final ImageView startImageIV;

  @NonNull
  public final CustomFitFontSizeTextView startLabel;

  private ItemStartAndEndDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endDateLayout, @NonNull CustomFitFontSizeTextView endDateTimeTV1,
      @NonNull ImageView endImageIV, @NonNull CustomFitFontSizeTextView endLabel,
      @NonNull LinearLayout startAndEndDateLayout, @NonNull LinearLayout startDateLayout,
      @NonNull CustomFitFontSizeTextView startDateTimeTV1, @NonNull ImageView startImageIV,
      @NonNull CustomFitFontSizeTextView startLabel) {
    this.rootView = rootView;
    this.endDateLayout = endDateLayout;
    this.endDateTimeTV1 = endDateTimeTV1;
    this.endImageIV = endImageIV;
    this.endLabel = endLabel;
    this.startAndEndDateLayout = startAndEndDateLayout;
    this.startDateLayout = startDateLayout;
    this.startDateTimeTV1 = startDateTimeTV1;
    this.startImageIV = startImageIV;
    this.startLabel = startLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartAndEndDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartAndEndDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the inflater returns the inflated root
    // rather than parent; the flag is applied by the addView below, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.item_start_and_end_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartAndEndDateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, end side first; if several ids are absent, the exception names
      // only the first one reached, for example endDateLayout before startDateLayout.
      id = R.id.endDateLayout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.endDateTimeTV1;
      CustomFitFontSizeTextView endDateTimeTV1 = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeTV1 == null) {
        break missingId;
      }

      id = R.id.endImageIV;
      ImageView endImageIV = ViewBindings.findChildViewById(rootView, id);
      if (endImageIV == null) {
        break missingId;
      }

      id = R.id.end_label;
      CustomFitFontSizeTextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because this field names the root view; a root that is
      // not a LinearLayout throws ClassCastException here, before the start-side lookups.
      LinearLayout startAndEndDateLayout = (LinearLayout) rootView;

      id = R.id.startDateLayout;
      LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.startDateTimeTV1;
      CustomFitFontSizeTextView startDateTimeTV1 = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeTV1 == null) {
        break missingId;
      }

      id = R.id.startImageIV;
      ImageView startImageIV = ViewBindings.findChildViewById(rootView, id);
      if (startImageIV == null) {
        break missingId;
      }

      id = R.id.start_label;
      CustomFitFontSizeTextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      return new ItemStartAndEndDateLayoutBinding((LinearLayout) rootView, endDateLayout,
          endDateTimeTV1, endImageIV, endLabel, startAndEndDateLayout, startDateLayout,
          startDateTimeTV1, startImageIV, startLabel);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
