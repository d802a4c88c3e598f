/*
 * Shares the open conversation between the screen that sets it and the code that reads its
 * arguments or its chat id.
 */
package co.velrevel.client.chat.common.item.base.navigation;

import co.velrevel.client.chat.common.item.features.common.ChattingArgs;

/**
 * The conversation the user is in.
 */
public interface IWorkingNavigation {

    /** The arguments of the conversation on screen; null when none is open. */
    ChattingArgs getLaunchArguments();

    /** The id of the conversation on screen; null when none is open or it is not created yet. */
    String getChatId();

    /**
     * Replaces the current arguments with args as given, null included.
     */
    void setLaunchArguments(ChattingArgs args);
}
