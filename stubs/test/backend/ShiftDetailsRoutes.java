// Part of the backend stand-in (see BackendStandIn): what a manager does with a team shift from
// its details: its candidates, giving it to one of them, offering it as an open shift.
package backend;

import com.google.gson.Gson;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShiftDetailsRoutes {
  private static final Gson GSON = new Gson();

  private ShiftDetailsRoutes() {
  }

  static void register(BackendStandIn backend) {
    // The workers of the shift's business who are free at its time, best matches first.
    backend.route("GET", "workershifts/{shiftId}/recommendations", request -> {
      Map<String, Object> shift = ShiftRequestRoutes.shift(backend, request.path.get("shiftId"));
      List<Map<String, Object>> recommendations = new ArrayList<>();
      for (Map<String, Object> worker : workers(backend, shift)) {
        if (busyAt(backend, worker, shift) == null) {
          Map<String, Object> entity = candidate(backend, worker, shift);
          entity.put("tier", 1);
          recommendations.add(entity);
        }
      }
      return Map.of("responseStatus", "SUCCESS", "results", List.of(Map.of("recommendations", recommendations)));
    });
    // The workers of the shift's business whose name holds the search text.
    backend.route("GET", "workershifts/{shiftId}/searchWorker", request -> {
      Map<String, Object> shift = ShiftRequestRoutes.shift(backend, request.path.get("shiftId"));
      String text = request.query.get("searchText").toLowerCase();
      List<Map<String, Object>> workers = new ArrayList<>();
      for (Map<String, Object> worker : workers(backend, shift)) {
        if ((worker.get("firstName") + " " + worker.get("lastName")).toLowerCase().contains(text)) {
          Map<String, Object> found = candidate(backend, worker, shift);
          found.put("scheduleGenerated", true);
          found.put("schedulePublished", true);
          found.put("homeStore", true);
          ((Map<String, Object>) found.get("workerKey")).put("assignableToShift", true);
          workers.add(found);
        }
      }
      return Map.of("responseStatus", "SUCCESS", "workers", workers);
    });
    // The enterprise's schedule settings of a week: workers may be shared without restriction.
    backend.route("GET", "schedule/getGlobalSchedulePreferences", request ->
        Map.of("responseStatus", "SUCCESS", "workForceSharing", "NoRestriction"));
    // Giving the shift to a worker; refused when they already work at that time.
    backend.route("PUT", "workershifts/{shiftId}/reassign", request -> {
      Map<String, Object> shift = ShiftRequestRoutes.shift(backend, request.path.get("shiftId"));
      Map<String, Object> worker = user(backend, request.query.get("workerId"));
      if (busyAt(backend, worker, shift) != null) {
        return new BackendStandIn.Refusal(400, Map.of("errorString", "ShiftAssignmentException",
            "errorMessage", worker.get("firstName") + " " + worker.get("lastName") + " already works at this time."));
      }
      shift.put("workerId", worker.get("userId"));
      shift.remove("workerKey");
      shift.put("customPublishText", request.query.get("customPublishText"));
      return published(shift);
    });
    // Offering the shift as an open shift, to everyone or to the workers named (only they are
    // offered it), with the text sent: it leaves its worker and becomes an open shift offer.
    backend.route("PUT", "workershifts/{shiftId}/publish", request ->
        open(backend, request, null, (String) GSON.fromJson(request.body, Map.class).get("customPublishText")));
    backend.route("PUT", "workershifts/{shiftId}/publishToWorkers", request -> open(backend, request,
        List.of(request.query.get("workerIds").split(",")), request.query.get("customPublishText")));
  }

  private static Object open(BackendStandIn backend, BackendStandIn.Request request, List<String> workerIds, String text) {
    Map<String, Object> shift = ShiftRequestRoutes.shift(backend, request.path.get("shiftId"));
    backend.all("shifts").remove(shift);
    Map<String, Object> staffingShift = new LinkedHashMap<>(shift);
    staffingShift.remove("workerId");
    staffingShift.remove("workerKey");
    staffingShift.put("type", "Open");
    Map<String, Object> offer = new LinkedHashMap<>();
    offer.put("offerId", "of-" + shift.get("shiftId"));
    offer.put("offerType", "Open");
    offer.put("offerStatus", "Proposed");
    offer.put("staffingShift", staffingShift);
    offer.put("customPublishText", text);
    if (workerIds != null) {
      offer.put("workerIds", workerIds);
    }
    backend.all("shiftOffers").add(offer);
    return published(shift);
  }

  /** The business's workers other than the shift's. */
  private static List<Map<String, Object>> workers(BackendStandIn backend, Map<String, Object> shift) {
    List<Map<String, Object>> workers = new ArrayList<>();
    Object businessId = ((Map<?, ?>) shift.get("businessKey")).get("businessId");
    for (Map<String, Object> user : backend.all("users")) {
      if (businessId.equals(user.get("businessId")) && !user.get("userId").equals(shift.get("workerId"))) {
        workers.add(user);
      }
    }
    return workers;
  }

  /** The worker's shift that overlaps the given one, or null. */
  private static Map<String, Object> busyAt(BackendStandIn backend, Map<String, Object> worker, Map<String, Object> shift) {
    OffsetDateTime start = OffsetDateTime.parse((String) shift.get("shiftStartDate"));
    OffsetDateTime end = OffsetDateTime.parse((String) shift.get("shiftEndDate"));
    for (Map<String, Object> other : backend.all("shifts")) {
      if (other != shift && worker.get("userId").equals(other.get("workerId"))
          && OffsetDateTime.parse((String) other.get("shiftStartDate")).isBefore(end)
          && start.isBefore(OffsetDateTime.parse((String) other.get("shiftEndDate")))) {
        return other;
      }
    }
    return null;
  }

  /** A candidate as the server writes one: the worker's key, and their scheduled shifts and minutes. */
  private static Map<String, Object> candidate(BackendStandIn backend, Map<String, Object> worker, Map<String, Object> shift) {
    Map<String, Object> key = new LinkedHashMap<>();
    key.put("memberId", worker.get("userId"));
    key.put("firstName", worker.get("firstName"));
    key.put("displayName", worker.get("firstName") + " " + worker.get("lastName"));
    key.put("role", worker.get("role"));
    key.put("location", ((Map<?, ?>) shift.get("businessKey")).get("displayName"));
    key.put("availabilityType", busyAt(backend, worker, shift) != null ? "unavailable" : availability(backend, worker, shift));
    int shifts = 0;
    int minutes = 0;
    for (Map<String, Object> other : backend.all("shifts")) {
      if (worker.get("userId").equals(other.get("workerId"))) {
        shifts++;
        minutes += Integer.parseInt((String) other.get("regularMinutes"));
      }
    }
    Map<String, Object> candidate = new LinkedHashMap<>();
    candidate.put("workerKey", key);
    candidate.put("numberOfShifts", shifts);
    candidate.put("scheduledMinutes", minutes);
    return candidate;
  }

  /**
   * How the worker's availability of the shift's week meets the shift, on its day in its business's
   * time zone: "unavailable" where a range marked Unavailable overlaps it, "available" where another
   * range holds it whole, else "unknown".
   */
  private static String availability(BackendStandIn backend, Map<String, Object> worker, Map<String, Object> shift) {
    ZonedDateTime start = OffsetDateTime.parse((String) shift.get("shiftStartDate"))
        .atZoneSameInstant(ZoneId.of((String) ((Map<?, ?>) shift.get("businessKey")).get("timeZone")));
    int from = start.getHour() * 60 + start.getMinute();
    int to = from + (int) Duration.between(start, OffsetDateTime.parse((String) shift.get("shiftEndDate"))).toMinutes();
    String type = "unknown";
    for (Map<String, Object> range : AvailabilityRoutes.ofWeek(backend, worker.get("userId"), start.toLocalDate().with(DayOfWeek.MONDAY))) {
      int rangeFrom = ((Number) range.get("startMinute")).intValue();
      int rangeTo = ((Number) range.get("endMinute")).intValue();
      if (((Number) range.get("dayOfTheWeek")).intValue() == start.getDayOfWeek().getValue() && rangeFrom < to && from < rangeTo) {
        if ("Unavailable".equals(range.get("type"))) {
          return "unavailable";
        }
        if (rangeFrom <= from && to <= rangeTo) {
          type = "available";
        }
      }
    }
    return type;
  }

  private static Map<String, Object> user(BackendStandIn backend, String userId) {
    for (Map<String, Object> user : backend.all("users")) {
      if (user.get("userId").equals(userId)) {
        return user;
      }
    }
    throw new IllegalArgumentException("No worker " + userId);
  }

  private static Map<String, Object> published(Map<String, Object> shift) {
    return Map.of("responseStatus", "SUCCESS", "record", Map.of("version", String.valueOf(System.nanoTime())));
  }
}
