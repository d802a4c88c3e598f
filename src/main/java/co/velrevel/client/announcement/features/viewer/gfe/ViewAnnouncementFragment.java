/*
 * Fragment that shows one good-faith estimate announcement. newInstance stores the viewer
 * arguments in the fragment's bundle, and createViewModel hands them to the view model.
 * onCreateView wires the toolbar, list and pull-to-refresh. Once the view exists, every model the
 * view model emits goes through onModelChanged, which updates the title, the refresh spinner and
 * the adapter, and handles the one-time error and VSL dialog events.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.velrevel.client.announcement.features.common.BaseAnnouncementFragment;
import co.velrevel.client.announcement.features.viewer.gfe.models.ViewAnnouncementModel;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ITypefaceResolver;
import co.velrevel.client.databinding.FragmentViewGfeAnnouncementBinding;
import co.velrevel.client.di.modules.starter.AnnouncementViewerArguments;

import javax.inject.Inject;

/**
 * A good-faith estimate (or regular schedule) announcement: the sender, message, the answer, and
 * the week day by day, refreshed by a pull.
 */
public class ViewAnnouncementFragment extends BaseAnnouncementFragment<ViewAnnouncementViewModel> implements IShowVSLInfoHelper {

    /**
     * Bundle key shared by newInstance and createViewModel, so both must use the same constant.
     */
    private static final String ARGUMENTS = "arguments";

    @Inject
    ITypefaceResolver typefaceResolver;

    private FragmentViewGfeAnnouncementBinding binding;
    private GoodFaithEstimateAdapter adapter;

    /**
     * Arguments go in the fragment's bundle rather than a field, so they are still there when the
     * system recreates the fragment.
     */
    public static ViewAnnouncementFragment newInstance(AnnouncementViewerArguments arguments) {
        final ViewAnnouncementFragment fragment = new ViewAnnouncementFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENTS, arguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The view model comes from the injected factory. It is given the viewer arguments read back
     * from the bundle, and requireArguments throws if the fragment was created without
     * newInstance.
     */
    @Override
    protected ViewAnnouncementViewModel createViewModel(@NonNull Context context) {
        final ViewAnnouncementViewModel viewModel = getViewModel(mFactory, ViewAnnouncementViewModel.class);
        viewModel.setAnnouncementViewerArguments(requireArguments().getParcelable(ARGUMENTS));
        return viewModel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned root itself.
        binding = FragmentViewGfeAnnouncementBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationOnClickListener(v -> mNavigation.close());
        // The adapter is given the view model and the typeface resolver. Both must be ready by
        // now, which is why onCreateView runs after the view model is created and after injection.
        adapter = new GoodFaithEstimateAdapter(viewModel, typefaceResolver);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(adapter);
        // A pull calls the view model's refresh. The spinner stops only when a later model reports
        // that progress has ended.
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel::onRefreshRequested);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes only once the view exists, because onModelChanged writes to the binding.
        subscribe(viewModel.getModel(), this::onModelChanged);
    }

    @Override
    public void onDestroyView() {
        // Drops the binding so the fragment does not keep the destroyed views alive. Nothing may
        // touch the binding after this.
        binding = null;
        super.onDestroyView();
    }

    private void onModelChanged(ViewAnnouncementModel model) {
        binding.toolbar.setTitle(model.getTitle());
        binding.swipeRefreshLayout.setRefreshing(model.getIsProgress());
        // Render data is null until an estimate has loaded. In that case the adapter keeps
        // whatever it showed before.
        if (model.getGoodFaithEstimateRenderData() != null) {
            adapter.setRenderData(model.getGoodFaithEstimateRenderData());
        }
        // The error comes out of a single event. A model that is emitted again with the same event
        // yields no error the second time, so the error dialog is not shown twice.
        final LegionError error = getSingleAppearanceValue(model.getLegionErrorSingleEvent());
        if (error != null) {
            handleLegionError(error, requireActivity());
        }
        // The VSL dialog event goes to the handler that comes with IShowVSLInfoHelper.
        handleVSLInfoDialogEvent(model.getShowVLSInfoDialogEvent());
    }
}
