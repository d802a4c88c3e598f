/*
 * Binds the good_job_dilalog_with_desc layout to public fields: a LinearLayout root with a nested
 * LinearLayout, six AppCompatTextViews and an ImageView. inflate builds the tree and hands the
 * root to bind. bind looks up the eight children in a fixed order and throws a
 * NullPointerException naming the first absent id. dialogParentLayout is the root itself, so it
 * and getRoot return the same LinearLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class GoodJobDilalogWithDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind stores the cast root here, so it is the very view getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogParentLayout;

  @NonNull
  public final LinearLayout instantPayView;

  @NonNull
  public final AppCompatTextView jobDesc;

  @NonNull
  public final AppCompatTextView jobSubDesc;

  @NonNull
  public final AppCompatTextView learnMore;

  @NonNull
  public final AppCompatTextView msgTv;

  @NonNull
  public final AppCompatTextView okTv;

  @NonNull
  public final AppCompatTextView signUpTv;

  @NonNull
  public final ImageView statusIv;

  /**
   * Private so that instances come only from bind, where each argument has already been checked as
   * non-null.
   */
  private GoodJobDilalogWithDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParentLayout, @NonNull LinearLayout instantPayView,
      @NonNull AppCompatTextView jobDesc, @NonNull AppCompatTextView jobSubDesc,
      @NonNull AppCompatTextView learnMore, @NonNull AppCompatTextView msgTv,
      @NonNull AppCompatTextView okTv, @NonNull AppCompatTextView signUpTv,
      @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.dialogParentLayout = dialogParentLayout;
    this.instantPayView = instantPayView;
    this.jobDesc = jobDesc;
    this.jobSubDesc = jobSubDesc;
    this.learnMore = learnMore;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.signUpTv = signUpTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodJobDilalogWithDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodJobDilalogWithDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; the parent, if given, only
    // supplies layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.good_job_dilalog_with_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodJobDilalogWithDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes any id assignment and has no null check, so a root of another type fails
      // with ClassCastException instead of the missing-view message.
      LinearLayout dialogParentLayout = (LinearLayout) rootView;

      id = R.id.instant_pay_view;
      LinearLayout instantPayView = ViewBindings.findChildViewById(rootView, id);
      if (instantPayView == null) {
        break missingId;
      }

      id = R.id.job_desc;
      AppCompatTextView jobDesc = ViewBindings.findChildViewById(rootView, id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.job_subDesc;
      AppCompatTextView jobSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (jobSubDesc == null) {
        break missingId;
      }

      id = R.id.learn_more;
      AppCompatTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.msgTv;
      AppCompatTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      AppCompatTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // Each lookup also casts through findChildViewById's generic return, so a view with this id
      // but a different type throws ClassCastException at this assignment.
      id = R.id.signUpTv;
      AppCompatTextView signUpTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      return new GoodJobDilalogWithDescBinding((LinearLayout) rootView, dialogParentLayout,
          instantPayView, jobDesc, jobSubDesc, learnMore, msgTv, okTv, signUpTv, statusIv);
    }
    // Example: if instant_pay_view through okTv are all found but signUpTv is not, id still holds
    // R.id.signUpTv, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
