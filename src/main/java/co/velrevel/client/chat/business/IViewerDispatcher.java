/*
 * Holds one bitmap at a time, passed between a chat message and the image viewer's opening
 * transition.
 */
package co.velrevel.client.chat.business;

import android.graphics.Bitmap;

/**
 * Hands a message's picture over to the image viewer.
 */
public interface IViewerDispatcher {

    /** The picture shown while the image viewer opens; null for none. */
    Bitmap getTransitionBitmap();

    void setTransitionBitmap(Bitmap bitmap);

    void resetTransitionBitmap();
}
