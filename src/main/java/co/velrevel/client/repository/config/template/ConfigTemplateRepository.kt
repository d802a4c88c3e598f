/*
 * Fetches the config template from the server and caches whether secondary location access roles
 * are enabled as a boolean preference. Sync refuses to run on the main thread and waits for the
 * response before returning. It reports every outcome as a ConfigTemplateSyncResult instead of
 * throwing.
 */
package co.velrevel.client.repository.config.template

import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.IFastLogger
import helpers.LegionPrefsManager
import javax.inject.Inject
import utils.AndroidUtils.AndroidPlatformUtils

class ConfigTemplateRepository @Inject constructor(
    private val legionService: LegionService,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val androidPlatformUtils: AndroidPlatformUtils,
    private val legionPrefsManager: LegionPrefsManager,
    fastLogger: IFastLogger,
) {
    private val fastLogger by lazy { fastLogger.with(this) }
    private val targetParam = "enableSecondaryLocationAccessRole"

    fun sync(): ConfigTemplateSyncResult {
        fastLogger.log("sync...")

        // Checked first because the request below blocks; on the main thread nothing is fetched or
        // cached.
        if (androidPlatformUtils.isMainThread()) {
            fastLogger.log("sync: failure due UI Thread.")
            return ConfigTemplateSyncResult(
                false,
                "UI Thread is restricted for operation"
            )
        }

        try {
            fastLogger.log("sync: performing API call...")
            // Blocks until the response arrives; any exception raised here is handled by the catch
            // below.
            val configTemplateResponse = legionService.getConfigTemplate().blockingGet()
            fastLogger.log("sync: performing API call just performed.")

            // Matches on category only and skips null entries; with no record or no params the
            // result is null.
            val isSecondaryLocationAccessRoleEnabledParam =
                configTemplateResponse.record?.params?.find { param -> param?.category == targetParam }

            if (isSecondaryLocationAccessRoleEnabledParam == null) {
                fastLogger.log("sync: target param '$targetParam' not found $isSecondaryLocationAccessRoleEnabledParam.")
            } else {
                fastLogger.log("sync: target param '$targetParam' found: $isSecondaryLocationAccessRoleEnabledParam.")
            }
            // A missing param and a null booleanValue both give false, e.g. {category:
            // enableSecondaryLocationAccessRole, booleanValue: null} caches false.
            val enableSecondaryLocationAccessValue = isSecondaryLocationAccessRoleEnabledParam?.booleanValue == true
            fastLogger.log("sync: caching target param value $enableSecondaryLocationAccessValue. You can find it under key 'IS_SECONDARY_LOCATION_ACCESS_ROLE_ENABLED'.")
            legionPrefsManager.saveBoolean("IS_SECONDARY_LOCATION_ACCESS_ROLE_ENABLED", enableSecondaryLocationAccessValue)
            return ConfigTemplateSyncResult(
                true,
                "success $isSecondaryLocationAccessRoleEnabledParam"
            )
        } catch (error: Exception) {
            // Logs the cause when one is set, otherwise the exception itself; the cached
            // preference keeps its previous value.
            fastLogger.log("sync: performing API call failed: ${legionErrorGenerator.generate(error.cause ?: error)}")
            return ConfigTemplateSyncResult(
                false,
                error.toString()
            )
        }
    }
}
