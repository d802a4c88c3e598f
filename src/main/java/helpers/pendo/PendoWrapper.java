/*
 * Wraps the Pendo SDK. setup initializes the SDK for the application, startSession identifies the
 * visitor and account with attribute maps built from the injected providers and preferences, and
 * the static track forwards events. setup and startSession do nothing while the "isAppiumTest"
 * preference is true. The visitor and account builders are public and can also be called on their
 * own.
 */
package helpers.pendo;

import android.content.Context;

import app.LegionApplication;

import co.velrevel.client.account.repositories.model.PendoInfo;
import co.velrevel.client.base.interfaces.IAppVersionNameProvider;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import sdk.pendo.io.Pendo;

/**
 * Consumes pendo.io's sdk.
 */
public class PendoWrapper implements IPendoWrapper {

  /********************
   * Dependencies
   *******************/
  private final IFastLogger fastLogger;
  /**
   * Kept so setup can reach the application context, which must be a LegionApplication for the
   * cast there to succeed.
   */
  private final Context context;
  private final LegionPrefsManager prefsManager;
  private final IBuildTypeManager buildTypeManager;
  private final IUserIdResolver userIdResolver;
  private final IApplicationLocaleProvider applicationLocaleProvider;
  private final IAppVersionNameProvider appVersionNameProvider;

  /**
   * Constructs a wrapper for the Pendo SDK. The application context is cast internally when the SDK
   * is set up.
   */
  @Inject
  public PendoWrapper(final Context context,
      final LegionPrefsManager prefsManager,
      final IBuildTypeManager buildTypeManager,
      final IUserIdResolver userIdResolver,
      final IApplicationLocaleProvider applicationLocaleProvider,
      final IAppVersionNameProvider appVersionNameProvider,
      final IFastLogger fastLogger) {
    this.context = context;
    this.prefsManager = prefsManager;
    this.buildTypeManager = buildTypeManager;
    this.userIdResolver = userIdResolver;
    this.applicationLocaleProvider = applicationLocaleProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    // The logger is bound to this instance through with(this).
    this.fastLogger = fastLogger.with(this);
  }

  @Override
  public void setup() {
    // While the boolean preference "isAppiumTest" is true, the SDK is never set up.
    if (!prefsManager.getBoolean("isAppiumTest")) {
      // A ClassCastException is thrown if the application context is not a LegionApplication.
      Pendo.setup((LegionApplication) context.getApplicationContext(), "YOUR_PENDO_APP_KEY",null,null);
    }
  }

  @Override
  public void startSession(PendoInfo pendoInfo) {

    if (!prefsManager.getBoolean("isAppiumTest")) {
      fastLogger.log("startSession: " + pendoInfo);
      String userId = userIdResolver.getUserId();
      // The account id is the enterprise id, or null when no PendoInfo is given; the account map
      // still holds "" for id in that case.
      String accountId = (pendoInfo != null) ? pendoInfo.getEnterpriseId() : null;
      // Both maps are built even when pendoInfo is null, falling back to empty strings field by
      // field.
      Map<String, Object> visitorData = generateVisitorData(pendoInfo);
      Map<String, Object> accountData = generateAccountData(pendoInfo);

      try {
        Pendo.startSession(userId, accountId, visitorData, accountData);
      } catch (Exception e) {
        // Failures are logged and reported instead of crashing the app.
        fastLogger.log(this, "startSession", e);
        fastLogger.safeCrashlytics(e);
      }
    }
  }


  /**
   * Each of the four fields falls back to "" when pendoInfo or that field is null, so the map
   * always has four keys with non-null values.
   */
  public Map<String, Object> generateAccountData(final PendoInfo pendoInfo) {
    String enterpriseId =
        (pendoInfo != null && pendoInfo.getEnterpriseId() != null) ? pendoInfo.getEnterpriseId() : "";
    String enterpriseName =
        (pendoInfo != null && pendoInfo.getEnterpriseName() != null) ? pendoInfo.getEnterpriseName() : "";
    String enterpriseDisplayName = (pendoInfo != null && pendoInfo.getEnterpriseDisplayName() != null)
        ? pendoInfo.getEnterpriseDisplayName() : "";
    String enterpriseExternalId =
        (pendoInfo != null && pendoInfo.getEnterpriseExternalId() != null) ? pendoInfo.getEnterpriseExternalId()
            : "";

    final Map<String, Object> accountData = new HashMap<>();
    accountData.put("id", enterpriseId);
    accountData.put("name", enterpriseName);
    accountData.put("displayName", enterpriseDisplayName);
    accountData.put("externalId", enterpriseExternalId);
    return accountData;
  }

  public Map<String, Object> generateVisitorData(final PendoInfo pendoInfo) {

    String userId = userIdResolver.getUserId();
    // Unlike activeLocationId and role, businessKey gets no empty-string fallback and is stored
    // exactly as the preferences return it.
    String workerHomeBusinessId = prefsManager.get("businessKey");
    String activeLocationId = userIdResolver.getEffectiveLocationId();
    activeLocationId = activeLocationId == null ? "" : activeLocationId;
    String employmentTitle = (pendoInfo != null && pendoInfo.getEmploymentTitle() != null)
        ? pendoInfo.getEmploymentTitle() : "";

    final Map<String, Object> visitorData = new HashMap<>();
    visitorData.put("id", userId);
    // Both server and source come from the current build type.
    visitorData.put("server", buildTypeManager.getBuildType().getBaseUrl());
    visitorData.put("workerHomeBusinessId", workerHomeBusinessId);
    visitorData.put("role", employmentTitle);
    // Permissions, language and timezone are passed through with no fallback.
    visitorData.put("permissions", prefsManager.get("user_permissions"));
    visitorData.put("language", applicationLocaleProvider.getApplicationLocale());
    visitorData.put("source", buildTypeManager.getBuildType().getDevEnvName());
    visitorData.put("activeLocationId", activeLocationId);
    visitorData.put("timezone", userIdResolver.getBusinessTimeZoneId());
    // For example, version name "5.2.0-Beta" with code 512 becomes "v5.2.0-beta (512)".
    // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
    visitorData.put("mobileVersion", appVersion().toLowerCase(Locale.ROOT));
    visitorData.put("mobileOS", "Android");
    return visitorData;
  }

  private String appVersion() {
    // Formatting with Locale.ROOT keeps the version code's digits in ASCII whatever the device
    // locale is.
    return String.format(Locale.ROOT, "v%s (%d)",
            appVersionNameProvider.get(),
            appVersionNameProvider.getVersionCode());
  }

  /**
   * Being static, it can be called without an instance, as PendoTracker does. Unlike setup and
   * startSession, it does not check the isAppiumTest preference.
   */
  public static void track(String eventId, Map<String, Object> properties) {
    Pendo.track(eventId, properties);
  }
}
