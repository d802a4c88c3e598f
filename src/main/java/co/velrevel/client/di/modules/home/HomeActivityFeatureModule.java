package co.velrevel.client.di.modules.home;

import co.velrevel.client.base.implementations.TypefaceResolver;
import co.velrevel.client.base.interfaces.ITypefaceResolver;

import dagger.Binds;
import dagger.Module;

import utils.AndroidUtils.AndroidPlatformUtils;
import utils.AndroidUtils.IAndroidPlatformUtils;

/**
 * How the home screen and its tabs move on: the features they open (the navigation that opens
 * them is bound app-wide), and what their fragments are given (keyboard, sign-out, platform
 * helpers, colours and fonts).
 */
@Module
public abstract class HomeActivityFeatureModule {

    @Binds
    abstract IAndroidPlatformUtils bindAndroidPlatformUtils(AndroidPlatformUtils androidPlatformUtils);

    @Binds
    abstract ITypefaceResolver bindTypefaceResolver(TypefaceResolver typefaceResolver);
}
