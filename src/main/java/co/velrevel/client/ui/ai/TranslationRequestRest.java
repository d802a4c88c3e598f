package co.velrevel.client.ui.ai;

/**
 * Body of POST copilot/createSession.
 */
public class TranslationRequestRest {
}
