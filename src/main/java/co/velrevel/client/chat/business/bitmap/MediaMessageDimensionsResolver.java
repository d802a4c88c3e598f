/*
 * Sizes chat pictures from the screen's current width in pixels and never picks a thumbnail.
 */
package co.velrevel.client.chat.business.bitmap;

import android.content.Context;

import co.velrevel.client.chat.models.FileChatMessage;

import javax.inject.Inject;

/**
 * Messages' pictures are drawn in a square of 60% of the screen's width; the picture itself is
 * loaded (the chat keeps no thumbnails).
 */
public class MediaMessageDimensionsResolver implements IMediaMessageDimensionsResolver {

    private final Context context;

    @Inject
    MediaMessageDimensionsResolver(Context context) {
        this.context = context;
    }

    @Override
    public int[] resolve() {
        // Integer math, multiplying first so the fraction isn't lost. A 1080-pixel-wide screen
        // gives 1080*6/10 = 648, so a 648 by 648 square.
        final int side = context.getResources().getDisplayMetrics().widthPixels * 6 / 10;
        return new int[]{side, side};
    }

    @Override
    public FileChatMessage.Thumbnail getAcceptable(FileChatMessage message) {
        return null;
    }
}
