/*
 * Binds only the typeface resolver interface to TypefaceResolver for the home screen's graph.
 */
package co.velrevel.client.di.modules.home;

import co.velrevel.client.base.implementations.TypefaceResolver;
import co.velrevel.client.base.interfaces.ITypefaceResolver;

import dagger.Binds;
import dagger.Module;

/**
 * How the home screen and its tabs move on: the features they open (the navigation that opens
 * them is bound app-wide), and what their fragments are given (keyboard, sign-out, platform
 * helpers, colours and fonts).
 */
@Module
public abstract class HomeActivityFeatureModule {

    /**
     * The announcement module holds the same binding, so installing both modules in one component
     * would be a duplicate binding.
     */
    @Binds
    abstract ITypefaceResolver bindTypefaceResolver(TypefaceResolver typefaceResolver);
}
