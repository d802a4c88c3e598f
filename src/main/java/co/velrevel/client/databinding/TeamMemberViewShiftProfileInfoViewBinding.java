/*
 * Binds the team_member_view_shift_profile_info_view layout, a LinearLayout root holding three
 * included layouts: an open-shift item, an other-worker item and a scheduled-shift item. inflate
 * builds the tree detached and passes it to bind. For each include, bind finds its root by ID and
 * wraps it in that layout's own binding, so callers reach the nested views through these three
 * fields. The first include not found stops binding with a NullPointerException naming its ID.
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

public final class TeamMemberViewShiftProfileInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemOpenShiftForTmViewBinding itemOpenShiftForTmView;

  @NonNull
  public final ItemOtherWorkerBinding itemOtherWorker;

  @NonNull
  public final ItemScheduledShiftForTmViewBinding itemScheduledShiftTmView;

  private TeamMemberViewShiftProfileInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOpenShiftForTmViewBinding itemOpenShiftForTmView,
      @NonNull ItemOtherWorkerBinding itemOtherWorker,
      @NonNull ItemScheduledShiftForTmViewBinding itemScheduledShiftTmView) {
    this.rootView = rootView;
    this.itemOpenShiftForTmView = itemOpenShiftForTmView;
    this.itemOtherWorker = itemOtherWorker;
    this.itemScheduledShiftTmView = itemScheduledShiftTmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberViewShiftProfileInfoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberViewShiftProfileInfoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below instead of by the inflater. The parent only contributes
    // layout parameters, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.team_member_view_shift_profile_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberViewShiftProfileInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each include is located and wrapped before the next one is looked up. id always names the
    // include currently being checked, so a break reports that include.
    missingId: {
      id = R.id.item_open_shift_for_tm_view;
      // The include's root is found as a plain View by the ID given on the include tag. Its
      // concrete type is left to the nested binding.
      View itemOpenShiftForTmView = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenShiftForTmView == null) {
        break missingId;
      }
      // Building this nested binding happens before item_other_worker is checked, so the
      // open-shift item's children are resolved first.
      ItemOpenShiftForTmViewBinding binding_itemOpenShiftForTmView = ItemOpenShiftForTmViewBinding.bind(itemOpenShiftForTmView);

      id = R.id.item_other_worker;
      View itemOtherWorker = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherWorker == null) {
        break missingId;
      }
      ItemOtherWorkerBinding binding_itemOtherWorker = ItemOtherWorkerBinding.bind(itemOtherWorker);

      id = R.id.item_scheduled_shift_tm_view;
      View itemScheduledShiftTmView = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduledShiftTmView == null) {
        break missingId;
      }
      ItemScheduledShiftForTmViewBinding binding_itemScheduledShiftTmView = ItemScheduledShiftForTmViewBinding.bind(itemScheduledShiftTmView);

      return new TeamMemberViewShiftProfileInfoViewBinding((LinearLayout) rootView,
          binding_itemOpenShiftForTmView, binding_itemOtherWorker,
          binding_itemScheduledShiftTmView);
    }
    // id is whichever of the three include IDs returned null first, rendered as a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
