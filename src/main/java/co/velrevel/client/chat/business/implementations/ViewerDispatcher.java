/*
 * A single shared slot, singleton-scoped, through which the chat screen passes a picture's bitmap
 * to the image viewer.
 */
package co.velrevel.client.chat.business.implementations;

import android.graphics.Bitmap;

import co.velrevel.client.chat.business.IViewerDispatcher;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the picture handed to the image viewer while it opens.
 */
@Singleton
public class ViewerDispatcher implements IViewerDispatcher {

    /**
     * Holds one bitmap at a time: each set replaces the last. It is null before the first set and
     * after a reset.
     */
    private Bitmap transitionBitmap;

    @Inject
    ViewerDispatcher() {
    }

    @Override
    public Bitmap getTransitionBitmap() {
        return transitionBitmap;
    }

    @Override
    public void setTransitionBitmap(Bitmap bitmap) {
        transitionBitmap = bitmap;
    }

    @Override
    public void resetTransitionBitmap() {
        transitionBitmap = null;
    }
}
