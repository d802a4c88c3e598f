/*
 * Assembles the manager home's widget list from injected parts. The enterprise widget is taken
 * from a javax.inject Provider at call time, while the forecast and web widgets are wrapped here
 * around data providers that are injected once. Every Widget pairs a type, a placeholder, and the
 * provider whose data later replaces that placeholder.
 */
package tabs.home.manager.view.widgets;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import tabs.home.common.HomeEnterpriseWidget;
import tabs.home.manager.view.widgets.complianceviolations.ComplianceViolationsWidgetDataProvider;
import tabs.home.manager.view.widgets.forecast.ForecastWidgetData;
import tabs.home.manager.view.widgets.forecast.IForecastWidgetDataProvider;
import tabs.home.manager.view.widgets.locationsummary.LocationSummaryWidgetDataProvider;
import tabs.home.manager.view.widgets.payroll.PayrollProjectionWidgetDataProvider;
import tabs.home.manager.view.widgets.timesheetapprovalrate.TimesheetApprovalRateWidgetDataProvider;
import tabs.home.manager.view.widgets.webviewwidget.WebWidgetData;

/**
 * The manager home's widgets: the enterprise card, the day's forecast, then the web widgets
 * (location summary, timesheet approval rate, compliance violations, payroll projection). Each
 * call makes new widgets, so a list rebuilt for another location has its own loads to cancel.
 */
public class ManagerWidgetsProvider implements IWidgetsProvider {

    /**
     * Held as a Provider so that get() runs on every getWidgetList() call rather than once at
     * construction.
     */
    private final Provider<HomeEnterpriseWidget> homeEnterpriseWidgetProvider;
    private final IForecastWidgetDataProvider forecastWidgetDataProvider;
    /**
     * The data providers are held once and shared by every list built here. Only the Widget
     * wrappers around them are created per call.
     */
    private final LocationSummaryWidgetDataProvider locationSummaryWidgetDataProvider;
    private final TimesheetApprovalRateWidgetDataProvider timesheetApprovalRateWidgetDataProvider;
    private final ComplianceViolationsWidgetDataProvider complianceViolationsWidgetDataProvider;
    private final PayrollProjectionWidgetDataProvider payrollProjectionWidgetDataProvider;

    @Inject
    ManagerWidgetsProvider(Provider<HomeEnterpriseWidget> homeEnterpriseWidgetProvider,
                           IForecastWidgetDataProvider forecastWidgetDataProvider,
                           LocationSummaryWidgetDataProvider locationSummaryWidgetDataProvider,
                           TimesheetApprovalRateWidgetDataProvider timesheetApprovalRateWidgetDataProvider,
                           ComplianceViolationsWidgetDataProvider complianceViolationsWidgetDataProvider,
                           PayrollProjectionWidgetDataProvider payrollProjectionWidgetDataProvider) {
        this.homeEnterpriseWidgetProvider = homeEnterpriseWidgetProvider;
        this.forecastWidgetDataProvider = forecastWidgetDataProvider;
        this.locationSummaryWidgetDataProvider = locationSummaryWidgetDataProvider;
        this.timesheetApprovalRateWidgetDataProvider = timesheetApprovalRateWidgetDataProvider;
        this.complianceViolationsWidgetDataProvider = complianceViolationsWidgetDataProvider;
        this.payrollProjectionWidgetDataProvider = payrollProjectionWidgetDataProvider;
    }

    @Override
    public List<Widget> getWidgetList() {
        // A new ArrayList on every call, so a caller can change its list without touching another
        // caller's list.
        final List<Widget> widgets = new ArrayList<>();
        widgets.add(homeEnterpriseWidgetProvider.get());
        // The forecast placeholder is the default builder's output: initial, with progress shown
        // and no chart yet.
        widgets.add(new Widget(WidgetType.DemandPrediction,
                ForecastWidgetData.builder().build(),
                forecastWidgetDataProvider));
        // webWidget uses the one type for both the placeholder data and the Widget, so the two
        // always agree.
        widgets.add(webWidget(WidgetType.LocationSummary, locationSummaryWidgetDataProvider));
        widgets.add(webWidget(WidgetType.TimesheetApprovalRate, timesheetApprovalRateWidgetDataProvider));
        widgets.add(webWidget(WidgetType.ComplianceViolations, complianceViolationsWidgetDataProvider));
        widgets.add(webWidget(WidgetType.PayrollProjection, payrollProjectionWidgetDataProvider));
        return widgets;
    }

    /**
     * Returns a Widget whose placeholder is a WebWidgetData built from the type alone, along with
     * the provider that later supplies its page.
     */
    private static Widget webWidget(WidgetType widgetType, IWidgetDataProvider widgetDataProvider) {
        return new Widget(widgetType, WebWidgetData.builder(widgetType).build(), widgetDataProvider);
    }
}
