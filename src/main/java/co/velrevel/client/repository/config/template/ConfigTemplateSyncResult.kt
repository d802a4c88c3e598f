/*
 * Holds whether a config sync succeeded and a message describing the outcome.
 */
package co.velrevel.client.repository.config.template

data class ConfigTemplateSyncResult(
    val success: Boolean,
    val debugMessage: String
)
