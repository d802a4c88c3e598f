/*
 * Holds typed references to the views of the item_announced_shift layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the layout and hand its root to bind.
 * bind looks up the multi-shift delimiter, the breaks, location and time labels in that order. The
 * first one missing ends the lookup with a NullPointerException that names its id; otherwise the
 * returned instance exposes the four views and the LinearLayout root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemAnnouncedShiftBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; typed LinearLayout because bind casts to that class.
   */
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying the multi_shift_delimiter id.
   */
  public final View multiShiftDelimiter;

  public final AppCompatTextView shiftBreaks;

  public final AppCompatTextView shiftLocation;

  public final AppCompatTextView shiftTime;

  private ItemAnnouncedShiftBinding(@NonNull LinearLayout rootView,
      @NonNull View multiShiftDelimiter, @NonNull AppCompatTextView shiftBreaks,
      @NonNull AppCompatTextView shiftLocation, @NonNull AppCompatTextView shiftTime) {
    this.rootView = rootView;
    this.multiShiftDelimiter = multiShiftDelimiter;
    this.shiftBreaks = shiftBreaks;
    this.shiftLocation = shiftLocation;
    this.shiftTime = shiftTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncedShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncedShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent is applied separately by
    // the addView step below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_announced_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncedShiftBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break exits with the id just searched for. For
    // example, if multi_shift_delimiter and shift_breaks exist but shift_location does not, the
    // exception names shift_location and shift_time is never checked.
    missingId: {
      id = R.id.multi_shift_delimiter;
      View multiShiftDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (multiShiftDelimiter == null) {
        break missingId;
      }

      id = R.id.shift_breaks;
      AppCompatTextView shiftBreaks = ViewBindings.findChildViewById(rootView, id);
      if (shiftBreaks == null) {
        break missingId;
      }

      id = R.id.shift_location;
      AppCompatTextView shiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (shiftLocation == null) {
        break missingId;
      }

      id = R.id.shift_time;
      AppCompatTextView shiftTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftTime == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a non-LinearLayout root fails here with a
      // ClassCastException.
      return new ItemAnnouncedShiftBinding((LinearLayout) rootView, multiShiftDelimiter,
          shiftBreaks, shiftLocation, shiftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
