/*
 * Binds the new_last_item_business_day_overlapping layout to an arrow, an expand text, a
 * picsContainer, five numbered FrameLayouts, five CircleImageViews and five AppCompatTextViews.
 * inflate loads the layout and passes its root to bind, which looks up eighteen child ids in a
 * fixed order and reuses the root itself as container. The holder receives all nineteen views only
 * when each lookup succeeds; the first absent id ends the search and is named in a
 * NullPointerException.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewLastItemBusinessDayOverlappingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView expandTV;

  /**
   * The five frames, five circle images and five square text views are separate fields rather than
   * arrays, so code that handles them by number must pick each field by name.
   */
  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library and is handled like an
   * ImageView.
   */
  @NonNull
  public final CircleImageView picCircle1;

  @NonNull
  public final CircleImageView picCircle2;

  @NonNull
  public final CircleImageView picCircle3;

  @NonNull
  public final CircleImageView picCircle4;

  @NonNull
  public final CircleImageView picCircle5;

  /**
   * The square slots are typed AppCompatTextView, unlike the circle slots, so they are set through
   * the text view API.
   */
  @NonNull
  public final AppCompatTextView picSquare1;

  @NonNull
  public final AppCompatTextView picSquare2;

  @NonNull
  public final AppCompatTextView picSquare3;

  @NonNull
  public final AppCompatTextView picSquare4;

  @NonNull
  public final AppCompatTextView picSquare5;

  @NonNull
  public final RelativeLayout picsContainer;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. Many
   * parameters share a type, so a swapped pair in a call would still compile.
   */
  private NewLastItemBusinessDayOverlappingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout container, @NonNull TextView expandTV,
      @NonNull FrameLayout frame1, @NonNull FrameLayout frame2, @NonNull FrameLayout frame3,
      @NonNull FrameLayout frame4, @NonNull FrameLayout frame5,
      @NonNull CircleImageView picCircle1, @NonNull CircleImageView picCircle2,
      @NonNull CircleImageView picCircle3, @NonNull CircleImageView picCircle4,
      @NonNull CircleImageView picCircle5, @NonNull AppCompatTextView picSquare1,
      @NonNull AppCompatTextView picSquare2, @NonNull AppCompatTextView picSquare3,
      @NonNull AppCompatTextView picSquare4, @NonNull AppCompatTextView picSquare5,
      @NonNull RelativeLayout picsContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.expandTV = expandTV;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.picCircle1 = picCircle1;
    this.picCircle2 = picCircle2;
    this.picCircle3 = picCircle3;
    this.picCircle4 = picCircle4;
    this.picCircle5 = picCircle5;
    this.picSquare1 = picSquare1;
    this.picSquare2 = picSquare2;
    this.picSquare3 = picSquare3;
    this.picSquare4 = picSquare4;
    this.picSquare5 = picSquare5;
    this.picsContainer = picsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLastItemBusinessDayOverlappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLastItemBusinessDayOverlappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done once below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_last_item_business_day_overlapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLastItemBusinessDayOverlappingBinding bind(@NonNull View rootView) {
    // id carries the last attempted resource id out of the labeled block and is read only after a
    // break.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root's own id is outside findChildViewById's search of descendants, so the root is
      // cast and reused. A root that is not a ConstraintLayout throws ClassCastException here,
      // once arrow has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.expandTV;
      TextView expandTV = ViewBindings.findChildViewById(rootView, id);
      if (expandTV == null) {
        break missingId;
      }

      // Frames, then circles, then squares are checked in number order within each group.
      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.frame4;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.frame5;
      FrameLayout frame5 = ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.picCircle1;
      CircleImageView picCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (picCircle1 == null) {
        break missingId;
      }

      id = R.id.picCircle2;
      CircleImageView picCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (picCircle2 == null) {
        break missingId;
      }

      id = R.id.picCircle3;
      CircleImageView picCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (picCircle3 == null) {
        break missingId;
      }

      id = R.id.picCircle4;
      CircleImageView picCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (picCircle4 == null) {
        break missingId;
      }

      id = R.id.picCircle5;
      CircleImageView picCircle5 = ViewBindings.findChildViewById(rootView, id);
      if (picCircle5 == null) {
        break missingId;
      }

      id = R.id.picSquare1;
      AppCompatTextView picSquare1 = ViewBindings.findChildViewById(rootView, id);
      if (picSquare1 == null) {
        break missingId;
      }

      id = R.id.picSquare2;
      AppCompatTextView picSquare2 = ViewBindings.findChildViewById(rootView, id);
      if (picSquare2 == null) {
        break missingId;
      }

      // If picSquare3 is absent, fourteen earlier lookups succeed, id is set to R.id.picSquare3,
      // and the break skips picSquare4, picSquare5 and picsContainer, so only picSquare3 is
      // reported.
      id = R.id.picSquare3;
      AppCompatTextView picSquare3 = ViewBindings.findChildViewById(rootView, id);
      if (picSquare3 == null) {
        break missingId;
      }

      id = R.id.picSquare4;
      AppCompatTextView picSquare4 = ViewBindings.findChildViewById(rootView, id);
      if (picSquare4 == null) {
        break missingId;
      }

      id = R.id.picSquare5;
      AppCompatTextView picSquare5 = ViewBindings.findChildViewById(rootView, id);
      if (picSquare5 == null) {
        break missingId;
      }

      // Checked last, so an absent picsContainer is reported only when all seventeen earlier
      // lookups succeeded.
      id = R.id.picsContainer;
      RelativeLayout picsContainer = ViewBindings.findChildViewById(rootView, id);
      if (picsContainer == null) {
        break missingId;
      }

      // The first two view arguments, the cast root and container, are the same object; the rest
      // follow the constructor's parameter order.
      return new NewLastItemBusinessDayOverlappingBinding((ConstraintLayout) rootView, arrow,
          container, expandTV, frame1, frame2, frame3, frame4, frame5, picCircle1, picCircle2,
          picCircle3, picCircle4, picCircle5, picSquare1, picSquare2, picSquare3, picSquare4,
          picSquare5, picsContainer);
    }
    // getResourceName maps id to its package:type/name form, so the message names the absent view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
