package co.velrevel.client.di.modules.announcements;

import dagger.Module;

/**
 * The announcement screen's navigation (the app-wide IFeatureNavigation and feature factory).
 */
@Module
public abstract class AnnouncementFeatureModule {
}
