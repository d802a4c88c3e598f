/*
 * Decodes a JSON list of Approvable with the Moshi the app's DI module provides. It checks that
 * each categorySubType label yields its mapped subclass and that the subclass's own fields still
 * decode. The Moshi is built by calling provideMoshi directly, with no Android runtime and no
 * component.
 */
package co.velrevel.client.di.modules;

import static org.junit.Assert.assertEquals;

import co.velrevel.client.models.Approvable;
import co.velrevel.client.models.ApprovableOnboarding;
import co.velrevel.client.models.ApprovableShiftSwap;
import co.velrevel.client.models.ApprovableTimeOff;
import co.velrevel.client.models.AvailabilityRequest;
import co.velrevel.client.models.WorkPreferenceUpdateRequest;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import org.junit.Test;

public class ApprovableMoshiTest {

    @Test
    public void eachCategorySubTypeDecodesAsItsMappedClass() throws Exception {
        // Calling the provider method directly tests the same adapter set the app injects, without
        // starting the application.
        Moshi moshi = new LegionApplicationModule().provideMoshi();
        JsonAdapter<List<Approvable>> adapter =
                moshi.adapter(Types.newParameterizedType(List.class, Approvable.class));

        // The third element puts type before categorySubType, so the dispatch must find the label
        // wherever it appears in the object, not only first.
        List<Approvable> list = adapter.fromJson("["
                + "{\"categorySubType\":\"NewRequestTimeOff\",\"type\":\"PTO\"},"
                + "{\"categorySubType\":\"CancelRequestTimeOff\"},"
                + "{\"type\":\"x\",\"categorySubType\":\"ShiftSwapOfferNotify\"},"
                + "{\"categorySubType\":\"NewEmployeeEngagement\"},"
                + "{\"categorySubType\":\"CancelAvailabilityRequest\"},"
                + "{\"categorySubType\":\"SchedulePreferencesRequest\"},"
                + "{\"categorySubType\":\"SomethingNew\"}"
                + "]");

        assertEquals(ApprovableTimeOff.class, list.get(0).getClass());
        // Besides choosing the class, the subclass's own field type is decoded from the same
        // object.
        assertEquals("PTO", ((ApprovableTimeOff) list.get(0)).getType());
        // NewRequestTimeOff and CancelRequestTimeOff both map to ApprovableTimeOff.
        assertEquals(ApprovableTimeOff.class, list.get(1).getClass());
        assertEquals(ApprovableShiftSwap.class, list.get(2).getClass());
        assertEquals(ApprovableOnboarding.class, list.get(3).getClass());
        // CancelAvailabilityRequest maps to AvailabilityRequest, and SchedulePreferencesRequest to
        // WorkPreferenceUpdateRequest.
        assertEquals(AvailabilityRequest.class, list.get(4).getClass());
        assertEquals(WorkPreferenceUpdateRequest.class, list.get(5).getClass());
        // an unmapped label falls back to the base class
        assertEquals(Approvable.class, list.get(6).getClass());
    }
}
