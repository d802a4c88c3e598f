/*
 * Describes one announcement screen state as visibility and enabled flags plus label and colour
 * resource IDs.
 */
package co.velrevel.client.fragments.announcement

import co.velrevel.client.R

/**
 * Only isMessagingEnabled and isCreateAnnouncementPermissionGranted lack defaults, so every
 * construction must pass them; everything else starts hidden or disabled.
 */
data class AnnouncementFragmentData(
    val progress: Boolean = false,
    val isEditMode: Boolean = false,
    val isMessagingEnabled: Boolean,
    val isCreateAnnouncementPermissionGranted: Boolean,
    val isDeleteAnnouncementButtonEnabled: Boolean = false,
    val isDeleteButtonVisible: Boolean = false,
    val deleteAnnouncementButtonTextColor: Int = R.color.blue_disabled,
    val isReadAnnouncementButtonEnabled: Boolean = false,
    val readAnnouncementButtonTextColor: Int = R.color.blue_disabled,
    val readAnnouncementButtonLabel: Int = R.string.read_all,
    val isListVisible: Boolean = false,
    val isEmptyListLabelVisible: Boolean = false,
    val emptyListLabel: Int = R.string.announcements_empty_state,
    val isEditorVisible: Boolean = false,
    val isSwipeToRefreshEnabled: Boolean = false,
    val isMainEditButtonVisible: Boolean = false,
    val isReadButtonVisible: Boolean = false,
)
