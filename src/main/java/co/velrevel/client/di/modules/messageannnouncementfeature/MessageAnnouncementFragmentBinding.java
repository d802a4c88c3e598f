package co.velrevel.client.di.modules.messageannnouncementfeature;

import co.velrevel.client.R;
import co.velrevel.client.chat.messageannouncementfeature.create.MessageAnnouncementCreateFragment;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Named;

/**
 * The fragments of the message announcement screen and the attachment kinds of writing one.
 */
@Module
public abstract class MessageAnnouncementFragmentBinding {

    @ContributesAndroidInjector
    abstract MessageAnnouncementCreateFragment bindMessageAnnouncementCreateFragment();

    @Provides
    @Named("ATTACHMENT_LABELS_WITH_PDF")
    static int[] provideAttachmentLabels() {
        return new int[] {R.string.attachment_camera, R.string.attachment_photos};
    }

    @Provides
    @Named("ATTACHMENT_ICONS_WITH_PDF")
    static int[] provideAttachmentIcons() {
        return new int[] {R.drawable.ic_photo_white_24dp, R.drawable.ic_photo_white_24dp};
    }
}
