package co.velrevel.client.ui.ai;

public class TranslationResponseRest {
}
