// Part of the backend stand-in (see BackendStandIn): the shift requests a worker makes from a
// scheduled shift (drop, cover, swap), kept as offers, and what they change when answered.
package backend;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShiftRequestRoutes {
  private ShiftRequestRoutes() {
  }

  private static final Gson GSON = new Gson();

  static void register(BackendStandIn backend) {
    registerSwaps(backend);
    // Asking for the user's shift to be covered (dropped) with a message.
    backend.route("PUT", "workers/me/shifts/{shiftId}/drop", request -> {
      Map<String, Object> shift = shift(backend, request.path.get("shiftId"));
      Map<String, Object> offer = offer(backend, "Drop", shift, null, request.query.get("message"));
      shift.put("offerStatus", "DropPending");
      shift.put("offerId", offer.get("offerId"));
      return shifts(List.of(shift));
    });
    // Asking team members to cover the user's shift, with a message.
    backend.route("POST", "workers/me/shiftCoverOffers", request -> {
      Map<?, ?> body = GSON.fromJson(request.body, Map.class);
      Map<String, Object> shift = shift(backend, (String) body.get("shiftId"));
      for (Object workerId : (List<?>) body.get("workerIds")) {
        offer(backend, "Cover", shift, null, (String) body.get("message")).put("worker", workerKey(backend, (String) workerId));
      }
      shift.put("offerStatus", "DropPending");
      return success();
    });
    // The offers made for the user's shift, with where each stands.
    backend.route("GET", "workers/me/shifts/{shiftId}/shiftSwapOffers", request -> {
      List<Map<String, Object>> offers = new ArrayList<>();
      for (Map<String, Object> offer : backend.all("shiftRequestOffers")) {
        if (request.path.get("shiftId").equals(offer.get("shiftId"))) {
          offers.add(offer);
        }
      }
      Map<String, Object> answer = success();
      answer.put("shiftOfferList", offers);
      return answer;
    });
    // Cancelling the offers made for the user's shift: they leave the lists, the shift is plain.
    backend.route("PUT", "workers/me/shifts/{shiftId}/cancelOffers", request -> {
      Map<String, Object> shift = shift(backend, request.path.get("shiftId"));
      backend.all("shiftRequestOffers").removeIf(offer -> shift.get("shiftId").equals(offer.get("shiftId")));
      shift.remove("offerStatus");
      shift.remove("offerId");
      return shifts(List.of(shift));
    });
  }

  /** The swap requests others sent the user, with where each stands. */
  static Map<String, Object> received(BackendStandIn backend, BackendStandIn.Request request) {
    List<Map<String, Object>> offers = new ArrayList<>();
    for (Map<String, Object> offer : backend.all("shiftRequestOffers")) {
      Map<?, ?> worker = (Map<?, ?>) offer.get("worker");
      if (worker != null && request.user.get("userId").equals(worker.get("memberId"))) {
        offers.add(offer);
      }
    }
    Map<String, Object> answer = success();
    answer.put("swapShiftOfferList", offers);
    return answer;
  }

  static LocalDate day(Map<String, Object> shift) {
    return OffsetDateTime.parse((String) shift.get("shiftStartDate"))
        .atZoneSameInstant(ZoneId.of((String) ((Map<?, ?>) shift.get("businessKey")).get("timeZone"))).toLocalDate();
  }

  static void registerSwaps(BackendStandIn backend) {
    // The team members' shifts the user's shift can be swapped with: theirs, not pending.
    backend.route("GET", "workers/me/replacementShifts/{shiftId}", request -> {
      List<Map<String, Object>> shifts = new ArrayList<>();
      for (Map<String, Object> shift : backend.all("shifts")) {
        Map<String, Object> worker = user(backend, (String) shift.get("workerId"));
        if (!request.user.get("userId").equals(shift.get("workerId")) && !shift.containsKey("offerStatus")
            && worker != null && !Boolean.TRUE.equals(worker.get("isManager"))) {
          shifts.add(side(backend, shift));
        }
      }
      return shifts(shifts);
    });
    // Asking to swap the user's shift for each of the given shifts, with a message; refused for a
    // shift the user does not hold.
    backend.route("POST", "workers/me/shiftSwapOffers", request -> {
      Map<?, ?> body = GSON.fromJson(request.body, Map.class);
      Map<String, Object> shift = shift(backend, (String) body.get("shiftId"));
      if (!request.user.get("userId").equals(shift.get("workerId"))) {
        return new BackendStandIn.Refusal(400, Map.of("errorString", "ShiftSwapException",
            "errorMessage", "You can only offer a shift of yours in a swap."));
      }
      for (Object swapShiftId : (List<?>) body.get("swapShiftIds")) {
        offer(backend, "Swap", shift, shift(backend, (String) swapShiftId), (String) body.get("message"));
      }
      shift.put("offerStatus", "SwapPending");
      return success();
    });
    // Accepting a swap request: the two shifts change workers, the other requests of the shift go
    // (one of the week's swap offers: see OfferRoutes).
    backend.route("PUT", "workers/me/shiftSwapOffers/{offerId}/claim", request -> {
      if (OfferRoutes.weekSwapOffer(backend, request.path.get("offerId")) != null) {
        return OfferRoutes.acceptWeekSwapOffer(backend, request.path.get("offerId"));
      }
      Map<String, Object> offer = offerById(backend, request.path.get("offerId"));
      Map<String, Object> offered = shift(backend, (String) offer.get("shiftId"));
      Map<String, Object> requested = shift(backend, (String) ((Map<?, ?>) offer.get("shiftRequested")).get("shiftId"));
      Object worker = offered.get("workerId");
      offered.put("workerId", requested.get("workerId"));
      requested.put("workerId", worker);
      offered.put("workerKey", workerKey(backend, (String) offered.get("workerId")));
      requested.put("workerKey", workerKey(backend, (String) requested.get("workerId")));
      offered.remove("offerStatus");
      backend.all("shiftRequestOffers").removeIf(other -> other != offer && offered.get("shiftId").equals(other.get("shiftId")));
      offer.put("offerStatus", "Accepted");
      return success();
    });
    // Declining a swap request (one of the week's swap offers leaves them).
    backend.route("PUT", "workers/me/shiftSwapOffers/{offerId}/decline", request -> {
      if (backend.all("swapOffers").remove(OfferRoutes.weekSwapOffer(backend, request.path.get("offerId")))) {
        return success();
      }
      offerById(backend, request.path.get("offerId")).put("offerStatus", "Declined");
      return success();
    });
  }

  static Map<String, Object> offerById(BackendStandIn backend, String offerId) {
    for (Map<String, Object> offer : backend.all("shiftRequestOffers")) {
      if (offerId.equals(offer.get("offerId"))) {
        return offer;
      }
    }
    throw new IllegalArgumentException("no offer " + offerId);
  }

  static Map<String, Object> user(BackendStandIn backend, String workerId) {
    for (Map<String, Object> user : backend.all("users")) {
      if (user.get("userId").equals(workerId)) {
        return user;
      }
    }
    return null;
  }

  static Map<String, Object> shift(BackendStandIn backend, String shiftId) {
    for (Map<String, Object> shift : backend.all("shifts")) {
      if (shiftId.equals(shift.get("shiftId"))) {
        return shift;
      }
    }
    throw new IllegalArgumentException("no shift " + shiftId);
  }

  /** A new pending offer of a shift, to a worker or to anyone (null), kept with the others. */
  static Map<String, Object> offer(BackendStandIn backend, String type, Map<String, Object> shift,
                                   Map<String, Object> requested, String message) {
    Map<String, Object> offer = new LinkedHashMap<>();
    offer.put("offerId", "of-" + (backend.all("shiftRequestOffers").size() + 1) + "-" + shift.get("shiftId"));
    offer.put("offerType", type);
    offer.put("offerStatus", "Pending");
    offer.put("message", message);
    offer.put("shiftId", shift.get("shiftId"));
    offer.put("fromWorker", workerKey(backend, (String) shift.get("workerId")));
    offer.put("shiftOffered", side(backend, shift));
    if (requested != null) {
      offer.put("shiftRequested", side(backend, requested));
      offer.put("worker", workerKey(backend, (String) requested.get("workerId")));
    }
    backend.all("shiftRequestOffers").add(offer);
    return offer;
  }

  static Map<String, Object> side(BackendStandIn backend, Map<String, Object> shift) {
    Map<String, Object> side = new LinkedHashMap<>(shift);
    side.put("workerKey", workerKey(backend, (String) shift.get("workerId")));
    return side;
  }

  static Map<String, Object> workerKey(BackendStandIn backend, String workerId) {
    Map<String, Object> user = user(backend, workerId);
    if (user == null) {
      return null;
    }
    Map<String, Object> key = new LinkedHashMap<>();
    key.put("memberId", workerId);
    key.put("firstName", user.get("firstName"));
    key.put("displayName", user.get("firstName") + " " + user.get("lastName"));
    key.put("initials", "" + ((String) user.get("firstName")).charAt(0) + ((String) user.get("lastName")).charAt(0));
    key.put("businessId", user.get("businessId"));
    return key;
  }

  static Map<String, Object> shifts(List<Map<String, Object>> shifts) {
    Map<String, Object> answer = success();
    answer.put("workerShifts", shifts);
    return answer;
  }

  static Map<String, Object> success() {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("responseStatus", "SUCCESS");
    return answer;
  }
}
