/*
 * Collects the views of an item layout with a LinearLayout root: two frame layouts, a circular
 * image view, two image views and three text views. bind resolves the children one at a time and
 * stops at the first id it cannot find, reporting that id by resource name. The root is stored
 * twice, once privately for getRoot and once as the public itemParentLayout. Both inflate
 * overloads end in bind, so an inflated item and a separately inflated root go through the same
 * checks.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 
 * Binding for layout item_cover_offer_status.xml
 */
public final class ItemCoverOfferStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutCircIv;

  /**
   * Same object as the root; bind assigns it from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout itemParentLayout;

  @NonNull
  public final CircleImageView ivPicCircleIv;

  @NonNull
  public final TextView ivPicSquareIV;

  @NonNull
  public final ImageView leadIv;

  @NonNull
  public final ImageView leadIvCircular;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView statusTV;

  private ItemCoverOfferStatusBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayoutCircIv,
      @NonNull LinearLayout itemParentLayout, @NonNull CircleImageView ivPicCircleIv,
      @NonNull TextView ivPicSquareIV, @NonNull ImageView leadIv, @NonNull ImageView leadIvCircular,
      @NonNull TextView nameTV, @NonNull TextView statusTV) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayoutCircIv = frameLayoutCircIv;
    this.itemParentLayout = itemParentLayout;
    this.ivPicCircleIv = ivPicCircleIv;
    this.ivPicSquareIV = ivPicSquareIV;
    this.leadIv = leadIv;
    this.leadIvCircular = leadIvCircular;
    this.nameTV = nameTV;
    this.statusTV = statusTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverOfferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverOfferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item root; with attachToParent true the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_cover_offer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverOfferStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutCircIv;
      FrameLayout frameLayoutCircIv = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCircIv == null) {
        break missingId;
      }

      // Taken from the root itself, so no id is tried here, and a root that is not a LinearLayout
      // fails with ClassCastException at this cast.
      LinearLayout itemParentLayout = (LinearLayout) rootView;

      id = R.id.iv_picCircleIv;
      CircleImageView ivPicCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCircleIv == null) {
        break missingId;
      }

      id = R.id.iv_picSquareIV;
      TextView ivPicSquareIV = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSquareIV == null) {
        break missingId;
      }

      // Worked example: if leadIv is absent, the four views before it are found first, id holds
      // R.id.leadIv when the block is left, and the exception message names that resource.
      id = R.id.leadIv;
      ImageView leadIv = ViewBindings.findChildViewById(rootView, id);
      if (leadIv == null) {
        break missingId;
      }

      id = R.id.leadIvCircular;
      ImageView leadIvCircular = ViewBindings.findChildViewById(rootView, id);
      if (leadIvCircular == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      return new ItemCoverOfferStatusBinding((LinearLayout) rootView, frameLayout,
          frameLayoutCircIv, itemParentLayout, ivPicCircleIv, ivPicSquareIV, leadIv, leadIvCircular,
          nameTV, statusTV);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
