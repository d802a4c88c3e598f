/*
 * Builds the screen for writing an announcement and wires it to its view model. newInstance stores
 * the feature type in the arguments, and createViewModel reads it back to build the view model
 * through the assisted factory. onCreateView binds the toolbar's cancel and send to the view
 * model. onViewCreated then listens for the two outcomes: a feature to navigate to, or a refusal
 * reason to show in a dialog.
 */
package co.velrevel.client.chat.messageannouncementfeature.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureType;
import co.velrevel.client.databinding.FragmentNewAnnouncementCreateBinding;
import co.velrevel.client.databinding.ToolbarNewAnnouncementBinding;
import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Inject;
import javax.inject.Named;

import utils.LegionUtils;

/**
 * A manager writes an announcement (its title and message) and sends it, or cancels.
 */
public class MessageAnnouncementCreateFragment extends BaseViewModelFragment<MessageAnnouncementCreateViewModel> {

    /**
     * Bundle key for the feature type; newInstance writes it and createViewModel reads it.
     */
    private static final String TYPE = "TYPE";

    @Inject
    IFastLogger fastLogger;

    @Inject
    @Named("ATTACHMENT_LABELS_WITH_PDF")
    int[] labels;

    @Inject
    @Named("ATTACHMENT_ICONS_WITH_PDF")
    int[] icons;

    @Inject
    MessageAnnouncementCreateViewModel.MessageAnnouncementCreateViewModelFactory factory;

    @Inject
    IFeatureNavigation featureNavigation;

    public static MessageAnnouncementCreateFragment newInstance(MessageAnnouncementFeatureType type) {
        final MessageAnnouncementCreateFragment fragment = new MessageAnnouncementCreateFragment();
        final Bundle bundle = new Bundle();
        // The enum is stored as a Serializable, so the read side must cast it back to
        // MessageAnnouncementFeatureType.
        bundle.putSerializable(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MessageAnnouncementCreateViewModel createViewModel(@NonNull Context context) {
        // A fragment not made by newInstance has no arguments, and requireArguments throws.
        return factory.create((MessageAnnouncementFeatureType) requireArguments().getSerializable(TYPE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentNewAnnouncementCreateBinding binding = FragmentNewAnnouncementCreateBinding.inflate(inflater, container, false);
        // attachToParent is true, so the toolbar views are added straight into the binding's
        // toolbar container.
        final ToolbarNewAnnouncementBinding toolbar = ToolbarNewAnnouncementBinding.inflate(inflater, binding.toolbar, true);
        final EditText title = binding.getRoot().findViewById(R.id.announcement_title);
        final EditText message = binding.getRoot().findViewById(R.id.announcement_message);
        toolbar.toolbarcancel.setOnClickListener(v -> viewModel.onCancelClicked());
        // Both fields are read at tap time, so the texts sent are whatever is typed when send is
        // pressed. Empty fields are sent as empty strings.
        toolbar.sendLayout.setOnClickListener(v -> viewModel.createAnnouncement(
                title.getText().toString(), message.getText().toString()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getFeatureLiveData(), event -> {
            // Null values are skipped, so only a real feature triggers navigation.
            final IFeature feature = getSingleAppearanceValue(event);
            if (feature != null) {
                featureNavigation.navigate(requireActivity(), feature);
            }
        });
        subscribe(viewModel.getRefusedLiveData(), event -> {
            final String reason = getSingleAppearanceValue(event);
            // The reason is the backend's message, picked out in the view model's failure handler.
            if (reason != null) {
                LegionUtils.showDialog(requireActivity(), reason, true);
            }
        });
    }
}
