/*
 * Binds the content_not_available_dialog_fragment layout, exposing a message text view, an
 * enableViewing text view and the FrameLayout root. The root is exposed twice, through getRoot()
 * and through the public root field. bind looks up the two children by id in order and throws for
 * the first one absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ContentNotAvailableDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView enableViewing;

  @NonNull
  public final TextView message;

  /**
   * Same object as rootView. bind casts the inflated root for both this field and the private one.
   */
  @NonNull
  public final FrameLayout root;

  private ContentNotAvailableDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView enableViewing, @NonNull TextView message, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.enableViewing = enableViewing;
    this.message = message;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotAvailableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotAvailableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_not_available_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotAvailableDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.enableViewing;
      TextView enableViewing = ViewBindings.findChildViewById(rootView, id);
      if (enableViewing == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // No lookup here, since the root is the view itself; the cast needs a FrameLayout root.
      FrameLayout root = (FrameLayout) rootView;

      return new ContentNotAvailableDialogFragmentBinding((FrameLayout) rootView, enableViewing,
          message, root);
    }
    // If enableViewing is missing, id is still R.id.enableViewing, so the message names it and
    // message is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
