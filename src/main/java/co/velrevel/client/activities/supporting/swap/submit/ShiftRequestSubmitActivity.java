/*
 * Shows the pairs of a swap request before it is sent, with a message field and a send button. The
 * view model is built from serialized arguments and publishes a single model that drives progress,
 * the option list, counts, the message hint and the send button. Send forwards the typed message
 * to the view model. A no-internet toast and navigation come as single events in the model. A
 * success feature is drawn here by swapping in the success layout; any other feature goes to the
 * feature navigation.
 */
package co.velrevel.client.activities.supporting.swap.submit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.HeaderSwapRequestSubmitBinding;
import co.velrevel.client.databinding.SwapRequestSucessActivityBinding;
import co.velrevel.client.databinding.SwapToolbarLayoutBinding;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The swap request before it is sent: the user's shift beside each shift asked for it, a message,
 * and send; a sent request shows the success page.
 */
public class ShiftRequestSubmitActivity extends BaseViewModelActivity<ShiftRequestSubmitViewModel> {

    @Inject
    IFeatureNavigation featureNavigation;
    @Inject
    ShiftRequestSubmitViewModel.Factory factory;

    private SwapToolbarLayoutBinding toolbar;
    private HeaderSwapRequestSubmitBinding message;
    private SwapOptionsAdapter adapter;
    private View sendButton;

    @NonNull
    @Override
    protected ShiftRequestSubmitViewModel createViewModel() {
        // ShiftRequestSubmitArguments is Serializable, so it is read with getSerializableExtra and
        // cast, unlike the Parcelable arguments of the sibling pages.
        ShiftRequestSubmitArguments arguments = (ShiftRequestSubmitArguments) getIntent().getSerializableExtra("arguments");
        return getAssistedViewModel(factory, ShiftRequestSubmitViewModel.class, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_request_submit);
        toolbar = SwapToolbarLayoutBinding.bind(findViewById(R.id.toolBar));
        toolbar.tvTitle.setText(R.string.request_shift_swap);
        toolbar.toolbarBack.setOnClickListener(v -> viewModel.onBackClicked());
        message = HeaderSwapRequestSubmitBinding.bind(findViewById(R.id.message));
        // The view model is the adapter's listener, so taps that take a pair out go straight to
        // it.
        adapter = new SwapOptionsAdapter(viewModel);
        RecyclerView list = findViewById(R.id.optionsRv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        sendButton = findViewById(R.id.sendBt);
        // The field's text is read when send is tapped, so the view model gets whatever is typed
        // at that moment.
        sendButton.setOnClickListener(v -> viewModel.onNextClicked(message.cmtTextEt.getText(), true));

        viewModel.getModelLiveData().observe(this, this::onModelChanged);
    }

    private void onModelChanged(ShiftRequestSubmitModel model) {
        if (model.isLoading()) {
            showProgress();
        } else {
            hideProgress();
        }
        // The whole option list is handed to the adapter again on every model change.
        adapter.setOptions(model.getOptions());
        toolbar.countTv.setText(model.getOptionsText());
        message.charIndicatorTv.setText(model.getMessageHint());
        message.cmtTextEt.setEnabled(model.isMessageEnabled());
        sendButton.setVisibility(model.getShowNextButton() ? View.VISIBLE : View.GONE);
        SingleEvent<Unit> toast = model.getShowToast();
        // The toast always shows the no-internet string; the event carries no text of its own.
        if (toast != null && toast.getValue() != null) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
        SingleEvent<IFeature> command = model.getBackNavigationCommand();
        IFeature feature = command == null ? null : command.getValue();
        // Replacing the content view takes the list, message and send button off screen. Its
        // return button reports request code 100 as a success to the view model, the same call
        // onActivityResult makes.
        if (feature instanceof ShiftSwapSuccessFeature) {
            SwapRequestSucessActivityBinding success = SwapRequestSucessActivityBinding.inflate(LayoutInflater.from(this));
            setContentView(success.getRoot());
            success.returnBt.setOnClickListener(v -> viewModel.onResultReceived(100, true));
        } else {
            featureNavigation.navigate(this, feature);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and whether the result was OK reach the view model; the returned
        // intent is not used.
        viewModel.onResultReceived(requestCode, resultCode == RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        // Back, from the system or the toolbar, is decided by the view model, and super is not
        // called.
        viewModel.onBackClicked();
    }
}
