/*
 * Shows a dialog with admin name, admin password and enterprise name fields; the dialog drives
 * TerminateCurrentUserViewModel and renders its model. onAttach must run before onCreateDialog,
 * because it creates the view model, the text watchers, the debounce handlers and the runnables
 * the dialog uses. Typing in a field is debounced by 300 ms per field before the text reaches the
 * view model, and the pending flags record which fields hold text the model has not seen yet. Each
 * model update rewrites the views and, when it carries a termination result event, copies that
 * result to the clipboard.
 */
package utils.debug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.LegionApplication;

import base.SingleEvent;

import co.velrevel.client.databinding.DialogTerminateCurrentUserBinding;
import co.velrevel.client.usecases.IFastLogger;

import ui.CustomTextWatcher;

public class TerminateCurrentUserDialogFragment extends DialogFragment {

    private TerminateCurrentUserViewModel viewModel;
    private IFastLogger fastLogger;

    private DialogTerminateCurrentUserBinding binding;

    private CustomTextWatcher adminNameTextWatcher;
    private CustomTextWatcher adminPasswordTextWatcher;
    private CustomTextWatcher enterpriseNameTextWatcher;

    private Handler adminNameHandler;
    private Handler adminPasswordHandler;
    private Handler enterpriseNameHandler;

    private Runnable adminNameRunnable;
    private Runnable adminPasswordRunnable;
    private Runnable enterpriseNameRunnable;

    /**
     * True from a keystroke until the matching runnable has pushed the text to the view model;
     * onModelChanged and onRunProcessClicked read it.
     */
    private boolean adminNamePending;
    private boolean adminPasswordPending;
    private boolean enterpriseNamePending;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        binding = DialogTerminateCurrentUserBinding.inflate(getLayoutInflater());
        builder.setView(binding.getRoot());
        binding.runProcessView.setOnClickListener(this::onRunProcessClicked);
        // The fragment is the lifecycle owner, so updates arrive only while it is started and stop
        // once it is destroyed.
        viewModel.getModel().observe(this, this::onModelChanged);
        return builder.create();
    }

    private void onRunProcessClicked(View view) {
        // Text still waiting for its debounced update goes to the model first, so the run uses
        // what the fields show.
        if (adminNamePending) {
            // Cancelling the posted runnable before running it directly keeps the same text from
            // being pushed twice.
            adminNameHandler.removeCallbacks(adminNameRunnable);
            adminNameRunnable.run();
        }
        if (adminPasswordPending) {
            adminPasswordHandler.removeCallbacks(adminPasswordRunnable);
            adminPasswordRunnable.run();
        }
        if (enterpriseNamePending) {
            enterpriseNameHandler.removeCallbacks(enterpriseNameRunnable);
            enterpriseNameRunnable.run();
        }
        // Depending on the current model, the view model either starts the termination or, once a
        // result exists, raises the copy event.
        viewModel.terminateUserClicked();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        final TerminateCurrentUserViewModelFactory factory =
                new TerminateCurrentUserViewModelFactory(
                        ((LegionApplication) context.getApplicationContext()).getDependenciesResolver()
                );
        viewModel = new ViewModelProvider(this, factory)
                .get(TerminateCurrentUserViewModel.class);

        adminNameTextWatcher = new CustomTextWatcher(this::onAdminNameChanged);
        adminPasswordTextWatcher = new CustomTextWatcher(this::onAdminPasswordChanged);
        enterpriseNameTextWatcher = new CustomTextWatcher(this::onEnterpriseNameChanged);

        adminNameHandler = new Handler(Looper.getMainLooper());
        adminPasswordHandler = new Handler(Looper.getMainLooper());
        enterpriseNameHandler = new Handler(Looper.getMainLooper());

        // Each runnable clears its pending flag before setting the model. Setting the model calls
        // onModelChanged synchronously through LiveData, and that call must already treat the
        // field as up to date so it can rewrite it.
        adminNameRunnable = () -> {
            adminNamePending = false;
            viewModel.setAdminName(binding.adminNameView.getText());
        };
        adminPasswordRunnable = () -> {
            adminPasswordPending = false;
            viewModel.setAdminPassword(binding.adminPasswordView.getText());
        };
        enterpriseNameRunnable = () -> {
            enterpriseNamePending = false;
            viewModel.setEnterpriseName(binding.enterpriseNameView.getText());
        };

        fastLogger = ((LegionApplication) context.getApplicationContext())
                .getDependenciesResolver()
                .provideFastLogger()
                .with(this);
    }

    private void onModelChanged(TerminateCurrentUserModel model) {
        fastLogger.log("onModelChanged: " + model);
        if (model == null) return;

        // The watchers are detached while text is set from code. Otherwise each setText would fire
        // a watcher, mark the field pending and post another update, feeding model changes back
        // into the view model in a loop.
        binding.adminNameView.removeTextChangedListener(adminNameTextWatcher);
        binding.adminPasswordView.removeTextChangedListener(adminPasswordTextWatcher);
        binding.enterpriseNameView.removeTextChangedListener(enterpriseNameTextWatcher);

        // A field with a pending debounced update keeps its text, since the model is older.
        if (!enterpriseNamePending) {
            binding.enterpriseNameView.setText(model.enterpriseName());
            // Places the cursor after the text; a null value gives position 0.
            binding.enterpriseNameView.setSelection(model.enterpriseName() != null
                    ? model.enterpriseName().length()
                    : 0);
        }

        if (!adminNamePending) {
            binding.adminNameView.setText(model.adminName());
            binding.adminNameView.setSelection(model.adminName() != null
                    ? model.adminName().length()
                    : 0);
        }

        if (!adminPasswordPending) {
            binding.adminPasswordView.setText(model.adminPassword());
            binding.adminPasswordView.setSelection(model.adminPassword() != null
                    ? model.adminPassword().length()
                    : 0);
        }

        // Only the two admin fields are locked while progress is true.
        binding.adminNameView.setEnabled(!model.progress());
        binding.adminPasswordView.setEnabled(!model.progress());

        binding.runProcessView.setEnabled(model.runButtonEnabled());
        binding.runProcessView.setText(model.actionButtonLabel());

        binding.statusTextView.setVisibility(model.statusMessageVisible()
                ? View.VISIBLE
                : View.GONE);
        // The progress bar shows only while the termination request runs.
        binding.progressBar.setVisibility(!model.progress()
                ? View.GONE
                : View.VISIBLE);
        binding.statusTextView.setText(model.statusMessage());

        // The watchers are reattached after all edits made from code, so from here on only user
        // typing starts a debounce.
        binding.adminNameView.addTextChangedListener(adminNameTextWatcher);
        binding.adminPasswordView.addTextChangedListener(adminPasswordTextWatcher);
        binding.enterpriseNameView.addTextChangedListener(enterpriseNameTextWatcher);

        handleCopyResultsEvent(model.copyToClipboardEvent());
    }

    /**
     * Each keystroke cancels the earlier post and schedules a new one, so the model is updated
     * once, 300 ms after the last change. The input argument is not used; the runnable reads the
     * current text of the field.
     */
    private void onAdminNameChanged(String input) {
        adminNamePending = true;
        adminNameHandler.removeCallbacks(adminNameRunnable);
        adminNameHandler.postDelayed(adminNameRunnable, 300);
    }

    private void onAdminPasswordChanged(String input) {
        adminPasswordPending = true;
        adminPasswordHandler.removeCallbacks(adminPasswordRunnable);
        adminPasswordHandler.postDelayed(adminPasswordRunnable, 300);
    }

    private void onEnterpriseNameChanged(String input) {
        enterpriseNamePending = true;
        enterpriseNameHandler.removeCallbacks(enterpriseNameRunnable);
        enterpriseNameHandler.postDelayed(enterpriseNameRunnable, 300);
    }

    /**
     * Returns early when the dialog has no activity or the event carries no result. Otherwise the
     * toString text of the result becomes the primary clip as plain text, and a missing clipboard
     * service is reported with a toast instead.
     */
    private void handleCopyResultsEvent(SingleEvent<TerminationResult> event) {
        final Context context = getActivity();
        if (context == null) return;

        final TerminationResult terminationResult = event != null
                ? event.getValue()
                : null;
        if (terminationResult == null) return;

        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            Toast.makeText(context, "COPY TO CLIPBOARD FAIL", Toast.LENGTH_SHORT).show();
            return;
        }

        final String clipboardLabel = "TERMINATED USER";
        final String[] dataMimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
        final ClipData.Item item = new ClipData.Item(terminationResult.toString());
        final ClipData clipData = new ClipData(clipboardLabel, dataMimeTypes, item);
        clipboardManager.setPrimaryClip(clipData);
    }
}
