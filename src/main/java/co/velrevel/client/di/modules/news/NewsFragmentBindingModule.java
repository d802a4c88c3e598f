/*
 * Gives the news feed and news composer fragments their own Android injectors. Each is a
 * subcomponent drawing on the bindings of the component that installs this module.
 */
package co.velrevel.client.di.modules.news;

import co.velrevel.client.news.composer.NewsComposerFragment;
import co.velrevel.client.news.feed.NewsFeedFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The fragments of the news feed screen: the feed and the composer.
 */
@Module
public abstract class NewsFragmentBindingModule {

    @ContributesAndroidInjector
    abstract NewsFeedFragment bindNewsFeedFragment();

    @ContributesAndroidInjector
    abstract NewsComposerFragment bindNewsComposerFragment();
}
