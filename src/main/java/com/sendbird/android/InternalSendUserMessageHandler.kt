/*
 * Routes the outcome of a user message send or copy to the public handler passed in, picking
 * onSent or onCopied by the handler's runtime type.
 */
package com.sendbird.android

import android.util.Log

import com.sendbird.android.log.Logger

internal class InternalSendUserMessageHandler(
    channelType: BaseChannel.ChannelType,
    private val externalHandler: Any?
) : InternalHandler<UserMessage>(channelType) {

    override fun onFinished(message: UserMessage?, e: SendBirdException?) {
        Logger.d("e: ${Log.getStackTraceString(e)}, message requestId: ${message?.requestId}, messageId: ${message?.messageId}, externalHandler: $externalHandler")
        // Any other handler type, or null, gets no callback.
        when (externalHandler) {
            is BaseChannel.SendUserMessageHandler -> externalHandler.onSent(message, e)
            is BaseChannel.CopyUserMessageHandler -> externalHandler.onCopied(message, e)
        }
    }
}
