/*
 * Binds the home_pto_layout tree to a holder of two TextViews, an ImageView and four Guideline
 * views. inflate creates the tree from the layout resource and calls bind. bind checks the seven
 * ids one by one in field order and stops at the first that is absent, turning its resource name
 * into a NullPointerException message. Only when all seven are found does it cast the root to
 * ConstraintLayout and build the holder, so a returned binding never has a null field.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class HomePtoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvedTimeOff;

  /**
   * The four Guideline fields are bound like any other view, so removing one from the layout makes
   * bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline bottomMargin;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final ImageView reasonIv;

  @NonNull
  public final Guideline rightMargin;

  @NonNull
  public final Guideline topMargin;

  private HomePtoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvedTimeOff, @NonNull Guideline bottomMargin,
      @NonNull TextView dateTimeTv, @NonNull Guideline leftMargin, @NonNull ImageView reasonIv,
      @NonNull Guideline rightMargin, @NonNull Guideline topMargin) {
    this.rootView = rootView;
    this.approvedTimeOff = approvedTimeOff;
    this.bottomMargin = bottomMargin;
    this.dateTimeTv = dateTimeTv;
    this.leftMargin = leftMargin;
    this.reasonIv = reasonIv;
    this.rightMargin = rightMargin;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePtoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params are built for the root from a container;
    // the caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePtoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_pto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePtoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labelled block skips the constructor call and lands on the throw. For
    // example, if dateTimeTv is missing, approvedTimeOff and bottomMargin are found first, id is
    // left as R.id.dateTimeTv, and the message names that resource.
    missingId: {
      id = R.id.approvedTimeOff;
      TextView approvedTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (approvedTimeOff == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      Guideline bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.leftMargin;
      Guideline leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.reasonIv;
      ImageView reasonIv = ViewBindings.findChildViewById(rootView, id);
      if (reasonIv == null) {
        break missingId;
      }

      id = R.id.rightMargin;
      Guideline rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.topMargin;
      Guideline topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      return new HomePtoLayoutBinding((ConstraintLayout) rootView, approvedTimeOff, bottomMargin,
          dateTimeTv, leftMargin, reasonIv, rightMargin, topMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
