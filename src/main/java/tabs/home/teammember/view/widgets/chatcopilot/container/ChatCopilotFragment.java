/*
 * The chat copilot sheet reads its ChatCopilotArguments from the fragment arguments and gets a
 * fragment-scoped view model from the assisted factory. It shows the view model's widget data
 * through a WidgetsAdapter. Each view creation wires a new adapter and a set of observers tied to
 * the view lifecycle. Events go out to the activity only when it implements IToggleClickHandler,
 * and recording results come back into the view model. onResume and onPause are forwarded so the
 * view model follows the sheet's visibility.
 */
package tabs.home.teammember.view.widgets.chatcopilot.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.SingleEvent;

import co.velrevel.client.activities.IToggleClickHandler;
import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.chat.common.item.features.common.AbstractBottomSheetFragment;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment;
import co.velrevel.client.databinding.FragmentChatCopilotBinding;
import co.velrevel.client.usecases.IFastLogger;

import java.util.List;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetsAdapter;
import tabs.home.teammember.view.widgets.TeamMemberWebWidgetViewHolderBuilder;

import utils.wrappers.ISerializer;

/**
 * The chat copilot sheet: the copilot page as a one-item widget list. What the page asks for
 * (recording, a schedule refresh, closing, an error) goes to the home screen through
 * IToggleClickHandler; the home screen's recordings come back as text for the page.
 */
public class ChatCopilotFragment extends AbstractBottomSheetFragment {

    public static final String TAG = "ChatCopilotFragment";

    /**
     * Assisted factory; onCreate passes it the arguments to build the view model.
     */
    @Inject
    ChatCopilotViewModel.Factory factory;

    @Inject
    IFastLogger baseFastLogger;

    @Inject
    ISerializer serializer;

    /**
     * Lives only between onCreateView and onDestroyView, where it is cleared.
     */
    private FragmentChatCopilotBinding binding;
    private ChatCopilotViewModel viewModel;
    private WidgetsAdapter widgetsAdapter;

    /**
     * Stores the arguments under PAYLOAD_PARCELABLE, the key onCreate reads back. Fragment
     * arguments are restored with the fragment, so a recreated sheet gets the same arguments.
     */
    public static ChatCopilotFragment newInstance(ChatCopilotArguments arguments) {
        final ChatCopilotFragment fragment = new ChatCopilotFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AbstractDaggerFragment.PAYLOAD_PARCELABLE, arguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // A missing bundle or entry falls back to all-null arguments, so the view model can always
        // be created. With all fields null, getCustomArguments yields null.
        ChatCopilotArguments arguments = bundle == null ? null
                : bundle.getParcelable(AbstractDaggerFragment.PAYLOAD_PARCELABLE);
        if (arguments == null) {
            arguments = new ChatCopilotArguments(null, null, null, null);
        }
        // Scoped to this fragment: after recreation ViewModelProvider returns the existing view
        // model, and the factory runs only when none exists yet.
        viewModel = new ViewModelProvider(this,
                new AssistedViewModelProviderFactory<>(factory::create, arguments))
                .get(ChatCopilotViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentChatCopilotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebuilt on each view creation, so a new view never holds the adapter of an old one.
        widgetsAdapter = new WidgetsAdapter(new TeamMemberWebWidgetViewHolderBuilder(
                getLayoutInflater(), viewModel, serializer, baseFastLogger));
        binding.widgetsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.widgetsRecyclerView.setAdapter(widgetsAdapter);

        // Tied to the view lifecycle owner, so observers stop when the view is destroyed and do
        // not pile up when it is recreated.
        viewModel.getWidgetDataListLiveData().observe(getViewLifecycleOwner(), this::onWidgetDataListChanged);
        // Back-to-main and dismiss requests both just close the sheet.
        viewModel.getBackToMainRequestEventLiveData().observe(getViewLifecycleOwner(), this::onDismissRequested);
        viewModel.getDismissEventLiveData().observe(getViewLifecycleOwner(), this::onDismissRequested);
        viewModel.getErrorEventLiveData().observe(getViewLifecycleOwner(), this::onErrorEvent);
        // Acts only on an event with a value while the activity implements IToggleClickHandler;
        // otherwise the event is dropped.
        viewModel.getRecordingStartEventLiveData().observe(getViewLifecycleOwner(), event -> {
            final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
            if (event != null && event.getValue() != null && toggleClickHandler != null) {
                toggleClickHandler.chatCopilotOnRecordingStart();
            }
        });
        viewModel.getRecordingStopEventLiveData().observe(getViewLifecycleOwner(), event -> {
            final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
            if (event != null && event.getValue() != null && toggleClickHandler != null) {
                toggleClickHandler.chatCopilotOnRecordingStop();
            }
        });
        // The page's JSON result is passed to the activity unchanged.
        viewModel.getRefreshScheduleEventLiveData().observe(getViewLifecycleOwner(), jsonResult -> {
            final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
            if (jsonResult != null && toggleClickHandler != null) {
                toggleClickHandler.refreshSchedule(jsonResult);
            }
        });
        // Recordings from the home screen flow back into the view model. This is wired only when
        // the activity implements the handler, and stops with the view.
        final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
        if (toggleClickHandler != null) {
            toggleClickHandler.getRecordingSuccessEventLiveData()
                    .observe(getViewLifecycleOwner(), viewModel::onRecordingSuccessEventLiveData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super, and onPause calls its counterpart before super, so the view model's
        // active span sits inside the fragment's resumed span.
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy while it lives on.
        binding = null;
        super.onDestroyView();
    }

    private void onWidgetDataListChanged(List<WidgetData> widgetDataList) {
        // A null list is ignored; otherwise the whole list is handed to the adapter.
        if (widgetDataList != null) {
            widgetsAdapter.update(widgetDataList);
        }
    }

    private void onDismissRequested(SingleEvent<?> event) {
        // Closes only while the fragment is attached, so late events after removal do nothing.
        if (event != null && event.getValue() != null && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    private void onErrorEvent(SingleEvent<Boolean> event) {
        final Boolean hasError = event == null ? null : event.getValue();
        final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
        // Only TRUE shows the error; false or null is ignored.
        if (Boolean.TRUE.equals(hasError) && toggleClickHandler != null) {
            toggleClickHandler.showCopilotError();
        }
    }

    @Nullable
    private IToggleClickHandler getToggleClickHandler() {
        final FragmentActivity activity = getActivity();
        // Null when the fragment is detached or the activity does not implement the interface, and
        // every caller checks for that.
        return activity instanceof IToggleClickHandler ? (IToggleClickHandler) activity : null;
    }
}
