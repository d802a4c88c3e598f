/*
 * Gives ProfileFragment its injector and builds a PROFILE_MANAGEMENT-named factory that knows only
 * ProfileViewModel. It also supplies the ATTACHMENT_LABELS and ATTACHMENT_ICONS arrays, camera
 * then photos in both.
 */
package co.velrevel.client.di.modules.profilemanagement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.R;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.profilemanagement.ProfileFragment;
import co.velrevel.client.profilemanagement.ProfileViewModel;

import java.util.Collections;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

/**
 * The profile editor's fragment, its view model factory and the attachment types it offers.
 */
@Module
public abstract class ProfileFeatureFragmentBinding {

    @ContributesAndroidInjector
    abstract ProfileFragment bindProfileFragment();

    @Provides
    @Named("PROFILE_MANAGEMENT")
    static ViewModelProvider.Factory provideViewModelFactory(Provider<ProfileViewModel> viewModel) {
        // A one-entry map, independent of the component's multibound view model map;
        // viewModel::get adapts the typed provider to Provider<ViewModel>.
        return new BaseViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                ProfileViewModel.class, viewModel::get)) { };
    }

    @Provides
    @Named("ATTACHMENT_LABELS")
    static int[] provideAttachmentLabels() {
        return new int[] {R.string.attachment_camera, R.string.attachment_photos};
    }

    @Provides
    @Named("ATTACHMENT_ICONS")
    static int[] provideAttachmentIcons() {
        // Both entries share one drawable, and each injection gets a fresh two-element array in
        // the same order as the labels.
        return new int[] {R.drawable.ic_photo_white_24dp, R.drawable.ic_photo_white_24dp};
    }
}
