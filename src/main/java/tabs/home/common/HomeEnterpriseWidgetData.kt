/*
 * Being a data class, its equality and toString come from the four fields. The widget type is
 * fixed, and isInitial reports the initial flag.
 */
package tabs.home.common

import tabs.home.manager.view.widgets.NativeWidgetData
import tabs.home.manager.view.widgets.WidgetType

/**
 * The enterprise card of the home: the enterprise's name, address and logo.
 */
data class HomeEnterpriseWidgetData(
    val initial: Boolean = false,
    val enterpriseName: String? = null,
    val enterpriseAddress: String? = null,
    val logoUrl: String? = null
) : NativeWidgetData() {

    override fun getWidgetType(): WidgetType = WidgetType.HomeEnterpriseData

    override fun isInitial(): Boolean = initial
}
