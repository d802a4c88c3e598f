/*
 * Exposes one class, MessageAnnouncementFeatureFactory, under two interfaces: the feature factory
 * and the navigation.
 */
package co.velrevel.client.di.modules.messageannnouncementfeature;

import co.velrevel.client.chat.messageannouncementfeature.navigation.IMessageAnnouncementFeatureFactory;
import co.velrevel.client.chat.messageannouncementfeature.navigation.IMessageAnnouncementFeatureNavigation;
import co.velrevel.client.chat.messageannouncementfeature.navigation.MessageAnnouncementFeatureFactory;

import dagger.Binds;
import dagger.Module;

/**
 * The message announcement screen's features and the way they are shown.
 */
@Module
public abstract class MessageAnnouncementFeatureModule {

    @Binds
    abstract IMessageAnnouncementFeatureFactory bindFactory(MessageAnnouncementFeatureFactory factory);

    /**
     * Callers of the two interfaces share one instance only if MessageAnnouncementFeatureFactory
     * is scoped; otherwise each injection gets its own.
     */
    @Binds
    abstract IMessageAnnouncementFeatureNavigation bindNavigation(MessageAnnouncementFeatureFactory factory);
}
