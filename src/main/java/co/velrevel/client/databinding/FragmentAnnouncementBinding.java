/*
 * Wraps fragment_announcement: a RelativeLayout root holding a RecyclerView, a SwipeRefreshLayout,
 * an empty-state LinearLayout with its AppCompatTextView label, and a FloatingActionButton. It
 * also holds a RelativeLayout flEditLayout and three TextViews: tvDelete, tvEdit and tvReadAll.
 * Inflating and binding an existing view both go through bind. bind fills all nine fields only
 * when each id is found, and otherwise throws naming the first missing one. The fields are final
 * and public, so callers read the views directly and never reassign them.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyAnnouncementsLayout;

  @NonNull
  public final AppCompatTextView emptyMessageLabel;

  /**
   * A separate child from rootView, though both are RelativeLayouts; only rootView is returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout flEditLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReadAll;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyAnnouncementsLayout, @NonNull AppCompatTextView emptyMessageLabel,
      @NonNull RelativeLayout flEditLayout, @NonNull FloatingActionButton floatingActionButton,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvReadAll) {
    this.rootView = rootView;
    this.emptyAnnouncementsLayout = emptyAnnouncementsLayout;
    this.emptyMessageLabel = emptyMessageLabel;
    this.flEditLayout = flEditLayout;
    this.floatingActionButton = floatingActionButton;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching happens only through
    // the explicit addView.
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in field order, each setting id before searching, so the throw after the
    // block names the view that failed. A lookup added without its own id assignment would be
    // misreported.
    missingId: {
      id = R.id.emptyAnnouncementsLayout;
      LinearLayout emptyAnnouncementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnnouncementsLayout == null) {
        break missingId;
      }

      id = R.id.emptyMessageLabel;
      AppCompatTextView emptyMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageLabel == null) {
        break missingId;
      }

      id = R.id.flEditLayout;
      RelativeLayout flEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEditLayout == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvReadAll;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      // Traced: with all but tvReadAll present, eight searches succeed, the ninth returns null,
      // the block is left, and this constructor never runs.
      return new FragmentAnnouncementBinding((RelativeLayout) rootView, emptyAnnouncementsLayout,
          emptyMessageLabel, flEditLayout, floatingActionButton, recycler, swipeRefreshLayout,
          tvDelete, tvEdit, tvReadAll);
    }
    // Reached only through a break, with id holding the R.id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
