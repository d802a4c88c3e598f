/*
 * Maps the shift notes layout, an icon, four text views and a ShimmerFrameLayout under a
 * ConstraintLayout root, to typed fields. inflate creates the layout and passes it to bind. bind
 * finds each child in a fixed order, throws at the first one missing with its resource name, and
 * otherwise builds an immutable binding that callers use to set text and toggle the shimmer.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemShiftNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView notes;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library. The lookup casts to that class, so
   * the layout must use it or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView translate;

  @NonNull
  public final AppCompatTextView translationIsAiGenerated;

  private ItemShiftNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView notes,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView translate,
      @NonNull AppCompatTextView translationIsAiGenerated) {
    this.rootView = rootView;
    this.icon = icon;
    this.notes = notes;
    this.shimmerView = shimmerView;
    this.title = title;
    this.translate = translate;
    this.translationIsAiGenerated = translationIsAiGenerated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. The separate addView is the
    // single attach step, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftNotesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Lookups run icon, notes, shimmer_view, title, translate, translation_is_ai_generated. If
    // notes and title are both absent, the exception names notes because it is checked first.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The ids title and icon are generic names, and each is looked up under this rootView, not
      // across the whole screen.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate;
      AppCompatTextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.translation_is_ai_generated;
      AppCompatTextView translationIsAiGenerated = ViewBindings.findChildViewById(rootView, id);
      if (translationIsAiGenerated == null) {
        break missingId;
      }

      // The root cast is the last check. A root that is not a ConstraintLayout throws
      // ClassCastException after all six children were found.
      return new ItemShiftNotesBinding((ConstraintLayout) rootView, icon, notes, shimmerView, title,
          translate, translationIsAiGenerated);
    }
    // getResourceName converts id into package:type/entry form, so the message points at the
    // layout entry that must be added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
