/*
 * Binds announcement navigation to AnnouncementFeatureActivity and the typeface resolver to
 * TypefaceResolver.
 */
package co.velrevel.client.di.modules.announcements;

import co.velrevel.client.announcement.AnnouncementFeatureActivity;
import co.velrevel.client.announcement.IAnnouncementNavigation;
import co.velrevel.client.base.interfaces.ITypefaceResolver;
import co.velrevel.client.base.implementations.TypefaceResolver;

import dagger.Binds;
import dagger.Module;

/**
 * The announcement screen as its fragments' navigation, and the fonts they draw with.
 */
@Module
public abstract class AnnouncementFeatureModule {

    /**
     * This requires the activity instance itself to be in the graph, so injecting the navigation
     * hands out that same activity.
     */
    @Binds
    abstract IAnnouncementNavigation bindAnnouncementNavigation(AnnouncementFeatureActivity activity);

    @Binds
    abstract ITypefaceResolver bindTypefaceResolver(TypefaceResolver typefaceResolver);
}
