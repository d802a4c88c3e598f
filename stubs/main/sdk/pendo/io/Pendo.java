// Stand-in for the Pendo analytics SDK (io.pendo, not served here): a plain stand-in; setup,
// sessions and tracked events go nowhere.
package sdk.pendo.io;

import android.app.Application;

import java.util.Map;

public final class Pendo {

    private Pendo() {
    }

    public static void setup(Application application, String appKey, Object options, Object listener) {
    }

    public static void startSession(String visitorId, String accountId,
                                    Map<String, Object> visitorData,
                                    Map<String, Object> accountData) {
    }

    public static void track(String eventId, Map<String, Object> properties) {
    }
}
