/*
 * Sends analytics events for the instant-pay widget, banners and page, built from the worker
 * instant-pay data that is read from preferences through the serializer. Each public method loads
 * that data and returns silently if none is stored. It then turns an empty subscription status
 * into "non-enrolled" for eligible workers and passes a property map to the static
 * PendoWrapper.track. Widget events are posted from a new background thread after a delay, while
 * banner and page events are sent on the caller's thread. The singleton holds no state beyond its
 * injected collaborators.
 */
package helpers.pendo;

import co.velrevel.client.account.repositories.model.ReferralSource;
import co.velrevel.client.account.repositories.model.WorkerInstantPayData;
import co.velrevel.client.pay.model.LIPMessaging;
import co.velrevel.client.pay.model.LIPMessagingType;
import co.velrevel.client.pay.model.PartnerAppExtKt;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import utils.LegionUtils;
import utils.wrappers.ISerializer;

@Singleton
public class PendoTracker {

  private final LegionPrefsManager legionPrefsManager;
  private final ISerializer serializer;
  private final IFastLogger fastLogger;

  @Inject
  public PendoTracker(LegionPrefsManager legionPrefsManager,
                      ISerializer serializer,
                      IFastLogger fastLogger) {
    this.legionPrefsManager = legionPrefsManager;
    this.serializer = serializer;
    // The logger is bound to this instance through with(this).
    this.fastLogger = fastLogger.with(this);
  }

  public void trackEventForWidget(LIPMessagingType liPMessagingType, PendoEventNames pendoEventNames) {
    WorkerInstantPayData workerInstantPayData = PartnerAppExtKt
            .getWorkerInstantPayData(legionPrefsManager, serializer);
    // With no stored instant-pay data there is nothing to report, so no event is sent.
    if (workerInstantPayData == null) {
      return;
    }
    String userStatus = workerInstantPayData.getSubscriptionStatus();
    // Only eligible workers get "non-enrolled". An ineligible worker with a null or empty status
    // keeps it, so user_state can be null or "".
    if (workerInstantPayData.isWorkerEligible() && (userStatus == null || userStatus.isEmpty())) {
      userStatus = "non-enrolled";
    }

    List<LIPMessaging> lipMessagings = workerInstantPayData.getLipMessaging();
    LIPMessaging lipMessaging = null;
    if (lipMessagings != null) {
      // The first entry of the requested type wins: if two entries match, only the earlier one's
      // header, body and button title are reported. If none matches, lipMessaging stays null and
      // those properties become empty strings.
      for (LIPMessaging messaging : lipMessagings) {
        if (messaging.getMessageType() == liPMessagingType) {
          lipMessaging = messaging;
          break;
        }
      }
    }

    // The map is built before the thread starts, so the delayed task only reads a finished map.
    Map<String, Object> properties = getStringObjectMap(userStatus, lipMessaging);

    try {
      // Delay the event so it is sent after the widget has been shown for a while.
      Thread thread = new Thread(()-> {
        try {
          // The wait is 10 000 ms. If the thread is interrupted during it, the event is dropped
          // and the interrupt flag is restored.
          Thread.sleep(10_000);
          PendoWrapper.track(pendoEventNames.getValue(), properties);
        } catch (InterruptedException ignored) {
          Thread.currentThread().interrupt();
        }
      });
      thread.start();
    } catch (Exception e) {
      fastLogger.log(this, "initialize with " + e);
    }
  }

  /**
   * The three messaging fields fall back to empty strings when no messaging matched, while
   * widget_location, source and campaign are fixed values.
   */
  private Map<String, Object> getStringObjectMap(String userStatus, LIPMessaging lipMessaging) {
    Map<String, Object> properties = new HashMap<>();
    properties.put("user_state", userStatus);
    properties.put("header_variant", lipMessaging != null ? lipMessaging.getHeader() : "");
    properties.put("message_variant", lipMessaging != null ? lipMessaging.getBody() : "");
    properties.put("cta_type", lipMessaging != null ? lipMessaging.getButtonTitle() : "");
    properties.put("widget_location", "Dashboard");
    properties.put("source", "Widget");
    properties.put("campaign", "LIPWidget_June25");
    return properties;
  }

  public void trackEventForBanner(LIPMessagingType liPMessagingType, PendoEventNames pendoEventNames) {
    WorkerInstantPayData workerInstantPayData = PartnerAppExtKt
            .getWorkerInstantPayData(legionPrefsManager, serializer);
    if (workerInstantPayData == null) {
      return;
    }

    String userStatus = workerInstantPayData.getSubscriptionStatus();
    // Banner events are sent only for eligible workers whose status is empty or equals
    // "ActivationInProgress", ignoring case. For example, "activationinprogress" is reported
    // unchanged, while "Active" or an ineligible worker sends nothing.
    if (workerInstantPayData.isWorkerEligible()
            && (LegionUtils.nullOrEmpty(userStatus) || userStatus.equalsIgnoreCase("ActivationInProgress"))) {

      if(userStatus == null || userStatus.isEmpty()) {
        userStatus = "non-enrolled";
      }

      List<LIPMessaging> lipMessagings = workerInstantPayData.getLipMessaging();
      LIPMessaging lipMessaging = null;
      if (lipMessagings != null) {
        for (LIPMessaging messaging : lipMessagings) {
          if (messaging.getMessageType() == liPMessagingType) {
            lipMessaging = messaging;
            break;
          }
        }
      }

      Map<String, Object> properties = new HashMap<>();
      properties.put("user_state", userStatus);
      properties.put("header_variant", lipMessaging != null ? lipMessaging.getHeader() : "");
      properties.put("message_variant", lipMessaging != null ? lipMessaging.getBody() : "");
      // Unlike the widget, cta_type is always "Arrow". The location depends on the type:
      // OFFER_BANNER gives "Shiftoffer" and any other type gives "TimeSheet".
      properties.put("cta_type", "Arrow");
      if (liPMessagingType == LIPMessagingType.OFFER_BANNER) {
        properties.put("location", "Shiftoffer");
      } else {
        properties.put("location", "TimeSheet");
      }
      properties.put("source", "Banner");
      properties.put("campaign", "LIPWidget_June25");
      // Sent at once, without the widget's delay.
      PendoWrapper.track(pendoEventNames.getValue(), properties);
    }
  }

  public void trackEventForLIPPage(PendoEventNames pendoEventNames, ReferralSource source, String clickEvent) {
    WorkerInstantPayData workerInstantPayData = PartnerAppExtKt
            .getWorkerInstantPayData(legionPrefsManager, serializer);
    if (workerInstantPayData == null) {
      return;
    }

    String subscriptionStatus = workerInstantPayData.getSubscriptionStatus();
    // The status is normalized as for the widget, but no eligibility check blocks the event here.
    if (workerInstantPayData.isWorkerEligible() && (subscriptionStatus == null || subscriptionStatus.isEmpty())) {
      subscriptionStatus = "non-enrolled";
    }
    Map<String, Object> properties = new HashMap<>();
    properties.put("user_state", subscriptionStatus);
    properties.put("referral_source", source.getValue());
    properties.put("campaign", "LIPWidget_June25");
    // cta_type is added only for a non-empty click event, so events without a click carry no
    // cta_type key.
    if (!LegionUtils.nullOrEmpty(clickEvent)) {
      properties.put("cta_type", clickEvent);
    }
    PendoWrapper.track(pendoEventNames.getValue(), properties);
  }
}
