/*
 * A single conversion step a settings screen supplies, from its own setting type to the
 * NotificationRecordRest that is saved.
 */
package co.velrevel.client.activities.settings.viewmodel;

import co.velrevel.client.models.rest.NotificationRecordRest;

/** Turns a screen's own setting into the record that is saved. */
public interface CustomSettingMapper<CustomSetting> {

    NotificationRecordRest map(CustomSetting customSetting);
}
