/*
 * Pairs a worker role instance id with an offset and an optional location display name.
 */
package tabs.schedule.view.utils.multirole.models

data class RoleInfo(
    val workerRoleInstanceId: String,
    val offset: Int,
    val locationDisplayName: String?,
)
