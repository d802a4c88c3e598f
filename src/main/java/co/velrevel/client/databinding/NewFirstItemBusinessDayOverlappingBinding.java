/*
 * Binds the new_first_item_business_day_overlapping layout: a LinearLayout root with one header
 * view of the TextView type imported from np. inflate loads the layout and calls bind. bind finds
 * header by id and returns the holder, or throws a NullPointerException naming the header id when
 * it is absent.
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

import np.TextView;

public final class NewFirstItemBusinessDayOverlappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  private NewFirstItemBusinessDayOverlappingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFirstItemBusinessDayOverlappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFirstItemBusinessDayOverlappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.new_first_item_business_day_overlapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFirstItemBusinessDayOverlappingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // findChildViewById takes its return type from this variable, so a view with this id of
      // another type throws ClassCastException on assignment rather than returning null.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new NewFirstItemBusinessDayOverlappingBinding((LinearLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
