/*
 * Lists the app-wide services that code outside injection fetches by hand. LegionApplication
 * implements it by returning its own injected fields, so each call gives the instance held by the
 * Dagger graph. Callers must run after the application's onCreate has injected those fields,
 * because until then the methods return null.
 */
package app;

import android.content.Context;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import utils.wrappers.ISerializer;

/**
 * The application's dependencies for code that is not injected (adapters, static helpers, Kotlin
 * top-level functions), reached through LegionApplication.sGetDependenciesResolver().
 */
public interface IDependenciesResolver {

    /**
     * The application context, which outlives any activity.
     */
    Context provideApplicationContext();

    IFastLogger provideFastLogger();

    IStringResourcesResolver provideStringResourcesResolver();

    LegionPrefsManager provideLegionPrefsManager();

    IUserIdResolver provideUserIdResolver();

    IUserRoleResolver provideUserRoleResolver();

    IBuildTypeManager provideBuildTypeManager();

    ISerializer provideSerializer();

    IAssetFileReader provideAssetFileReader();

    /**
     * This method and the two after it are backed by dagger Lazy in LegionApplication, so each
     * instance is built on its first call.
     */
    IShiftSwapOfferSettingsRepository provideShiftSwapOfferSettingsRepository();

    IFeatureNavigation provideFeatureNavigation();

    IChatConnectionPerformer provideChatConnectionPerformer();
}
