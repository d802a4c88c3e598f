/*
 * Dagger members injector for DebugAppRatingsSettingActivity. It takes one value from each of
 * three providers and writes them into the activity. The preferences manager and Android injector
 * are set through the base activity's injector helpers. The app ratings helper is assigned to the
 * activity's own field. The providers are only stored at construction and are read on every
 * injectMembers call.
 */
package co.velrevel.client.activities.settings.view;

import base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;
import helpers.appratings.IAppRatingsHelper;

import javax.inject.Provider;

public final class DebugAppRatingsSettingActivity_MembersInjector implements MembersInjector<DebugAppRatingsSettingActivity> {
    private final Provider<LegionPrefsManager> mPrefsManagerProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<IAppRatingsHelper> appRatingsHelperProvider;

    public DebugAppRatingsSettingActivity_MembersInjector(Provider<LegionPrefsManager> mPrefsManagerProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<IAppRatingsHelper> appRatingsHelperProvider) {
        this.mPrefsManagerProvider = mPrefsManagerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.appRatingsHelperProvider = appRatingsHelperProvider;
    }

    /**
     * Factory that matches the constructor; the providers are kept, not called, until
     * injectMembers runs.
     */
    public static MembersInjector<DebugAppRatingsSettingActivity> create(Provider<LegionPrefsManager> mPrefsManagerProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<IAppRatingsHelper> appRatingsHelperProvider) {
        return new DebugAppRatingsSettingActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, appRatingsHelperProvider);
    }

    @Override
    public void injectMembers(DebugAppRatingsSettingActivity instance) {
        // Base-class fields are filled before the subclass field, and each provider's get is
        // called exactly once per injection.
        BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAppRatingsHelper(instance, appRatingsHelperProvider.get());
    }

    /**
     * Public and static, so it can be used without an injector instance; it assigns the field and
     * replaces any earlier value.
     */
    public static void injectAppRatingsHelper(DebugAppRatingsSettingActivity instance, IAppRatingsHelper appRatingsHelper) {
        instance.appRatingsHelper = appRatingsHelper;
    }
}
