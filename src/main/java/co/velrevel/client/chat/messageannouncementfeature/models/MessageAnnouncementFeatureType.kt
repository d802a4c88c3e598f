/*
 * Kotlin enums are Java enums, so a value can be put in a Bundle as a Serializable.
 */
package co.velrevel.client.chat.messageannouncementfeature.models

/**
 * What the announcement screen is opened for: writing an announcement or a poll, or viewing one.
 */
enum class MessageAnnouncementFeatureType {
    Create,
    CreatePoll,
    View
}
