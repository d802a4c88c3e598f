/*
 * The messages reach observers through getLiveData, while refresh and loadNextPage each emit only
 * a LoadPageResult telling whether older messages ran out. Sending, and the start and end of file
 * loads, are reported through the other methods.
 */
package co.velrevel.client.chat.business.conversation;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import co.velrevel.client.chat.models.MessageWrapper;

import io.reactivex.Single;

import java.util.List;

/**
 * The messages of the open conversation, oldest first, and sending to it.
 */
public interface IMessageListProvider {

    Single<LoadPageResult> refresh(String chatId);

    Single<Boolean> checkIfRefreshRequired(String chatId);

    Single<LoadPageResult> loadNextPage();

    LiveData<List<MessageWrapper>> getLiveData();

    void invalidate();

    /** Sends the text, then the picture at the path (either may be null). */
    Single<SendResult> sendMessage(String chatId, String text, @Nullable String imageAbsolutePath);

    void onFileLoadComplete(MessageWrapper model, boolean isImage);

    void onFileLoadStart(MessageWrapper model);

    /** Which parts of a message went out, and the error of the part that did not. */
    class SendResult {
        /**
         * Each part is reported on its own: text sent but picture failed gives true, false and
         * that failure.
         */
        public final boolean textSuccess;
        public final boolean attachmentSuccess;
        public final Throwable error;

        public SendResult(boolean textSuccess, boolean attachmentSuccess, Throwable error) {
            this.textSuccess = textSuccess;
            this.attachmentSuccess = attachmentSuccess;
            this.error = error;
        }
    }
}
