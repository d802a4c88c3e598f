/*
 * Holds typed references to the views of the schedule_details layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads build the tree and pass its root to bind. bind looks
 * up fifteen children by id and casts the root between the shiftTv and textView2 lookups. It
 * either returns a binding with all sixteen public fields set or throws a NullPointerException
 * naming the first absent id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import np.TextView;

/**
 * Loads [ScheduleDetailsBinding] from a `R.layout.schedule_details` resource layout
 * file, allowing to bind references to the elements laid out in that file.
 */
public final class ScheduleDetailsBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView estPay;

  @NonNull
  public final TextView estPayLabel;

  @NonNull
  public final TextView hrsTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Its declared type is ConstraintLayout; bind finds it by the id linearLayout2.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView numOfHoursTV;

  @NonNull
  public final TextView numOfShiftsTV;

  /**
   * A child found by id, not the root; the root is swipeRefreshLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shiftTv;

  /**
   * The root itself, cast in bind rather than looked up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, and only once all fifteen lookups have returned views.
   */
  private ScheduleDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView estPay, @NonNull TextView estPayLabel, @NonNull TextView hrsTV,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout linearLayout2, @NonNull LinearLayout mainLl,
      @NonNull TextView numOfHoursTV, @NonNull TextView numOfShiftsTV,
      @NonNull LinearLayout parentLayout, @NonNull ScrollView scrollView, @NonNull TextView shiftTv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.estPay = estPay;
    this.estPayLabel = estPayLabel;
    this.hrsTV = hrsTV;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.mainLl = mainLl;
    this.numOfHoursTV = numOfHoursTV;
    this.numOfShiftsTV = numOfShiftsTV;
    this.parentLayout = parentLayout;
    this.scrollView = scrollView;
    this.shiftTv = shiftTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent, which bind needs.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.schedule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it naming the view that was not
    // found. Checks run in the order written. For example, if estPay and mainLl are both absent,
    // the message names estPay.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.estPay;
      TextView estPay = ViewBindings.findChildViewById(rootView, id);
      if (estPay == null) {
        break missingId;
      }

      id = R.id.estPayLabel;
      TextView estPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (estPayLabel == null) {
        break missingId;
      }

      id = R.id.hrsTV;
      TextView hrsTV = ViewBindings.findChildViewById(rootView, id);
      if (hrsTV == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mainLl;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.numOfHoursTV;
      TextView numOfHoursTV = ViewBindings.findChildViewById(rootView, id);
      if (numOfHoursTV == null) {
        break missingId;
      }

      id = R.id.numOfShiftsTV;
      TextView numOfShiftsTV = ViewBindings.findChildViewById(rootView, id);
      if (numOfShiftsTV == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shiftTv;
      TextView shiftTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTv == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after fourteen
      // lookups have succeeded but before textView2 is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Several parameters share a type, so a swap still compiles; this argument order must stay
      // in step with the constructor's.
      return new ScheduleDetailsBinding((SwipeRefreshLayout) rootView, constraintLayout,
          constraintLayout2, estPay, estPayLabel, hrsTV, imageView, imageView2, linearLayout2,
          mainLl, numOfHoursTV, numOfShiftsTV, parentLayout, scrollView, shiftTv,
          swipeRefreshLayout, textView2);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
