package co.velrevel.client.chat.business.conversation;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/** Keeps whether the chat is connected with its current settings. */
public class WhetherChatConnectionRequiredResolver implements IWhetherChatConnectionRequiredResolver {

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    WhetherChatConnectionRequiredResolver(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public void setConnectionStatus(boolean isConnected) {
        legionPrefsManager.saveBoolean("isChatConnected", isConnected);
    }
}
