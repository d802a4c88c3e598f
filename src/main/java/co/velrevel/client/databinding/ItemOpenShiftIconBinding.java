/*
 * Binds R.layout.item_open_shift_icon, a ConstraintLayout whose only required child is an
 * ImageView under open_shift_avatar. inflate creates the tree and calls bind. bind looks up that
 * one child and throws a NullPointerException naming it if it is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemOpenShiftIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView openShiftAvatar;

  private ItemOpenShiftIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView openShiftAvatar) {
    this.rootView = rootView;
    this.openShiftAvatar = openShiftAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShiftIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShiftIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_shift_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShiftIconBinding bind(@NonNull View rootView) {
    // With a single lookup, the absent case throws at once instead of breaking out of a labeled
    // block.
    int id = R.id.open_shift_avatar;
    // The search covers only the views below rootView; a view with this id that is not an
    // ImageView fails the cast with ClassCastException.
    ImageView openShiftAvatar = ViewBindings.findChildViewById(rootView, id);
    if (openShiftAvatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's outer element to be a ConstraintLayout or a subclass.
    return new ItemOpenShiftIconBinding((ConstraintLayout) rootView, openShiftAvatar);
  }
}
