/*
 * Builds the IFeature values the view models post. create and open stand for screens inside the
 * announcement screen, and quit stands for leaving it. The navigation decides how each one is
 * shown.
 */
package co.velrevel.client.chat.messageannouncementfeature.navigation;

import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureType;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementsViewerArguments;

/**
 * The features of the message announcement screen: writing one, viewing one, leaving.
 */
public interface IMessageAnnouncementFeatureFactory {

    IFeature create(MessageAnnouncementFeatureType type);

    IFeature open(MessageAnnouncementsViewerArguments args);

    IFeature quit();
}
