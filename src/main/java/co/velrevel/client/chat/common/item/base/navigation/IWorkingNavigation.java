package co.velrevel.client.chat.common.item.base.navigation;

/**
 * The conversation the user is in.
 */
public interface IWorkingNavigation {

    /** The id of the conversation on screen; null when none is open. */
    String getChatId();
}
