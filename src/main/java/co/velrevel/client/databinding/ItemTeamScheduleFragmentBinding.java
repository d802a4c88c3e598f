/*
 * Wraps a layout whose root is itself a FragmentContainerView, so binding needs no child lookups
 * and only checks and casts the root.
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

@SuppressWarnings("all")
public final class ItemTeamScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same view as rootView; the two fields are aliases.
   */
  @NonNull
  public final FragmentContainerView teamScheduleFragment;

  private ItemTeamScheduleFragmentBinding(@NonNull FragmentContainerView rootView,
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
  public static ItemTeamScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the container itself; attaching is done afterwards only
    // when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_team_schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamScheduleFragmentBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null rootView would end up in
    // both fields; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView teamScheduleFragment = (FragmentContainerView) rootView;

    return new ItemTeamScheduleFragmentBinding((FragmentContainerView) rootView, teamScheduleFragment);
  }
}
