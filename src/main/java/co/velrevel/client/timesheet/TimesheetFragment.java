/*
 * Shows one day's timesheet as an HTML page, supplied by the view model, in a WebView.
 * onViewCreated turns the day into year, day-of-year and ISO week arguments and asks for a load.
 * Each page value reaching show either loads new HTML or runs the page's refresh script. Once the
 * WebView finishes loading, the page's command script runs. loadedHtml and pageFinished keep the
 * same HTML from being reloaded and keep scripts from reaching a page that is still loading.
 */
package co.velrevel.client.timesheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.IRateAppBusinessLogic;
import co.velrevel.client.databinding.FragmentTimesheetBinding;
import co.velrevel.client.timesheet.day.TimesheetDayFragmentArguments;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;
import helpers.pendo.PendoTracker;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.IsoFields;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.timesheet.TimesheetWidgetData;
import utils.wrappers.ISerializer;

/**
 * The timesheet of a day: the timesheet page (the day's clock-ins and outs, drawn by the page)
 * for the day the screen's "query" names (yyyy-MM-dd), today without one. A pull reloads it.
 */
public class TimesheetFragment extends BaseViewModelFragment<TimesheetViewModel> {

    @Inject
    @Named("TIMESHEET")
    ViewModelProvider.Factory viewModelProviderFactory;
    @Inject
    IFastLogger fastLogger;
    @Inject
    IRateAppBusinessLogic rateAppBusinessLogic;
    @Inject
    IConversationFeatureFactory conversationFeatureFactory;
    @Inject
    IFeatureNavigation featureNavigation;
    @Inject
    LegionPrefsManager legionPrefsManager;
    @Inject
    ISerializer serializer;
    @Inject
    PendoTracker pendoTracker;

    /**
     * Null from onDestroyView until the next onCreateView; runCommand checks it before touching
     * the WebView.
     */
    private FragmentTimesheetBinding binding;
    /**
     * The HTML last given to the WebView; a new fragment instance starts at null, so its first
     * page always loads.
     */
    private String loadedHtml;
    /**
     * True once the WebView has finished the current HTML; it is reset before every new load, so a
     * command never runs against the old page.
     */
    private boolean pageFinished;

    public static TimesheetFragment newInstance(@Nullable String query) {
        final TimesheetFragment fragment = new TimesheetFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("query", query);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected TimesheetViewModel createViewModel(@NonNull Context context) {
        return getViewModel(viewModelProviderFactory, TimesheetViewModel.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTimesheetBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        // The page is driven by scripts run through evaluateJavascript, so JavaScript must be on;
        // DOM storage is enabled for the page too.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs the command of the view model's latest page once the page can take it; a
                // value delivered before this point only loaded the HTML.
                pageFinished = true;
                runCommand(viewModel.getPageLiveData().getValue());
            }
        });
        binding.widgetsSwipeRefreshView.setOnRefreshListener(() -> {
            // The spinner stops at once; the reload shows only through the next page value.
            binding.widgetsSwipeRefreshView.setRefreshing(false);
            viewModel.onRefreshRequested();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String query = requireArguments().getString("query");
        // The query must be in ISO yyyy-MM-dd form or LocalDate.parse throws; without a query,
        // today comes from the device's default zone.
        final LocalDate day = query == null ? LocalDate.now() : LocalDate.parse(query);
        binding.toolbar.setTitle(getString(R.string.timesheet_title, day.format(DateTimeFormatter.ofPattern("EEE, MMM d"))));
        final Map<String, Object> arguments = new HashMap<>();
        arguments.put(TimesheetDayFragmentArguments.YEAR, day.getYear());
        arguments.put(TimesheetDayFragmentArguments.DAY, day.getDayOfYear());
        // The week of the ISO week-based year, which can belong to a different year than the
        // calendar YEAR at the ends of the year, for example late December days in week 1.
        arguments.put(TimesheetDayFragmentArguments.WEEK, day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        subscribe(viewModel.getPageLiveData(), this::show);
        // Does nothing if the view model already holds a page, so a recreated view reuses that
        // page.
        viewModel.load(arguments);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void show(WidgetData data) {
        // The provider must deliver TimesheetWidgetData; any other type throws ClassCastException
        // here.
        final TimesheetWidgetData page = (TimesheetWidgetData) data;
        // getHtml must not be null. Only changed HTML is reloaded, and the same HTML again means a
        // refresh, handled by its script.
        if (!page.getHtml().equals(loadedHtml)) {
            loadedHtml = page.getHtml();
            pageFinished = false;
            binding.webView.loadDataWithBaseURL(page.getBaseUrl(), page.getHtml(), page.getMimeType(), page.getEncoding(), null);
        } else if (page.getRefreshCommand() != null) {
            // Runs the refresh script on the page already loaded, without reloading; a null value
            // runs nothing.
            final String refresh = page.getRefreshCommand().getValue();
            if (refresh != null) {
                binding.webView.evaluateJavascript(refresh, null);
            }
        }
    }

    private void runCommand(@Nullable WidgetData data) {
        // data is null while the view model has no page yet, which the instanceof check also
        // rejects.
        if (pageFinished && data instanceof TimesheetWidgetData && binding != null) {
            fastLogger.log("runCommand " + ((TimesheetWidgetData) data).getCommand());
            binding.webView.evaluateJavascript(((TimesheetWidgetData) data).getCommand(), null);
        }
    }
}
