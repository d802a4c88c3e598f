/*
 * Declares the feature a conversation hands to navigation to show one picture, on top of the
 * camera and gallery of the base factory.
 */
package co.velrevel.client.chat.common.item.base.navigation;

import co.velrevel.client.base.features.IBaseFeatureFactory;
import co.velrevel.client.base.features.IFeature;

/**
 * The features a conversation opens: the camera and the gallery (those of IBaseFeatureFactory),
 * and a message's picture in the image viewer.
 */
public interface IChattingFeatureFactory extends IBaseFeatureFactory {

    /**
     * Returns a feature for the picture at url; the implementation passes url to the viewer
     * unchanged.
     */
    IFeature openImage(String url);
}
