/*
 * Builds the Dagger component in onCreate, injects its own fields, then starts crash logging. The
 * same injected fields serve both the IDependenciesResolver methods and the dagger-android
 * injector that activities and fragments ask for. sInstance is set before injection, so static
 * access through sGetDependenciesResolver finds this object as soon as onCreate starts, but its
 * fields only once inject has returned. Three services are held as dagger Lazy and built on their
 * first provide call rather than at start.
 */
package app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import co.velrevel.client.application.AppCrashLogging;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.di.components.DaggerApplicationComponent;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.repository.settings.shiftswapoffer.IShiftSwapOfferSettingsRepository;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

import utils.wrappers.ISerializer;

/**
 * The app: builds the Dagger component at start and injects itself, serves the activities' and
 * fragments' injectors, and resolves the app-wide dependencies for code that is not injected
 * (sGetDependenciesResolver()).
 */
public class LegionApplication extends Application implements HasAndroidInjector, IDependenciesResolver, Configuration.Provider {

    /**
     * Set once per process in onCreate; until then sGetDependenciesResolver returns null.
     */
    private static LegionApplication sInstance;

    /**
     * Holds the per-class injectors that AndroidInjection uses for activities such as
     * BaseDaggerActivity and their fragments.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    IFastLogger fastLogger;
    @Inject
    IStringResourcesResolver stringResourcesResolver;
    @Inject
    LegionPrefsManager legionPrefsManager;
    @Inject
    ISerializer serializer;
    @Inject
    IAssetFileReader assetFileReader;
    @Inject
    IUserIdResolver userIdResolver;
    @Inject
    IUserRoleResolver userRoleResolver;
    // Built at start: it points the Legion service at the current build type's URL.
    @Inject
    IBuildTypeManager buildTypeManager;
    /**
     * Lazy: the repository is created on the first get() and that same instance is returned
     * afterwards.
     */
    @Inject
    Lazy<IShiftSwapOfferSettingsRepository> shiftSwapOfferSettingsRepository;
    @Inject
    Lazy<IFeatureNavigation> featureNavigation;
    @Inject
    AppCrashLogging appCrashLogging;
    @Inject
    Lazy<IChatConnectionPerformer> chatConnectionPerformer;

    public static IDependenciesResolver sGetDependenciesResolver() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before inject, so anything constructed during injection that reaches back
        // through sGetDependenciesResolver finds this object, though its fields are still unset at
        // that moment.
        sInstance = this;
        // create(this) hands the application to the graph, and inject fills every @Inject field
        // above; nothing may call a provide method or androidInjector before this returns.
        DaggerApplicationComponent.factory().create(this).inject(this);
        // Must follow inject, because appCrashLogging is one of the injected fields.
        appCrashLogging.init();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /** WorkManager (the calendar sync worker) starts on its first use, with its defaults. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Returns the same object as the static accessor, for callers that already hold the
     * application.
     */
    public IDependenciesResolver getDependenciesResolver() {
        return this;
    }

    /**
     * The same field that provideStringResourcesResolver returns.
     */
    public IStringResourcesResolver getStringResourcesResolver() {
        return stringResourcesResolver;
    }

    @Override
    public Context provideApplicationContext() {
        return getApplicationContext();
    }

    @Override
    public IFastLogger provideFastLogger() {
        return fastLogger;
    }

    @Override
    public IStringResourcesResolver provideStringResourcesResolver() {
        return stringResourcesResolver;
    }

    @Override
    public LegionPrefsManager provideLegionPrefsManager() {
        return legionPrefsManager;
    }

    @Override
    public IUserIdResolver provideUserIdResolver() {
        return userIdResolver;
    }

    @Override
    public IUserRoleResolver provideUserRoleResolver() {
        return userRoleResolver;
    }

    @Override
    public IBuildTypeManager provideBuildTypeManager() {
        return buildTypeManager;
    }

    @Override
    public ISerializer provideSerializer() {
        return serializer;
    }

    @Override
    public IAssetFileReader provideAssetFileReader() {
        return assetFileReader;
    }

    @Override
    public IShiftSwapOfferSettingsRepository provideShiftSwapOfferSettingsRepository() {
        // get() builds the repository on the first call and returns the cached one after that.
        return shiftSwapOfferSettingsRepository.get();
    }

    @Override
    public IFeatureNavigation provideFeatureNavigation() {
        return featureNavigation.get();
    }

    @Override
    public IChatConnectionPerformer provideChatConnectionPerformer() {
        return chatConnectionPerformer.get();
    }
}
