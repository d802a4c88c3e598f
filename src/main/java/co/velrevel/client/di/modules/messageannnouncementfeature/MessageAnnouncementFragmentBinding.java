/*
 * Dagger module for the message announcement screens. It contributes injectors for the create and
 * list fragments. It binds the announcements view model into the view model map and exposes a
 * named factory over that map. It also supplies two parallel arrays of attachment labels and
 * icons.
 */
package co.velrevel.client.di.modules.messageannnouncementfeature;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.R;
import co.velrevel.client.chat.messageannouncement.MessageAnnouncementsFragment;
import co.velrevel.client.chat.messageannouncement.MessageAnnouncementsViewModel;
import co.velrevel.client.chat.messageannouncementfeature.create.MessageAnnouncementCreateFragment;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The fragments of the message announcement screen (writing one, viewing one with its view model)
 * and the attachment kinds of writing one.
 */
@Module
public abstract class MessageAnnouncementFragmentBinding {

    /**
     * Dagger generates a subcomponent for this fragment, so its fields can be injected when it
     * attaches.
     */
    @ContributesAndroidInjector
    abstract MessageAnnouncementCreateFragment bindMessageAnnouncementCreateFragment();

    @ContributesAndroidInjector
    abstract MessageAnnouncementsFragment bindMessageAnnouncementsFragment();

    @Provides
    @Named("MESSAGE_ANNOUNCEMENTS")
    static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new BaseViewModelFactory(creators) { };
    }

    /**
     * Adds the announcements view model to the map under its class key, so the named factory can
     * create it on request.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MessageAnnouncementsViewModel.class)
    abstract ViewModel bindMessageAnnouncementsViewModel(MessageAnnouncementsViewModel viewModel);

    /**
     * Kept index-aligned with the icons array: entry i of each describes the same attachment kind
     * (camera, photos, PDF). Both must stay the same length and in the same order.
     */
    @Provides
    @Named("ATTACHMENT_LABELS_WITH_PDF")
    static int[] provideAttachmentLabels() {
        return new int[] {R.string.attachment_camera, R.string.attachment_photos, R.string.attachment_pdf};
    }

    @Provides
    @Named("ATTACHMENT_ICONS_WITH_PDF")
    static int[] provideAttachmentIcons() {
        return new int[] {R.drawable.ic_photo_white_24dp, R.drawable.ic_photo_white_24dp, R.drawable.ic_photo_white_24dp};
    }
}
