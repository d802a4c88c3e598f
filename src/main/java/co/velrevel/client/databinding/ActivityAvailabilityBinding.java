/*
 * Wraps the activity_availability layout, whose root is a LinearLayout, and exposes nineteen of
 * its descendant views as typed final fields. Both inflate overloads build the tree and pass its
 * root to bind. bind looks the nineteen views up in a fixed order, stops at the first one missing,
 * and reports it by resource name. Only when all are found does it call the private constructor.
 * No field here aliases the root, so getRoot is the only way to reach it.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * Every public field is final and set once by the private constructor, so a binding never changes
 * which view a field refers to.
 */
public final class ActivityAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout availabilityCalendarWeekRange;

  @NonNull
  public final ConstraintLayout availabilityCalendarWorkPreference;

  /**
   * availabilityDivider and availabilityStatusBar are typed only as View, so the lookup accepts
   * any view class carrying these IDs and callers get no subclass methods.
   */
  @NonNull
  public final View availabilityDivider;

  @NonNull
  public final View availabilityStatusBar;

  @NonNull
  public final AppCompatImageView availabilitySubmit;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageButton closeSetup;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final AppCompatTextView headerDateTv;

  @NonNull
  public final ImageView ivOpenCloseArrow;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageButton nextIv;

  @NonNull
  public final ImageButton prevIv;

  @NonNull
  public final ConstraintLayout shadowContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarTitle;

  @NonNull
  public final AppCompatTextView whenIPreferToWork;

  @NonNull
  public final AppCompatTextView whenIamBusy;

  /**
   * Takes the root plus nineteen views in the same order as the field declarations and bind's
   * call. Swapping two parameters of the same type, such as nextIv and prevIv, would still compile
   * but put each view in the other's field.
   */
  private ActivityAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout availabilityCalendarWeekRange,
      @NonNull ConstraintLayout availabilityCalendarWorkPreference, @NonNull View availabilityDivider,
      @NonNull View availabilityStatusBar, @NonNull AppCompatImageView availabilitySubmit,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageButton closeSetup,
      @NonNull FrameLayout container1, @NonNull AppCompatTextView headerDateTv,
      @NonNull ImageView ivOpenCloseArrow, @NonNull ImageView lockImage,
      @NonNull ImageButton nextIv, @NonNull ImageButton prevIv,
      @NonNull ConstraintLayout shadowContainer, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarTitle,
      @NonNull AppCompatTextView whenIPreferToWork, @NonNull AppCompatTextView whenIamBusy) {
    this.rootView = rootView;
    this.availabilityCalendarWeekRange = availabilityCalendarWeekRange;
    this.availabilityCalendarWorkPreference = availabilityCalendarWorkPreference;
    this.availabilityDivider = availabilityDivider;
    this.availabilityStatusBar = availabilityStatusBar;
    this.availabilitySubmit = availabilitySubmit;
    this.buttonsContainer = buttonsContainer;
    this.closeSetup = closeSetup;
    this.container1 = container1;
    this.headerDateTv = headerDateTv;
    this.ivOpenCloseArrow = ivOpenCloseArrow;
    this.lockImage = lockImage;
    this.nextIv = nextIv;
    this.prevIv = prevIv;
    this.shadowContainer = shadowContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.whenIPreferToWork = whenIPreferToWork;
    this.whenIamBusy = whenIamBusy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds getRoot to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. attachToRoot stays false, so
    // the view is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.activity_availability, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. Control
    // cannot fall out of the block normally because its last statement returns.
    missingId: {
      // Assigning id before each search is what lets the error path name the view. Without this
      // assignment, a miss here would report the previously searched ID, or none at all for the
      // first view.
      id = R.id.availability_calendar_week_range;
      ConstraintLayout availabilityCalendarWeekRange = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCalendarWeekRange == null) {
        break missingId;
      }

      id = R.id.availability_calendar_work_preference;
      ConstraintLayout availabilityCalendarWorkPreference = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCalendarWorkPreference == null) {
        break missingId;
      }

      id = R.id.availability_divider;
      View availabilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDivider == null) {
        break missingId;
      }

      id = R.id.availability_status_bar;
      View availabilityStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStatusBar == null) {
        break missingId;
      }

      id = R.id.availability_submit;
      AppCompatImageView availabilitySubmit = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySubmit == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.closeSetup;
      ImageButton closeSetup = ViewBindings.findChildViewById(rootView, id);
      if (closeSetup == null) {
        break missingId;
      }

      id = R.id.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.headerDateTv;
      AppCompatTextView headerDateTv = ViewBindings.findChildViewById(rootView, id);
      if (headerDateTv == null) {
        break missingId;
      }

      id = R.id.iv_open_close_arrow;
      ImageView ivOpenCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCloseArrow == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageButton nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.prevIv;
      ImageButton prevIv = ViewBindings.findChildViewById(rootView, id);
      if (prevIv == null) {
        break missingId;
      }

      id = R.id.shadow_container;
      ConstraintLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class, so a framework Toolbar carrying this ID
      // would fail the cast with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      FrameLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.whenIPreferToWork;
      AppCompatTextView whenIPreferToWork = ViewBindings.findChildViewById(rootView, id);
      if (whenIPreferToWork == null) {
        break missingId;
      }

      id = R.id.whenIamBusy;
      AppCompatTextView whenIamBusy = ViewBindings.findChildViewById(rootView, id);
      if (whenIamBusy == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The root is cast to
      // LinearLayout, which throws ClassCastException if the layout's top view is another type.
      return new ActivityAvailabilityBinding((LinearLayout) rootView, availabilityCalendarWeekRange,
          availabilityCalendarWorkPreference, availabilityDivider, availabilityStatusBar,
          availabilitySubmit, buttonsContainer, closeSetup, container1, headerDateTv, ivOpenCloseArrow,
          lockImage, nextIv, prevIv, shadowContainer, title, toolbar, toolbarTitle, whenIPreferToWork,
          whenIamBusy);
    }
    // Only the first missing view is reported. For example, if both nextIv and prevIv are absent,
    // the search stops at nextIv because it comes first, and the message names nextIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
