// Part of the backend stand-in (see BackendStandIn): claiming and declining an open shift offer,
// accepting one of the week's swap offers; the business's swap offer settings and pay now configuration.
package backend;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OfferRoutes {
  private OfferRoutes() {
  }

  static void register(BackendStandIn backend) {
    // Claiming an open (or cover) shift: it becomes the worker's shift and leaves the offers. An
    // offer that is gone, or whose shift overlaps one of the worker's, is refused.
    backend.route("PUT", "workers/me/shiftOffers/{offerId}/claim", request -> {
      Map<String, Object> offer = offer(backend, request.path.get("offerId"));
      if (offer == null) {
        throw new BackendStandIn.Refused("This shift is no longer available.");
      }
      Map<String, Object> shift = new LinkedHashMap<>((Map<String, Object>) offer.get("staffingShift"));
      for (Map<String, Object> own : backend.all("shifts")) {
        if (request.user.get("userId").equals(own.get("workerId")) && overlap(own, shift)) {
          throw new BackendStandIn.Refused("This shift overlaps one of your shifts.");
        }
      }
      shift.put("workerId", request.user.get("userId"));
      shift.put("workerKey", ShiftRequestRoutes.workerKey(backend, (String) request.user.get("userId")));
      shift.remove("type");
      shift.put("dayOfTheWeek", String.valueOf(ShiftRequestRoutes.day(shift).getDayOfWeek().getValue()));
      backend.all("shifts").add(shift);
      backend.all("shiftOffers").remove(offer);
      return ShiftRequestRoutes.success();
    });
    // Declining an open shift offer: it leaves the worker's offers.
    backend.route("PUT", "workers/me/shiftOffers/{offerId}/decline", request -> {
      Map<String, Object> offer = offer(backend, request.path.get("offerId"));
      List<Object> declined = new ArrayList<>((List<?>) offer.getOrDefault("declinedBy", List.of()));
      declined.add(request.user.get("userId"));
      offer.put("declinedBy", declined);
      return ShiftRequestRoutes.success();
    });
    // Cancelling a claim of an open shift or swap offer: the claimed offer is proposed again.
    for (String kind : new String[] {"shiftOffers", "shiftSwapOffers"}) {
      backend.route("PUT", "workers/me/" + kind + "/{offerId}/cancelClaim", request -> {
        Map<String, Object> offer = kind.equals("shiftOffers") ? offer(backend, request.path.get("offerId"))
            : weekSwapOffer(backend, request.path.get("offerId"));
        offer.put("offerStatus", "Proposed");
        return ShiftRequestRoutes.success();
      });
    }
    // The swap offer settings of the worker's business (its shiftSwapOfferPreference).
    backend.route("GET", "business/getShiftSwapOfferPreference", request -> {
      Map<String, Object> preference = new LinkedHashMap<>(
          (Map<String, Object>) ownBusiness(backend, request).getOrDefault("shiftSwapOfferPreference", Map.of()));
      preference.put("businessId", request.user.get("businessId"));
      preference.put("enterpriseId", request.user.get("enterpriseId"));
      return BackendRoutes.success("shiftSwapOfferPreference", preference);
    });
    // The pay now configuration of the worker's business (its payNowEnabled).
    backend.route("GET", "payNow/configs",
        request -> Map.of("payNowEnabled", ownBusiness(backend, request).getOrDefault("payNowEnabled", false)));
  }

  /** The worker's business (data.json's businesses). */
  static Map<String, Object> ownBusiness(BackendStandIn backend, BackendStandIn.Request request) {
    for (Map<String, Object> business : backend.all("businesses")) {
      if (business.get("businessId").equals(request.user.get("businessId"))) {
        return business;
      }
    }
    return Map.of();
  }

  /** The week's swap offer of that id (data.json's swapOffers), or null. */
  static Map<String, Object> weekSwapOffer(BackendStandIn backend, String offerId) {
    for (Map<String, Object> offer : backend.all("swapOffers")) {
      if (offerId.equals(offer.get("offerId"))) {
        return offer;
      }
    }
    return null;
  }

  /** Accepting a week's swap offer: the offered and the requested shift change workers. */
  static Map<String, Object> acceptWeekSwapOffer(BackendStandIn backend, String offerId) {
    Map<String, Object> offer = weekSwapOffer(backend, offerId);
    Map<String, Object> offered = ShiftRequestRoutes.shift(backend, (String) offer.get("shiftOffered"));
    Map<String, Object> requested = ShiftRequestRoutes.shift(backend, (String) offer.get("shiftRequested"));
    Object worker = offered.get("workerId");
    offered.put("workerId", requested.get("workerId"));
    requested.put("workerId", worker);
    offered.put("workerKey", ShiftRequestRoutes.workerKey(backend, (String) offered.get("workerId")));
    requested.put("workerKey", ShiftRequestRoutes.workerKey(backend, (String) requested.get("workerId")));
    backend.all("swapOffers").remove(offer);
    return ShiftRequestRoutes.success();
  }

  /** The shift of that id: a worker's, or the open shift of an offer. */
  static Map<String, Object> anyShift(BackendStandIn backend, String shiftId) {
    for (Map<String, Object> offer : backend.all("shiftOffers")) {
      Map<String, Object> shift = (Map<String, Object>) offer.get("staffingShift");
      if (shiftId.equals(shift.get("shiftId"))) {
        return shift;
      }
    }
    return ShiftRequestRoutes.shift(backend, shiftId);
  }

  static Map<String, Object> offer(BackendStandIn backend, String offerId) {
    for (Map<String, Object> offer : backend.all("shiftOffers")) {
      if (offerId.equals(offer.get("offerId"))) {
        return offer;
      }
    }
    return null;
  }

  private static boolean overlap(Map<String, Object> a, Map<String, Object> b) {
    return OffsetDateTime.parse((String) a.get("shiftStartDate")).isBefore(OffsetDateTime.parse((String) b.get("shiftEndDate")))
        && OffsetDateTime.parse((String) b.get("shiftStartDate")).isBefore(OffsetDateTime.parse((String) a.get("shiftEndDate")));
  }
}
