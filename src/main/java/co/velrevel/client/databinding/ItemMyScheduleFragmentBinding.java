/*
 * Binds the item_my_schedule_fragment layout. Its root is itself the FragmentContainerView, so
 * bind does no child lookups and only checks and casts the root.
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

public final class ItemMyScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView; both names refer to the root container.
   */
  @NonNull
  public final FragmentContainerView myScheduleFragment;

  private ItemMyScheduleFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView myScheduleFragment) {
    this.rootView = rootView;
    this.myScheduleFragment = myScheduleFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyScheduleFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would end up in both fields instead
    // of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FragmentContainerView myScheduleFragment = (FragmentContainerView) rootView;

    return new ItemMyScheduleFragmentBinding((FragmentContainerView) rootView, myScheduleFragment);
  }
}
