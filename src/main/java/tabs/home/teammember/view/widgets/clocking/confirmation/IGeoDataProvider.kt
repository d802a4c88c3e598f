/*
 * Abstracts where positions come from, so clocking code can use a different source.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation

import io.reactivex.Observable

interface IGeoDataProvider {
    /** The device's positions as they come; fails when none can be had. */
    fun getGeoData(): Observable<GeoData>
}
