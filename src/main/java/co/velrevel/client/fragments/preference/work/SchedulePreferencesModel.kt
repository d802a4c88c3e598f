/*
 * Immutable screen state for schedule preferences; every field defaults to null or false, so a
 * bare instance shows no progress, options or comment section and keeps saving disabled.
 */
package co.velrevel.client.fragments.preference.work

import base.SingleEvent
import co.velrevel.client.models.local.schedule.SchedulePreferences

data class SchedulePreferencesModel(
  val schedulePreferences: SchedulePreferences? = null,
  val isProgressViewVisible: Boolean = false,
  val isVSLOptionShown: Boolean = false,
  val isVSLOptionChecked: Boolean = false,
  val isScheduleAgreementPolicyEnabled: Boolean = false,
  val isSaveButtonEnabled: Boolean = false,
  val clearCommentSectionEvent: SingleEvent<Unit>? = null,
  val isCommentSectionVisible: Boolean = false,
  val isWeeklyShiftPreferencesEnabled: Boolean = false
)
