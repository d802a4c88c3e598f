/*
 * Takes a user message, the kind that carries text, and returns nothing.
 */
package co.velrevel.client.chat.business;

import co.velrevel.client.chat.models.BaseUserMessage;

/**
 * Copies a message's text to the clipboard.
 */
public interface IClipboardCase {

    void copyText(BaseUserMessage message);
}
