/*
 * Turns a WidgetType into a ready view holder for the manager home screen: it inflates the
 * matching layout binding under the given parent and wraps it with the dependencies that holder
 * type needs. The dependencies are passed once to the constructor and shared by every holder the
 * builder creates. The four web-view widgets use the same binding and the content consumption
 * callback, the forecast widget gets the color and typeface resolvers, the shifts widget gets the
 * mini-shift click listener, and every holder gets the logger.
 */
package tabs.home.manager.view.widgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.ITypefaceResolver;
import co.velrevel.client.databinding.ItemForecastBinding;
import co.velrevel.client.databinding.ItemHomeEnterpriseWidgetBinding;
import co.velrevel.client.databinding.ItemShiftsBinding;
import co.velrevel.client.databinding.ItemWebViewWidgetBinding;
import co.velrevel.client.usecases.IFastLogger;

import tabs.home.common.HomeEnterpriseWidgetViewHolder;
import tabs.home.manager.view.widgets.complianceviolations.ComplianceViolationsWidgetViewHolder;
import tabs.home.manager.view.widgets.forecast.ForecastWidgetViewHolder;
import tabs.home.manager.view.widgets.locationsummary.LocationSummaryWidgetViewHolder;
import tabs.home.manager.view.widgets.payroll.PayrollProjectionWidgetViewHolder;
import tabs.home.manager.view.widgets.shifts.ShiftsWidgetViewHolder;
import tabs.home.manager.view.widgets.timesheet.IContentConsumptionCallback;
import tabs.home.manager.view.widgets.timesheetapprovalrate.TimeSheetApprovalRateWidgetViewHolder;
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapterClickListener;

public class ManagerWidgetViewHolderBuilder implements IWidgetViewHolderBuilder {
    private final LayoutInflater layoutInflater;
    private final IColorResolver colorResolver;
    private final ITypefaceResolver typefaceResolver;
    private final MiniShiftAdapterClickListener miniShiftAdapterClickListener;
    private final IContentConsumptionCallback contentConsumptionCallback;
    private final IFastLogger fastLogger;

    public ManagerWidgetViewHolderBuilder(LayoutInflater layoutInflater,
                                          IColorResolver colorResolver,
                                          ITypefaceResolver typefaceResolver,
                                          MiniShiftAdapterClickListener miniShiftAdapterClickListener,
                                          IContentConsumptionCallback contentConsumptionCallback,
                                          IFastLogger fastLogger) {
        this.layoutInflater = layoutInflater;
        this.colorResolver = colorResolver;
        this.typefaceResolver = typefaceResolver;
        this.miniShiftAdapterClickListener = miniShiftAdapterClickListener;
        this.contentConsumptionCallback = contentConsumptionCallback;
        this.fastLogger = fastLogger;
    }

    /**
     * Each branch inflates with attachToRoot false, so the parent supplies layout parameters while
     * the view is left unattached for the caller to add. A null widgetType throws
     * NullPointerException at the switch rather than the IllegalArgumentException below.
     */
    @Override
    public WidgetViewHolder build(ViewGroup parent, WidgetType widgetType) {
        switch (widgetType) {
            // LocationSummary, TimesheetApprovalRate, ComplianceViolations and PayrollProjection
            // differ only in the holder class; all four use ItemWebViewWidgetBinding, so a change
            // to that layout reaches all of them.
            case LocationSummary: {
                ItemWebViewWidgetBinding binding = ItemWebViewWidgetBinding
                        .inflate(layoutInflater, parent, false);
                return new LocationSummaryWidgetViewHolder(binding, contentConsumptionCallback,
                        fastLogger);
            }
            case TimesheetApprovalRate: {
                ItemWebViewWidgetBinding binding = ItemWebViewWidgetBinding
                        .inflate(layoutInflater, parent, false);
                return new TimeSheetApprovalRateWidgetViewHolder(binding, contentConsumptionCallback,
                        fastLogger);
            }
            case ComplianceViolations: {
                ItemWebViewWidgetBinding binding = ItemWebViewWidgetBinding
                        .inflate(layoutInflater, parent, false);
                return new ComplianceViolationsWidgetViewHolder(binding, contentConsumptionCallback,
                        fastLogger);
            }
            case PayrollProjection: {
                ItemWebViewWidgetBinding binding = ItemWebViewWidgetBinding
                        .inflate(layoutInflater, parent, false);
                return new PayrollProjectionWidgetViewHolder(binding, contentConsumptionCallback,
                        fastLogger);
            }
            // DemandPrediction is built as the forecast widget, with its own ItemForecastBinding
            // layout.
            case DemandPrediction: {
                ItemForecastBinding binding = ItemForecastBinding
                        .inflate(layoutInflater, parent, false);
                return new ForecastWidgetViewHolder(binding, colorResolver, typefaceResolver,
                        fastLogger);
            }
            case Shifts: {
                ItemShiftsBinding binding = ItemShiftsBinding.inflate(layoutInflater, parent, false);
                return new ShiftsWidgetViewHolder(binding, miniShiftAdapterClickListener, fastLogger);
            }
            // HomeEnterpriseData is the one holder here taken from the shared tabs.home.common
            // package, and it is built with only its binding and the logger.
            case HomeEnterpriseData: {
                ItemHomeEnterpriseWidgetBinding binding = ItemHomeEnterpriseWidgetBinding
                        .inflate(layoutInflater, parent, false);
                return new HomeEnterpriseWidgetViewHolder(binding, fastLogger);
            }
            // Seven of the sixteen WidgetType constants have a case; the other nine, such as
            // Timesheet, Clocking, ChatCopilot and TimeOff, land here, so a newly shown type needs
            // its own branch first.
            default:
                throw new IllegalArgumentException("Unknown widgetType " + widgetType);
        }
    }

}
