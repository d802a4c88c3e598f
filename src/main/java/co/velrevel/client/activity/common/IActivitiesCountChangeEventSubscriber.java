/*
 * Declares a subscriber whose payload holds one flag saying whether a reset is required, and whose
 * getDefault supplies the subscriber's own default payload.
 */
package co.velrevel.client.activity.common;

import co.velrevel.client.base.subscribers.IBaseSubscriber;

public interface IActivitiesCountChangeEventSubscriber extends IBaseSubscriber<IActivitiesCountChangeEventSubscriber.Payload> {

  class Payload {
    
    private final boolean isResetRequired;

    /**
     * Private, so payloads come only from the two static factories, and each call returns a new
     * instance.
     */
    private Payload(boolean isResetRequired) {
      this.isResetRequired = isResetRequired;
    }

    public boolean isResetRequired() {
      return this.isResetRequired;
    }

    public static Payload resetIsNotRequired() {
      return new Payload(false);
    }

    public static Payload resetRequired() {
      return new Payload(true);
    }
  }

  Payload getDefault();
}
