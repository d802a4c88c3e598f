/*
 * Binds a calendar day cell from item_calendar_day, whose root is a FrameLayout. The cell holds a
 * plain day label and two CardViews, blackOutCard and selectedCard, each with its own text view.
 * bind looks up all five children in a fixed order and throws naming the first one missing.
 * Otherwise it returns a holder whose fields are all non-null. The holder only exposes these
 * views; it sets no visibility or text.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each card has its own text field, blackOutCardText and selectedCardText, that sits beside
   * defaultText.
   */
  @NonNull
  public final CardView blackOutCard;

  @NonNull
  public final AppCompatTextView blackOutCardText;

  @NonNull
  public final AppCompatTextView defaultText;

  @NonNull
  public final CardView selectedCard;

  @NonNull
  public final AppCompatTextView selectedCardText;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull CardView blackOutCard,
      @NonNull AppCompatTextView blackOutCardText, @NonNull AppCompatTextView defaultText,
      @NonNull CardView selectedCard, @NonNull AppCompatTextView selectedCardText) {
    this.rootView = rootView;
    this.blackOutCard = blackOutCard;
    this.blackOutCardText = blackOutCardText;
    this.defaultText = defaultText;
    this.selectedCard = selectedCard;
    this.selectedCardText = selectedCardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the cell comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the cell root for bind, whether or not a parent is given.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Any lookup that returns null jumps past the return to the error code below.
    missingId: {
      // Order matters for reporting: with both defaultText and selectedCard missing, id is left at
      // defaultText, so the message names defaultText.
      id = R.id.blackOutCard;
      CardView blackOutCard = ViewBindings.findChildViewById(rootView, id);
      if (blackOutCard == null) {
        break missingId;
      }

      id = R.id.blackOutCardText;
      AppCompatTextView blackOutCardText = ViewBindings.findChildViewById(rootView, id);
      if (blackOutCardText == null) {
        break missingId;
      }

      id = R.id.defaultText;
      AppCompatTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.selectedCard;
      CardView selectedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedCard == null) {
        break missingId;
      }

      id = R.id.selectedCardText;
      AppCompatTextView selectedCardText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a non-FrameLayout root throws
      // ClassCastException here.
      return new ItemCalendarDayBinding((FrameLayout) rootView, blackOutCard, blackOutCardText,
          defaultText, selectedCard, selectedCardText);
    }
    // Converts the id that failed into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
