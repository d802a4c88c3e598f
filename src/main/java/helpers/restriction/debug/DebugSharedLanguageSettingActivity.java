/*
 * Debug screen that stores a language code under its own preference key, or null to drop it.
 * Having a stored value means the feature is on: the switch reflects that on open and clears the
 * value when turned off. The list shows every Language value and checks the one whose code equals
 * the stored value. Tapping a row stores that code and redraws the list.
 */
package helpers.restriction.debug;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityDebugSharedLanguageBinding;
import co.velrevel.client.databinding.ItemLanguageBinding;
import co.velrevel.client.models.local.Language;

/**
 * Debug setting: a shared default language in place of the managed configuration's (stored as
 * "DebugDefaultLanguage"); the switch turns it on, a language chooses it.
 */
public class DebugSharedLanguageSettingActivity extends BaseDaggerActivity {

    private static final String DEBUG_LANGUAGE = "DebugDefaultLanguage";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDebugSharedLanguageBinding binding = ActivityDebugSharedLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarContainerView.tvTitle.setText(R.string.debug_shared_language);
        binding.toolbarContainerView.toolbarBack.setOnClickListener(v -> finish());
        // Any non-null stored value turns the switch on, whichever code it is.
        binding.switchFeature.setChecked(mPrefsManager.get(DEBUG_LANGUAGE) != null);
        binding.languagesRv.setVisibility(binding.switchFeature.isChecked() ? View.VISIBLE : View.GONE);
        binding.languagesRv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous holder is enough because every bind re-binds the view and reads the
                // stored code afresh.
                return new RecyclerView.ViewHolder(ItemLanguageBinding.inflate(getLayoutInflater(), parent, false).getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemLanguageBinding item = ItemLanguageBinding.bind(holder.itemView);
                // Position maps straight to the enum order, so the list follows the declaration
                // order of Language.
                Language language = Language.values()[position];
                item.languageName.setText(language.getStrResourceId());
                // INVISIBLE rather than GONE keeps the mark's space reserved, so rows keep the
                // same layout whether or not they are checked.
                item.check.setVisibility(language.getCode().equals(mPrefsManager.get(DEBUG_LANGUAGE)) ? View.VISIBLE : View.INVISIBLE);
                item.box.setOnClickListener(v -> {
                    mPrefsManager.save(DEBUG_LANGUAGE, language.getCode());
                    // Redrawing every row moves the check mark off the previously chosen language.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return Language.values().length;
            }
        };
        binding.languagesRv.setAdapter(adapter);
        binding.switchFeature.setOnCheckedChangeListener((button, checked) -> {
            binding.languagesRv.setVisibility(checked ? View.VISIBLE : View.GONE);
            if (!checked) {
                // Storing null makes the screen reopen with the switch off, and the redraw removes
                // the visible check mark.
                mPrefsManager.save(DEBUG_LANGUAGE, null);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
