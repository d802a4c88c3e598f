/*
 * Wraps fragment_chat_copilot: a LinearLayout root, also exposed as parentBottomSheet. It holds a
 * FrameLayout panelHeader, a LinearLayout topLayout, a plain View named view and a RecyclerView.
 * bind searches four ids in field order, takes parentBottomSheet from the root itself, and throws
 * naming the first id it cannot find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class FragmentChatCopilotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout panelHeader;

  /**
   * Always the same object as rootView; bind sets it from the root instead of finding it by id.
   */
  @NonNull
  public final LinearLayout parentBottomSheet;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView widgetsRecyclerView;

  private FragmentChatCopilotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout panelHeader, @NonNull LinearLayout parentBottomSheet,
      @NonNull LinearLayout topLayout, @NonNull View view,
      @NonNull RecyclerView widgetsRecyclerView) {
    this.rootView = rootView;
    this.panelHeader = panelHeader;
    this.parentBottomSheet = parentBottomSheet;
    this.topLayout = topLayout;
    this.view = view;
    this.widgetsRecyclerView = widgetsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCopilotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCopilotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_copilot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCopilotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.panelHeader;
      FrameLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelHeader == null) {
        break missingId;
      }

      // No search and no null check here, and id keeps R.id.panelHeader. A root that is not a
      // LinearLayout throws ClassCastException before topLayout is searched.
      LinearLayout parentBottomSheet = (LinearLayout) rootView;

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.widgets_recycler_view;
      RecyclerView widgetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsRecyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as parentBottomSheet, after the same cast as above.
      return new FragmentChatCopilotBinding((LinearLayout) rootView, panelHeader, parentBottomSheet,
          topLayout, view, widgetsRecyclerView);
    }
    // The message can name only panelHeader, topLayout, view or widgets_recycler_view, the four
    // ids searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
