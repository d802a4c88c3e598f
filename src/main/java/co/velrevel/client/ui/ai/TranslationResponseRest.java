/*
 * Reply of a translation request carrying the translated text.
 */
package co.velrevel.client.ui.ai;

import co.velrevel.client.models.rest.BaseResponse;

/**
 * Response of POST copilot/createSession.
 */
public class TranslationResponseRest extends BaseResponse {

    /**
     * Has no setter; a null or blank value counts as failure in TranslationComponent.
     */
    private String translatedText;

    public String getTranslatedText() {
        return translatedText;
    }
}
