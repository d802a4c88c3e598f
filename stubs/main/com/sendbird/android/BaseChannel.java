package com.sendbird.android;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SendBird SDK's channel (the SDK is not served): its messages are kept in
 * memory; a sent message is stored and reaches the channel handlers. A sent file is kept as a copy
 * (as the service keeps an upload), at its file: URL.
 */
public abstract class BaseChannel {

    private final String url;
    private final String name;
    private final String data;
    private final long createdAt = System.currentTimeMillis();
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url, String name, String data) {
        this.url = url;
        this.name = name;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public UserMessage sendUserMessage(String text, SendUserMessageHandler handler) {
        final UserMessage message = new UserMessage(url, SendBird.currentUser, text);
        if (SendBird.currentUser == null) {
            SendBird.post(() -> handler.onSent(null, new SendBirdException("Not connected", 800101)));
            return message;
        }
        store(message);
        SendBird.post(() -> handler.onSent(message, null));
        return message;
    }

    /**
     * type, size and data are ignored here, while the SDK keeps them on the message for getType,
     * getSize and getData.
     */
    public FileMessage sendFileMessage(File file, String name, String type, int size, String data, SendFileMessageHandler handler) {
        if (SendBird.currentUser == null) {
            SendBird.post(() -> handler.onSent(null, new SendBirdException("Not connected", 800101)));
            return null;
        }
        final FileMessage message;
        try {
            final File kept = File.createTempFile("sendbird-", "-" + name);
            kept.deleteOnExit();
            Files.copy(file.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
            message = new FileMessage(url, SendBird.currentUser, kept.toURI().toString());
        } catch (IOException e) {
            SendBird.post(() -> handler.onSent(null, new SendBirdException(e.getMessage(), 800200)));
            return null;
        }
        store(message);
        SendBird.post(() -> handler.onSent(message, null));
        return message;
    }

    /**
     * The stand-in's extension (no SDK member): the channel's messages, oldest first, as
     * SyncManager's collection stand-in reads them.
     */
    public List<BaseMessage> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /**
     * Sent at once, so the message handed back is the sent one; the thumbnails are not made (no
     * upload) and the progress is not told.
     */
    public FileMessage sendFileMessage(File file, String name, String type, int size, String data, String customType,
                                       List<FileMessage.ThumbnailSize> thumbnailSizes,
                                       SendFileMessageWithProgressHandler handler) {
        return sendFileMessage(file, name, type, size, data, handler);
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    void store(BaseMessage message) {
        synchronized (messages) {
            messages.add(message);
        }
        // Every stored message reaches onMessageReceived here, the sender's own included; the SDK
        // hands a message sent from this device back only through its send callback.
        SendBird.received(this, message);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage message, SendBirdException e);
    }

    public interface SendFileMessageWithProgressHandler extends SendFileMessageHandler {
        void onProgress(int bytesSent, int totalBytesSent, int totalBytesToSend);
    }

    public enum MessageTypeFilter { ALL, USER, FILE, ADMIN }
}
