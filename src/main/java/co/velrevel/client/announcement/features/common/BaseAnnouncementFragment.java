/*
 * Base of the announcement screen's fragments. It gets two injected dependencies: the view model
 * factory, which subclasses pass to getViewModel, and the navigation, which they call to close the
 * screen.
 */
package co.velrevel.client.announcement.features.common;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;
import base.BaseViewModelFragment;

import co.velrevel.client.announcement.IAnnouncementNavigation;

import javax.inject.Inject;

/**
 * A fragment of the announcement screen: its view models come from the screen's factory, and it
 * closes the screen through its navigation.
 */
public abstract class BaseAnnouncementFragment<VM extends BaseViewModel> extends BaseViewModelFragment<VM> {

    /**
     * Injected, so it is null until injection has run. Subclasses read it in createViewModel.
     */
    @Inject
    protected ViewModelProvider.Factory mFactory;

    @Inject
    protected IAnnouncementNavigation mNavigation;
}
