package co.velrevel.client.chat.business.conversation;

/** Whether the chat has to connect again (its settings changed since it connected). */
public interface IWhetherChatConnectionRequiredResolver {

    void setConnectionStatus(boolean isConnected);
}
