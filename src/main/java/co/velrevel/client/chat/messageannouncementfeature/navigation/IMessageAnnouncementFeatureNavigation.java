/*
 * MessageAnnouncementFeatureFactory implements this: fragment features replace the content, and
 * other features are passed on.
 */
package co.velrevel.client.chat.messageannouncementfeature.navigation;

import androidx.fragment.app.FragmentActivity;

import co.velrevel.client.base.features.IFeature;

/**
 * Shows a feature of the message announcement screen in it.
 */
public interface IMessageAnnouncementFeatureNavigation {

    void navigate(FragmentActivity activity, IFeature feature);
}
