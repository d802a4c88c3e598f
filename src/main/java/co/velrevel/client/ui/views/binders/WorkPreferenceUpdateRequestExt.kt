package co.velrevel.client.ui.views.binders

import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.WorkPreferenceUpdateRequest

/**
 * The activity line of a work-preference change request: who asked for the change.
 */
fun WorkPreferenceUpdateRequest.getDescription(stringResourcesResolver: IStringResourcesResolver): CharSequence =
    stringResourcesResolver.getString(R.string.text_work_preferences_requested, worker.displayName)
