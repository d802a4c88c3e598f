/*
 * Holds typed references to the views of the row_calendar_settings layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind finds
 * calendarTv and selectedIv by id and throws a NullPointerException naming the first one missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * Loads [RowCalendarSettingsBinding] from a `R.layout.row_calendar_settings` resource layout
 * file, allowing to bind references to the elements laid out in that file.
 */
public final class RowCalendarSettingsBinding implements ViewBinding {
  /**
   * The same object is also published as parentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView calendarTv;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ImageView selectedIv;

  private RowCalendarSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView calendarTv, @NonNull FrameLayout parentLayout,
      @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.calendarTv = calendarTv;
    this.parentLayout = parentLayout;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCalendarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalendarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_calendar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCalendarSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup survives a break, so the message names the view that was
    // being searched for when the lookup failed.
    missingId: {
      id = R.id.calendarTv;
      AppCompatTextView calendarTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException rather than the missing-id
      // exception.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      return new RowCalendarSettingsBinding((FrameLayout) rootView, calendarTv, parentLayout,
          selectedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
