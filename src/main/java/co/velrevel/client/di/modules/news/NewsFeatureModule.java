package co.velrevel.client.di.modules.news;

import dagger.Module;

/**
 * The news feed screen's features; its screens need none of their own yet.
 */
@Module
public abstract class NewsFeatureModule {
}
