/*
 * Binds the switch_to_manager_item_layout layout, a FrameLayout root holding a single button.
 * inflate builds the tree without letting the inflater attach it, then calls bind. bind finds the
 * button by ID and returns a binding with both references. If the button is absent, it throws a
 * NullPointerException naming its resource.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class SwitchToManagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button switchViewButton;

  private SwitchToManagerItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button switchViewButton) {
    this.rootView = rootView;
    this.switchViewButton = switchViewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchToManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchToManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A true attachToParent adds it with addView, which
    // throws on a null parent.
    View root = inflater.inflate(R.layout.switch_to_manager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchToManagerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
// There is only one lookup, so a break always leaves id as switch_view_button.
missingId: {
      id = R.id.switch_view_button;
      Button switchViewButton = ViewBindings.findChildViewById(rootView, id);
      if (switchViewButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button is found. A mismatched root type
      // therefore raises ClassCastException instead of the missing-view error.
      return new SwitchToManagerItemLayoutBinding((FrameLayout) rootView, switchViewButton);
    }
    // getResourceName resolves the button's numeric ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
