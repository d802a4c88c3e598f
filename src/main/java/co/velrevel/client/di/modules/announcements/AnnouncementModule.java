package co.velrevel.client.di.modules.announcements;

import dagger.Module;

/**
 * What the announcement screen reads announcements through (the app-wide LegionService).
 */
@Module
public abstract class AnnouncementModule {
}
