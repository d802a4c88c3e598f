// Part of the backend stand-in (see BackendStandIn): the user's activities, built from the requests
// it keeps: time off (timeOffs), availability changes (availabilityRequests) and work preference
// changes (schedulePreferencesRequests).
package backend;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActivitiesRoutes {
  private ActivitiesRoutes() {
  }

  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  static void register(BackendStandIn backend) {
    // The user's activities, newest first.
    backend.route("GET", "activities/", request -> {
      Object userId = request.user.get("userId");
      ZoneId zone = ZoneId.of((String) request.user.get("businessTimezone"));
      Map<String, Object> business = new LinkedHashMap<>();
      for (Map<String, Object> b : backend.all("businesses")) {
        if (b.get("businessId").equals(request.user.get("businessId"))) {
          business.put("businessId", b.get("businessId"));
          business.put("displayName", b.get("name"));
          business.put("timeZone", b.get("timeZone"));
        }
      }
      List<Map<String, Object>> activities = new ArrayList<>();
      for (Map<String, Object> timeOff : backend.all("timeOffs")) {
        if (userId.equals(timeOff.get("workerId"))) {
          Map<String, Object> approvable = approvable("NewRequestTimeOff", request.user);
          approvable.put("startDateTime", time(timeOff.get("startDateTimeMillis"), zone));
          approvable.put("endDateTime", time(timeOff.get("endDateTimeMillis"), zone));
          approvable.put("type", timeOff.get("type"));
          approvable.put("startDateAllDay", timeOff.get("startDateAllDay"));
          activities.add(activity(timeOff.get("objectId"), timeOff, "TimeOff", approvable, business));
        }
      }
      for (Map<String, Object> change : backend.all("availabilityRequests")) {
        if (userId.equals(change.get("workerId"))) {
          Map<String, Object> approvable = approvable("AvailabilityRequest", request.user);
          for (String key : List.of("id", "startOfWeek", "repeatForward", "message", "status")) {
            approvable.put(key, change.get(key));
          }
          activities.add(activity(change.get("id"), change, "Team", approvable, business));
        }
      }
      for (Map<String, Object> change : backend.all("schedulePreferencesRequests")) {
        if (userId.equals(change.get("workerId"))) {
          Map<String, Object> approvable = approvable("SchedulePreferencesRequest", request.user);
          approvable.put("items", change.get("items"));
          activities.add(activity(change.get("id"), change, "Team", approvable, business));
        }
      }
      activities.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("createdDate"))).reversed());
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("records", activities);
      return answer;
    });
  }

  private static Map<String, Object> approvable(String subType, Map<String, Object> user) {
    Map<String, Object> approvable = new LinkedHashMap<>();
    approvable.put("categorySubType", subType);
    approvable.put("worker", BackendRoutes.workerKey(user));
    return approvable;
  }

  private static Map<String, Object> activity(Object id, Map<String, Object> request, String type,
      Map<String, Object> approvable, Map<String, Object> business) {
    Map<String, Object> activity = new LinkedHashMap<>();
    activity.put("activityId", "act-" + id);
    activity.put("createdDate", request.get("createdDate"));
    activity.put("status", request.get("status"));
    activity.put("categoryType", type);
    activity.put("categorySubType", approvable.get("categorySubType"));
    activity.put("supportedActionsList", List.of());
    activity.put("isNotifiable", true);
    activity.put("business", business);
    activity.put("approvable", approvable);
    return activity;
  }

  /** Now in the user's business time zone, as the server writes it. */
  static String now(Map<String, Object> user) {
    return java.time.ZonedDateTime.now(ZoneId.of((String) user.get("businessTimezone"))).format(TIME);
  }

  private static String time(Object millis, ZoneId zone) {
    return Instant.ofEpochMilli(((Number) millis).longValue()).atZone(zone).format(TIME);
  }
}
