/*
 * Sets the title and the page address once, in the constructor, and never changes them. The
 * address is the build type's base URL with "featureEnablement" appended directly, with no
 * separator added, so the base URL must end with its own slash.
 */
package co.velrevel.client.fragments.featureEnablement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.managers.IBuildTypeManager;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * The feature enablement page: its title and the address of the backend's page of the features
 * enabled for the user.
 */
public class FeatureEnablementViewModel extends BaseViewModel {

    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> pageLiveData = new MutableLiveData<>();

    @Inject
    FeatureEnablementViewModel(IStringResourcesResolver stringResourcesResolver,
                               LegionPrefsManager legionPrefsManager,
                               IBuildTypeManager buildTypeManager) {
        super(stringResourcesResolver, legionPrefsManager);
        // The title is resolved once from resources when the view model is created.
        titleLiveData.setValue(stringResourcesResolver.getString(R.string.feature_enablement_title));
        pageLiveData.setValue(buildTypeManager.getBuildType().getBaseUrl() + "featureEnablement");
    }

    public LiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public LiveData<String> getPageLiveData() {
        return pageLiveData;
    }
}
