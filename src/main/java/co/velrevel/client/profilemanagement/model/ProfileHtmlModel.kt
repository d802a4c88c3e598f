/*
 * Immutable state holding an HTML string with its base URL, MIME type and encoding defaults, plus
 * progress and loaded flags.
 */
package co.velrevel.client.profilemanagement.model

data class ProfileHtmlModel(
    val isInProgress: Boolean = false,
    val baseUrl: String = "file:///android_asset/js/",
    val html: String? = null,
    val mimeType: String = "text/html; charset=utf-8",
    val encoding: String = "UTF-8",
    val isLoaded: Boolean = false
)
