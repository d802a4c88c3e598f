/*
 * Binds item_business_day_minified_meta, a LinearLayout holding two text labels, to typed fields.
 * bind looks up first_label and then second_label, throws naming the first one missing, and
 * otherwise returns the holder. The outer with-meta binding also reaches this bind for its
 * included section.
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

public final class ItemBusinessDayMinifiedMetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  /**
   * Private; callers obtain instances only through inflate or bind.
   */
  private ItemBusinessDayMinifiedMetaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDayMinifiedMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDayMinifiedMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; the parent, if given, only contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_business_day_minified_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDayMinifiedMetaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A null result from either lookup breaks here to the error path, skipping the return.
    missingId: {
      // first_label is checked first, so when both labels are absent the message names
      // first_label.
      id = R.id.first_label;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has a different type.
      return new ItemBusinessDayMinifiedMetaBinding((LinearLayout) rootView, firstLabel,
          secondLabel);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
