/*
 * Binds feature_availability_second_screen_layout, whose root is itself a FragmentContainerView.
 * No child is looked up; the root is exposed both through getRoot and through
 * teamScheduleFragment.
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

public final class FeatureAvailabilitySecondScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, since the layout's root is the container.
   */
  @NonNull
  public final FragmentContainerView teamScheduleFragment;

  private FeatureAvailabilitySecondScreenLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView teamScheduleFragment) {
    this.rootView = rootView;
    this.teamScheduleFragment = teamScheduleFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureAvailabilitySecondScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureAvailabilitySecondScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.feature_availability_second_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureAvailabilitySecondScreenLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no lookup runs that would fail on a null root; the
    // exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView teamScheduleFragment = (FragmentContainerView) rootView;

    return new FeatureAvailabilitySecondScreenLayoutBinding((FragmentContainerView) rootView,
        teamScheduleFragment);
  }
}
