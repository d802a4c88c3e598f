/*
 * Holds typed references into the business-day delimiter cell layout: a label, its LinearLayout
 * container, a show/hide indicator icon and five avatar slots, each wrapped in its own
 * ItemAvatarWithInitialsBinding. inflate creates the view tree and hands it to bind. bind looks up
 * every child under the root and binds the five avatar subviews through
 * ItemAvatarWithInitialsBinding.bind. Only then does it call the private constructor, so every
 * public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DelimiterItemBusinessDayCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five avatar fields are nested holders rather than plain views, so callers reach each
   * avatar's inner views through the nested holder's own fields.
   */
  @NonNull
  public final ItemAvatarWithInitialsBinding itemAvatarWithInitials1;

  @NonNull
  public final ItemAvatarWithInitialsBinding itemAvatarWithInitials2;

  @NonNull
  public final ItemAvatarWithInitialsBinding itemAvatarWithInitials3;

  @NonNull
  public final ItemAvatarWithInitialsBinding itemAvatarWithInitials4;

  @NonNull
  public final ItemAvatarWithInitialsBinding itemAvatarWithInitials5;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final AppCompatImageView showHideIndicatorIcon;

  private DelimiterItemBusinessDayCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAvatarWithInitialsBinding itemAvatarWithInitials1,
      @NonNull ItemAvatarWithInitialsBinding itemAvatarWithInitials2,
      @NonNull ItemAvatarWithInitialsBinding itemAvatarWithInitials3,
      @NonNull ItemAvatarWithInitialsBinding itemAvatarWithInitials4,
      @NonNull ItemAvatarWithInitialsBinding itemAvatarWithInitials5,
      @NonNull AppCompatTextView label, @NonNull LinearLayout labelContainer,
      @NonNull AppCompatImageView showHideIndicatorIcon) {
    this.rootView = rootView;
    this.itemAvatarWithInitials1 = itemAvatarWithInitials1;
    this.itemAvatarWithInitials2 = itemAvatarWithInitials2;
    this.itemAvatarWithInitials3 = itemAvatarWithInitials3;
    this.itemAvatarWithInitials4 = itemAvatarWithInitials4;
    this.itemAvatarWithInitials5 = itemAvatarWithInitials5;
    this.label = label;
    this.labelContainer = labelContainer;
    this.showHideIndicatorIcon = showHideIndicatorIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static DelimiterItemBusinessDayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelimiterItemBusinessDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so that attaching
    // happens in one place, below.
    View root = inflater.inflate(R.layout.delimiter_item_business_day_cell, parent, false);
    // Adding here means a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelimiterItemBusinessDayCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single exit for every missing view. Each failed check breaks out
    // with id still holding the id that failed, and only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.item_avatar_with_initials_1;
      View itemAvatarWithInitials1 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarWithInitials1 == null) {
        break missingId;
      }
      // Each avatar is bound as soon as it is found, so if a later lookup fails, the nested
      // holders already built are simply dropped.
      ItemAvatarWithInitialsBinding viewBinding1 = ItemAvatarWithInitialsBinding.bind(itemAvatarWithInitials1);

      id = R.id.item_avatar_with_initials_2;
      View itemAvatarWithInitials2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarWithInitials2 == null) {
        break missingId;
      }
      ItemAvatarWithInitialsBinding viewBinding2 = ItemAvatarWithInitialsBinding.bind(itemAvatarWithInitials2);

      id = R.id.item_avatar_with_initials_3;
      View itemAvatarWithInitials3 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarWithInitials3 == null) {
        break missingId;
      }
      ItemAvatarWithInitialsBinding viewBinding3 = ItemAvatarWithInitialsBinding.bind(itemAvatarWithInitials3);

      id = R.id.item_avatar_with_initials_4;
      View itemAvatarWithInitials4 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarWithInitials4 == null) {
        break missingId;
      }
      ItemAvatarWithInitialsBinding viewBinding4 = ItemAvatarWithInitialsBinding.bind(itemAvatarWithInitials4);

      // If slots 1 to 4 are found but slot 5 is not, the break happens here with id equal to
      // R.id.item_avatar_with_initials_5, and the exception names that id even if label or later
      // views are also missing.
      id = R.id.item_avatar_with_initials_5;
      View itemAvatarWithInitials5 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarWithInitials5 == null) {
        break missingId;
      }
      ItemAvatarWithInitialsBinding viewBinding5 = ItemAvatarWithInitialsBinding.bind(itemAvatarWithInitials5);

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.show_hide_indicator_icon;
      AppCompatImageView showHideIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (showHideIndicatorIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all children were found; a root of another
      // type fails here with ClassCastException.
      return new DelimiterItemBusinessDayCellBinding((ConstraintLayout) rootView, viewBinding1,
          viewBinding2, viewBinding3, viewBinding4, viewBinding5, label, labelContainer,
          showHideIndicatorIcon);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
