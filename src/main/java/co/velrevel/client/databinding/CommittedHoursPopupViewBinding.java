/*
 * Binds a popup layout whose LinearLayout root contains three plain views: a down arrow and two
 * margin spacers on either side. inflate builds the tree and calls bind. bind finds the arrow, end
 * margin and start margin in that order and throws with the first absent one's resource name. The
 * root is also exposed as parentLayout.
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

public final class CommittedHoursPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class the layout uses for it is accepted without a cast.
   */
  @NonNull
  public final View arrowDown;

  @NonNull
  public final View endMargin;

  /**
   * The root view itself, set by a cast in bind; it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View startMargin;

  private CommittedHoursPopupViewBinding(@NonNull LinearLayout rootView, @NonNull View arrowDown,
      @NonNull View endMargin, @NonNull LinearLayout parentLayout, @NonNull View startMargin) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.endMargin = endMargin;
    this.parentLayout = parentLayout;
    this.startMargin = startMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommittedHoursPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the popup root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommittedHoursPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params during inflation; attachment is done by hand, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.committed_hours_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommittedHoursPopupViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.arrow_down;
      View arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.end_margin;
      View endMargin = ViewBindings.findChildViewById(rootView, id);
      if (endMargin == null) {
        break missingId;
      }

      // The root cast comes before the start-margin lookup, so a wrong root type throws
      // ClassCastException even if that margin is also absent.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.start_margin;
      View startMargin = ViewBindings.findChildViewById(rootView, id);
      if (startMargin == null) {
        break missingId;
      }

      return new CommittedHoursPopupViewBinding((LinearLayout) rootView, arrowDown, endMargin,
          parentLayout, startMargin);
    }
    // Builds the message from the id of the last lookup tried, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
