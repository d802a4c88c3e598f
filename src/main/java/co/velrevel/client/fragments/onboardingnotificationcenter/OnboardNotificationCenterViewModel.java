/*
 * Supplies the notification-center onboarding screen with its title and page address. Both are
 * fixed at construction with no backend call, so they are ready before the fragment subscribes.
 */
package co.velrevel.client.fragments.onboardingnotificationcenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.managers.IBuildTypeManager;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * The notification center step of a new user's onboarding: its title and the address of the
 * backend's notification page.
 */
public class OnboardNotificationCenterViewModel extends BaseViewModel {

    /**
     * Exposed only as LiveData, so the fragment can read these values but not change them.
     */
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> pageLiveData = new MutableLiveData<>();

    @Inject
    OnboardNotificationCenterViewModel(IStringResourcesResolver stringResourcesResolver,
                                       LegionPrefsManager legionPrefsManager,
                                       IBuildTypeManager buildTypeManager) {
        super(stringResourcesResolver, legionPrefsManager);
        titleLiveData.setValue(stringResourcesResolver.getString(R.string.notification_center_title));
        // The path is joined with no separator, so the base URL must end with a slash. The address
        // is read once per view model.
        pageLiveData.setValue(buildTypeManager.getBuildType().getBaseUrl() + "notificationCenter");
    }

    public LiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public LiveData<String> getPageLiveData() {
        return pageLiveData;
    }
}
