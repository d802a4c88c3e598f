/*
 * Binds the container_fragment layout, whose FrameLayout root is itself the only exposed view. No
 * child lookups happen, so bind's only failure cases are a null root or a root that is not a
 * FrameLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class ContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  private ContainerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFragmentBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding with null fields,
    // because no lookup is there to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerFragment and getRoot() return the same FrameLayout. A root of any other type fails
    // this cast with ClassCastException.
    FrameLayout containerFragment = (FrameLayout) rootView;

    return new ContainerFragmentBinding((FrameLayout) rootView, containerFragment);
  }
}
