package co.velrevel.client.di.modules.news;

import dagger.Module;

/**
 * The news composer's view models; the composer is the backend's page, with no view model yet.
 */
@Module
public abstract class NewsComposerViewModelModule {
}
