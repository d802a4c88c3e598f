/*
 * Resolves the app's language from stored preferences.
 */
package co.velrevel.client.ui.ai

import co.velrevel.client.models.local.Language

import helpers.LegionPrefsManager

import java.util.Locale

import javax.inject.Inject

/**
 * The language notes are translated to: the app's language, which is the one chosen in the
 * settings ("language") or else the device's.
 */
class TargetLanguageProvider @Inject constructor(
    private val legionPrefsManager: LegionPrefsManager
) {

    /**
     * Read on every access, so a changed setting shows on the next call; the fallback is the
     * device locale's string form, such as en_US, passed to Language.fromCode.
     */
    val applicationLanguage: Language
        get() = Language.fromCode(
            legionPrefsManager.getWithDefault("language", Locale.getDefault().toString())
        )
}
