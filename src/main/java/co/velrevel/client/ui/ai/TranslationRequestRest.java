/*
 * Holds the three fields of a translation request, fixed at construction.
 */
package co.velrevel.client.ui.ai;

/**
 * Body of POST copilot/createSession.
 */
public class TranslationRequestRest {

    /**
     * TranslationComponent fills text with the note content, sourceLanguage with the note's
     * content language and targetLanguage with the app's language code.
     */
    private final String text;
    private final String sourceLanguage;
    private final String targetLanguage;

    public TranslationRequestRest(String text, String sourceLanguage, String targetLanguage) {
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getText() {
        return text;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }
}
