/*
 * Builds the OpenCopilotModel from the caller's day, topic and shift, plus the user, location,
 * time zone and locale read from the dependency resolver at call time.
 */
package tabs.home.teammember.view.widgets.chatcopilot.container

import app.IDependenciesResolver
import org.threeten.bp.LocalDate
import tabs.home.teammember.view.widgets.chatcopilot.model.OpenCopilotModel

/**
 * The model the copilot page is opened with, for the given day, topic and shift, and the signed-in
 * user's current location and locale.
 */
fun createOpenCopilotModel(
    localDate: LocalDate?,
    topic: String?,
    shiftId: String?,
    dependenciesResolver: IDependenciesResolver
): OpenCopilotModel {
    val userIdResolver = dependenciesResolver.provideUserIdResolver()
    // A null day stays null, and otherwise becomes LocalDate's ISO text. The locale becomes a BCP
    // 47 tag such as en-US.
    return OpenCopilotModel(
        date = localDate?.toString(),
        topic = topic,
        shiftId = shiftId,
        userId = userIdResolver.userId,
        locationId = userIdResolver.effectiveLocationId,
        timeZone = userIdResolver.businessTimeZoneId,
        locale = dependenciesResolver.provideStringResourcesResolver().selectedLocale.toLanguageTag()
    )
}
