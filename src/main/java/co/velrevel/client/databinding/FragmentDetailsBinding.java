/*
 * Holds typed references to the views of the fragment_details layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which is also the entry point for a root that
 * already exists. bind looks up ten required child views by id and passes them, with the root, to
 * the private constructor. If any lookup comes back null, no binding is returned and a
 * NullPointerException names the missing resource. Every field is final and set once, so a binding
 * holds the views found at the moment it was bound.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomEditText;
import co.velrevel.client.ui.views.CustomTextView;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final LinearLayout addParticipantsTv;

  @NonNull
  public final CustomEditText conversationName;

  @NonNull
  public final ImageView conversationNameDelete;

  @NonNull
  public final LinearLayout leaveConversationLL;

  @NonNull
  public final CustomTextView leaveConversationTv;

  @NonNull
  public final View participantDivider;

  @NonNull
  public final RecyclerView participants;

  @NonNull
  public final AppCompatTextView participantsLabel;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull LinearLayout addParticipantsTv, @NonNull CustomEditText conversationName,
      @NonNull ImageView conversationNameDelete, @NonNull LinearLayout leaveConversationLL,
      @NonNull CustomTextView leaveConversationTv, @NonNull View participantDivider,
      @NonNull RecyclerView participants, @NonNull AppCompatTextView participantsLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addParticipantsTv = addParticipantsTv;
    this.conversationName = conversationName;
    this.conversationNameDelete = conversationNameDelete;
    this.leaveConversationLL = leaveConversationLL;
    this.leaveConversationTv = leaveConversationTv;
    this.participantDivider = participantDivider;
    this.participants = participants;
    this.participantsLabel = participantsLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching stays false so the call returns the layout root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The root is added after inflation but before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // absent. The first absent view in this order is the one reported: if participants and toolbar
    // are both missing, participants is named because it is checked first.
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.addParticipantsTv;
      LinearLayout addParticipantsTv = ViewBindings.findChildViewById(rootView, id);
      if (addParticipantsTv == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      CustomEditText conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.conversation_name_delete;
      ImageView conversationNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameDelete == null) {
        break missingId;
      }

      id = R.id.leaveConversationLL;
      LinearLayout leaveConversationLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveConversationLL == null) {
        break missingId;
      }

      id = R.id.leaveConversationTv;
      CustomTextView leaveConversationTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveConversationTv == null) {
        break missingId;
      }

      id = R.id.participant_divider;
      View participantDivider = ViewBindings.findChildViewById(rootView, id);
      if (participantDivider == null) {
        break missingId;
      }

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.participants_label;
      AppCompatTextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (participantsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast only here, after its
      // children have been found.
      return new FragmentDetailsBinding((LinearLayout) rootView, addIcon, addParticipantsTv,
          conversationName, conversationNameDelete, leaveConversationLL, leaveConversationTv,
          participantDivider, participants, participantsLabel, toolbar);
    }
    // getResourceName turns the int id into its full resource name for the message, so the error
    // reads as a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
