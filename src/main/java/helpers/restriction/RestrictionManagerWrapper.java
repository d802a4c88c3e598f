/*
 * Reads two values from the app's managed configuration through Android's RestrictionsManager: a
 * session timeout and a default language tag. Each getter fetches the system service and the
 * restrictions bundle again on every call, so values changed by a device administrator are seen on
 * the next call without any caching here. A missing service, a missing key or an unusable value
 * maps to a sentinel result, -1 for the timeout and null for the language, and a log line records
 * which path was taken.
 */
package helpers.restriction;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.text.TextUtils;

import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

public class RestrictionManagerWrapper implements IRestrictionManagerWrapper {

    private final Context context;
    private final IFastLogger fastLogger;
    private final LegionPrefsManager legionPrefsManager;

    @Inject
    public RestrictionManagerWrapper(Context context,LegionPrefsManager legionPrefsManager, IFastLogger fastLogger) {
        this.context = context;
        this.fastLogger = fastLogger;
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public int getTimeout() {
        // The debug override is read but not applied in this build
        legionPrefsManager.getInt("AutoLogoutDebugTime");

        RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (restrictionsManager == null) {
            fastLogger.log(this, "RestrictionsManager is null, return default timeout");
            return -1;
        }

        Bundle configBundle = restrictionsManager.getApplicationRestrictions();

        fastLogger.log(this, "RestrictionsManager keys size = " + configBundle.keySet().size());

        for (String key : configBundle.keySet()){
            fastLogger.log(this, "RestrictionsManager getTimeout bundle key = " + key + " value = " + configBundle.get(key));
        }

        // Boxed so that a missing key becomes null; Bundle.getInt also yields 0 when the stored
        // value is not an int. The positive check below turns that 0 into -1, as it does a
        // configured 0 or -5, while a configured 15 is returned as 15.
        Integer autoLogoutTimeout = configBundle.containsKey("sessionTimeout") ? configBundle.getInt("sessionTimeout")
                : null;

        if (autoLogoutTimeout != null && autoLogoutTimeout > 0){
            fastLogger.log(this, "RestrictionsManager autoLogoutTimeout = " + autoLogoutTimeout);
            return autoLogoutTimeout;
        }

        fastLogger.log(this, "RestrictionsManager return default timeout");
        return -1;
    }

    @Override
    public String getLanguageTag() {
        // The debug language is read but not applied in this build
        legionPrefsManager.get("DebugDefaultLanguage");
        
        RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (restrictionsManager == null) {
            fastLogger.log(this, "RestrictionsManager is null, return null as a language");
            return null;
        }

        Bundle configBundle = restrictionsManager.getApplicationRestrictions();
        // Bundle.getString yields null when the stored value is not a string; TextUtils.isEmpty
        // below treats null and "" alike, so both fall through to returning null.
        String languageTag = configBundle.containsKey("defaultLanguage") ? configBundle.getString("defaultLanguage")
                : null;

        if (!TextUtils.isEmpty(languageTag)){
            fastLogger.log(this, "RestrictionsManager shared language = " + languageTag);
            return languageTag;
        }

        fastLogger.log(this, "RestrictionsManager return null as a language");
        return null;
    }
}
