/*
 * Abstracts the runtime permission check behind one method.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation

interface IRuntimePermissionResolver {
    fun isGranted(permissions: Array<out String>): Boolean
}
