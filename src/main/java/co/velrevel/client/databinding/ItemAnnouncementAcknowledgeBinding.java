/*
 * Holds typed references to the views of the item_announcement_acknowledge layout, so callers can
 * reach them without repeated lookups. The inflate overloads build the layout and pass its root to
 * bind. bind looks up the acknowledge, acknowledged-label and decline text views in that order and
 * throws, naming the first id it cannot find. Otherwise it returns an instance whose getRoot gives
 * the ConstraintLayout root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemAnnouncementAcknowledgeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; typed ConstraintLayout because bind casts the passed view
   * to that class.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView acknowledge;

  public final AppCompatTextView acknowledgedLabel;

  public final AppCompatTextView decline;

  private ItemAnnouncementAcknowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acknowledge, @NonNull AppCompatTextView acknowledgedLabel,
      @NonNull AppCompatTextView decline) {
    this.rootView = rootView;
    this.acknowledge = acknowledge;
    this.acknowledgedLabel = acknowledgedLabel;
    this.decline = decline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach. A given parent only supplies layout params, and
    // attaching is done by the addView step below, which fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_announcement_acknowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementAcknowledgeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id identifies
    // the missing view. For example, if acknowledge is found but acknowledged_label is not, the
    // message names acknowledged_label and decline is never looked up.
    missingId: {
      id = R.id.acknowledge;
      AppCompatTextView acknowledge = ViewBindings.findChildViewById(rootView, id);
      if (acknowledge == null) {
        break missingId;
      }

      id = R.id.acknowledged_label;
      AppCompatTextView acknowledgedLabel = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgedLabel == null) {
        break missingId;
      }

      id = R.id.decline;
      AppCompatTextView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after all
      // three lookups have passed.
      return new ItemAnnouncementAcknowledgeBinding((ConstraintLayout) rootView, acknowledge,
          acknowledgedLabel, decline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
