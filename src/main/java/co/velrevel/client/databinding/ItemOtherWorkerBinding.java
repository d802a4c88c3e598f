/*
 * Wraps the item_other_worker layout and exposes its initials, name, photo and title/role views as
 * final fields, each assigned once in the private constructor. Callers either inflate a new tree
 * or pass an existing root to bind. Both paths end in bind, which resolves all four children by ID
 * before the object is built, so a returned instance has none of those fields null.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOtherWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView workerInitials;

  @NonNull
  public final TextView workerName;

  @NonNull
  public final CircleImageView workerPhoto;

  @NonNull
  public final TextView workerTitleRole;

  private ItemOtherWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView workerInitials, @NonNull TextView workerName,
      @NonNull CircleImageView workerPhoto, @NonNull TextView workerTitleRole) {
    this.rootView = rootView;
    this.workerInitials = workerInitials;
    this.workerName = workerName;
    this.workerPhoto = workerPhoto;
    this.workerTitleRole = workerTitleRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from adding the view itself while still letting parent supply
    // layout parameters. The explicit addView below attaches it only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_other_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherWorkerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception below can name its ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent child. If both worker_name and
      // worker_photo were missing, only worker_name would be reported, because id still holds it
      // when the block is left.
      id = R.id.worker_initials;
      TextView workerInitials = ViewBindings.findChildViewById(rootView, id);
      if (workerInitials == null) {
        break missingId;
      }

      id = R.id.worker_name;
      TextView workerName = ViewBindings.findChildViewById(rootView, id);
      if (workerName == null) {
        break missingId;
      }

      id = R.id.worker_photo;
      CircleImageView workerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (workerPhoto == null) {
        break missingId;
      }

      id = R.id.worker_title_role;
      TextView workerTitleRole = ViewBindings.findChildViewById(rootView, id);
      if (workerTitleRole == null) {
        break missingId;
      }

      return new ItemOtherWorkerBinding((ConstraintLayout) rootView, workerInitials, workerName,
          workerPhoto, workerTitleRole);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
