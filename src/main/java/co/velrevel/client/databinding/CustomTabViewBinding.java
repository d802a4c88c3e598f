/*
 * Binds the custom_tab_view layout, whose root is a CustomTabView holding a badge text view, an
 * image and a label text view. bind exposes the root twice: through getRoot() and through
 * tabContainer. It resolves the three children by id and throws for the first absent one.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTabView;

public final class CustomTabViewBinding implements ViewBinding {
  @NonNull
  private final CustomTabView rootView;

  @NonNull
  public final TextView tabBadge;

  /**
   * The same CustomTabView as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CustomTabView tabContainer;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabText;

  private CustomTabViewBinding(@NonNull CustomTabView rootView, @NonNull TextView tabBadge,
      @NonNull CustomTabView tabContainer, @NonNull ImageView tabImage, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabContainer = tabContainer;
    this.tabImage = tabImage;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public CustomTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, with parent used for layout params. Attaching is done by addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tab_badge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      // The root is cast between two lookups. If tab_badge is missing, the exception comes first.
      // If the badge is found but the root is not a CustomTabView, a ClassCastException is thrown
      // before tab_image is checked.
      CustomTabView tabContainer = (CustomTabView) rootView;

      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new CustomTabViewBinding((CustomTabView) rootView, tabBadge, tabContainer, tabImage,
          tabText);
    }
    // If tab_badge and tab_image exist but tab_text does not, id holds R.id.tab_text and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
