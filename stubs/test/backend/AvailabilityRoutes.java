// Part of the backend stand-in (see BackendStandIn): the worker's weekly availability, read by
// week and changed by requests the stand-in keeps.
package backend;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AvailabilityRoutes {
  private AvailabilityRoutes() {
  }

  private static final Gson GSON = new Gson();

  static void register(BackendStandIn backend) {
    registerRequests(backend);
    registerWorkPreferences(backend);
    // The worker's availability of the week starting startOfWeek: the change made for that week,
    // else the latest change repeated forward from an earlier week (or from the start, with no
    // startOfWeek), with how the worker's business lets availability be marked.
    backend.route("GET", "schedule/getStaffingForWeekForWorkerForMobile", request -> {
      LocalDate week = LocalDate.parse(request.query.get("startOfWeek"));
      Map<String, Object> answer = settings(backend, request.user);
      answer.put("startOfWeek", week.toString());
      answer.put("availabilities", ofWeek(backend, request.user.get("userId"), week));
      return answer;
    });
    // A change of the week's availability (for that week, or from it on): kept, and applied at
    // once unless the business asks for approval.
    backend.route("POST", "worker/v2/updateAvailability", request -> {
      Map<String, Object> change = GSON.fromJson(request.body, Map.class);
      boolean approval = Boolean.TRUE.equals(settings(backend, request.user).get("approvalRequired"));
      change.put("id", "ar-" + (backend.all("availabilityRequests").size() + 1));
      change.put("status", approval ? "Pending" : "Approved");
      change.put("createdDate", ActivitiesRoutes.now(request.user));
      backend.all("availabilityRequests").add(change);
      if (!approval) {
        backend.all("availabilities").add(change);
      }
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("approvalPending", approval);
      return answer;
    });
  }

  /** The worker's availability ranges of the week starting on that Monday (none when never given). */
  static List<Map<String, Object>> ofWeek(BackendStandIn backend, Object workerId, LocalDate week) {
    Map<String, Object> chosen = null;
    for (Map<String, Object> change : backend.all("availabilities")) {
      Object start = change.get("startOfWeek");
      LocalDate from = start == null ? LocalDate.MIN : LocalDate.parse((String) start);
      boolean applies = from.equals(week) || (Boolean.TRUE.equals(change.get("repeatForward")) && from.isBefore(week));
      if (change.get("workerId").equals(workerId) && applies) {
        chosen = change;
      }
    }
    return chosen == null ? List.of() : (List<Map<String, Object>>) chosen.get("availabilities");
  }

  private static void registerWorkPreferences(BackendStandIn backend) {
    // The worker's work preferences at a business, with the business's bounds for them.
    backend.route("GET", "worker/querySchedulePreferences", request ->
        workPreferences(backend, request.query.get("workerId"), request.query.get("businessId")));
    // New work preferences: the worker's values (and the comment) replace the kept ones.
    backend.route("POST", "worker/updateSchedulePreferences", request -> {
      Map<String, Object> update = GSON.fromJson(request.body, Map.class);
      Map<String, Object> preferences = workPreferences(backend, update.get("workerId"), update.get("businessId"));
      // Kept as the worker's change request too (the activities list it): each value or switch changed.
      List<Map<String, Object>> items = new ArrayList<>();
      for (Map.Entry<String, Object> value : update.entrySet()) {
        if ((value.getValue() instanceof Number || value.getValue() instanceof Boolean) && !value.getValue().equals(preferences.get(value.getKey()))) {
          items.add(Map.of("name", value.getKey(), "oldValue", String.valueOf(preferences.get(value.getKey())),
              "newValue", String.valueOf(value.getValue())));
        }
      }
      Map<String, Object> change = new LinkedHashMap<>();
      change.put("id", "spr-" + (backend.all("schedulePreferencesRequests").size() + 1));
      change.put("workerId", update.get("workerId"));
      change.put("status", "Approved");
      change.put("createdDate", ActivitiesRoutes.now(request.user));
      change.put("items", items);
      backend.all("schedulePreferencesRequests").add(change);
      preferences.putAll(update);
      return ShiftRequestRoutes.success();
    });
  }

  private static Map<String, Object> workPreferences(BackendStandIn backend, Object workerId, Object businessId) {
    for (Map<String, Object> preferences : backend.all("schedulePreferences")) {
      if (preferences.get("workerId").equals(workerId) && preferences.get("businessId").equals(businessId)) {
        return preferences;
      }
    }
    throw new BackendStandIn.Refused("No work preferences for this worker here.");
  }

  private static void registerRequests(BackendStandIn backend) {
    // The worker's availability change requests, newest first.
    backend.route("GET", "worker/availabilityChangeRequest", request -> {
      List<Map<String, Object>> own = new ArrayList<>();
      for (Map<String, Object> change : backend.all("availabilityRequests")) {
        if (change.get("workerId").equals(request.user.get("userId"))) {
          own.add(0, change);
        }
      }
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("records", own);
      return answer;
    });
    // Cancelling a pending request: it is no longer answered.
    backend.route("PUT", "workers/availabilityChangeRequest/{changeRequestId}/cancel", request -> {
      for (Map<String, Object> change : backend.all("availabilityRequests")) {
        if (change.get("id").equals(request.path.get("changeRequestId")) && "Pending".equals(change.get("status"))) {
          change.put("status", "Cancelled");
        }
      }
      return ShiftRequestRoutes.success();
    });
  }

  private static Map<String, Object> settings(BackendStandIn backend, Map<String, Object> user) {
    for (Map<String, Object> business : backend.all("businesses")) {
      if (business.get("businessId").equals(user.get("businessId"))) {
        Map<String, Object> answer = ShiftRequestRoutes.success();
        answer.putAll((Map<String, Object>) business.get("availability"));
        return answer;
      }
    }
    throw new IllegalArgumentException("no business " + user.get("businessId"));
  }
}
