/*
 * Builds preview drawing arguments for a local file, sized by the media dimensions resolver; the
 * arguments point at the file and carry no url.
 */
package co.velrevel.client.chat.common.item.features.chatting.viewmodel;

import co.velrevel.client.chat.business.bitmap.IContract;
import co.velrevel.client.chat.business.bitmap.IMediaMessageDimensionsResolver;

import java.io.File;

import javax.inject.Inject;

/**
 * Draws a picture about to be sent from its file, at the size of messages' pictures.
 */
public class PreviewArgumentsFactory implements IPreviewArgumentsFactory {

    private final IMediaMessageDimensionsResolver dimensionsResolver;

    @Inject
    PreviewArgumentsFactory(IMediaMessageDimensionsResolver dimensionsResolver) {
        this.dimensionsResolver = dimensionsResolver;
    }

    @Override
    public IContract.IArguments create(File file) {
        // Resolved once per call and captured, so every width or height read gives the same
        // numbers: index 0 is the width and index 1 the height, so {640, 480} gives width 640 and
        // height 480.
        final int[] size = dimensionsResolver.resolve();
        return new IContract.IArguments() {
            @Override
            public String url() {
                // A preview has no remote source; the file is its only source.
                return null;
            }

            @Override
            public File getFile() {
                return file;
            }

            @Override
            public int getWidth() {
                return size[0];
            }

            @Override
            public int getHeight() {
                return size[1];
            }
        };
    }
}
