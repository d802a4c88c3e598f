/*
 * Binds a layout whose LinearLayout root holds a container for dotted progress content and a text
 * view for a count of hours. inflate builds the tree and calls bind. bind finds the container and
 * then the text, throws with the resource name of the first absent one, and otherwise returns them
 * with the root.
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

public final class ChanceOfGettingPreferredWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout so callers can add or remove child views in it at run time.
   */
  @NonNull
  public final LinearLayout dottedProgressbarContainer;

  @NonNull
  public final AppCompatTextView numOfAvailableHrsTV;

  private ChanceOfGettingPreferredWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dottedProgressbarContainer,
      @NonNull AppCompatTextView numOfAvailableHrsTV) {
    this.rootView = rootView;
    this.dottedProgressbarContainer = dottedProgressbarContainer;
    this.numOfAvailableHrsTV = numOfAvailableHrsTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChanceOfGettingPreferredWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChanceOfGettingPreferredWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chance_of_getting_preferred_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChanceOfGettingPreferredWorkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The container is checked first, so it is named in the error if both views are absent.
      id = R.id.dottedProgressbarContainer;
      LinearLayout dottedProgressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (dottedProgressbarContainer == null) {
        break missingId;
      }

      id = R.id.numOfAvailableHrsTV;
      AppCompatTextView numOfAvailableHrsTV = ViewBindings.findChildViewById(rootView, id);
      if (numOfAvailableHrsTV == null) {
        break missingId;
      }

      return new ChanceOfGettingPreferredWorkBinding((LinearLayout) rootView,
          dottedProgressbarContainer, numOfAvailableHrsTV);
    }
    // getResourceName gives the package, type and entry name, which is more useful in the message
    // than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
