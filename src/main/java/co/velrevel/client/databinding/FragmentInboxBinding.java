/*
 * Binds the fragment_inbox layout, rooted in a ConstraintLayout, to a tab layout, a pager, the
 * root itself as parent, and a nested binding for the tool_bar child. inflate creates the tree and
 * hands its root to bind. bind finds each child by id and wraps the tool_bar view with
 * ToolbarConversationBinding.bind. A missing child ends binding with a NullPointerException naming
 * its id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.velrevel.client.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A binding object rather than a view: it wraps the tool_bar child, so callers reach its views
   * through this field.
   */
  @NonNull
  public final ToolbarConversationBinding toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull TabLayout tabLayout,
      @NonNull ToolbarConversationBinding toolBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.parent = parent;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    // If true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself fills parent with no lookup, so it cannot trigger the missing-view path.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested binding below.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws propagates out of this method directly, not through the missingId
      // path.
      ToolbarConversationBinding binding_toolBar = ToolbarConversationBinding.bind(toolBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and parent refer to the same ConstraintLayout instance.
      return new FragmentInboxBinding((ConstraintLayout) rootView, parent, tabLayout, binding_toolBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
