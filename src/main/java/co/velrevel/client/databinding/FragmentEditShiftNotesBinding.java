/*
 * Wraps the fragment_edit_shift_notes layout, rooted in a ConstraintLayout, as six typed view
 * fields plus the root. Inflation goes through inflate, which hands the new root to bind, and bind
 * checks that each of the six children exists before the private constructor stores them. The
 * first child not found ends binding with a NullPointerException that names its resource id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import co.velrevel.client.ui.views.CustomEditText;

public final class FragmentEditShiftNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView charIndicatorTv;

  @NonNull
  public final View coverView;

  @NonNull
  public final CustomEditText editNoteWidget;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final AppCompatImageView spinnerImageView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEditShiftNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView charIndicatorTv, @NonNull View coverView,
      @NonNull CustomEditText editNoteWidget, @NonNull LinearLayout progressView,
      @NonNull AppCompatImageView spinnerImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.charIndicatorTv = charIndicatorTv;
    this.coverView = coverView;
    this.editNoteWidget = editNoteWidget;
    this.progressView = progressView;
    this.spinnerImageView = spinnerImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditShiftNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditShiftNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects.
    // Attaching is then done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_edit_shift_notes, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditShiftNotesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Order matters only for reporting. charIndicatorTv is checked first, so if both it and
    // toolbar are absent, the message names charIndicatorTv.
    missingId: {
      id = R.id.charIndicatorTv;
      AppCompatTextView charIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (charIndicatorTv == null) {
        break missingId;
      }

      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.edit_note_widget;
      CustomEditText editNoteWidget = ViewBindings.findChildViewById(rootView, id);
      if (editNoteWidget == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.spinnerImageView;
      AppCompatImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all six children were found. The root cast happens here, last.
      return new FragmentEditShiftNotesBinding((ConstraintLayout) rootView, charIndicatorTv,
          coverView, editNoteWidget, progressView, spinnerImageView, toolbar);
    }
    // Converts the int id stored before the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
