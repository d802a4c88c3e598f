/*
 * Keeps pending messages in an in-memory queue backed by the message data source, and resends them
 * through their channels while online. register stores and queues a pending message and, if
 * online, submits a resend task to the executor. onConnected sets online and submits a task;
 * onDisconnected clears online and cancels the submitted tasks. getChannelAndResend fetches the
 * channel, blocks on one resend and classifies the outcome. cancelAll also passes the queued
 * messages to the data source to cancel and empties the queue.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import com.sendbird.android.utils.NamedExecutors

import java.util.concurrent.BlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps pending messages in a queue, stores them in [messageDataSource]
 * and resends them while the connection is online.
 */
internal object MessageAutoResender {

    interface AutoResendHook {
        fun afterHandleAutoResendResult(autoResendResult: AutoResendResult)
    }

    private var hook: AutoResendHook? = null

    internal fun getHook() = hook

    internal fun setHook(hook: AutoResendHook?) {
        this.hook = hook
    }

    internal sealed class AutoResendResult {
        class AutoResendableFailed(val message: BaseMessage, val e: SendBirdException) : AutoResendResult() {
            override fun toString() = "AutoResendableFailed(message=${message.summarizedToString()}, e=$e)"
        }
        class NonAutoResendableFailed(val message: BaseMessage?, val e: SendBirdException) : AutoResendResult() {
            override fun toString() = "NonAutoResendableFailed(message=${message?.summarizedToString()}, e=$e)"
        }
        /**
         * failOnGetChannel is true when the channel lookup failed, and false when the resend came
         * back with a channel-deleted error code.
         */
        data class ChannelDeleted(val failOnGetChannel: Boolean): AutoResendResult()
        class Succeeded(val message: BaseMessage) : AutoResendResult() {
            override fun toString() = "Succeeded(message=${message.summarizedToString()})"
        }

    }

    private val messageDataSource: MessageDataSource = MessageDataSource.getInstance()
    /**
     * Messages waiting to be resent; register checks requestId against this queue to avoid
     * duplicates.
     */
    internal val registeredQueue: BlockingQueue<BaseMessage> = LinkedBlockingQueue()
    private val tasks = mutableListOf<Future<*>>()

    private val executor = NamedExecutors.newSingleThreadExecutor("at-res")

    internal val online = AtomicReference(false)

    /**
     * load all pending messages from [messageDataSource] and add them to registration queue
     */
    fun loadAutoResendRegisteredMessages() {
        // Unlike register, adds without a requestId check and starts no resend even when online.
        val messages = messageDataSource.loadAllPendingMessages()
        registeredQueue.addAll(messages)
    }

    fun register(message: BaseMessage): Boolean {
        // Only PENDING messages are accepted; anything else returns false and is not stored.
        if (message.sendingStatus != BaseMessage.SendingStatus.PENDING) return false

        // A message whose requestId is already queued counts as registered, so it returns true
        // without another store or task.
        registeredQueue.find { it.requestId == message.requestId }?.let {
            return true
        }

        message.setAutoResendRegistered(true)
        message.sendingStatus = BaseMessage.SendingStatus.PENDING
        messageDataSource.upsert(message)

        // add message to queue
        Logger.dt(Tag.AUTO_RESENDER, "register new message")
        registeredQueue.add(message)

        // if not connected, just leave it on queue
        if (online.get()) {
            resendHeadAndRepeat()
        }

        return true
    }

    @Synchronized
    internal fun resendHeadAndRepeat() {
        Logger.dt(Tag.AUTO_RESENDER, "resendHeadAndRepeat called [queue : ${registeredQueue.size}]")

        val f = executor.submit(ResendHeadAndRepeatTask)
        tasks.add(f)
    }

    internal fun getChannelAndResend(message: BaseMessage): AutoResendResult {
        getChannelBlocking(message)?.let { channel ->
            val (res, e) = resendBaseMessageBlocking(channel, message)

            Logger.dt(Tag.AUTO_RESENDER, "resend result status:${res?.sendingStatus}, e:$e")

            // Cases are checked in order. A non-null message with a null error is Succeeded. A
            // non-null message and error whose mErrorCode is in channelDeletedErrorCodes gives
            // ChannelDeleted(false), even if the message is auto-resendable.
            return when {
                // Assumes the handler always reports an error when it returns no message.
                res == null -> AutoResendResult.NonAutoResendableFailed(null, e!!)
                e == null -> AutoResendResult.Succeeded(res)
                channelDeletedErrorCodes.contains(res.mErrorCode) -> {
                    AutoResendResult.ChannelDeleted(false)
                }

                res.isAutoResendable -> AutoResendResult.AutoResendableFailed(res, e)
                else -> AutoResendResult.NonAutoResendableFailed(res, e)
            }
        }

        // Reached when getChannelBlocking returned null, including when the lookup threw.
        return AutoResendResult.ChannelDeleted(true)
    }

    private fun getChannelBlocking(message: BaseMessage): BaseChannel? {
        return try {
            BaseChannel.getChannelBlocking(message.channelType, message.channelUrl)
        } catch (e: Exception) {
            null
        }
    }

    private fun resendBaseMessageBlocking(
        channel: BaseChannel,
        baseMessage: BaseMessage
    ): Pair<BaseMessage?, SendBirdException?> {
        // Turns the callback-based autoResendMessage into a blocking call: the handler stores the
        // pair and then releases the latch.
        val latch = CountDownLatch(1)
        var resendResult: Pair<BaseMessage?, SendBirdException?>? = null

        when (baseMessage) {
            is UserMessage -> {
                channel.autoResendMessage(baseMessage, BaseChannel.ResendUserMessageHandler { msg, e ->
                    resendResult = msg to e
                    latch.countDown()
                })
            }

            is FileMessage -> {
                channel.autoResendMessage(baseMessage, BaseChannel.ResendFileMessageHandler { msg, e ->
                    resendResult = msg to e
                    latch.countDown()
                })
            }
        }

        // Blocks the calling thread until the handler fires; if that thread is interrupted, await
        // throws InterruptedException.
        latch.await()

        return resendResult!!
    }

    @Synchronized
    fun onConnected() {
        Logger.dt(Tag.AUTO_RESENDER, "onConnected")
        online.set(true)
        resendHeadAndRepeat()
    }

    @Synchronized
    fun onDisconnected() {
        Logger.dt(Tag.AUTO_RESENDER, "onDisconnected")
        online.set(false)
        // cancel(true) interrupts running tasks, while the queue is kept for the next onConnected.
        tasks.forEach { it.cancel(true) }
        tasks.clear()
    }

    @Synchronized
    fun cancelAll() {
        Logger.dt(Tag.AUTO_RESENDER, "clearAll")
        tasks.forEach { it.cancel(true) }
        tasks.clear()

        registeredQueue.apply {
            // A snapshot of the queue goes to the data source before the queue is cleared.
            messageDataSource.cancelAutoResendMessages(toList())
        }.clear()
    }
}
