/*
 * Turns an untyped create call on the view-model factory into its typed create by casting args,
 * and any other object type throws ClassCastException.
 */
package co.velrevel.client.chat.messageannouncementfeature;

import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;

public final class MessageAnnouncementFeatureViewModel$Factory$_CC {
  public static Object $default$create(MessageAnnouncementFeatureViewModel.Factory $this,
      Object args) {
    return $this.create((MessageAnnouncementFeatureArguments) args);
  }
}
