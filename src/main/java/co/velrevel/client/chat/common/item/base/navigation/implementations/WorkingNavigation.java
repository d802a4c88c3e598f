/*
 * Keeps one slot, shared app-wide as a singleton, for the arguments of the open conversation;
 * readers get those arguments, or their chat id, through it.
 */
package co.velrevel.client.chat.common.item.base.navigation.implementations;

import co.velrevel.client.chat.common.item.base.navigation.IWorkingNavigation;
import co.velrevel.client.chat.common.item.features.common.ChattingArgs;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The arguments of the conversation screen in front, set by ChatActivity.
 */
@Singleton
public class WorkingNavigation implements IWorkingNavigation {

    private ChattingArgs launchArguments;

    @Inject
    WorkingNavigation() {
    }

    @Override
    public ChattingArgs getLaunchArguments() {
        return launchArguments;
    }

    @Override
    public String getChatId() {
        // Returns null when there are no arguments, otherwise the arguments' current chat id,
        // which can change after launch through setChatId.
        return launchArguments == null ? null : launchArguments.getChatId();
    }

    @Override
    public void setLaunchArguments(ChattingArgs args) {
        launchArguments = args;
    }
}
