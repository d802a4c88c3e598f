/*
 * Checks that BasicMapper names a shift's day in the business's own time zone rather than in UTC
 * or the device's zone. The mapper gets real resolvers built on the Robolectric application
 * context, so the label comes from the app's string resources.
 */
package co.velrevel.client.activities.offer.details.open.recommended;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import co.velrevel.client.base.CalendarProviderImpl;
import co.velrevel.client.base.implementations.ColorResolver;
import co.velrevel.client.base.implementations.StringResourcesResolver;
import co.velrevel.client.usecases.impl.FastLogger;

import com.google.gson.Gson;

import helpers.LegionPrefsManager;

import models.ShiftOffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasicMapperTest {

  /** 05:00 UTC on the 19th is 9pm on the 18th at a Los Angeles business: the title names the 18th. */
  @Test
  public void theTitleNamesTheShiftsDayAtTheBusiness() {
    Context context = RuntimeEnvironment.getApplication();
    BasicMapper mapper = new BasicMapper(new StringResourcesResolver(context, new FastLogger()),
        new ColorResolver(context), new CalendarProviderImpl(), new LegionPrefsManager(context), new FastLogger());
    // Gson builds the offer from only the fields the title needs: the offer type, the shift's
    // start instant and the business key's time zone.
    ShiftOffer offer = new Gson().fromJson("{\"offerType\":\"OpenShift\",\"staffingShift\":{"
        + "\"shiftStartDate\":\"2026-12-19T05:00:00Z\",\"businessKey\":{\"timeZone\":\"America/Los_Angeles\"}}}",
        ShiftOffer.class);

    // In December Los Angeles is on standard time, UTC-8, so 2026-12-19T05:00Z minus 8 hours is
    // 21:00 on Dec 18, and the label carries "Dec 18".
    assertEquals("Open shift on Dec 18", mapper.getTitleLabel(offer));
  }
}
