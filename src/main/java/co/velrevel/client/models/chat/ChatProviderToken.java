/*
 * Holds a token string in a public field that callers read and set directly.
 */
package co.velrevel.client.models.chat;

import java.io.Serializable;

/**
 * The token of the chat provider.
 */
public class ChatProviderToken implements Serializable {

    public String token;
}
