/*
 * Binds a debug screen with a language RecyclerView, one feature switch and a nested toolbar
 * binding under a CoordinatorLayout root. inflate creates activity_debug_shared_language and
 * passes the root to bind, which resolves the three children in order and throws naming the first
 * one it cannot find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityDebugSharedLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView languagesRv;

  @NonNull
  public final SwitchCompat switchFeature;

  /**
   * Holds the binding for the included toolbar layout rather than the included View.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarContainerView;

  private ActivityDebugSharedLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView languagesRv, @NonNull SwitchCompat switchFeature,
      @NonNull HomeToolbarLayoutBinding toolbarContainerView) {
    this.rootView = rootView;
    this.languagesRv = languagesRv;
    this.switchFeature = switchFeature;
    this.toolbarContainerView = toolbarContainerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSharedLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSharedLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the CoordinatorLayout root that bind
    // needs; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_shared_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSharedLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the error path reports the first missing view; if
    // languagesRv is absent, the later IDs are never checked.
    missingId: {
      id = R.id.languagesRv;
      // The assignment casts the found view, so a non-RecyclerView under this ID throws
      // ClassCastException instead of breaking out.
      RecyclerView languagesRv = ViewBindings.findChildViewById(rootView, id);
      if (languagesRv == null) {
        break missingId;
      }

      id = R.id.switchFeature;
      SwitchCompat switchFeature = ViewBindings.findChildViewById(rootView, id);
      if (switchFeature == null) {
        break missingId;
      }

      id = R.id.toolbar_container_view;
      View toolbarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerView == null) {
        break missingId;
      }
      // Created only once the included root has been found, so its absence is reported by this
      // method's own message.
      HomeToolbarLayoutBinding binding_toolbarContainerView = HomeToolbarLayoutBinding.bind(toolbarContainerView);

      // The root cast happens last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all children are found.
      return new ActivityDebugSharedLanguageBinding((CoordinatorLayout) rootView, languagesRv,
          switchFeature, binding_toolbarContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
