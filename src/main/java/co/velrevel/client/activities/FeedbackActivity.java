/*
 * Shows the feedback form: a rating bar and a message field, sent through the view model when Send
 * is tapped. The view model comes from the injected map of view model providers through
 * BaseViewModelFactory. Once the view model reports success, a toast appears and the screen
 * closes. On failure the view model handles the error and the form stays open.
 */
package co.velrevel.client.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The in-app feedback form (FeedbackFormFeature): a rating and a message, sent to the backend.
 */
public class FeedbackActivity extends BaseViewModelActivity<FeedbackViewModel> {

    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    @NonNull
    @Override
    protected FeedbackViewModel createViewModel() {
        // The factory is an anonymous subclass of BaseViewModelFactory built over the injected
        // map; ViewModelProvider keeps the same instance across configuration changes.
        return new ViewModelProvider(this, new BaseViewModelFactory(viewModels) { }).get(FeedbackViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final Toolbar toolbar = findViewById(R.id.feedback_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        final RatingBar rating = findViewById(R.id.feedback_rating);
        final EditText message = findViewById(R.id.feedback_message);
        findViewById(R.id.feedback_send).setOnClickListener(v ->
                viewModel.onSendClicked((int) rating.getRating(), message.getText().toString()));
        // The event's value is never read; any emission shows the toast and closes the screen.
        viewModel.getSentLiveData().observe(this, sent -> {
            Toast.makeText(this, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
