/*
 * Binds the toast_black_out_time_off layout, a CardView root holding one text view. inflate builds
 * the tree detached and calls bind. bind finds the text by ID and returns a binding with both
 * references, or throws a NullPointerException naming the text's resource if it is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ToastBlackOutTimeOffBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ToastBlackOutTimeOffBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBlackOutTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBlackOutTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so parent affects only layout parameters.
    // attachToParent adds the view explicitly and fails with a null parent.
    View root = inflater.inflate(R.layout.toast_black_out_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBlackOutTimeOffBinding bind(@NonNull View rootView) {
    int id;
// With a single lookup, any break leaves id as text, which is the only name the error path can
// report.
missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The CardView cast happens only after the text is found. A root of another type raises
      // ClassCastException instead of the missing-view error.
      return new ToastBlackOutTimeOffBinding((CardView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
