/*
 * Copies a user message's text to the system ClipboardManager as a plain-text clip.
 */
package co.velrevel.client.chat.business.implementations;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import co.velrevel.client.chat.business.IClipboardCase;
import co.velrevel.client.chat.models.BaseUserMessage;

import javax.inject.Inject;

/**
 * Puts a message's text on the system clipboard.
 */
public class ClipboardCase implements IClipboardCase {

    private final Context context;

    @Inject
    ClipboardCase(Context context) {
        this.context = context;
    }

    @Override
    public void copyText(BaseUserMessage message) {
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip, labelled message, replaces whatever the clipboard held; message must not be
        // null.
        clipboard.setPrimaryClip(ClipData.newPlainText("message", message.text));
    }
}
