/*
 * Binds the profile-management layout: a toolbar section and a CustomWebView under a LinearLayout
 * root. inflate builds the view tree and passes it to bind, which looks up the two children in
 * order. bind wraps the toolbar container in its own ToolbarConversationBinding and returns a
 * binding that holds all of them. If either child is missing, bind throws a NullPointerException
 * that names the first absent id.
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
import co.velrevel.client.ui.views.CustomWebView;

public final class FragmentProfileManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarConversationBinding toolbarRootContainer;

  @NonNull
  public final CustomWebView webView;

  private FragmentProfileManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarConversationBinding toolbarRootContainer,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.toolbarRootContainer = toolbarRootContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for LayoutParams but does not attach, so the returned view is the
    // layout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManagementBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar_root_container;
      View toolbarRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRootContainer == null) {
        break missingId;
      }
      // Runs only after the container is known to exist. The webView lookup comes afterwards, so a
      // missing webView is detected only once the toolbar binding has been built.
      ToolbarConversationBinding binding_toolbarRootContainer = ToolbarConversationBinding.bind(toolbarRootContainer);

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentProfileManagementBinding((LinearLayout) rootView,
          binding_toolbarRootContainer, webView);
    }
    // Reached only through a break, with id holding toolbar_root_container or webView.
    // getResourceName turns that id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
