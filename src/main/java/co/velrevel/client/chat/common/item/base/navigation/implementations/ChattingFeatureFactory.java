/*
 * Builds the features a conversation opens. The camera and gallery come from the base factory,
 * which gets the context and the temp file handler, and openImage adds an activity feature aimed
 * at the image viewer.
 */
package co.velrevel.client.chat.common.item.base.navigation.implementations;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;
import co.velrevel.client.base.features.BaseFeatureFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.ITempFileHandler;
import co.velrevel.client.chat.common.item.base.navigation.IChattingFeatureFactory;
import co.velrevel.client.chat.common.item.features.image.ImageViewerActivity;

import javax.inject.Inject;

/**
 * The conversation's camera and gallery features, those of BaseFeatureFactory, and the image
 * viewer.
 */
public class ChattingFeatureFactory extends BaseFeatureFactory implements IChattingFeatureFactory {

    @Inject
    ChattingFeatureFactory(Context context, ITempFileHandler tempFileHandler) {
        super(context, tempFileHandler);
    }

    @Override
    public IFeature openImage(String url) {
        // The feature builds its intent only when getIntent is called, from the context passed in
        // then, with the url captured from this call put under the viewer's URL extra.
        return new BaseActivityFeature() {
            @Override
            public Intent getIntent(Context context) {
                return new Intent(context, ImageViewerActivity.class).putExtra(ImageViewerActivity.URL, url);
            }
        };
    }
}
