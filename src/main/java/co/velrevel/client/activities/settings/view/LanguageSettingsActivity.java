/*
 * Lists the injected languages and ticks the one stored in preferences. A tap writes the chosen
 * code into the preference record passed in by the caller and saves it through
 * GeneralPreferencesRepository. Only when the save succeeds is the code stored locally, the string
 * resolver notified, and the home screen started in a fresh task, replacing this screen and the
 * rest of the back stack. A failed save shows a toast and leaves the stored language unchanged.
 */
package co.velrevel.client.activities.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.activities.settings.usecases.GeneralPreferencesRepository;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ActivityLanguageSettingsBinding;
import co.velrevel.client.databinding.ItemLanguageBinding;
import co.velrevel.client.models.local.Language;
import co.velrevel.client.models.rest.NotificationRecordRest;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The languages the app is shown in; the chosen one is saved with the user's preferences, then the
 * app's strings follow it and the app starts again from home.
 */
public class LanguageSettingsActivity extends BaseDaggerActivity {

    /**
     * The extra key shared by createIntent and onCreate.
     */
    private static final String RECORD = "notificationRecord";

    @Inject
    List<Language> languages;
    @Inject
    GeneralPreferencesRepository generalPreferencesRepository;
    @Inject
    ISchedulersProvider schedulersProvider;
    @Inject
    IStringResourcesResolver stringResourcesResolver;
    @Inject
    IConversationFeatureFactory conversationFeatureFactory;

    private NotificationRecordRest record;
    private Disposable disposable;

    /**
     * The record goes in as a Serializable extra and is read back in onCreate under the same key.
     */
    public static Intent createIntent(Context context, NotificationRecordRest record) {
        return new Intent(context, LanguageSettingsActivity.class).putExtra(RECORD, record);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageSettingsBinding binding = ActivityLanguageSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarContainerView.tvTitle.setText(R.string.settings_language);
        binding.toolbarContainerView.toolbarBack.setOnClickListener(v -> finish());
        record = (NotificationRecordRest) getIntent().getSerializableExtra(RECORD);
        // With no record, for example when the settings screen opened this before its record was
        // fetched, the screen ends here before the list is built, so choose never runs on a null
        // record.
        if (record == null) {
            finish();
            return;
        }
        // The stored code wins; with none stored, the device locale's toString, for example
        // "en_US", is passed to Language.fromCode.
        Language current = Language.fromCode(mPrefsManager.getWithDefault("language", Locale.getDefault().toString()));
        binding.languagesRv.setLayoutManager(new LinearLayoutManager(this));
        // current is captured once, so the tick marks the language in use when the screen opened
        // and does not move on a tap; a successful save leaves the screen anyway.
        binding.languagesRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A bare ViewHolder; each bind finds the row's views again through
                // ItemLanguageBinding.bind on the item view.
                return new RecyclerView.ViewHolder(ItemLanguageBinding.inflate(getLayoutInflater(), parent, false).getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemLanguageBinding item = ItemLanguageBinding.bind(holder.itemView);
                Language language = languages.get(position);
                item.languageName.setText(language.getStrResourceId());
                // Compared with ==, so the tick shows only when fromCode returned the very
                // instance held in the injected list.
                item.check.setVisibility(language == current ? View.VISIBLE : View.INVISIBLE);
                // The listener is on the row's box, so a tap anywhere on the row chooses that
                // language.
                item.box.setOnClickListener(v -> choose(language));
            }

            @Override
            public int getItemCount() {
                return languages.size();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing an unfinished save keeps its callbacks from running on a destroyed screen.
        Extensions.disposeIt(disposable);
        super.onDestroy();
    }

    private void choose(Language language) {
        // The record is changed in place, and this same object is what update sends.
        record.setLanguage(language.getCode());
        // A second tap disposes the first save, so only the callback of the latest choice runs.
        Extensions.disposeIt(disposable);
        // The request runs on the provider's io scheduler, and the result comes back on its ui
        // scheduler, where onSaved and the toast work with views.
        disposable = generalPreferencesRepository.update(record)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        saved -> onSaved(language),
                        error -> Toast.makeText(this, R.string.settings_not_saved, Toast.LENGTH_LONG).show()));
    }

    private void onSaved(Language language) {
        // Stored under the same "language" key that onCreate reads to place the tick.
        mPrefsManager.save("language", language.getCode());
        stringResourcesResolver.onLoggedInUserChange();
        // NEW_TASK together with CLEAR_TASK removes every activity in the task before the home
        // screen starts, so every screen is built again with the new strings.
        startActivity(conversationFeatureFactory.openHomeScreen().getIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
