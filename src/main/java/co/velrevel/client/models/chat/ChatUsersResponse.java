package co.velrevel.client.models.chat;

import java.io.Serializable;

/**
 * The users the worker can chat with.
 */
public class ChatUsersResponse implements Serializable {
}
