/*
 * Wraps a layout whose root is itself a FragmentContainerView, so the root and the
 * shiftOffersFragment field are the same object. inflate passes the new root to bind, which checks
 * for null and casts it twice without searching for any children.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class ItemShiftOffersFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView shiftOffersFragment;

  private ItemShiftOffersFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView shiftOffersFragment) {
    this.rootView = rootView;
    this.shiftOffersFragment = shiftOffersFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftOffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. Attaching waits for the explicit addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_offers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftOffersFragmentBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding with null fields. There
    // are no child lookups that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as the root, typed for callers that address the fragment container by name.
    FragmentContainerView shiftOffersFragment = (FragmentContainerView) rootView;

    return new ItemShiftOffersFragmentBinding((FragmentContainerView) rootView, shiftOffersFragment);
  }
}
