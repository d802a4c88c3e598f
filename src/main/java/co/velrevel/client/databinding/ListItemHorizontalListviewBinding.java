/*
 * Binds a horizontal list item built under a LinearLayout root, with two frames, a circular image,
 * a text view field named ivPicSquareIV, two lead images and a name text view. bind looks up seven
 * children by id in a fixed order and takes parentLayout from the root itself rather than
 * searching for it. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing id. Both inflate overloads create the view and
 * hand it to bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemHorizontalListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutCircIv;

  @NonNull
  public final CircleImageView ivPicCircleIv;

  @NonNull
  public final AppCompatTextView ivPicSquareIV;

  @NonNull
  public final AppCompatImageView leadIv;

  @NonNull
  public final AppCompatImageView leadIvCircular;

  /**
   * This field is the root cast to LinearLayout, not a child found by id, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvName;

  private ListItemHorizontalListviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayoutCircIv,
      @NonNull CircleImageView ivPicCircleIv, @NonNull AppCompatTextView ivPicSquareIV,
      @NonNull AppCompatImageView leadIv, @NonNull AppCompatImageView leadIvCircular,
      @NonNull LinearLayout parentLayout, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayoutCircIv = frameLayoutCircIv;
    this.ivPicCircleIv = ivPicCircleIv;
    this.ivPicSquareIV = ivPicSquareIV;
    this.leadIv = leadIv;
    this.leadIvCircular = leadIvCircular;
    this.parentLayout = parentLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only lends its layout params; addView below
    // attaches the item only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_horizontal_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup. If, for example, leadIv is missing, the break leaves
      // id at R.id.leadIv and the four views already found are dropped.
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

      id = R.id.iv_picCircleIv;
      CircleImageView ivPicCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCircleIv == null) {
        break missingId;
      }

      id = R.id.iv_picSquareIV;
      AppCompatTextView ivPicSquareIV = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSquareIV == null) {
        break missingId;
      }

      id = R.id.leadIv;
      AppCompatImageView leadIv = ViewBindings.findChildViewById(rootView, id);
      if (leadIv == null) {
        break missingId;
      }

      id = R.id.leadIvCircular;
      AppCompatImageView leadIvCircular = ViewBindings.findChildViewById(rootView, id);
      if (leadIvCircular == null) {
        break missingId;
      }

      // There is no lookup and no null check here. A root that is not a LinearLayout throws
      // ClassCastException at this point instead of the missing-view error, even if tv_name is
      // also absent.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This repeats the cast of the same root, so rootView and parentLayout hold one object.
      return new ListItemHorizontalListviewBinding((LinearLayout) rootView, frameLayout,
          frameLayoutCircIv, ivPicCircleIv, ivPicSquareIV, leadIv, leadIvCircular, parentLayout,
          tvName);
    }
    // id names the lookup that broke out of the block, so the message points at the first absent
    // child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
