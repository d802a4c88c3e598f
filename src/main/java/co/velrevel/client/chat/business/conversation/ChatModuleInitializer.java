package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.models.AppBuildType;
import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the SendBird application (id and API URL) of the current build type, which the chat
 * module connects to; init is called again whenever the build type or the data center changes.
 */
@Singleton
public class ChatModuleInitializer implements IChatModuleInitializer {

    private final IFastLogger fastLogger;
    private volatile String sendBirdAppId;
    private volatile String sendBirdApiUrl;

    @Inject
    public ChatModuleInitializer(IFastLogger fastLogger) {
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void init(IBuildTypeManager buildTypeManager) {
        final AppBuildType buildType = buildTypeManager.getBuildType();
        sendBirdAppId = buildType == null ? null : buildType.getSendBirdAppId();
        sendBirdApiUrl = buildType == null ? null : buildType.getSendBirdApiUrl();
        fastLogger.log("init: appId=" + sendBirdAppId + ", apiUrl=" + sendBirdApiUrl);
    }

    public String getSendBirdAppId() {
        return sendBirdAppId;
    }

    public String getSendBirdApiUrl() {
        return sendBirdApiUrl;
    }
}
