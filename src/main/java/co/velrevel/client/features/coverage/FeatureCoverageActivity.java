/*
 * Hosts the break coverage screens. The view model is built from the intent's arguments, and its
 * model is observed; each change sets the toolbar title and opens whatever feature the change
 * carries. The first coverage screen goes into the fragment container here, and any other feature
 * goes through IFeatureNavigation. Fragments reach the same view model through
 * getFeatureViewModel.
 */
package co.velrevel.client.features.coverage;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.BaseDaggerActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FeatureCoverageLayoutBinding;
import co.velrevel.client.features.coverage.model.FeatureCoverageArguments;
import co.velrevel.client.features.coverage.model.FeatureCoverageModel;
import co.velrevel.client.features.coverage.screens.first.CoverageFirstScreenFeature;
import co.velrevel.client.features.coverage.screens.first.view.CoverageFirstScreenFragment;
import co.velrevel.client.features.coverage.viewmodel.FeatureCoverageViewModel;

import javax.inject.Inject;

/**
 * The break coverage of a shift (getFeatureGridBreakCoverage): a toolbar over the coverage screen
 * its view model opens, which sets the toolbar's title and leaves when its navigation is tapped.
 */
public class FeatureCoverageActivity extends BaseDaggerActivity {

    @Inject
    IFeatureNavigation navigation;

    @Inject
    FeatureCoverageViewModel.Factory factory;

    private FeatureCoverageLayoutBinding binding;
    private FeatureCoverageViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeatureCoverageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The key must match the one FeatureGridBreakCoverage puts the arguments under.
        final FeatureCoverageArguments arguments = getIntent().getParcelableExtra("arguments");
        // ViewModelProvider keeps the view model across configuration changes, so the arguments
        // are used only when it is first made.
        viewModel = new ViewModelProvider(this, new AssistedViewModelProviderFactory<>(factory, arguments))
                .get(FeatureCoverageViewModel.class);
        binding.toolbar.setNavigationOnClickListener(v -> viewModel.onNavigationClicked());
        viewModel.getFeatureCoverageModelLiveData().observe(this, this::onModelChanged);
    }

    /**
     * CoverageFirstScreenFragment uses this to pass up its screen context and to read the toolbar
     * interactions.
     */
    public FeatureCoverageViewModel getFeatureViewModel() {
        return viewModel;
    }

    private void onModelChanged(FeatureCoverageModel model) {
        // Without a screen context, the title stays as it was.
        if (model.getScreenContextModel() != null) {
            binding.toolbar.setTitle(model.getScreenContextModel().getActionBarTitle());
        }
        final SingleEvent<IFeature> openFeature = model.getOpenFeature();
        // No event, or no value from it, opens nothing.
        final IFeature feature = openFeature == null ? null : openFeature.getValue();
        if (feature instanceof CoverageFirstScreenFeature) {
            // The fragment is replaced rather than added, so a newer first screen takes the
            // container's place instead of stacking.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment, CoverageFirstScreenFragment.newInstance(
                            ((CoverageFirstScreenFeature) feature).getArguments()))
                    .commit();
        } else if (feature != null) {
            navigation.navigate(this, feature);
        }
    }
}
