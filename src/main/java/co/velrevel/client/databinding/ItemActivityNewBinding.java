/*
 * Wraps the item_activity_new layout in a holder for eleven views: an ActivityActionsView, a
 * FilterItemView, three AppCompatImageView icons, two WorkerAvatarView avatars, three
 * CustomTextView labels, and the ConstraintLayout root under the name parentCL. Either inflate
 * overload creates the tree and calls bind. bind looks up the ten child ids one after another and
 * aborts at the first missing one with a NullPointerException naming it. It builds the holder only
 * after all lookups succeed, so every public field is non-null in a returned binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.ActivityActionsView;
import co.velrevel.client.ui.views.CustomTextView;
import co.velrevel.client.ui.views.FilterItemView;
import co.velrevel.client.ui.views.WorkerAvatarView;

public final class ItemActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityActionsView activityAAV;

  @NonNull
  public final FilterItemView iconType;

  @NonNull
  public final AppCompatImageView ivDotsLine;

  @NonNull
  public final AppCompatImageView ivDotsTop;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Both avatar fields share the WorkerAvatarView type; bind tells them apart only by
   * R.id.ivProfile and R.id.ivProfileTo.
   */
  @NonNull
  public final WorkerAvatarView ivProfile;

  @NonNull
  public final WorkerAvatarView ivProfileTo;

  @NonNull
  public final CustomTextView labelNew;

  /**
   * Not a child: bind fills it by casting the root, so it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentCL;

  @NonNull
  public final CustomTextView tvItemText;

  @NonNull
  public final CustomTextView tvTime;

  private ItemActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityActionsView activityAAV, @NonNull FilterItemView iconType,
      @NonNull AppCompatImageView ivDotsLine, @NonNull AppCompatImageView ivDotsTop,
      @NonNull AppCompatImageView ivMore, @NonNull WorkerAvatarView ivProfile,
      @NonNull WorkerAvatarView ivProfileTo, @NonNull CustomTextView labelNew,
      @NonNull ConstraintLayout parentCL, @NonNull CustomTextView tvItemText,
      @NonNull CustomTextView tvTime) {
    this.rootView = rootView;
    this.activityAAV = activityAAV;
    this.iconType = iconType;
    this.ivDotsLine = ivDotsLine;
    this.ivDotsTop = ivDotsTop;
    this.ivMore = ivMore;
    this.ivProfile = ivProfile;
    this.ivProfileTo = ivProfileTo;
    this.labelNew = labelNew;
    this.parentCL = parentCL;
    this.tvItemText = tvItemText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_new, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true. parent must then be non-null, and it receives the
      // root as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so the error reports the earliest missing view. For example, if
    // ivMore and tvTime were both absent, id would be R.id.ivMore when the block breaks, and
    // tvTime would never be searched.
    missingId: {
      id = R.id.activityAAV;
      ActivityActionsView activityAAV = ViewBindings.findChildViewById(rootView, id);
      if (activityAAV == null) {
        break missingId;
      }

      id = R.id.iconType;
      FilterItemView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.ivDotsLine;
      AppCompatImageView ivDotsLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDotsLine == null) {
        break missingId;
      }

      id = R.id.ivDotsTop;
      AppCompatImageView ivDotsTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDotsTop == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      WorkerAvatarView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileTo;
      WorkerAvatarView ivProfileTo = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileTo == null) {
        break missingId;
      }

      id = R.id.labelNew;
      CustomTextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      // A cast of the root, so no id is recorded for it. A root that is not a ConstraintLayout
      // throws ClassCastException after the first eight lookups succeed.
      ConstraintLayout parentCL = (ConstraintLayout) rootView;

      id = R.id.tvItemText;
      CustomTextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemActivityNewBinding((ConstraintLayout) rootView, activityAAV, iconType,
          ivDotsLine, ivDotsTop, ivMore, ivProfile, ivProfileTo, labelNew, parentCL, tvItemText,
          tvTime);
    }
    // id holds the last value assigned before the break. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
