/*
 * Binds the item_schedule_note layout, a CardView root containing one included sub-layout. bind
 * finds the include by ID and passes it to ItemShiftNotesBinding.bind, nesting that binding as
 * itemShiftNotes.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ItemScheduleNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ItemShiftNotesBinding itemShiftNotes;

  private ItemScheduleNoteBinding(@NonNull CardView rootView,
      @NonNull ItemShiftNotesBinding itemShiftNotes) {
    this.rootView = rootView;
    this.itemShiftNotes = itemShiftNotes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_shift_notes;
      View itemShiftNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftNotes == null) {
        break missingId;
      }
      // A view missing inside the include makes ItemShiftNotesBinding.bind throw with its own
      // inner ID before this method returns.
      ItemShiftNotesBinding binding_itemShiftNotes = ItemShiftNotesBinding.bind(itemShiftNotes);

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemScheduleNoteBinding((CardView) rootView, binding_itemShiftNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
