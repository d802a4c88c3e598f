/*
 * Wraps the time-off reason option layout, whose root is a SquareLinearLayout holding an icon and
 * two text views, and exposes those views as final fields. An instance comes either from inflate,
 * which inflates the layout and hands its root to bind, or from bind called on a root that is
 * already inflated. bind resolves each child by id in a fixed order and throws at the first one
 * that is absent, so a returned instance never holds a null field.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

import ui.SquareLinearLayout;

public final class ItemTimeOffReasonOptionBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final ImageView timeOffReasonIcon;

  @NonNull
  public final CustomTextView timeOffReasonLabel;

  @NonNull
  public final CustomTextView timeOffReasonLabelContracted;

  private ItemTimeOffReasonOptionBinding(@NonNull SquareLinearLayout rootView,
      @NonNull ImageView timeOffReasonIcon, @NonNull CustomTextView timeOffReasonLabel,
      @NonNull CustomTextView timeOffReasonLabelContracted) {
    this.rootView = rootView;
    this.timeOffReasonIcon = timeOffReasonIcon;
    this.timeOffReasonLabel = timeOffReasonLabel;
    this.timeOffReasonLabelContracted = timeOffReasonLabelContracted;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeOffReasonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeOffReasonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below because inflating with attach set to true would return the parent, and
    // bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.item_time_off_reason_option, parent, false);
    // A null parent with attachToParent set to true fails at addView, so callers must supply a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeOffReasonOptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each missing view breaks out of this block while id still holds the id just searched for.
    // The block cannot finish normally because it ends in a return, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.time_off_reason_icon;
      ImageView timeOffReasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeOffReasonIcon == null) {
        break missingId;
      }

      id = R.id.time_off_reason_label;
      CustomTextView timeOffReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeOffReasonLabel == null) {
        break missingId;
      }

      id = R.id.time_off_reason_label_contracted;
      CustomTextView timeOffReasonLabelContracted = ViewBindings.findChildViewById(rootView, id);
      if (timeOffReasonLabelContracted == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a SquareLinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemTimeOffReasonOptionBinding((SquareLinearLayout) rootView, timeOffReasonIcon,
          timeOffReasonLabel, timeOffReasonLabelContracted);
    }
    // For example, if only the label is absent, id is R.id.time_off_reason_label at this point and
    // the message ends with that resource's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
