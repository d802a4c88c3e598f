/*
 * Wraps fragment_chat2_conversations_list, a RelativeLayout root with thirteen bound children. Two
 * of them, announcement and contentNotAvailable, are found as plain Views and passed at once to
 * AnnouncementItemBinding.bind and ContentNotAvailableDialogFragmentBinding.bind. Callers
 * therefore reach their contents through nested binding objects; the rest are stored as the
 * widgets themselves. bind searches in field order and throws a NullPointerException naming the
 * first id with no match, so a binding exists only when every child was found.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentChat2ConversationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View; the included layout's children are read through it.
   */
  @NonNull
  public final AnnouncementItemBinding announcement;

  @NonNull
  public final ImageView blurImage;

  /**
   * Typed as the app's CustomTextView, as are tvDelete and tvReadAll.
   */
  @NonNull
  public final CustomTextView connectionStatus;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Also a nested binding, built from the view with id content_not_available.
   */
  @NonNull
  public final ContentNotAvailableDialogFragmentBinding contentNotAvailable;

  @NonNull
  public final RecyclerView conversationsList;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LinearLayout emptyConversationsLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvDelete;

  @NonNull
  public final CustomTextView tvReadAll;

  /**
   * Private; bind is the only caller and passes the two nested bindings, not their Views.
   */
  private FragmentChat2ConversationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull AnnouncementItemBinding announcement, @NonNull ImageView blurImage,
      @NonNull CustomTextView connectionStatus, @NonNull ConstraintLayout content,
      @NonNull ContentNotAvailableDialogFragmentBinding contentNotAvailable,
      @NonNull RecyclerView conversationsList, @NonNull RelativeLayout editLayout,
      @NonNull LinearLayout emptyConversationsLayout,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTextView tvDelete,
      @NonNull CustomTextView tvReadAll) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.blurImage = blurImage;
    this.connectionStatus = connectionStatus;
    this.content = content;
    this.contentNotAvailable = contentNotAvailable;
    this.conversationsList = conversationsList;
    this.editLayout = editLayout;
    this.emptyConversationsLayout = emptyConversationsLayout;
    this.floatingActionButton = floatingActionButton;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDelete = tvDelete;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChat2ConversationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChat2ConversationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_chat2_conversations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChat2ConversationsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every search so that, after a break, it names the missing child; the nested
    // bind calls do not change it.
    missingId: {
      id = R.id.announcement;
      // Found as a plain View because it only feeds the nested bind call.
      View announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }
      // Created right away, before blur_image is searched, so the nested binding is built only
      // once the included view is known to exist.
      AnnouncementItemBinding binding_announcement = AnnouncementItemBinding.bind(announcement);

      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.connection_status;
      // If the view with this id is not a CustomTextView, the typed assignment throws
      // ClassCastException instead of the missing-view error.
      CustomTextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      // The same R.id.content names a TextView in the second coverage screen layout; here the
      // match must be a ConstraintLayout.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_not_available;
      View contentNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (contentNotAvailable == null) {
        break missingId;
      }
      // Built the same way as the announcement binding: the View exists at this point, and the
      // stored object is the wrapper.
      ContentNotAvailableDialogFragmentBinding binding_contentNotAvailable = ContentNotAvailableDialogFragmentBinding.bind(contentNotAvailable);

      id = R.id.conversations_list;
      RecyclerView conversationsList = ViewBindings.findChildViewById(rootView, id);
      if (conversationsList == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.emptyConversationsLayout;
      LinearLayout emptyConversationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyConversationsLayout == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      CustomTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvReadAll;
      CustomTextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentChat2ConversationsListBinding((RelativeLayout) rootView,
          binding_announcement, blurImage, connectionStatus, content, binding_contentNotAvailable,
          conversationsList, editLayout, emptyConversationsLayout, floatingActionButton, progress,
          swipeRefreshLayout, tvDelete, tvReadAll);
    }
    // Traced: if everything through swipe_refresh_layout is found but tvDelete is not, id holds
    // R.id.tvDelete here and tvReadAll is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
