/*
 * Holds typed references to the views of the item_announcement_author layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the layout and pass its root to bind.
 * bind finds the announcement date, the author's avatar image, the initials text and the author
 * name in that order. If one is missing it throws a NullPointerException with that id's resource
 * name; otherwise it returns an instance exposing the four views and the ConstraintLayout root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAnnouncementAuthorBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; typed ConstraintLayout because bind casts the given
   * view to that class.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView announcementDate;

  /**
   * A CircleImageView from the de.hdodenhof library, so the view under author_avatar in the layout
   * must be of that class or a subclass.
   */
  public final CircleImageView authorAvatar;

  public final AppCompatTextView authorInitials;

  public final AppCompatTextView authorName;

  private ItemAnnouncementAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView announcementDate, @NonNull CircleImageView authorAvatar,
      @NonNull AppCompatTextView authorInitials, @NonNull AppCompatTextView authorName) {
    this.rootView = rootView;
    this.announcementDate = announcementDate;
    this.authorAvatar = authorAvatar;
    this.authorInitials = authorInitials;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has nothing to resolve its layout params against and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView step below. The parent passed here only shapes layout params,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_announcement_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementAuthorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so a break carries it to the error path. For
    // example, if announcement_date and author_avatar are found but author_initials is not, the
    // exception names author_initials and author_name is not checked.
    missingId: {
      id = R.id.announcement_date;
      AppCompatTextView announcementDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_initials;
      AppCompatTextView authorInitials = ViewBindings.findChildViewById(rootView, id);
      if (authorInitials == null) {
        break missingId;
      }

      id = R.id.author_name;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // Reached only once every lookup succeeded; a non-ConstraintLayout root fails here with a
      // ClassCastException.
      return new ItemAnnouncementAuthorBinding((ConstraintLayout) rootView, announcementDate,
          authorAvatar, authorInitials, authorName);
    }
    // The full resource name is used so the exception states which view id the layout lacks rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
