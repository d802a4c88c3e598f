/*
 * Keeps two models for the profile screen, each in its own holder. The toolbar model carries an
 * unmount event that asks the screen to close. The page model starts in progress and is marked
 * loaded once the web view reports that the page has finished.
 */
package co.velrevel.client.profilemanagement

import androidx.lifecycle.LiveData
import base.BaseViewModel
import base.SingleEvent
import co.velrevel.client.R
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.profilemanagement.model.ProfileHtmlModel
import co.velrevel.client.profilemanagement.model.ProfileModel
import helpers.LegionPrefsManager
import javax.inject.Inject

/**
 * The profile editor: its toolbar, and the state of the profile page the web view shows (loading
 * until the page has finished).
 */
class ProfileViewModel @Inject constructor(
    stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager
) : BaseViewModel(stringResourcesResolver, legionPrefsManager) {

    private val profileModelHolder = ModelHolder {
        ProfileModel(toolbarTitle = stringResourcesResolver.getString(R.string.my_profile))
    }

    private val profileHtmlModelHolder = ModelHolder { ProfileHtmlModel(isInProgress = true) }

    val profileModelLiveData: LiveData<ProfileModel>
        get() = profileModelHolder.modelLiveData

    val profileHtmlModelLiveData: LiveData<ProfileHtmlModel>
        get() = profileHtmlModelHolder.modelLiveData

    fun onPageLoaded() {
        // Both flags change together, so loaded always means no longer in progress.
        profileHtmlModelHolder.updateAndPublish { it.copy(isInProgress = false, isLoaded = true) }
    }

    fun onBackRequested() {
        // Creates a new event on every back press, so each press publishes a fresh one.
        profileModelHolder.updateAndPublish { it.copy(unmountEvent = SingleEvent(true)) }
    }
}
