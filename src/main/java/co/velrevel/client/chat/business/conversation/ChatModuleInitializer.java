/*
 * Reads the current build type's SendBird app id and API URL, keeps them for the getters, logs
 * them and initialises the SendBird SDK with the app id. Being a singleton, every caller sees the
 * values of the last init.
 */
package co.velrevel.client.chat.business.conversation;

import android.content.Context;

import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.models.AppBuildType;
import co.velrevel.client.usecases.IFastLogger;

import com.sendbird.android.SendBird;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the SendBird application (id and API URL) of the current build type and hands the id to
 * SendBird, which the chat module connects to; init is called again whenever the build type or the data center changes.
 */
@Singleton
public class ChatModuleInitializer implements IChatModuleInitializer {

    private final Context context;
    private final IFastLogger fastLogger;
    /**
     * volatile so getters on other threads see the values written by the latest init.
     */
    private volatile String sendBirdAppId;
    private volatile String sendBirdApiUrl;

    @Inject
    public ChatModuleInitializer(Context context, IFastLogger fastLogger) {
        this.context = context;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void init(IBuildTypeManager buildTypeManager) {
        final AppBuildType buildType = buildTypeManager.getBuildType();
        // A null build type leaves both values null.
        sendBirdAppId = buildType == null ? null : buildType.getSendBirdAppId();
        sendBirdApiUrl = buildType == null ? null : buildType.getSendBirdApiUrl();
        fastLogger.log("init: appId=" + sendBirdAppId + ", apiUrl=" + sendBirdApiUrl);
        // Runs after the fields are set, so the getters already return the new app's values once
        // the SDK is initialised.
        SendBird.init(sendBirdAppId, context);
    }

    public String getSendBirdAppId() {
        return sendBirdAppId;
    }

    public String getSendBirdApiUrl() {
        return sendBirdApiUrl;
    }
}
