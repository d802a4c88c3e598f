// Part of the backend stand-in (see BackendStandIn): the worker's accrued time off, and cancelling
// a time off request.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TimeOffRoutes {
  private TimeOffRoutes() {
  }

  static void register(BackendStandIn backend) {
    // The worker's accrued balances (the user's "accrued" in data.json).
    backend.route("GET", "worker/{workerId}/accrued/timeOffs", request -> {
      Map<String, Object> record = new LinkedHashMap<>();
      record.put("accrued", request.user.getOrDefault("accrued", List.of()));
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("data", record);
      return answer;
    });
    // Cancelling one of the worker's time off requests: it becomes Cancelled.
    backend.route("PUT", "worker/timeOffs/{timeoffId}/cancel", request -> {
      Map<String, Object> timeOff = timeOff(backend, request.path.get("timeoffId"));
      timeOff.put("status", "Cancelled");
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("records", List.of(timeOff));
      return answer;
    });
  }

  static Map<String, Object> timeOff(BackendStandIn backend, String id) {
    for (Map<String, Object> timeOff : backend.all("timeOffs")) {
      if (id.equals(timeOff.get("objectId"))) {
        return timeOff;
      }
    }
    throw new BackendStandIn.Refused("No such time off.");
  }
}
