/*
 * Chat screen that builds its layout in code around inflated bindings, hands every user action to
 * ChattingViewModel and redraws from the view model's live data. onCreate fixes the order of
 * setup. Launch arguments go into the working navigation first, then come the view model, the
 * layout, the listeners and the observers. The contact picker, which reads those arguments, is set
 * up last. The view model connects in onStart and disconnects in onStop, so the chat is live only
 * while the screen is started. Two inner adapters draw the colleague picker and the message list;
 * the message list names senders from the members that show() gives it.
 */
package co.velrevel.client.chat.common.item;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDaggerActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IExternalAppFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.business.IViewerDispatcher;
import co.velrevel.client.chat.business.bitmap.IContract;
import co.velrevel.client.chat.common.item.base.navigation.IChattingFeatureFactory;
import co.velrevel.client.chat.common.item.base.navigation.IWorkingNavigation;
import co.velrevel.client.chat.common.item.base.navigation.implementations.InitChatArguments;
import co.velrevel.client.chat.common.item.base.navigation.implementations.InitGroupChatArguments;
import co.velrevel.client.chat.common.item.features.chatting.viewmodel.ChattingViewModel;
import co.velrevel.client.chat.common.item.features.chatting.viewmodel.Model;
import co.velrevel.client.chat.common.item.features.common.ChattingArgs;
import co.velrevel.client.chat.models.BaseUserMessage;
import co.velrevel.client.chat.models.ChatContact;
import co.velrevel.client.chat.models.ChatMember;
import co.velrevel.client.chat.models.FileChatMessage;
import co.velrevel.client.chat.models.MessageWrapper;
import co.velrevel.client.chat.models.Person;
import co.velrevel.client.chat.sendbird.business.SendBirdContactsProvider;
import co.velrevel.client.databinding.ActivityChatBinding;
import co.velrevel.client.databinding.ChatComposerViewUpdatedBinding;
import co.velrevel.client.databinding.DialogCameraGalleryBinding;
import co.velrevel.client.databinding.FragmentParticipantsBinding;
import co.velrevel.client.databinding.ItemMyFileMessageBinding;
import co.velrevel.client.databinding.ItemMyTextMessageBinding;
import co.velrevel.client.databinding.ItemParticipantBinding;
import co.velrevel.client.databinding.ItemOthersFileMessageBinding;
import co.velrevel.client.databinding.ItemOthersTextMessageBinding;
import co.velrevel.client.databinding.ToolbarConversationBinding;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;

import io.reactivex.disposables.Disposable;

import ui.CustomTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A conversation, opened by the conversation feature factory: an existing chat by its id (the
 * "ChatActivity_PAYLOAD" extra), a chat with a colleague or a group ("CHAT_ARGUMENTS"), or a new
 * one. Shows its messages (the user's on the right; a picture opens in the image viewer), who is
 * typing, and sends what is typed and the picture attached (taken by the camera or picked from the
 * gallery, shown in the composer until sent; a tap removes it).
 */
public class ChatActivity extends BaseDaggerActivity implements IExternalAppFeature.IGetPermissionFlowHandler {

    /**
     * A Provider, so the factory below builds a view model only when ViewModelProvider has none
     * stored for this activity. A recreated activity gets the stored one back instead.
     */
    @Inject
    Provider<ChattingViewModel> viewModelProvider;

    @Inject
    IWorkingNavigation workingNavigation;

    @Inject
    IFeatureNavigation featureNavigation;

    @Inject
    SendBirdContactsProvider contactsProvider;

    @Inject
    ISchedulersProvider schedulersProvider;

    @Inject
    IChattingFeatureFactory chattingFeatureFactory;

    @Inject
    IViewerDispatcher viewerDispatcher;

    /**
     * Draws the composer's attachment preview from the attachment arguments.
     */
    @Inject
    IContract.IMalevich malevich;

    private ChattingViewModel viewModel;
    private ActivityChatBinding binding;
    private ToolbarConversationBinding toolbar;
    private ChatComposerViewUpdatedBinding composer;
    private RecyclerView messages;
    /**
     * Created with the activity and filled from the live list. Its members come from each model in
     * show().
     */
    private final MessagesAdapter adapter = new MessagesAdapter();
    private FragmentParticipantsBinding participants;
    /**
     * Filled by contactsProvider in contactsToModel. Its rows add the tapped contact to the launch
     * arguments.
     */
    private final ParticipantsAdapter participantsAdapter = new ParticipantsAdapter();
    /**
     * Subscription to the contact list, disposed in onDestroy.
     */
    private Disposable contactsDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before contactsToModel and before any participant tap, since both read these
        // arguments back from workingNavigation.
        workingNavigation.setLaunchArguments(launchArguments());
        // The anonymous factory ignores modelClass and always returns the injected view model, so
        // it serves only ChattingViewModel.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) viewModelProvider.get();
            }
        }).get(ChattingViewModel.class);

        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // layOut assigns toolbar, composer, participants and messages, so it must run before the
        // listeners below use them.
        layOut();

        toolbar.toolbarBack.setOnClickListener(v -> finish());
        // Sends the composer's current text. The field is cleared only when a model sets
        // clearTextInput.
        composer.sendButton.setOnClickListener(v -> viewModel.onSendButtonClicked(composer.chatComposerEditText.getText().toString()));
        composer.attachment.setOnClickListener(v -> viewModel.onAttachmentButtonClicked());
        composer.singleAttachmentView.setOnClickListener(v -> viewModel.removeAttachment());
        composer.chatComposerEditText.addTextChangedListener(new CustomTextWatcher(viewModel));

        viewModel.getLiveModel().observe(this, this::show);
        // Each new list replaces the adapter's whole list and redraws every row. The view model
        // then decides whether a forced scroll is needed.
        viewModel.getLiveList().observe(this, list -> {
            adapter.messages = list;
            adapter.notifyDataSetChanged();
            viewModel.checkIfNeedForceScroll();
        });
        viewModel.getLiveAttachment().observe(this, arguments -> {
            // A null attachment hides the preview. Otherwise malevich draws it into the preview
            // view, and a tap on that view calls removeAttachment.
            composer.singleAttachmentView.setVisibility(arguments == null ? View.GONE : View.VISIBLE);
            if (arguments != null) {
                malevich.draw(arguments, composer.singleAttachmentView);
            }
        });
        // Every feature event is cast to IExternalAppFeature and opened as an external app through
        // featureNavigation.
        viewModel.getFeatureLiveData().observe(this, event -> featureNavigation.navigateExternalApp(this, (IExternalAppFeature) event.getValue()));
        // Runs last, because it observes the launch arguments' contacts and forwards them to the
        // view model.
        contactsToModel();
    }

    /** The toolbar on top, the composer at the bottom, the messages between them. */
    private void layOut() {
        final LayoutInflater inflater = getLayoutInflater();
        final LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // Each part is inflated with attachToRoot false and added by hand, so the order of the
        // addView calls sets its place in the column.
        toolbar = ToolbarConversationBinding.inflate(inflater, column, false);
        column.addView(toolbar.getRoot());
        participants = FragmentParticipantsBinding.inflate(inflater, column, false);
        participants.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        participants.recyclerView.setAdapter(participantsAdapter);
        // Hidden until a model sets isParticipantSelectorVisible.
        participants.getRoot().setVisibility(View.GONE);
        column.addView(participants.getRoot());
        // A view can have only one parent, so connectionStatus is removed from the container
        // before being placed in the column, between the picker and the messages.
        binding.container.removeView(binding.connectionStatus);
        column.addView(binding.connectionStatus);
        messages = new RecyclerView(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the composer instead of under
        // the toolbar.
        layoutManager.setStackFromEnd(true);
        messages.setLayoutManager(layoutManager);
        messages.setAdapter(adapter);
        // Height 0 with weight 1 makes the list take whatever space the toolbar, picker, status
        // and composer leave.
        column.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        composer = ChatComposerViewUpdatedBinding.inflate(inflater, column, false);
        column.addView(composer.getRoot());
        // Index 0 puts the column before the container's other children, so those are drawn over
        // it.
        binding.container.addView(column, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * An open chat's id, or a colleague (the participant given) or a group to look up by name as
     * the contact of a new chat.
     */
    private ChattingArgs launchArguments() {
        final Parcelable arguments = getIntent().getParcelableExtra("CHAT_ARGUMENTS");
        // The chat id is null for a new conversation. The second argument records whether
        // CHAT_ARGUMENTS was present at all.
        final ChattingArgs args = new ChattingArgs(getIntent().getStringExtra("ChatActivity_PAYLOAD"), arguments != null);
        // Example: a colleague "Ana" with id "u7" becomes a contact named "Ana" with one person
        // built from u7, "Ana" and her image.
        if (arguments instanceof InitChatArguments) {
            final InitChatArguments chatArguments = (InitChatArguments) arguments;
            args.add(new ChatContact(chatArguments.getUserName(), Collections.singletonList(
                    new Person(chatArguments.getUserId(), chatArguments.getUserName(), chatArguments.getUserImage())), false));
        } else if (arguments instanceof InitGroupChatArguments) {
            final String groupName = ((InitGroupChatArguments) arguments).getGroupName();
            // A group starts with no members and true as ChatContact's third argument, where a
            // colleague gets false.
            args.add(new ChatContact(groupName, new ArrayList<>(), true));
        }
        // Any other value under CHAT_ARGUMENTS adds no contact.
        return args;
    }

    /**
     * The contacts picked (or given) make the chat the model shows. A new conversation lists the
     * colleagues to pick from, narrowed by the name typed.
     */
    private void contactsToModel() {
        final ChattingArgs args = workingNavigation.getLaunchArguments();
        // With a chat id the conversation is already known, so no picker data is loaded and no
        // contacts are observed.
        if (args.getChatId() == null) {
            // Contacts are shown unfiltered on the UI thread. A failed load is ignored and leaves
            // the picker empty.
            contactsDisposable = contactsProvider.get()
                    .observeOn(schedulersProvider.ui())
                    .subscribe(contacts -> participantsAdapter.show(contacts, ""), e -> { });
            // Typing filters again from the full list kept in participantsAdapter.all.
            participants.editTextView.addTextChangedListener(new CustomTextWatcher(text -> participantsAdapter.show(participantsAdapter.all, text)));
            args.getContacts().observe(this, contacts -> {
                // An empty contact list is not forwarded. Each non-empty list goes to the view
                // model as a fresh copy, not the observed list itself.
                if (!contacts.isEmpty()) {
                    viewModel.onContactListChanged(new ArrayList<>(contacts));
                }
            });
        }
    }

    private void show(Model model) {
        toolbar.title.setText(model.title);
        participants.getRoot().setVisibility(model.isParticipantSelectorVisible ? View.VISIBLE : View.GONE);
        binding.progressView.setVisibility(model.isProgress ? View.VISIBLE : View.GONE);
        composer.getRoot().setVisibility(model.isMessageComposerVisible ? View.VISIBLE : View.GONE);
        // The status view has two jobs: it shows while offline, and also whenever someone is
        // typing, when it carries the typist's text. Example: online with typingParticipant "Bob
        // is typing" shows that text. Offline with no typist shows chat_no_connection.
        binding.connectionStatus.setVisibility(model.isOffline ? View.VISIBLE : View.GONE);
        binding.connectionStatus.setText(model.typingParticipant == null ? getString(R.string.chat_no_connection) : model.typingParticipant);
        if (model.typingParticipant != null) {
            binding.connectionStatus.setVisibility(View.VISIBLE);
        }
        // The message adapter names senders from these members. With no chat it has none and shows
        // raw user ids.
        adapter.members = model.chat == null ? Collections.emptyList() : model.chat.members;
        // One-shot flags pass through isSet, so a null event, or one holding false, does nothing.
        if (isSet(model.clearTextInput)) {
            composer.chatComposerEditText.setText("");
        }
        // The count check avoids scrolling to position -1 on an empty list.
        if (isSet(model.forcedScrollRequired) && adapter.getItemCount() > 0) {
            messages.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (isSet(model.networkConnectionIssue)) {
            Toast.makeText(this, R.string.chat_no_connection, Toast.LENGTH_SHORT).show();
        }
        if (isSet(model.showAttachmentSelector)) {
            showAttachmentSelector();
        }
        if (isSet(model.showPermissionSettings)) {
            // After a permanent denial, the dialog's OK opens the app's settings through the
            // feature factory.
            new AlertDialog.Builder(this).setMessage(R.string.permission_denied_message).setPositiveButton(android.R.string.ok,
                    (d, w) -> featureNavigation.navigateExternalApp(this, chattingFeatureFactory.reviewAppSettings())).show();
        }
        // A null error event shows nothing; otherwise its text is toasted.
        final String error = model.error == null ? null : model.error.getValue();
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    /** The camera or the gallery, whose app starts for a picture to attach. */
    private void showAttachmentSelector() {
        final DialogCameraGalleryBinding selector = DialogCameraGalleryBinding.inflate(getLayoutInflater());
        final Dialog dialog = new AlertDialog.Builder(this).setView(selector.getRoot()).show();
        // Each choice dismisses the dialog before telling the view model, so the dialog does not
        // stay over the screen.
        selector.cameraLayout.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.onCameraSelected();
        });
        selector.galleryLayout.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.onGallerySelected();
        });
        // Cancel only dismisses; the view model is not told.
        selector.cancelLayout.setOnClickListener(v -> dialog.dismiss());
    }

    /** The camera's photo (request 300) or the gallery's picture (400) is attached. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is used without its data Intent: the view model is only told a photo
        // was taken. A canceled result of either request is ignored.
        if (resultCode == RESULT_OK && requestCode == 300) {
            viewModel.onPhotoTaken();
        } else if (resultCode == RESULT_OK && requestCode == 400 && data != null) {
            viewModel.onImagePicked(data.getData());
        }
    }

    @Override
    public Activity getFragmentActivity() {
        return this;
    }

    @Override
    public void onPermissionPermanentlyDenied(String[] permanentlyDeniedPermissions) {
        // Called by the permission flow. The denied permissions go to the view model.
        viewModel.onPermissionPermanentlyDenied(permanentlyDeniedPermissions);
    }

    /**
     * True only for a non-null event whose value is Boolean.TRUE, so a null value counts as false.
     */
    private static boolean isSet(SingleEvent<Boolean> event) {
        return event != null && Boolean.TRUE.equals(event.getValue());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so the chat connection lives only between start and
        // stop.
        viewModel.connect();
    }

    @Override
    protected void onStop() {
        // Disconnects before super.onStop, while the activity is still started.
        viewModel.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The contact subscription ends on every destroy, including a recreation.
        Extensions.disposeIt(contactsDisposable);
        // Only a real finish detaches the view model and clears the shared launch arguments; a
        // recreation leaves both in place.
        if (isFinishing()) {
            viewModel.onDetached();
            workingNavigation.setLaunchArguments(null);
        }
        super.onDestroy();
    }

    /** The colleagues of a new conversation; a tapped one is its contact. */
    private class ParticipantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The full list last passed to show. shown is the filtered part that the rows display.
         */
        List<ChatContact> all = new ArrayList<>();
        List<ChatContact> shown = new ArrayList<>();

        /**
         * Keeps contacts whose lower-cased name contains the trimmed, lower-cased text, so an
         * empty text keeps them all. Example: " an" keeps "Ana" and "Dan" but not "Bob".
         */
        void show(List<ChatContact> contacts, String name) {
            all = contacts;
            shown = new ArrayList<>();
            for (ChatContact contact : contacts) {
                if (contact.name.toLowerCase().contains(name.trim().toLowerCase())) {
                    shown.add(contact);
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous ViewHolder holds only the row view. The binding is made again with bind
            // in onBindViewHolder.
            return new RecyclerView.ViewHolder(ItemParticipantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ChatContact contact = shown.get(position);
            final ItemParticipantBinding row = ItemParticipantBinding.bind(holder.itemView);
            row.title.setText(contact.name);
            row.itemParentLayout.setOnClickListener(v -> {
                // A tap adds the contact to the launch arguments, which contactsToModel forwards
                // to the view model, then narrows the list to that contact. Since all then holds
                // only that contact, later typing filters within it.
                workingNavigation.getLaunchArguments().add(contact);
                show(Collections.singletonList(contact), "");
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    /**
     * Draws messages with a layout chosen by each message's metaData.type: 1 is own text, 2 own
     * file, 4 others' file, and anything else others' text.
     */
    private class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<MessageWrapper> messages = new ArrayList<>();
        /**
         * Set from the model in show() and used only to turn sender ids into nicknames.
         */
        List<ChatMember> members = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // The view type is the message's own metaData.type, which onCreateViewHolder uses to
            // pick the layout.
            return messages.get(position).metaData.type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View row = viewType == 1 ? ItemMyTextMessageBinding.inflate(inflater, parent, false).getRoot()
                    : viewType == 2 ? ItemMyFileMessageBinding.inflate(inflater, parent, false).getRoot()
                    : viewType == 4 ? ItemOthersFileMessageBinding.inflate(inflater, parent, false).getRoot()
                    : ItemOthersTextMessageBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MessageWrapper wrapper = messages.get(position);
            // Only a BaseUserMessage has text; other messages show an empty string.
            final String text = wrapper.message instanceof BaseUserMessage ? ((BaseUserMessage) wrapper.message).text : "";
            // createdAt is shown as a time of day in the device's locale and 12/24-hour setting.
            final String time = DateUtils.formatDateTime(ChatActivity.this, wrapper.message.createdAt,
                    DateUtils.FORMAT_SHOW_TIME);
            // A file message takes the picture branch whatever its type. Among the rest, type 1 is
            // own text and everything else is someone else's, shown with the sender's nickname.
            if (wrapper.message instanceof FileChatMessage) {
                bindPicture(holder.itemView, wrapper, time);
            } else if (wrapper.metaData.type == 1) {
                final ItemMyTextMessageBinding row = ItemMyTextMessageBinding.bind(holder.itemView);
                row.messageText.setText(text);
                row.timeGroupTime.setText(time);
            } else {
                final ItemOthersTextMessageBinding row = ItemOthersTextMessageBinding.bind(holder.itemView);
                row.messageText.setText(text);
                row.timeGroupTime.setText(time);
                row.userNameView.setText(nickname(wrapper.message.senderId));
            }
            if (wrapper.message instanceof BaseUserMessage) {
                // Long press is set only for user messages and hands the message to the view
                // model. Returning true consumes the press.
                holder.itemView.setOnLongClickListener(v -> {
                    viewModel.onLongClick((BaseUserMessage) wrapper.message);
                    return true;
                });
            }
        }

        /**
         * The picture is fetched by the chat's agent, a placeholder shown until it is cached; a tap
         * hands it to the image viewer.
         */
        private void bindPicture(View itemView, MessageWrapper wrapper, String time) {
            final ImageView image;
            final View placeholder;
            // Type 2 uses the own-file layout with its title hidden. Any other type uses the
            // others' layout, with the sender's nickname as title.
            if (wrapper.metaData.type == 2) {
                final ItemMyFileMessageBinding row = ItemMyFileMessageBinding.bind(itemView);
                row.title.setVisibility(View.GONE);
                row.timeGroupTime.setText(time);
                image = row.imageView;
                placeholder = row.placeholderContainer;
            } else {
                final ItemOthersFileMessageBinding row = ItemOthersFileMessageBinding.bind(itemView);
                row.title.setText(nickname(wrapper.message.senderId));
                row.timeGroupTime.setText(time);
                image = row.imageView;
                placeholder = row.placeholderContainer;
            }
            // mAgent.onBind runs first for every picture row, before the placeholder and the image
            // are set.
            viewModel.mAgent.onBind(wrapper);
            placeholder.setVisibility(wrapper.metaData.isFileCached ? View.GONE : View.VISIBLE);
            // Rows are recycled, so the old picture and click handler are cleared before this
            // message's are set. Otherwise a row could show or open the previous message's
            // picture.
            image.setImageDrawable(null);
            image.setOnClickListener(null);
            // A pending local path is used before the cache, so a picture still being sent is
            // drawn from its file. An uncached picture with no path shows only the placeholder.
            if (wrapper.metaData.pendingImageAbsolutePath != null) {
                viewModel.mAgent.bindPendingImage(wrapper, image);
            } else if (wrapper.metaData.isFileCached) {
                viewModel.mAgent.bindImage(wrapper, image);
            }
            // Only a cached picture opens the viewer.
            if (wrapper.metaData.isFileCached) {
                image.setOnClickListener(v -> {
                    // The shown bitmap is handed over only when the drawable is a BitmapDrawable.
                    // Otherwise the dispatcher is left as it was.
                    if (image.getDrawable() instanceof BitmapDrawable) {
                        viewerDispatcher.setTransitionBitmap(((BitmapDrawable) image.getDrawable()).getBitmap());
                    }
                    // The cast holds because bindPicture runs only for a FileChatMessage. The
                    // viewer is opened with the message's url.
                    featureNavigation.navigate(ChatActivity.this, chattingFeatureFactory.openImage(((FileChatMessage) wrapper.message).url));
                });
            }
        }

        /**
         * Searches the members in order. A sender who is not among them is shown by user id.
         */
        private String nickname(String userId) {
            for (ChatMember member : members) {
                if (member.userId.equals(userId)) {
                    return member.nickname;
                }
            }
            return userId;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
