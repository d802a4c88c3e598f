/*
 * Holds the web attachment the in-app browser shows, as LiveData the screen observes; only the
 * first attachment handed over is ever published.
 */
package co.velrevel.client.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.news.common.WebAttachmentModel;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * The attachment the in-app browser shows: its name (else its address) as the title, and its page.
 */
public class InAppBrowserViewModel extends BaseViewModel {

    private final MutableLiveData<WebAttachmentModel> attachmentLiveData = new MutableLiveData<>();

    @Inject
    InAppBrowserViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager) {
        super(stringResourcesResolver, legionPrefsManager);
    }

    public LiveData<WebAttachmentModel> getAttachmentLiveData() {
        return attachmentLiveData;
    }

    /**
     * Once the LiveData holds a value, later attachments are ignored, so the page can't be
     * swapped. setValue must run on the main thread.
     */
    public void onAttachment(WebAttachmentModel attachment) {
        if (attachmentLiveData.getValue() == null) {
            attachmentLiveData.setValue(attachment);
        }
    }
}
