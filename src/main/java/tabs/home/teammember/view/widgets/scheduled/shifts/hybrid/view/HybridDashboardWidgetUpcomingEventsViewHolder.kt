/*
 * Renders the hybrid upcoming-shifts widget. bind casts the widget data to
 * UpcomingShiftsWidgetData and shows or hides the loading, network-issue, backend-issue and
 * empty-list views from their flags. It then fills each of the two day sections. Each section owns
 * its own adapter and layout manager, which are wired once at construction, so a rebind only swaps
 * texts and hands each adapter a new list of shifts. Both adapters share one click listener and
 * one accruals flag.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.LegionApplication
import co.velrevel.client.databinding.DashboardWidgetShiftsComponentBinding
import co.velrevel.client.databinding.DashboardWidgetUpcomingShiftsBinding
import co.velrevel.client.timeoff.models.TimeOffUtils
import tabs.home.manager.view.widgets.WidgetData
import tabs.home.manager.view.widgets.WidgetViewHolder
import tabs.home.teammember.view.widgets.scheduled.shifts.models.ShiftsComponentData
import tabs.home.teammember.view.widgets.scheduled.shifts.models.UpcomingShiftsWidgetData
import tabs.home.teammember.view.widgets.scheduled.shifts.view.ShiftClickListener

/**
 * The hybrid upcoming shifts widget of the team member home: loading, issue and empty states and
 * two day sections (each a title, a description and its shifts).
 */
class HybridDashboardWidgetUpcomingEventsViewHolder(
    view: View,
    listener: ShiftClickListener
) : WidgetViewHolder(view) {

    private val binding = DashboardWidgetUpcomingShiftsBinding.bind(view)

    /**
     * The flag is read once, when the holder is created. A preference change after that is not
     * seen until a new holder is made.
     */
    private val isLegionAccruals = TimeOffUtils.isLegionAccrual(
        LegionApplication.sGetDependenciesResolver().provideLegionPrefsManager())

    /**
     * There is one adapter per section, so the two lists never overwrite each other. These
     * properties must stay above init: Kotlin runs initialisers in declaration order, and setUp
     * would otherwise get null adapters.
     */
    private val firstAdapter = HybridDashboardWidgetUpcomingEventsAdapter(listener, isLegionAccruals)
    private val secondAdapter = HybridDashboardWidgetUpcomingEventsAdapter(listener, isLegionAccruals)

    init {
        setUp(binding.firstComponentView, firstAdapter)
        setUp(binding.secondComponentView, secondAdapter)
    }

    override fun bind(widgetData: WidgetData) {
        // This is an unchecked cast. Any other WidgetData type throws ClassCastException here.
        val data = widgetData as UpcomingShiftsWidgetData

        // The four flags are independent. Nothing here makes the states exclusive, so several can
        // show at once.
        binding.dashboardWidgetLoadingView.visibility = data.progress.toVisibility()
        binding.dashboardWidgetConnectionIssueView.root.visibility = data.isNetworkIssue.toVisibility()
        binding.dashboardWidgetBackendIssueView.root.visibility = data.isBackEndIssue.toVisibility()
        binding.emptyListLabelView.visibility = data.isEmptyList.toVisibility()

        // A hidden section is still bound below, so its adapter always holds the latest list.
        binding.firstComponentView.root.visibility = data.isFirstComponentVisible.toVisibility()
        bindComponent(binding.firstComponentView, firstAdapter, data.firstComponentData)

        binding.secondComponentView.root.visibility = data.isSecondComponentVisible.toVisibility()
        bindComponent(binding.secondComponentView, secondAdapter, data.secondComponentData)
    }

    private fun setUp(component: DashboardWidgetShiftsComponentBinding, adapter: HybridDashboardWidgetUpcomingEventsAdapter) {
        component.shiftsRecyclerView.layoutManager = LinearLayoutManager(component.root.context)
        component.shiftsRecyclerView.adapter = adapter
    }

    private fun bindComponent(
        component: DashboardWidgetShiftsComponentBinding,
        adapter: HybridDashboardWidgetUpcomingEventsAdapter,
        data: ShiftsComponentData
    ) {
        component.shiftsTitleView.text = data.titleLabel
        // A null or empty title hides the view rather than leaving a blank line.
        component.shiftsTitleView.visibility = (!data.titleLabel.isNullOrEmpty()).toVisibility()
        component.shiftsDescriptionView.setText(data.descriptionLabel)
        // Unlike the title, the description's visibility comes from its own flag and not from its
        // text.
        component.shiftsDescriptionView.visibility = data.isDescriptionLabelVisible.toVisibility()
        adapter.update(data.shifts)
    }

    /**
     * GONE rather than INVISIBLE, so hidden parts take no space in the layout.
     */
    private fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
}
