/*
 * Holds typed references to the views of the item_avatar_with_initials layout, so callers can
 * reach them without repeated lookups. The inflate overloads build the layout and pass its root to
 * bind. bind looks up the availability image, the circular image container and the worker-initials
 * text in that order. The first one missing causes a NullPointerException naming its id; otherwise
 * the returned instance exposes the three views and the ConstraintLayout root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAvatarWithInitialsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; typed ConstraintLayout because bind casts the given view to
   * that class.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView availabilityView;

  /**
   * A CircleImageView from the de.hdodenhof library, so the view with image_container in the
   * layout must be of that class.
   */
  public final CircleImageView imageContainer;

  public final AppCompatTextView workerInitials;

  private ItemAvatarWithInitialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView availabilityView, @NonNull CircleImageView imageContainer,
      @NonNull AppCompatTextView workerInitials) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.imageContainer = imageContainer;
    this.workerInitials = workerInitials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarWithInitialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to resolve its layout params against and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarWithInitialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A given parent only supplies layout params, and attachToParent is
    // honoured by the addView step below, which fails on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_avatar_with_initials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarWithInitialsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break exits with the missing id in hand. For example, if
    // availability_view exists but image_container does not, the exception names image_container
    // and worker_initials is never checked.
    missingId: {
      id = R.id.availability_view;
      AppCompatImageView availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }

      id = R.id.image_container;
      CircleImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.worker_initials;
      AppCompatTextView workerInitials = ViewBindings.findChildViewById(rootView, id);
      if (workerInitials == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root of another class fails here with a
      // ClassCastException.
      return new ItemAvatarWithInitialsBinding((ConstraintLayout) rootView, availabilityView,
          imageContainer, workerInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
