/*
 * Base class for the shift change fragments. Subclasses get an injected view model factory, must
 * supply a fragment manager, and can show or hide a progress cover.
 */
package co.velrevel.client.shift.details.fragments;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import base.BaseViewModel;
import base.BaseViewModelFragment;

/**
 * A fragment of the shift change screens: its view models come from the screen's factory, and it
 * covers itself while a change is in progress.
 */
public abstract class BaseShiftChangeFragment<VM extends BaseViewModel> extends BaseViewModelFragment<VM> {

    @Inject
    protected ViewModelProvider.Factory viewModelProviderFactory;

    public abstract FragmentManager provideFragmentManager();

    protected void handleProgressState(boolean isInProgress, View coverView, View progressView, View spinnerView) {
        // Uses GONE rather than INVISIBLE, so the cover and progress views take no space when
        // nothing is in progress.
        int visibility = isInProgress ? View.VISIBLE : View.GONE;
        coverView.setVisibility(visibility);
        progressView.setVisibility(visibility);
    }
}
