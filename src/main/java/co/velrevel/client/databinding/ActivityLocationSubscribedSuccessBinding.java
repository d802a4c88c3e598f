/*
 * Binds the location subscribed success layout, exposing a back-to-locations button, two image
 * views, a content container, a description text and a circular profile image as typed fields.
 * inflate builds the tree from the layout and hands it to bind, which checks the six children in a
 * fixed order. bind returns a binding only when every child is found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

import np.Button;
import np.TextView;

public final class ActivityLocationSubscribedSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backToLocationsButton;

  /**
   * blurView and checkmark are both ImageView, so only their ids and constructor positions
   * distinguish them.
   */
  @NonNull
  public final ImageView blurView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descTV;

  /**
   * Typed as CircleImageView, so the view under this id must be of that class or the lookup's cast
   * fails.
   */
  @NonNull
  public final CircleImageView profilePicIV;

  /**
   * Arguments are positional; passing blurView and checkmark in the wrong order would compile yet
   * swap the two images.
   */
  private ActivityLocationSubscribedSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backToLocationsButton, @NonNull ImageView blurView,
      @NonNull ImageView checkmark, @NonNull LinearLayout contentLayout,
      @NonNull TextView descTV, @NonNull CircleImageView profilePicIV) {
    this.rootView = rootView;
    this.backToLocationsButton = backToLocationsButton;
    this.blurView = blurView;
    this.checkmark = checkmark;
    this.contentLayout = contentLayout;
    this.descTV = descTV;
    this.profilePicIV = profilePicIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSubscribedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSubscribedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added to it below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_location_subscribed_success, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSubscribedSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backToLocationsButton, blurView, checkmark, contentLayout, descTV, profilePicIV,
    // and id holds the one being tried; if checkmark is the first absent view, the message names
    // checkmark and the last three lookups never run.
    missingId: {
      id = R.id.backToLocationsButton;
      Button backToLocationsButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLocationsButton == null) {
        break missingId;
      }

      id = R.id.blurView;
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.profilePicIV;
      // Cast to CircleImageView at the assignment, so another view class under this id throws
      // ClassCastException instead of the missing-view error.
      CircleImageView profilePicIV = ViewBindings.findChildViewById(rootView, id);
      if (profilePicIV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityLocationSubscribedSuccessBinding((RelativeLayout) rootView,
          backToLocationsButton, blurView, checkmark, contentLayout, descTV, profilePicIV);
    }
    // Converts the numeric id that failed into its resource name, so the exception message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
