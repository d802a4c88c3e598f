/*
 * Holds the whole state of a conversation screen in public fields: plain flags and values, plus
 * SingleEvent fields for one-time actions. Changes go through Builder: getBuilder clones the
 * model, each copyWith call sets one field on that clone and returns the builder for chaining, and
 * build clones again. For example, m.getBuilder().copyWithProgress(true).build() returns a model
 * with isProgress true, while m keeps its old value.
 */
package co.velrevel.client.chat.common.item.features.chatting.viewmodel;

import base.SingleEvent;

import co.velrevel.client.announcement.Arguments;
import co.velrevel.client.chat.models.Chat;

/**
 * What a conversation screen shows. A Model is not changed once built: getBuilder() starts from a
 * copy of it, and the copyWith methods change that copy.
 */
public class Model implements Cloneable {

    /**
     * The clone is shallow, so this Chat and every SingleEvent below are the same objects in a
     * model and in all its copies; a change made to one of them through any copy is seen by all.
     */
    public Chat chat;
    public String title;
    public String textMessage;
    public String typingParticipant;
    public String tempFileAbsolutePath;
    public boolean isOffline;
    public boolean isDetailsShowing;
    public boolean isParticipantSelectorVisible;
    public boolean isMessageComposerVisible;
    public boolean isProgress;
    public boolean isSendMessageProgress;
    public boolean isRefreshInProgress;
    public boolean isFirstPageLoaded;
    public boolean isEndOfList;
    public boolean isNextLoading;
    public long lastReadTimeStamp;
    /**
     * A new Model has null in every reference field until the builder sets it, so readers must
     * check events and the chat before using them.
     */
    public SingleEvent<Boolean> switchingToolbar;
    public SingleEvent<Boolean> networkConnectionIssue;
    public SingleEvent<Boolean> forcedScrollRequired;
    public SingleEvent<Boolean> clearTextInput;
    public SingleEvent<Boolean> showAttachmentSelector;
    public SingleEvent<Boolean> announcement;
    public SingleEvent<Boolean> showPermissionSettings;
    public SingleEvent<String> error;
    public SingleEvent<Arguments> announcementArguments;

    public Builder getBuilder() {
        return new Builder(copy());
    }

    /**
     * Object.clone copies every field into a new Model without running a constructor; it succeeds
     * only because the class implements Cloneable.
     */
    private Model copy() {
        try {
            return (Model) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Wraps one private copy; the setters change only that copy, never the model that getBuilder
     * was called on.
     */
    public static class Builder {
        private final Model m;

        Builder(Model model) {
            m = model;
        }

        public Builder copyWithChat(Chat value) { m.chat = value; return this; }

        public Builder copyWithTitle(String value) { m.title = value; return this; }

        public Builder copyWithTextMessage(String value) { m.textMessage = value; return this; }

        public Builder copyWithTypingParticipant(String value) { m.typingParticipant = value; return this; }

        public Builder copyWithTempFileAbsolutePath(String value) { m.tempFileAbsolutePath = value; return this; }

        public Builder copyWithOffline(boolean value) { m.isOffline = value; return this; }

        public Builder copyWithDetailsShowing(boolean value) { m.isDetailsShowing = value; return this; }

        public Builder copyWithParticipantSelectorVisible(boolean value) { m.isParticipantSelectorVisible = value; return this; }

        /**
         * Sets isMessageComposerVisible.
         */
        public Builder copyWithMessageComposerWidget(boolean value) { m.isMessageComposerVisible = value; return this; }

        public Builder copyWithProgress(boolean value) { m.isProgress = value; return this; }

        public Builder copyWithSendMessageProgress(boolean value) { m.isSendMessageProgress = value; return this; }

        public Builder copyWithRefreshInProgress(boolean value) { m.isRefreshInProgress = value; return this; }

        public Builder copyWithFirstPageLoaded(boolean value) { m.isFirstPageLoaded = value; return this; }

        public Builder copyWithEndOfList(boolean value) { m.isEndOfList = value; return this; }

        /**
         * Sets isNextLoading.
         */
        public Builder copyWithLoadNextInProgress(boolean value) { m.isNextLoading = value; return this; }

        public Builder copyWithLastReadTimeStamp(long value) { m.lastReadTimeStamp = value; return this; }

        public Builder copyWithSwitchingToolbar(SingleEvent<Boolean> value) { m.switchingToolbar = value; return this; }

        public Builder copyWithNetworkConnectionIssue(SingleEvent<Boolean> value) { m.networkConnectionIssue = value; return this; }

        public Builder copyWithForcedScrollRequired(SingleEvent<Boolean> value) { m.forcedScrollRequired = value; return this; }

        public Builder copyWithClearTextInput(SingleEvent<Boolean> value) { m.clearTextInput = value; return this; }

        public Builder copyWithShowAttachmentSelector(SingleEvent<Boolean> value) { m.showAttachmentSelector = value; return this; }

        public Builder copyWithAnnouncement(SingleEvent<Boolean> value) { m.announcement = value; return this; }

        public Builder copyWithShowPermissionSettings(SingleEvent<Boolean> value) { m.showPermissionSettings = value; return this; }

        public Builder copyWithError(SingleEvent<String> value) { m.error = value; return this; }

        /**
         * Sets announcementArguments.
         */
        public Builder copyAnnouncementArguments(SingleEvent<Arguments> value) { m.announcementArguments = value; return this; }

        /**
         * Returns a further clone, so the builder can go on being changed or built again without
         * touching models it has already returned; two build() calls give two distinct objects.
         */
        public Model build() {
            return m.copy();
        }
    }
}
