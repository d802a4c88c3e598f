/*
 * Acts as both factory and navigation for the announcement screen, so the features it makes are
 * the ones it knows how to show. create and open wrap a fresh fragment in a private
 * FragmentFeature. navigate recognizes that wrapper and swaps its fragment into the content view.
 * Any other feature, such as the FeatureQuit from quit, goes to the app-wide IFeatureNavigation.
 */
package co.velrevel.client.chat.messageannouncementfeature.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.velrevel.client.R;
import co.velrevel.client.base.features.FeatureQuit;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.messageannouncement.MessageAnnouncementsFragment;
import co.velrevel.client.chat.messageannouncementfeature.create.MessageAnnouncementCreateFragment;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureType;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementsViewerArguments;

import javax.inject.Inject;

/**
 * Writing an announcement, or viewing one, is a fragment shown in the screen; leaving goes through
 * IFeatureNavigation.
 */
public class MessageAnnouncementFeatureFactory implements IMessageAnnouncementFeatureFactory,
        IMessageAnnouncementFeatureNavigation {

    private final IFeatureNavigation featureNavigation;

    @Inject
    MessageAnnouncementFeatureFactory(IFeatureNavigation featureNavigation) {
        this.featureNavigation = featureNavigation;
    }

    @Override
    public IFeature create(MessageAnnouncementFeatureType type) {
        // Each call builds a new fragment, so each feature should be navigated to only once.
        return new FragmentFeature(MessageAnnouncementCreateFragment.newInstance(type));
    }

    @Override
    public IFeature open(MessageAnnouncementsViewerArguments args) {
        return new FragmentFeature(MessageAnnouncementsFragment.newInstance(args));
    }

    @Override
    public IFeature quit() {
        return new FeatureQuit();
    }

    @Override
    public void navigate(FragmentActivity activity, IFeature feature) {
        if (feature instanceof FragmentFeature) {
            // commitNow runs the replacement before returning and adds no back-stack entry, so
            // Back does not return to the previous fragment.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.announcement_content, ((FragmentFeature) feature).fragment)
                    .commitNow();
        } else {
            featureNavigation.navigate(activity, feature);
        }
    }

    /**
     * Private, so only this class can make the features that navigate shows as fragments.
     */
    private static class FragmentFeature implements IFeature {
        final Fragment fragment;

        FragmentFeature(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
