/*
 * Routes the outcome and upload progress of a file message send or copy to whichever public
 * handler was passed in, choosing the callback by the handler's runtime type.
 */
package com.sendbird.android

import android.util.Log

import com.sendbird.android.log.Logger

internal class InternalSendFileMessageHandler(
    channelType: BaseChannel.ChannelType,
    private val externalHandler: Any?
) : InternalHandler<FileMessage>(channelType) {
    override fun onFinished(message: FileMessage?, e: SendBirdException?) {
        Logger.d("e: ${Log.getStackTraceString(e)}, message requestId: ${message?.requestId}, messageId: ${message?.messageId}, externalHandler: $externalHandler")
        // A handler of neither type, including null, gets no callback; the outcome is only logged.
        when (externalHandler) {
            is BaseChannel.BaseSendFileMessageHandler -> externalHandler.onSent(message, e)
            is BaseChannel.CopyFileMessageHandler -> externalHandler.onCopied(message, e)
        }
    }

    /**
     * True only for the two progress handler types, which are the only ones onProgress forwards
     * to.
     */
    val supportProgress: Boolean
        get() = externalHandler is BaseChannel.SendFileMessageWithProgressHandler || externalHandler is BaseChannel.SendFileMessagesWithProgressHandler

    fun onProgress(
        reqId: String?,
        bytesSent: Int,
        totalBytesSent: Int,
        totalBytesToSend: Int
    ) {
        Logger.d("reqId: $reqId, bytesSent: $bytesSent, totalBytesSent: $totalBytesSent, totalBytesToSend: $totalBytesToSend")
        // The single-message handler does not receive reqId; only the multiple-messages handler
        // does.
        when (externalHandler) {
            is BaseChannel.SendFileMessageWithProgressHandler -> externalHandler.onProgress(bytesSent, totalBytesSent, totalBytesToSend)
            is BaseChannel.SendFileMessagesWithProgressHandler -> externalHandler.onProgress(reqId, bytesSent, totalBytesSent, totalBytesToSend)
        }
    }
}
