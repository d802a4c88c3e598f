/*
 * Connects the current user to SendBird chat when a resolver says a connection is needed, then
 * prepares local sync and push registration. connect runs a fixed chain: fetch the chat token,
 * connect with the user id plus any build-type postfix, set up SendBird's sync manager with the
 * bare user id, load notification preferences and update push token registration, then record the
 * connection as established. A failure anywhere after the requirement check ends as false instead
 * of an error. After a successful connect, incoming group channel messages are mapped to app
 * models and passed to the remote message handler. disconnect clears the recorded status once
 * SendBird confirms.
 */
package co.velrevel.client.chat.sendbird.business;

import android.content.Context;

import co.velrevel.client.chat.business.IChatNotificationResolver;
import co.velrevel.client.chat.business.IPushTokenRegistrationUseCase;
import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.ILegionChatTokenRepository;
import co.velrevel.client.chat.business.conversation.IWhetherChatConnectionRequiredResolver;
import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.sendbird.IChatMapper;
import co.velrevel.client.chat.sendbird.ISendBirdMessageMapper;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.models.rest.NotificationRecordsRest;
import co.velrevel.client.notification.IPushNotificationsSettingsRepository;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.syncmanager.SendBirdSyncManager;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import receivers.IRemoteMessageHandler;

public class SendBirdConnectionPerformer implements IChatConnectionPerformer {

    /**
     * Decides whether connect does anything, and holds the connection status that connect and
     * disconnect set.
     */
    private final IWhetherChatConnectionRequiredResolver whetherChatConnectionRequiredResolver;
    private final ILegionChatTokenRepository legionChatTokenRepository;
    private final LegionPrefsManager legionPrefsManager;
    private final Context context;

    private final IRemoteMessageHandler handler;
    private final ISendBirdMessageMapper sendBirdMessageMapper;
    private final IChatMapper chatMapper;

    private final IPushTokenRegistrationUseCase pushTokenRegistrationUseCase;
    private final LegionService legionService;
    private final IChatNotificationResolver notificationResolver;
    private final IPushNotificationsSettingsRepository pushNotificationsSettingsRepository;

    private final IBuildTypeManager buildTypeManager;
    private final IUserIdResolver userIdResolver;

    private final IFastLogger fastLogger;

    @Inject
    SendBirdConnectionPerformer(
            IWhetherChatConnectionRequiredResolver whetherChatConnectionRequiredResolver,
            ILegionChatTokenRepository legionChatTokenRepository,
            LegionPrefsManager legionPrefsManager,
            Context context,
            IRemoteMessageHandler handler,
            ISendBirdMessageMapper sendBirdMessageMapper,
            IChatMapper chatMapper,
            IPushTokenRegistrationUseCase pushTokenRegistrationUseCase,
            LegionService legionService,
            IChatNotificationResolver notificationResolver,
            IPushNotificationsSettingsRepository pushNotificationsSettingsRepository,
            IBuildTypeManager buildTypeManager,
            IUserIdResolver userIdResolver,
            IFastLogger fastLogger) {

        this.whetherChatConnectionRequiredResolver = whetherChatConnectionRequiredResolver;
        this.legionChatTokenRepository = legionChatTokenRepository;
        this.legionPrefsManager = legionPrefsManager;
        this.context = context;

        this.handler = handler;
        this.sendBirdMessageMapper = sendBirdMessageMapper;
        this.chatMapper = chatMapper;

        this.pushTokenRegistrationUseCase = pushTokenRegistrationUseCase;
        this.legionService = legionService;
        this.notificationResolver = notificationResolver;
        this.pushNotificationsSettingsRepository = pushNotificationsSettingsRepository;

        this.buildTypeManager = buildTypeManager;
        this.userIdResolver = userIdResolver;

        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<Boolean> connect() {
        fastLogger.log("connect...");
        // Only the chain after isRequired has onErrorResumeNext, so an error from isRequired
        // itself reaches the subscriber while every later failure becomes false.
        return whetherChatConnectionRequiredResolver
                .isRequired()
                .flatMap(required -> {
                    fastLogger.log("connect... Connection is " +
                            (required ? "required..." : "not required..."));
                    // When no connection is needed, reports success without touching the stored
                    // connection status.
                    if (!required) {
                        return Single.just(true);
                    }
                    return legionChatTokenRepository
                            .get()
                            .flatMap(token -> {
                                String userId = userIdResolver.getUserId();
                                // A missing user id fails the chain, which the resume below turns
                                // into false.
                                if (userId == null) {
                                    return Single.error(new RuntimeException("No User ID"));
                                } else {
                                    String sendBirdUserId;

                                    // Default
                                    sendBirdUserId = userId;

                                    // The SendBird user id is the app user id plus the build
                                    // type's postfix when it has one: user id 42 with postfix -dev
                                    // connects as 42-dev, and with a null postfix as 42.
                                    String buildTypePostfix = buildTypeManager.getBuildType().getSendBirdPostfix();
                                    if (buildTypePostfix != null) {
                                        sendBirdUserId = sendBirdUserId + buildTypePostfix;
                                    }

                                    // The sync manager is set up only after SendBird accepts the
                                    // connection, and it gets the user id without the postfix.
                                    // Work after this point runs on the io scheduler, including
                                    // registerToken and the status update.
                                    return connect(sendBirdUserId, token)
                                            .flatMap(aBoolean -> syncManagerSetup(userId))
                                            .observeOn(Schedulers.io())
                                            ;
                                }
                            })
                            .flatMap(aBoolean -> registerToken())
                            .doOnSuccess(aBoolean -> whetherChatConnectionRequiredResolver.setConnectionStatus(true))
                            .doOnError(throwable -> fastLogger.log("connect... Connecting error " + throwable))
                            .onErrorResumeNext(throwable -> Single.just(false));
                });
    }

    @Override
    public Single<Boolean> disconnect() {
        // Emits true only from SendBird's disconnect callback, which is also where the stored
        // status is set to false; a synchronous exception emits false and leaves the status
        // unchanged.
        return Single.create(emitter -> {
            try {
                SendBird.disconnect(() -> {
                    whetherChatConnectionRequiredResolver.setConnectionStatus(false);
                    emitter.onSuccess(true);
                });
            } catch (Exception e) {
                emitter.onSuccess(false);
            }
        });
    }

    /**
     * Wraps SendBird's callback-based connect in a Single; on success it also registers the
     * channel handler, so incoming messages are routed only after a connection has succeeded.
     */
    private Single<Boolean> connect(String userId, String token) {
        fastLogger.log("connect with userId and token...");
        return Single.create(emitter -> {
            try {
                SendBird.connect(userId, token, (user, e) -> {
                    if (e != null) {
                        fastLogger.log("connect with userId and token: FAIL (" + e + ")");
                        Extensions.emitError(emitter, e);
                    } else {
                        fastLogger.log("connect with userId and token: SUCCESS");
                        // Skips registering the handler when the subscriber has already gone, but
                        // still passes the success to Extensions.
                        if (!emitter.isDisposed()) {
                            sendBirdAddChannelHandler();
                        }
                        Extensions.emitSuccess(emitter, true);
                    }
                });
            } catch (Exception e) {
                Extensions.emitError(emitter, e);
            }
        });
    }

    /**
     * Configures the sync manager to resend failed messages automatically, up to 5 retries, and
     * completes when SendBird reports setup done; an exception thrown by setup itself and an error
     * in its callback both become errors.
     */
    private Single<Boolean> syncManagerSetup(String userId) {
        return Single.create(emitter -> {
            try {
                fastLogger.log("syncManagerSetup");
                SendBirdSyncManager.Options options = new SendBirdSyncManager.Options.Builder()
                        .setMessageResendPolicy(SendBirdSyncManager.MessageResendPolicy.AUTOMATIC)
                        .setAutomaticMessageResendRetryCount(5)
                        .build();
                SendBirdSyncManager.setup(context, userId, options, e -> {
                    if (e != null) {
                        fastLogger.log("syncManagerSetup: FAIL " + e);
                        Extensions.emitError(emitter, e);
                    } else {
                        Extensions.emitSuccess(emitter, true);
                    }
                });
            } catch (Exception e) {
                fastLogger.log("syncManagerSetup: FAIL " + e);
                Extensions.emitError(emitter, e);
            }
        });
    }

    private Single<Boolean> registerToken() {
        fastLogger.log("registerToken...");

        // The user id is checked before the enterprise id read from preferences; either one
        // missing fails with a NullPointerException, which connect turns into false.
        String enterpriseId =
                legionPrefsManager.get("workerBusinessEnterpriseId");
        String userId = userIdResolver.getUserId();

        if (userId == null) {

            fastLogger.log("registerToken... Failure due missing userId.");

            return Single.error(new NullPointerException("No userId"));

        } else if (enterpriseId == null) {

            fastLogger.log("registerToken... Failure due missing enterpriseId.");

            return Single.error(new NullPointerException("No enterpriseId"));

        } else {

            // Fetches the server's notification preferences, stores them in the settings
            // repository, then updates push token registration with whether chat pushes are
            // enabled. Storage comes first, so preferences are saved even if registration then
            // fails.
            return legionService
                    .getNotificationPreferencesSingle(enterpriseId, userId)
                    .flatMap(notificationRecordsRest -> {

                        boolean enabled = isEnabled(notificationRecordsRest);
                        pushNotificationsSettingsRepository.update(notificationRecordsRest);

                        return pushTokenRegistrationUseCase.update(enabled);
                    })
                    .flatMap(succsess -> {
                        // A false result from the registration update becomes an error, so connect
                        // reports false rather than true.
                        if (succsess) {
                            fastLogger.log("registerToken... Success");
                            return Single.just(true);
                        } else {
                            fastLogger.log("registerToken... Fail");
                            return Single.error(new RuntimeException("registerToken error"));
                        }
                    })
                    .doOnError(throwable ->
                            fastLogger.log("registerToken... Error " + throwable));

        }

    }

    private boolean isEnabled(NotificationRecordsRest rest) {
        return notificationResolver.isChatPushEnabled(rest);
    }

    /**
     * Registers one handler under a fixed id. Messages on channels that are not group channels, or
     * that either mapper turns into null, are dropped; only a mapped chat together with a mapped
     * message reaches the handler.
     */
    private void sendBirdAddChannelHandler() {
        fastLogger.log("sendBirdAddChannelHandler");
        SendBird.addChannelHandler("SENDBIRD_HANDLER_ID", new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                Chat chat = null;
                if (baseChannel instanceof GroupChannel) {
                    GroupChannel channel = (GroupChannel) baseChannel;
                    chat = chatMapper.map(channel);
                }
                BaseChatMessage msg = sendBirdMessageMapper.map(baseMessage);
                if (chat != null && msg != null) {
                    handler.handle(chat, msg);
                }
            }
        });
    }

}
