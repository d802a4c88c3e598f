/*
 * Checks every permission against ContextCompat and answers true only when all are granted.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import javax.inject.Inject

/** Whether the user has granted every one of the permissions. */
class RuntimePermissionResolver @Inject constructor(private val context: Context) : IRuntimePermissionResolver {
    /**
     * An empty array gives true, because all on nothing holds. One denied entry makes the result
     * false.
     */
    override fun isGranted(permissions: Array<out String>) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
