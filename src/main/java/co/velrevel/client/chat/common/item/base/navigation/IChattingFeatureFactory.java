package co.velrevel.client.chat.common.item.base.navigation;

import co.velrevel.client.base.features.IBaseFeatureFactory;

/**
 * The features a conversation opens: the camera and the gallery (those of IBaseFeatureFactory).
 */
public interface IChattingFeatureFactory extends IBaseFeatureFactory {
}
