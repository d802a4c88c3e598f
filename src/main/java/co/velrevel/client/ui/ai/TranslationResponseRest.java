package co.velrevel.client.ui.ai;

/**
 * Response of POST copilot/createSession.
 */
public class TranslationResponseRest {
}
