/*
 * Checks that OfferClaimArgumentsGenerator returns null for a swap offer whose offered shift lacks
 * startMin. The offer is built by Gson from a minimal JSON, and the generator is constructed with
 * a null argument.
 */
package co.velrevel.client.shift.offer.claim.business.impl;

import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import models.ShiftOffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferClaimArgumentsGeneratorTest {

  /** A swap offer whose offered shift has no start minute gives no claim arguments, as an open shift does. */
  @Test
  public void aSwapOfferWithoutTheOfferedShiftsStartMinuteGivesNone() {
    // shiftOffered carries endMin but no startMin, the one field whose absence the test is about.
    ShiftOffer offer = new Gson().fromJson("{\"offerId\":\"so-1\",\"offerType\":\"ShiftSwap\","
        + "\"shiftOffered\":{\"shiftId\":\"s-1\",\"endMin\":\"1020\"}}", ShiftOffer.class);

    // Only the null result is asserted; the null constructor argument is never needed for this
    // outcome.
    assertNull(new OfferClaimArgumentsGenerator(null).generate(offer));
  }
}
