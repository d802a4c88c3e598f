/*
 * Shows the access request page as a one-item widget list in a RecyclerView, driven by
 * CommonAccessRequestViewModel. createViewModel reads the packed CommonAccessRequestArguments and
 * hands them to the assisted factory. onViewCreated builds the adapter and subscribes to three
 * view model streams: the widget list, a back request and a settings request. A back request
 * dismisses the host dialog or removes this fragment. A settings request asks the activity, when
 * it implements IToggleClickHandler, to open the location service or the general system settings.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions.container;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelFragment;
import base.SingleEvent;

import co.velrevel.client.activities.IToggleClickHandler;
import co.velrevel.client.base.AssistedViewModelProviderFactory;

import java.util.List;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetsAdapter;
import tabs.home.teammember.view.widgets.TeamMemberWebWidgetViewHolderBuilder;
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;

import utils.wrappers.ISerializer;

/**
 * The access request page as a one-item widget list, shown in the access request dialog. When
 * the page is done the dialog (or this fragment) goes; when it asks for the system settings the
 * home screen opens the ones the failure calls for.
 */
public class CommonAccessRequestFragment extends BaseViewModelFragment<CommonAccessRequestViewModel> {

    /**
     * Combined with the arguments in createViewModel, so the view model is created knowing the
     * failure reason.
     */
    @Inject
    CommonAccessRequestViewModel.Factory factory;

    /**
     * Handed, together with the view model and logger, to the builder that creates the widget's
     * view holder.
     */
    @Inject
    ISerializer serializer;

    /**
     * Set in onViewCreated, before any subscription that writes to it.
     */
    private WidgetsAdapter widgetsAdapter;

    /**
     * Use this rather than the bare constructor: createViewModel looks for the arguments in the
     * bundle set here.
     */
    public static CommonAccessRequestFragment newInstance(CommonAccessRequestArguments arguments) {
        final CommonAccessRequestFragment fragment = new CommonAccessRequestFragment();
        fragment.setArguments(pack(arguments));
        return fragment;
    }

    @Override
    protected CommonAccessRequestViewModel createViewModel(@NonNull Context context) {
        final Bundle bundle = getArguments();
        // With no bundle or no parcelable, the page falls back to the location permission failure,
        // so the view model always receives arguments.
        CommonAccessRequestArguments arguments = bundle == null ? null : bundle.getParcelable(PAYLOAD_PARCELABLE);
        if (arguments == null) {
            arguments = new CommonAccessRequestArguments(ClockingFail.LocationPermissionDenied);
        }
        // The provider factory pairs factory::create with these arguments, so the view model is
        // built through the assisted factory.
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, arguments),
                CommonAccessRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is a bare RecyclerView built in code: full width, and only as tall as its
        // content.
        final RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast holds because onCreateView only ever returns a RecyclerView.
        final RecyclerView recyclerView = (RecyclerView) view;
        // The adapter gets its holders from TeamMemberWebWidgetViewHolderBuilder, which receives
        // the view model, the serializer and the logger.
        widgetsAdapter = new WidgetsAdapter(new TeamMemberWebWidgetViewHolderBuilder(
                getLayoutInflater(), viewModel, serializer, fastLogger));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(widgetsAdapter);

        // Subscribed only after the adapter is set, because onWidgetDataListChanged writes to
        // widgetsAdapter.
        subscribe(viewModel.getWidgetDataListLiveData(), this::onWidgetDataListChanged);
        subscribe(viewModel.getBackToMainRequestEventLiveData(), this::onBackToMainRequested);
        subscribe(viewModel.getNavigateSystemSettingEventLiveData(), this::onNavigateSystemSetting);
    }

    private void onWidgetDataListChanged(List<WidgetData> widgetDataList) {
        // A null list is ignored and the current rows stay.
        if (widgetDataList != null) {
            widgetsAdapter.update(widgetDataList);
        }
    }

    /**
     * Closes the dialog this page is shown in, or takes the page off when it stands alone.
     */
    private void onBackToMainRequested(SingleEvent<Boolean> event) {
        // Stops on a null value from getSingleAppearanceValue, or when the fragment is no longer
        // attached. Without the isAdded check, getParentFragmentManager would throw on a detached
        // fragment.
        if (getSingleAppearanceValue(event) == null || !isAdded()) {
            return;
        }
        final Fragment parent = getParentFragment();
        // Inside CommonAccessRequestDialog the parent is a DialogFragment, so the whole dialog
        // goes. Allowing state loss lets the close go through even after the state has been saved.
        if (parent instanceof DialogFragment) {
            ((DialogFragment) parent).dismissAllowingStateLoss();
        } else {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private void onNavigateSystemSetting(SingleEvent<ClockingFail> event) {
        final ClockingFail clockingFail = getSingleAppearanceValue(event);
        final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
        // Nothing to do for a null event value, or when the activity can't open the settings.
        if (clockingFail == null || toggleClickHandler == null) {
            return;
        }
        // Only LocationServiceDisabled opens the location service settings. Every other failure,
        // LocationPermissionDenied included, opens the general system settings.
        if (clockingFail == ClockingFail.LocationServiceDisabled) {
            toggleClickHandler.showLocationServiceSystemSetting();
        } else {
            toggleClickHandler.showSystemSetting();
        }
    }

    @Nullable
    private IToggleClickHandler getToggleClickHandler() {
        final FragmentActivity activity = getActivity();
        // Null when the fragment is detached or the host activity doesn't implement
        // IToggleClickHandler.
        return activity instanceof IToggleClickHandler ? (IToggleClickHandler) activity : null;
    }
}
