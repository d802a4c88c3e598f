/*
 * Immutable state that bundles one-shot SingleEvent payloads, toolbar appearance values, a refresh
 * flag and an optional temp file path with its delimiter.
 */
package co.velrevel.client.profilemanagement.model

import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.news.common.WebAttachmentModel

/**
 * Every event field defaults to null, so a default instance carries no pending event, and the
 * right toolbar button starts disabled with its text colored by the white_50_percent resource.
 */
data class ProfileModel(
    val unmountEvent: SingleEvent<Boolean>? = null,
    val actionEvent: SingleEvent<String>? = null,
    val selectAttachmentTypeEvent: SingleEvent<Boolean>? = null,
    val openCaptchaEvent: SingleEvent<Boolean>? = null,
    val toolbarRightButtonEnabled: Boolean = false,
    val toolbarRightButtonTextColor: Int = R.color.white_50_percent,
    val toolbarTitle: String = "",
    val toolbarRightButtonText: String = "",
    val allowRefresh: Boolean = false,
    val tempFileAbsolutePath: String? = null,
    val tempFileAbsolutePathDelimiter: Char? = null,
    val attachmentViewRequestEvent: SingleEvent<WebAttachmentModel>? = null,
    val showPermissionSettingsEvent: SingleEvent<Boolean>? = null,
)
