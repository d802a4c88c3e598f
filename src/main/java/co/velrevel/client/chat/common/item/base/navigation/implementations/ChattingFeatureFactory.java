package co.velrevel.client.chat.common.item.base.navigation.implementations;

import android.content.Context;

import co.velrevel.client.base.features.BaseFeatureFactory;
import co.velrevel.client.base.interfaces.ITempFileHandler;
import co.velrevel.client.chat.common.item.base.navigation.IChattingFeatureFactory;

import javax.inject.Inject;

/**
 * The conversation's camera and gallery features, those of BaseFeatureFactory.
 */
public class ChattingFeatureFactory extends BaseFeatureFactory implements IChattingFeatureFactory {

    @Inject
    ChattingFeatureFactory(Context context, ITempFileHandler tempFileHandler) {
        super(context, tempFileHandler);
    }
}
