/*
 * Shows the user's conversations on a one-page pager. onCreate inflates the list page and hands it
 * to PagesAdapter. onResume and swipe-to-refresh both call load, which subscribes to the chat list
 * provider and, on the UI thread, passes a result to show or a failure to showNotAvailable. show
 * swaps ChatsAdapter's list, and bind fills each row and opens that chat on tap. Only one
 * subscription is kept in disposable, so each load cancels the one before it and onDestroy cancels
 * the last.
 */
package co.velrevel.client.chat.external;

import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.business.conversation.IChatListProvider;
import co.velrevel.client.chat.business.conversation.IChatTitleResolver;
import co.velrevel.client.chat.models.BaseUserMessage;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.FileChatMessage;
import co.velrevel.client.databinding.FragmentChat2ConversationsListBinding;
import co.velrevel.client.databinding.FragmentInboxBinding;
import co.velrevel.client.databinding.ItemBaseChatBinding;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The chat inbox: connects the user to the chat, then lists their conversations (last message,
 * unread count), the latest first. A tapped one opens; the button starts a new conversation. The
 * list is read again when the screen comes back. A failed connection shows "chat not available".
 */
public class InboxFeatureActivity extends BaseDaggerActivity {

    @Inject
    IChatListProvider chatListProvider;

    @Inject
    IChatTitleResolver chatTitleResolver;

    @Inject
    IConversationFeatureFactory conversationFeatureFactory;

    @Inject
    IFeatureNavigation featureNavigation;

    @Inject
    ISchedulersProvider schedulersProvider;

    /**
     * Set in onCreate; load, show and showNotAvailable rely on onCreate having run first.
     */
    private FragmentChat2ConversationsListBinding list;
    private final ChatsAdapter adapter = new ChatsAdapter();
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentInboxBinding binding = FragmentInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.title.setText(R.string.inbox_title);
        binding.toolBar.toolbarBack.setOnClickListener(v -> finish());
        // Inflated with the pager as parent but not attached to it; PagesAdapter later supplies it
        // as the only page.
        list = FragmentChat2ConversationsListBinding.inflate(getLayoutInflater(), binding.viewPager, false);
        list.conversationsList.setLayoutManager(new LinearLayoutManager(this));
        list.conversationsList.setAdapter(adapter);
        list.swipeRefreshLayout.setOnRefreshListener(this::load);
        list.floatingActionButton.setOnClickListener(v ->
                featureNavigation.navigate(this, conversationFeatureFactory.getNewConversation()));
        binding.viewPager.setAdapter(new PagesAdapter(list.getRoot()));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.inbox_chats));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending result from reaching the views of a destroyed activity.
        Extensions.disposeIt(disposable);
        super.onDestroy();
    }

    private void load() {
        // Cancels any earlier request, so a refresh during a resume load leaves only the latest
        // request to deliver.
        Extensions.disposeIt(disposable);
        // The large spinner shows only while nothing is listed yet; when rows are already there, a
        // reload shows just the swipe indicator, if any.
        list.progress.setVisibility(adapter.chats.isEmpty() ? View.VISIBLE : View.GONE);
        // Results are moved to the UI thread before they touch views; an error takes the
        // not-available path and leaves the current rows and empty layout as they were.
        disposable = chatListProvider.get()
                .observeOn(schedulersProvider.ui())
                .subscribe(this::show, e -> showNotAvailable());
    }

    private void show(List<Chat> chats) {
        list.progress.setVisibility(View.GONE);
        list.swipeRefreshLayout.setRefreshing(false);
        // Hides a not-available message left by an earlier failed load.
        list.connectionStatus.setVisibility(View.GONE);
        // The provider's list is kept as the adapter's list, not copied, and every row is then
        // rebound with no diff between the old and new lists.
        adapter.chats = chats;
        adapter.notifyDataSetChanged();
        // The empty layout is set only here, from a successful result.
        list.emptyConversationsLayout.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showNotAvailable() {
        list.progress.setVisibility(View.GONE);
        list.swipeRefreshLayout.setRefreshing(false);
        list.connectionStatus.setText(R.string.chat_not_available);
        list.connectionStatus.setVisibility(View.VISIBLE);
    }

    private void bind(ItemBaseChatBinding row, Chat chat) {
        // Inbox rows never offer selection.
        row.selectCb.setVisibility(View.GONE);
        // The preview below is the text of a user message, or the last segment of a file message's
        // url ("/files/report.pdf" gives "report.pdf"), or empty for any other message or for no
        // message at all.
        row.title.setText(chatTitleResolver.get(chat));
        // A picture's message gives its file's url: its file name shows.
        row.lastMessage.setText(chat.lastMessage instanceof BaseUserMessage ? ((BaseUserMessage) chat.lastMessage).text
                : chat.lastMessage instanceof FileChatMessage ? Uri.parse(((FileChatMessage) chat.lastMessage).url).getLastPathSegment() : "");
        // Shows the time of day only, with createdAt read as epoch milliseconds; no message means
        // no time.
        row.time.setText(chat.lastMessage == null ? "" : DateUtils.formatDateTime(this, chat.lastMessage.createdAt,
                DateUtils.FORMAT_SHOW_TIME));
        row.unreadCount.setText(String.valueOf(chat.unreadMessageCount));
        // The badge is hidden at zero, so read chats show none.
        row.unreadCount.setVisibility(chat.unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
        // The chat id is captured on each bind, so a recycled row opens the chat it last showed.
        row.swipeable.setOnClickListener(v ->
                featureNavigation.navigate(this, conversationFeatureFactory.openConversation(chat.id)));
    }

    private class ChatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Chat> chats = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ItemBaseChatBinding row = ItemBaseChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) { };
            // The binding is kept in the root view's tag, so onBindViewHolder can get it back
            // without a holder class of its own.
            row.getRoot().setTag(row);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bind((ItemBaseChatBinding) holder.itemView.getTag(), chats.get(position));
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }
    }

    /** The inbox's one page, the conversations. */
    private static class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View page;

        PagesAdapter(View page) {
            this.page = page;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Sizes the page to fill the pager in both directions before it is wrapped.
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
