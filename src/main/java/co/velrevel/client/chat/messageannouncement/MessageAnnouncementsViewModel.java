/*
 * Builds the page address by plain concatenation of the base URL, a fixed path and the id, so for
 * id 42 the result ends in announcements/42/page. The base URL must end with a slash, because none
 * is added; a null id becomes the text null.
 */
package co.velrevel.client.chat.messageannouncement;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.managers.IBuildTypeManager;

import javax.inject.Inject;

/**
 * Names the backend's page of a message announcement, at the current build type's server.
 */
public class MessageAnnouncementsViewModel extends ViewModel {

    private final IBuildTypeManager buildTypeManager;

    @Inject
    MessageAnnouncementsViewModel(IBuildTypeManager buildTypeManager) {
        this.buildTypeManager = buildTypeManager;
    }

    public String pageUrl(String id) {
        return buildTypeManager.getBuildType().getBaseUrl() + "v1.1/messaging/announcements/" + id + "/page";
    }
}
