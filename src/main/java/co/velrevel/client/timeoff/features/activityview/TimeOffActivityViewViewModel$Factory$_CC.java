/*
 * Forwards an untyped create input to the factory's Activity overload by casting it, so a
 * non-Activity input throws ClassCastException.
 */
package co.velrevel.client.timeoff.features.activityview;

import co.velrevel.client.models.Activity;

public final class TimeOffActivityViewViewModel$Factory$_CC {
  public static Object $default$create(TimeOffActivityViewViewModel.Factory _this, Object input) {
    return _this.create((Activity) input);
  }
}
