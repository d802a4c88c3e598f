/*
 * Binds a bottom toolbar from item_bottom_toolbar, whose root is itself the Toolbar. bind finds
 * the back button, a view named disabledForwardButtonClickInterceptor, and the forward button in
 * that order, and throws naming the first one that is absent. Otherwise it returns a holder in
 * which toolBar and getRoot share the root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemBottomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final View disabledForwardButtonClickInterceptor;

  @NonNull
  public final TextView forwardButton;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final Toolbar toolBar;

  private ItemBottomToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView backButton,
      @NonNull View disabledForwardButtonClickInterceptor, @NonNull TextView forwardButton,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.disabledForwardButtonClickInterceptor = disabledForwardButtonClickInterceptor;
    this.forwardButton = forwardButton;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the toolbar root itself so bind can cast it; attaching, if asked for, follows
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The lookup only checks that a view with this id exists; its behaviour is set elsewhere.
      id = R.id.disabled_forward_button_click_interceptor;
      View disabledForwardButtonClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (disabledForwardButtonClickInterceptor == null) {
        break missingId;
      }

      id = R.id.forward_button;
      TextView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed, so a missing child is reported before a wrong
      // root type would raise ClassCastException at this line.
      Toolbar toolBar = (Toolbar) rootView;

      return new ItemBottomToolbarBinding((Toolbar) rootView, backButton,
          disabledForwardButtonClickInterceptor, forwardButton, toolBar);
    }
    // id holds whichever of the three lookups failed last, which is the first one in order that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
