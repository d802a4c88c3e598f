/*
 * Backs a chat screen by keeping one immutable Model in LiveData and replacing it after every
 * event: each handler reads the latest value through getCurrent, changes a copy through its
 * builder, and publishes the result. The chat comes from the navigation launch arguments. With a
 * chat id, the class subscribes to chat updates, typing events and paged message loading; without
 * one, it shows a participant selector and creates a chat once contacts are chosen. Sending, file
 * preparation, reading and connection tracking run as Rx chains that work on IO and report back on
 * the main thread. Each chain keeps its own Disposable, which is disposed before it is replaced.
 */
package co.velrevel.client.chat.common.item.features.chatting.viewmodel;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.announcement.Arguments;
import co.velrevel.client.base.features.IExternalAppFeature;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.base.interfaces.ITempFileHandler;
import co.velrevel.client.chat.business.IClipboardCase;
import co.velrevel.client.chat.business.IViewerDispatcher;
import co.velrevel.client.chat.business.bitmap.IContract;
import co.velrevel.client.chat.business.conversation.IChatExceptionResolver;
import co.velrevel.client.chat.business.conversation.IChatStatusConnection;
import co.velrevel.client.chat.business.conversation.IChatTitleResolver;
import co.velrevel.client.chat.business.conversation.ICreateChatUseCase;
import co.velrevel.client.chat.business.conversation.IGroupChatHandler;
import co.velrevel.client.chat.business.conversation.ILastReadTimeStampProvider;
import co.velrevel.client.chat.business.conversation.IMessageListProvider;
import co.velrevel.client.chat.business.conversation.ISingleChatProvider;
import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.chat.business.conversation.LoadPageResult;
import co.velrevel.client.chat.business.conversation.TypingEventContract;
import co.velrevel.client.chat.business.search.ISearchChatUseCase;
import co.velrevel.client.chat.common.item.base.navigation.IChattingFeatureFactory;
import co.velrevel.client.chat.common.item.base.navigation.IWorkingNavigation;
import co.velrevel.client.chat.common.item.features.chatting.adapter.IMessageClickListener;
import co.velrevel.client.chat.common.item.features.common.ChattingArgs;
import co.velrevel.client.chat.models.BaseUserMessage;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatContact;
import co.velrevel.client.chat.models.FileChatMessage;
import co.velrevel.client.chat.models.MessageWrapper;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.rx.NextDisposableObserver;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ui.AfterTextChangedListener;

/**
 * The message adapter calls back into this class through the click listener methods, and the text
 * input calls back through afterTextChanged.
 */
public class ChattingViewModel extends BaseViewModel implements IMessageClickListener, AfterTextChangedListener {

    /**
     * Attached to the message list provider in the constructor; file download clicks are handed to
     * it through explicitOrder.
     */
    public final IContract.IAgentOfMalevich mAgent;
    private final IWorkingNavigation mWorkingNavigation;
    private final ISingleChatProvider mSingleChatProvider;
    private final IChatTitleResolver mChatTitleResolver;
    private final IMessageListProvider mMessageListProvider;
    private final IChatExceptionResolver mExceptionResolver;
    private final IChatStatusConnection mChatStatusConnection;
    private final IGroupChatHandler mGroupChatHandler;
    private final ILastReadTimeStampProvider mLastReadTimeStampProvider;
    private final ICreateChatUseCase mCreateChatUseCase;
    private final IClipboardCase mClipboardCase;
    private final IChattingFeatureFactory mChatFeatureFactory;
    private final ITempFileHandler mTempFileHandler;
    private final IPreviewArgumentsFactory mPreviewArgumentsFactory;
    private final TypingEventContract.IProvider mTypingEventProvider;
    private final IViewerDispatcher mViewerDispatcher;
    private final IPermissionResolver permissionResolver;
    private final ISearchChatUseCase searchChatUseCase;
    private final ISchedulersProvider schedulersProvider;
    private final IFastLogger fastLogger;
    /**
     * Holds the single screen state; getCurrent substitutes a default Model while this is empty,
     * so the first update starts from defaults.
     */
    private final MutableLiveData<Model> mLiveData = new MutableLiveData<>();
    /**
     * Camera and gallery requests are wrapped in SingleEvent so the observer acts on each request
     * once.
     */
    private final MutableLiveData<SingleEvent<IFeature>> mFeatureLiveData = new MutableLiveData<>();
    private final String mUserId;
    /**
     * Holds the preview arguments of the attachment waiting to be sent, or null when there is
     * none; sendMessageImplementation takes the file from here.
     */
    private final MutableLiveData<IContract.IArguments> mAttachmentFileAbsolutePath = new MutableLiveData<>();

    /**
     * Subscription to updates of the current chat, replaced each time listenChatChanges runs with
     * a chat id.
     */
    private Disposable mDisposable;
    private LiveData<List<MessageWrapper>> mLiveList;
    /**
     * Shared by refresh and next-page loading, so starting either one disposes whichever load is
     * still in flight.
     */
    private Disposable mListDisposable;
    private Disposable mSendMessageDisposable;
    private Disposable mCreateChatDisposable;
    /**
     * Bundle kept for the view across recreation; this class only stores it and returns it.
     */
    private Bundle mSavedState;
    private Disposable mPrepareFileDisposable;
    private Disposable mConnectionDisposable;
    private Disposable mReadDisposable;
    private Disposable mTypingOutputDisposable;
    private Disposable mTypingInputDisposable;
    private Disposable searchGroupDisposable;

    /**
     * The order of assignments matters: listenChatChanges runs last because it logs through
     * fastLogger and reads mSingleChatProvider and the navigation, and all of these must already
     * be assigned.
     */
    @Inject
    ChattingViewModel(IStringResourcesResolver stringResourcesResolver,
                      LegionPrefsManager prefs,
                      IWorkingNavigation workingNavigation,
                      ISingleChatProvider singleChatProvider,
                      IChatTitleResolver chatTitleResolver,
                      IMessageListProvider messageListProvider,
                      IChatExceptionResolver exceptionResolver,
                      IChatStatusConnection statusConnection,
                      IGroupChatHandler groupChatHandler,
                      ILastReadTimeStampProvider lastReadTimeStampProvider,
                      ICreateChatUseCase createChatUseCase,
                      IClipboardCase clipboardCase,
                      IContract.IAgentOfMalevich agent,
                      IChattingFeatureFactory chatResolver,
                      ITempFileHandler tempFileHandler,
                      IPreviewArgumentsFactory previewArgumentsFactory,
                      TypingEventContract.IProvider typingEventProvider,
                      IViewerDispatcher viewerDispatcher,
                      IPermissionResolver permissionResolver,
                      ISearchChatUseCase searchChatUseCase,
                      ISchedulersProvider schedulersProvider,
                      IUserRelatedChatPropertiesResolver userRelatedPropertiesResolver,
                      IFastLogger fastLogger
    ) {
        super(stringResourcesResolver, prefs);
        mWorkingNavigation = workingNavigation;
        mSingleChatProvider = singleChatProvider;
        mChatTitleResolver = chatTitleResolver;
        mMessageListProvider = messageListProvider;
        mExceptionResolver = exceptionResolver;
        mChatStatusConnection = statusConnection;
        mGroupChatHandler = groupChatHandler;
        mLastReadTimeStampProvider = lastReadTimeStampProvider;
        mCreateChatUseCase = createChatUseCase;
        mClipboardCase = clipboardCase;
        mAgent = agent;
        mChatFeatureFactory = chatResolver;
        mAgent.attach(mMessageListProvider);
        // Read once; createChat passes it as the creating user when a chat is made from the chosen
        // contacts.
        mUserId = userRelatedPropertiesResolver.getUserId();
        mTempFileHandler = tempFileHandler;
        mPreviewArgumentsFactory = previewArgumentsFactory;
        mTypingEventProvider = typingEventProvider;
        mViewerDispatcher = viewerDispatcher;
        mViewerDispatcher.resetTransitionBitmap();
        this.permissionResolver = permissionResolver;
        this.searchChatUseCase = searchChatUseCase;
        this.schedulersProvider = schedulersProvider;
        this.fastLogger = fastLogger.with(this);
        listenChatChanges();
    }

    public LiveData<Model> getLiveModel() {
        return mLiveData;
    }

    public LiveData<IContract.IArguments> getLiveAttachment() {
        return mAttachmentFileAbsolutePath;
    }

    public LiveData<SingleEvent<IFeature>> getFeatureLiveData() {
        return mFeatureLiveData;
    }

    /**
     * Created lazily and then reused, so every observer shares one list. checkIfNeedForceScroll
     * reads mLiveList directly, so this must have been called before it.
     */
    public LiveData<List<MessageWrapper>> getLiveList() {
        if (mLiveList == null) {
            mLiveList = createLiveList();
        }

        return mLiveList;
    }

    /**
     * Invalidates the list provider and stops chat updates; the other chains keep running until
     * onCleared.
     */
    public void onDetached() {
        mMessageListProvider.invalidate();
        Extensions.disposeIt(mDisposable);
    }

    /**
     * Registers under CONNECTION_HANDLER_ID, which disconnect uses to unregister. Status values
     * are delivered on the main thread to onConnectionStatusChange.
     */
    public void connect() {
        mConnectionDisposable = mChatStatusConnection.subscribe(CONNECTION_HANDLER_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NextDisposableObserver<>(this::onConnectionStatusChange));
    }

    /**
     * The offline flag is the inverse of the status: false sets isOffline, after which
     * sendMessageImplementation emits a network issue instead of sending. On true, the list is
     * reloaded and the chat subscription is rebuilt; listenChatChanges disposes the old one first.
     */
    private void onConnectionStatusChange(Boolean isOnline) {
        log("XYZ_ChattingViewModel#onConnectionStatusChange " + isOnline);
        mLiveData.setValue(getCurrent().getBuilder().copyWithOffline(!isOnline).build());

        if (isOnline) {
            refreshList();
            listenChatChanges();
        }
    }

    public void disconnect() {
        Extensions.disposeIt(mConnectionDisposable);
        mChatStatusConnection.unsubscribe(CONNECTION_HANDLER_ID);
    }

    /**
     * Returns null when there are no launch arguments; listenChatChanges treats null as a chat
     * that does not exist yet.
     */
    private String getChatId() {
        ChattingArgs args = mWorkingNavigation.getLaunchArguments();

        return args == null ? null : args.getChatId();
    }

    /**
     * With no chat id, the new-chat state is shown and nothing is subscribed. Otherwise, the
     * previous chat subscription is replaced and typing events are followed for the same id.
     */
    private void listenChatChanges() {

        String chatId = getChatId();
        log("XYZ_ChattingViewModel#listenChatChanges chatId=" + chatId);

        if (chatId == null) {
            initNewChat();
            return;
        }

        Extensions.disposeIt(mDisposable);

        mDisposable = mSingleChatProvider.get(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NextDisposableObserver<>(this::onChatUpdated, this::onChatFetchError));

        listenTypingEvents(chatId);
    }

    /**
     * Clears the chat, uses the resolver's title for a null chat and shows the participant
     * selector so contacts can be picked.
     */
    private void initNewChat() {
        Model model = getCurrent();
        mLiveData.setValue(model.getBuilder()
                .copyWithChat(null)
                .copyWithTitle(mChatTitleResolver.get(null))
                .copyWithParticipantSelectorVisible(true)
                .build());
    }

    /**
     * isTerminated is true only when the arguments report exactly Boolean.TRUE; missing arguments
     * or a null flag count as false. The title comes from the chat only in that case, and the
     * resolver's null-chat title is used otherwise.
     */
    private void onChatUpdated(Chat chat) {
        log("XYZ_ChattingViewModel#onChatUpdated " + chat);
        Model model = getCurrent();

        ChattingArgs args = mWorkingNavigation.getLaunchArguments();
        boolean isTerminated = args == null ? false : Boolean.TRUE.equals(args.getChatCreationTermination());

        Model.Builder builder = model.getBuilder()
                .copyWithDetailsShowing(isTerminated)
                .copyWithTitle(isTerminated ? mChatTitleResolver.get(chat) : mChatTitleResolver.get(null))
                .copyWithChat(chat);

        // The toolbar switch event fires only on the change from details hidden to details shown,
        // not on every update.
        if (!model.isDetailsShowing && isTerminated) {
            builder.copyWithSwitchingToolbar(new SingleEvent<>(true));
        }

        builder.copyWithMessageComposerWidget(isMessageComposerVisible());

        mLiveData.setValue(builder.build());

        // Reloads only when the chat differs from the previous one, so repeated equal emissions do
        // not restart paging. A previous null chat always differs, because equals(null) is false.
        if (!chat.equals(model.chat)) {
            refreshList();
        }

        // Marks the chat read on every update, so new unread counts are cleared while the screen
        // is showing.
        read();
    }

    /**
     * The composer is shown only when the SendMessages permission is granted.
     */
    private boolean isMessageComposerVisible() {
        return permissionResolver.isAllowed(Permission.SendMessages);
    }

    private void onChatFetchError(Throwable throwable) {
        log("XYZ_ChattingViewModel#onChatFetchError " + throwable);
        mDisposable = null;
    }

    /**
     * Never returns null, so callers can call getBuilder directly.
     */
    private Model getCurrent() {
        Model model = mLiveData.getValue();
        return model == null ? new Model() : model;
    }

    /**
     * Releases the list provider and disposes the chains it lists, then calls cleanUp on the temp
     * file handler and resets the viewer's transition bitmap, as the constructor also does.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mMessageListProvider.invalidate();
        Extensions.disposeIt(mCreateChatDisposable);
        Extensions.disposeIt(mDisposable);
        Extensions.disposeIt(mListDisposable);
        Extensions.disposeIt(mSendMessageDisposable);
        Extensions.disposeIt(mPrepareFileDisposable);
        Extensions.disposeIt(mTypingOutputDisposable);
        Extensions.disposeIt(mTypingInputDisposable);
        Extensions.disposeIt(searchGroupDisposable);

        mTempFileHandler.cleanUp();
        mViewerDispatcher.resetTransitionBitmap();
    }

    /**
     * The text is stored in the model first because sendMessageImplementation reads the text from
     * the model, not from a parameter.
     */
    public void onSendButtonClicked(String text) {
        mLiveData.setValue(getCurrent().getBuilder()
                .copyWithTextMessage(text)
                .build());
        sendMessageImplementation();
    }

    /**
     * Non-empty text always counts as something to send; empty or null text counts only when a
     * file is attached. For example, ("", null) gives true, ("", file) gives false and ("hi",
     * null) gives false.
     */
    private boolean isNothingToSend(String text, File file) {
        return text == null || text.length() <= 0 ? file == null : false;
    }

    /**
     * Guards run in order: a send already in progress blocks a second one, a missing chat sends
     * nothing, and offline mode shows a network issue event instead of sending.
     */
    private void sendMessageImplementation() {
        Model model = getCurrent();

        if (model.isSendMessageProgress) {
            return;
        }

        if (model.chat == null) {
            return;
        }

        if (model.isOffline) {
            mLiveData.setValue(model.getBuilder().copyWithNetworkConnectionIssue(new SingleEvent<>(true)).build());
            return;
        }

        // Trimming turns whitespace-only input such as "   " into "", so with no attachment
        // nothing is sent.
        String textMessage = model.textMessage == null ? null : model.textMessage.trim();
        IContract.IArguments value = mAttachmentFileAbsolutePath.getValue();

        File file = value == null ? null : value.getFile();

        if (isNothingToSend(textMessage, file)) {
            return;
        }

        Model.Builder builder = model.getBuilder().copyWithSendMessageProgress(true);

        // Sending a file forces a scroll right away, before the result arrives.
        if (file != null) {
            builder.copyWithForcedScrollRequired(new SingleEvent<>(true));
        }

        mLiveData.setValue(builder.build());

        // onlySuccess handles the success path only; send failures arrive inside SendResult.error
        // and not as an Rx error.
        mSendMessageDisposable = mMessageListProvider.sendMessage(model.chat.id,
                textMessage, file == null ? null : file.getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CustomSingleDisposableObserver.onlySuccess(this::onMessageSent));
    }

    /**
     * Progress is always cleared and a scroll always forced. Text and attachment outcomes are
     * applied separately, so a partial success clears only the part that went through.
     */
    private void onMessageSent(IMessageListProvider.SendResult result) {

        if (result.error != null) {
            result.error.printStackTrace();
        }

        Model model = getCurrent();
        Model.Builder builder = model.getBuilder()
                .copyWithSendMessageProgress(false)
                .copyWithForcedScrollRequired(new SingleEvent<>(true));

        // After a successful text send, the stored text and the input field are cleared and the
        // participant selector is hidden.
        if (result.textSuccess) {
            builder.copyWithTextMessage(null)
                    .copyWithParticipantSelectorVisible(false)
                    .copyWithClearTextInput(new SingleEvent<>(true));
        }

        if (result.attachmentSuccess) {
            mAttachmentFileAbsolutePath.setValue(null);
            builder.copyWithParticipantSelectorVisible(false);

        }

        // Network errors become a connection issue event; any other error is passed through the
        // resolver's explanation and shown as an error.
        if (result.error != null) {
            if (mExceptionResolver.isNetworkException(result.error)) {
                builder.copyWithNetworkConnectionIssue(new SingleEvent<>(true));
            } else {
                builder.copyWithError(new SingleEvent<>(mExceptionResolver.explain(result.error)));
            }
        }

        // The first successful send in a new chat switches the toolbar to the details view with
        // the chat's title.
        if (!model.isDetailsShowing && (result.textSuccess || result.attachmentSuccess)) {
            builder.copyWithSwitchingToolbar(new SingleEvent<>(true))
                    .copyWithTitle(mChatTitleResolver.get(model.chat))
                    .copyWithDetailsShowing(true);
        }

        mLiveData.setValue(builder.build());

        if (result.attachmentSuccess) {
            mAttachmentFileAbsolutePath.setValue(null);
        }

        // Chat creation is marked terminated after any send result, whether or not it succeeded.
        ChattingArgs args = mWorkingNavigation.getLaunchArguments();

        if (args != null) {
            args.terminateCreation();
        }
    }

    /**
     * Only emits a one-shot request; the selector is shown by the observer of the model.
     */
    public void onAttachmentButtonClicked() {
        log("onAttachmentButtonClicked");
        Model model = getCurrent().getBuilder().copyWithShowAttachmentSelector(new SingleEvent<>(true)).build();
        mLiveData.setValue(model);
    }

    private LiveData<List<MessageWrapper>> createLiveList() {
        return mMessageListProvider.getLiveData();
    }

    /**
     * Needs a chat and no refresh already running. Paging flags are reset and the last-read
     * timestamp is captured before loading, so checkIfNeedForceScroll can later compare new
     * messages against it.
     */
    private void refreshList() {
        Model model = getCurrent();

        if (model.chat == null) {
            return;
        }

        if (model.isRefreshInProgress) {
            return;
        }

        log("refreshList");

        mLiveData.setValue(model.getBuilder()
                .copyWithRefreshInProgress(true)
                .copyWithFirstPageLoaded(false)
                .copyWithEndOfList(false)
                .copyWithLoadNextInProgress(false)
                .copyWithLastReadTimeStamp(mLastReadTimeStampProvider.getLastRead(model.chat.id))
                .build());

        // Disposing here cancels any next-page load in flight, because both loads share this
        // disposable.
        Extensions.disposeIt(mListDisposable);

        // Refresh only when required, then mark the chat as read before emitting the page result
        mListDisposable = mMessageListProvider.checkIfRefreshRequired(model.chat.id)
                .flatMap(isRefreshRequired -> {
                    if (isRefreshRequired) {
                        return mMessageListProvider.refresh(model.chat.id);
                    } else {
                        // model is the snapshot taken before the flags were reset, so skipping the
                        // refresh keeps the earlier end-of-list value.
                        return Single.just(new LoadPageResult(model.isEndOfList));
                    }
                })
                .flatMap(loadPageResult -> mGroupChatHandler.read(Collections.singletonList(model.chat))
                        .flatMap(ignored -> Single.just(loadPageResult)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onRefreshSuccess, this::onRefreshFail));
    }

    public void onRefreshRequired() {
        refreshList();
    }

    /**
     * Runs only after a first page has loaded, with no refresh or next load in progress and the
     * end of the list not yet reached.
     */
    public void loadNextPage() {
        Model model = getCurrent();

        if (!model.isFirstPageLoaded) {
            return;
        }

        if (model.isRefreshInProgress) {
            return;
        }

        if (model.isNextLoading) {
            return;
        }

        if (model.isEndOfList) {
            return;
        }

        Extensions.disposeIt(mListDisposable);
        log("loadNextPage");
        mLiveData.setValue(model.getBuilder().copyWithLoadNextInProgress(true).build());

        mListDisposable = mMessageListProvider.loadNextPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onLoadNextSuccess, this::onLoadNextFail));
    }

    /**
     * Setting firstPageLoaded here is what lets loadNextPage run.
     */
    private void onRefreshSuccess(LoadPageResult result) {
        log("onRefreshSuccess");
        Model model = getCurrent();
        mLiveData.setValue(model.getBuilder()
                .copyWithRefreshInProgress(false)
                .copyWithEndOfList(result.isEnd)
                .copyWithFirstPageLoaded(true)
                .build());
    }

    /**
     * Any failure, including one from marking the chat read, is shown as a network issue.
     * firstPageLoaded stays false, so next-page loading stays blocked until a refresh succeeds.
     */
    private void onRefreshFail(Throwable throwable) {
        log("onRefreshFail");
        Model model = getCurrent();
        mLiveData.setValue(model.getBuilder()
                .copyWithRefreshInProgress(false)
                .copyWithNetworkConnectionIssue(new SingleEvent<>(true))
                .build());
    }

    private void onLoadNextSuccess(LoadPageResult result) {
        log("onLoadNextSuccess");
        Model model = getCurrent();
        mLiveData.setValue(model.getBuilder()
                .copyWithLoadNextInProgress(false)
                .copyWithEndOfList(result.isEnd)
                .build());
    }

    /**
     * Only clears progress; the end-of-list flag is unchanged, so a later scroll can try the same
     * page again.
     */
    private void onLoadNextFail(Throwable throwable) {
        log("onLoadNextFail");
        Model model = getCurrent();
        mLiveData.setValue(model.getBuilder().copyWithLoadNextInProgress(false).build());
    }

    public Bundle getSavedState() {
        return mSavedState;
    }

    public void setSavedState(Bundle state) {
        mSavedState = state;
    }

    /**
     * The previous read request is cancelled first. Nothing is sent without a chat, while offline,
     * or when the unread count is zero.
     */
    private void read() {
        Extensions.disposeIt(mReadDisposable);
        Model model = getCurrent();
        if (model.chat == null) {
            return;
        }

        if (model.isOffline) {
            return;
        }

        if (model.chat.unreadMessageCount == 0) {
            log("read: nothing to make read");
            return;
        }

        log("read: here are" + model.chat.unreadMessageCount + " unread messages");

        // Nothing is done with the result, so no main-thread observeOn is needed and the deaf
        // observer ignores both outcomes.
        mReadDisposable = mGroupChatHandler.read(Collections.singletonList(model.chat))
                .subscribeOn(Schedulers.io())
                .subscribeWith(CustomSingleDisposableObserver.deaf());
    }

    /**
     * Forces a scroll only when the list holds a message newer than the stored last-read time, and
     * then moves that time forward. Example: a stored 1000 and a newest message at 1500 scroll
     * once and store 1500; calling again with the same list returns early.
     */
    public void checkIfNeedForceScroll() {
        Model model = getCurrent();
        if (model.chat == null) {
            return;
        }

        List<MessageWrapper> list = mLiveList.getValue();

        if (list == null) {
            return;
        }

        long fromList = getActualLastMessage(list);
        log("checkIfNeedForceScroll fromList = " + fromList + " model.lastReadTimeStamp=" + model.lastReadTimeStamp);

        if (model.lastReadTimeStamp >= fromList) {
            return;
        }

        mLiveData.setValue(model.getBuilder()
                .copyWithForcedScrollRequired(new SingleEvent<>(true))
                .copyWithLastReadTimeStamp(fromList)
                .build());
    }

    /**
     * Returns the largest createdAt in the list, or 0 for an empty list, so an empty list never
     * triggers a scroll while the stored time is zero or more.
     */
    private long getActualLastMessage(List<MessageWrapper> list) {
        long last = 0;

        for (MessageWrapper w : list) {
            if (last < w.message.createdAt) {
                last = w.message.createdAt;
            }
        }

        return last;
    }

    /**
     * Ignored once chat creation is terminated. Otherwise, the current chat's subscriptions are
     * torn down and the chat is cleared before a chat is looked up or created for the new
     * contacts.
     */
    public void onContactListChanged(List<ChatContact> list) {
        ChattingArgs args = mWorkingNavigation.getLaunchArguments();
        boolean isTerminated = args == null ? false : Boolean.TRUE.equals(args.getChatCreationTermination());

        log("onContactListChanged TERMINATED=" + isTerminated);

        if (isTerminated) {
            return;
        }

        Extensions.disposeIt(mCreateChatDisposable);
        mMessageListProvider.invalidate();
        Extensions.disposeIt(mDisposable);
        Extensions.disposeIt(mListDisposable);
        Extensions.disposeIt(mSendMessageDisposable);
        Extensions.disposeIt(mTypingOutputDisposable);
        Extensions.disposeIt(mTypingInputDisposable);

        Model.Builder builder = getCurrent().getBuilder()
                .copyWithChat(null)
                .copyWithMessageComposerWidget(false)
                .copyWithTypingParticipant(null);

        // With no contacts, only the generic title is shown and no chat is created.
        if (list == null || list.isEmpty()) {
            log("onContactListChanged ChatContact IS NULL OR EMPTY");
            builder.copyWithTitle(mChatTitleResolver.get(null));
            mLiveData.setValue(builder.build());
            return;
        }

        builder.copyWithProgress(true);
        mLiveData.setValue(builder.build());

        Extensions.disposeIt(searchGroupDisposable);

        // A single contact flagged isNeedSearchChat is first looked up by name.
        if (list.size() == 1) {
            ChatContact contact = list.get(0);

            // The first search result replaces the contact in the caller's list, so that list must
            // be modifiable. If the search returns nothing, get(0) throws inside flatMap, and Rx
            // routes the error to onChatNotCreated.
            if (contact != null && contact.isNeedSearchChat) {
                // Replace the searched contact with the first found chat contact before creating the chat
                searchGroupDisposable = searchChatUseCase.getChat(contact.name)
                        .flatMap(found -> Single.just(found.get(0)))
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribeWith(new CustomSingleDisposableObserver<>(foundContact -> {
                            if (foundContact != null) {
                                list.remove(contact);
                                list.add(foundContact);
                                createChat(list);
                            }
                        }, this::onChatNotCreated));
                return;
            }
        }

        createChat(list);
    }

    /**
     * Creates the chat for the given contacts together with the current user id; the result goes
     * to onChatCreated or onChatNotCreated.
     */
    private void createChat(List<ChatContact> list) {
        log("copyWithProgress(true) onContactListChanged list=" + list.size());
        for (ChatContact c : list) {
            log("copyWithProgress(true) onContactListChanged " + c.name);
        }
        mCreateChatDisposable = mCreateChatUseCase.get(list, mUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onChatCreated, this::onChatNotCreated));
    }

    /**
     * Without launch arguments the new chat is dropped, because the chat id can only be stored
     * there.
     */
    private void onChatCreated(Chat chat) {

        log("onChatCreated " + chat);
        mMessageListProvider.invalidate();
        ChattingArgs args = mWorkingNavigation.getLaunchArguments();

        if (args == null) {
            return;
        }

        // The id is stored before listenChatChanges runs, so getChatId returns it and the
        // subscription follows the new chat.
        args.setChatId(chat.id);
        boolean isTerminated = Boolean.TRUE.equals(args.getChatCreationTermination());
        Model model = getCurrent();

        Model.Builder builder = model.getBuilder()
                .copyWithProgress(false)
                .copyWithDetailsShowing(isTerminated)
                .copyWithMessageComposerWidget(isMessageComposerVisible())
                .copyWithChat(chat);

        if (!model.isDetailsShowing && isTerminated) {
            builder.copyWithSwitchingToolbar(new SingleEvent<>(true));
        }

        // When the participants were fixed by the launch arguments, the selector is hidden.
        if (args.mIsParticipantPredefined) {
            builder.copyWithParticipantSelectorVisible(false);
        }

        mLiveData.setValue(builder.build());

        listenChatChanges();

        if (!chat.equals(model.chat)) {
            refreshList();
        }

        read();
    }

    /**
     * Progress is cleared and the generic title is restored. The error is then classed as a
     * network problem, a participant-limit problem that raises the announcement event, or any
     * other error, which is shown with an explanation.
     */
    private void onChatNotCreated(Throwable throwable) {
        log("onChatNotCreated " + throwable);
        Model model = getCurrent();
        Model.Builder builder = model.getBuilder()
                .copyWithProgress(false)
                .copyWithTitle(mChatTitleResolver.get(null));

        if (mExceptionResolver.isNetworkException(throwable)) {
            builder.copyWithNetworkConnectionIssue(new SingleEvent<Boolean>(true));
        } else if (mExceptionResolver.isMaxParticipantException(throwable)) {
            builder.copyWithAnnouncement(new SingleEvent<>(true));
        } else {
            builder.copyWithError(new SingleEvent<>(mExceptionResolver.explain(throwable)));
        }

        mLiveData.setValue(builder.build());
    }

    /**
     * The wrapper must hold a FileChatMessage, otherwise the cast in the log line throws before
     * the agent is called.
     */
    @Override
    public void onDownloadFileClick(MessageWrapper wrapper) {
        log("fetchFile " + ((FileChatMessage) wrapper.message).url);
        mAgent.explicitOrder(wrapper);
    }

    private void log(String message) {
        fastLogger.log(message);
    }

    /**
     * A plain click on a message does nothing here.
     */
    @Override
    public void onClick(BaseUserMessage message) {

    }

    /**
     * A long press copies the message's text through the clipboard use case.
     */
    @Override
    public void onLongClick(BaseUserMessage message) {
        mClipboardCase.copyText(message);
    }

    /**
     * Builds announcement arguments from the contacts held in the launch arguments; nothing
     * happens when either the arguments or the contact list is missing.
     */
    public void onAnnouncementSelected() {

        ChattingArgs args = mWorkingNavigation.getLaunchArguments();

        if (args == null) {
            return;
        }

        Model model = getCurrent();
        List<ChatContact> list = args.getContacts().getValue();

        if (list == null) {
            return;
        }

        Arguments arguments = new Arguments(list);

        mLiveData.setValue(model.getBuilder().copyAnnouncementArguments(new SingleEvent<>(arguments)).build());
    }

    /**
     * Removes the most recently added contact from the launch arguments; with no arguments,
     * nothing changes.
     */
    public void onAnnouncementCancel() {
        ChattingArgs args = mWorkingNavigation.getLaunchArguments();

        if (args == null) {
            return;
        }

        args.removeLastAdded();

    }

    /**
     * The feature's extra data is stored as the temp file path before the camera is launched, so
     * onPhotoTaken can find the photo afterwards.
     */
    public void onCameraSelected() {
        IExternalAppFeature feature = mChatFeatureFactory.takePhoto();
        Model model = getCurrent();
        mLiveData.setValue(model.getBuilder().copyWithTempFileAbsolutePath(feature.getExtraData()).build());
        mFeatureLiveData.setValue(new SingleEvent<>(feature));
    }

    public void onGallerySelected() {
        mFeatureLiveData.setValue(new SingleEvent<>(mChatFeatureFactory.pickGalleryImage()));
    }

    /**
     * The permissions array is not read; any permanent denial shows the settings prompt.
     */
    public void onPermissionPermanentlyDenied(String[] permissions) {
        mLiveData.setValue(getCurrent().getBuilder().copyWithShowPermissionSettings(new SingleEvent<>(true)).build());
    }

    /**
     * Returns without showing progress when no camera path was stored. Otherwise, the photo at
     * that path is turned into a prepared file.
     */
    public void onPhotoTaken() {
        String path = getCurrent().tempFileAbsolutePath;

        if (path == null) {
            return;
        }

        showProgress();

        // A newer preparation replaces any unfinished one, so only the latest photo or image
        // becomes the attachment.
        Extensions.disposeIt(mPrepareFileDisposable);

        mPrepareFileDisposable = mTempFileHandler.from(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onFilePrepared, this::onFilePreparingFail));
    }

    /**
     * Follows the same preparation path as a photo, starting from a gallery Uri instead of a file
     * path.
     */
    public void onImagePicked(Uri uri) {
        showProgress();

        Extensions.disposeIt(mPrepareFileDisposable);

        mPrepareFileDisposable = mTempFileHandler.from(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onFilePrepared, this::onFilePreparingFail));
    }

    private void showProgress() {
        mLiveData.setValue(getCurrent().getBuilder().copyWithProgress(true).build());
    }

    /**
     * Hides progress and publishes preview arguments for the file; the next send takes this as its
     * attachment.
     */
    private void onFilePrepared(File file) {
        log("onFilePrepared " + file.length() + " " + file.getName() + " EXISTS " + file.exists());
        mLiveData.setValue(getCurrent().getBuilder().copyWithProgress(false).build());
        mAttachmentFileAbsolutePath.setValue(mPreviewArgumentsFactory.create(file));
    }

    /**
     * Hides progress and shows the resolver's explanation; the current attachment, if any, is
     * kept.
     */
    private void onFilePreparingFail(Throwable throwable) {
        mLiveData.setValue(getCurrent().getBuilder()
                .copyWithProgress(false)
                .copyWithError(new SingleEvent<>(mExceptionResolver.explain(throwable)))
                .build());
    }

    /**
     * Clearing this means the next send carries text only.
     */
    public void removeAttachment() {
        mAttachmentFileAbsolutePath.setValue(null);
    }

    /**
     * Replaces the typing subscription whenever the chat changes, so only the current chat's
     * events are received.
     */
    private void listenTypingEvents(String chatId) {
        Extensions.disposeIt(mTypingOutputDisposable);

        mTypingOutputDisposable = mTypingEventProvider.subscribe(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NextDisposableObserver<>(this::onTypingEvent));
    }

    /**
     * Each event overwrites the shown typing participant with the event's name.
     */
    private void onTypingEvent(TypingEventContract.ITypingEvent event) {
        Model.Builder builder = getCurrent().getBuilder();
        builder.copyWithTypingParticipant(event.getName());
        mLiveData.setValue(builder.build());
    }

    /**
     * Any previous typing signal still pending is cancelled. Empty text sends typing finished,
     * other text sends typing started, and nothing is sent without a chat.
     */
    @Override
    public void afterTextChanged(String s) {
        Extensions.disposeIt(mTypingInputDisposable);
        Model model = getCurrent();
        if (model.chat == null) {
            return;
        }

        // Both steps run on IO and the result is ignored, so no UI state depends on the call.
        mTypingInputDisposable = (s.isEmpty() ? mTypingEventProvider.onTypingFinished(model.chat.id) :
                mTypingEventProvider.onTypingStarted(model.chat.id))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(CustomSingleDisposableObserver.deaf());
    }

    /**
     * Shared key for connect and disconnect, so the unsubscribe matches the earlier subscribe.
     */
    private static final String CONNECTION_HANDLER_ID = "ChattingViewModel";
}
