/*
 * Gives typed access to the eight required views of the receive-more-shifts screen, whose root is
 * a ConstraintLayout: a title, two body texts, a divider, a map image and a switch row. inflate
 * builds the tree and hands it to bind. bind checks the children in a fixed order from body1 to
 * titleView, and the first one absent ends the search with a NullPointerException. The private
 * constructor runs only when all eight are found, so a returned binding never holds a null view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentReceiveMoreShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  /**
   * Typed as a plain View, so any widget that carries the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView map;

  /**
   * Found separately from switchText and switchView; bind does not check that those two sit inside
   * it.
   */
  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TextView switchText;

  /**
   * The lookup is generic, so a non-SwitchCompat view under this id raises ClassCastException at
   * the assignment in bind, not a NullPointerException.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView titleView;

  private FragmentReceiveMoreShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body1, @NonNull TextView body2, @NonNull View divider,
      @NonNull ImageView map, @NonNull LinearLayout switchContainer, @NonNull TextView switchText,
      @NonNull SwitchCompat switchView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.body1 = body1;
    this.body2 = body2;
    this.divider = divider;
    this.map = map;
    this.switchContainer = switchContainer;
    this.switchText = switchText;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveMoreShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveMoreShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while still using parent for
    // LayoutParams. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_receive_more_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveMoreShiftsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, body1 is reported ahead of map.
    missingId: {
      id = R.id.body1;
      TextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.switchContainer;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. A root of the wrong
      // type therefore surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentReceiveMoreShiftsBinding((ConstraintLayout) rootView, body1, body2, divider,
          map, switchContainer, switchText, switchView, titleView);
    }
    // Gives a name like "co.velrevel.client:id/switchView", so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
