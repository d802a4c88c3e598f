/*
 * Maps a locale-style code to one of the supported languages and its display-name string resource,
 * falling back to English for anything it does not know.
 */
package co.velrevel.client.models.local

import androidx.annotation.StringRes

import co.velrevel.client.R

/**
 * A language the app is shown in and notes are translated to: its ISO 639-1 code and the name the
 * app shows for it.
 */
enum class Language(val code: String, @StringRes val strResourceId: Int) {
    ENGLISH("en", R.string.language_english),
    SPANISH("es", R.string.language_spanish),
    FRENCH("fr", R.string.language_french);

    companion object {

        @JvmStatic
        fun getDefault(): Language = ENGLISH

        /**
         * The language of a code such as "es" or "es_US"; the default one for any other.
         */
        @JvmStatic
        fun fromCode(code: String?): Language {
            // Cuts at the first underscore, then at the first hyphen, so "es_US" and "es-MX" both
            // give "es"; a null code stays null and matches nothing.
            val languageCode = code?.substringBefore('_')?.substringBefore('-')
            // Case is ignored, so "FR" gives FRENCH, while "pt" matches no entry and gives
            // ENGLISH.
            return values().firstOrNull { it.code.equals(languageCode, ignoreCase = true) } ?: getDefault()
        }
    }
}
