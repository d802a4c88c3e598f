/*
 * Binds a LinearLayout-rooted time-off label holding an ImageView icon and an AppCompatTextView;
 * inflate loads R.layout.item_time_off_label and bind finds the icon first, then the label.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

@SuppressWarnings("all")
public final class ItemTimeOffLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partialTimeOffIcon;

  @NonNull
  public final AppCompatTextView timeOffLabel;

  private ItemTimeOffLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partialTimeOffIcon, @NonNull AppCompatTextView timeOffLabel) {
    this.rootView = rootView;
    this.partialTimeOffIcon = partialTimeOffIcon;
    this.timeOffLabel = timeOffLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeOffLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeOffLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns this item's root; addView then attaches it when
    // requested and throws on a null parent.
    View root = inflater.inflate(R.layout.item_time_off_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeOffLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block has a single normal exit, the return; any null lookup leaves by break and falls
    // through to the throw.
    missingId: {
      id = R.id.partial_time_off_icon;
      ImageView partialTimeOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (partialTimeOffIcon == null) {
        break missingId;
      }

      id = R.id.time_off_label;
      AppCompatTextView timeOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeOffLabel == null) {
        break missingId;
      }

      // Both children are non-null here; the cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemTimeOffLabelBinding((LinearLayout) rootView, partialTimeOffIcon, timeOffLabel);
    }
    // For example, a missing time_off_label is reported by its resource name, and the icon that
    // was found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
