// Part of the backend stand-in (see BackendStandIn): the user's announcements, their unread count,
// one announcement, and acknowledging (reading) one.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AnnouncementRoutes {
  private AnnouncementRoutes() {
  }

  static void register(BackendStandIn backend) {
    backend.route("GET", "v1.1/messaging/announcements", request -> {
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("records", received(backend, request));
      return answer;
    });
    backend.route("GET", "v1.1/messaging/announcements/count", request -> {
      int count = 0;
      for (Map<String, Object> announcement : received(backend, request)) {
        count += Boolean.TRUE.equals(announcement.get("read")) ? 0 : 1;
      }
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("count", count);
      return answer;
    });
    backend.route("GET", "v1.1/messaging/announcements/{objectId}", request -> {
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("record", view(announcement(backend, request.path.get("objectId")), request));
      return answer;
    });
    backend.route("PUT", "v1.1/messaging/announcements/{objectId}/read", request -> {
      Map<String, Object> announcement = announcement(backend, request.path.get("objectId"));
      List<Object> readBy = new ArrayList<>((List<?>) announcement.getOrDefault("readBy", List.of()));
      readBy.add(request.user.get("userId"));
      announcement.put("readBy", readBy);
      return ShiftRequestRoutes.success();
    });
  }

  /** The announcements sent to the user, newest first, each with whether the user read it. */
  static List<Map<String, Object>> received(BackendStandIn backend, BackendStandIn.Request request) {
    List<Map<String, Object>> answer = new ArrayList<>();
    for (Map<String, Object> announcement : backend.all("announcements")) {
      if (((List<?>) announcement.get("receivers")).contains(request.user.get("userId"))) {
        answer.add(0, view(announcement, request));
      }
    }
    return answer;
  }

  static Map<String, Object> view(Map<String, Object> announcement, BackendStandIn.Request request) {
    Map<String, Object> view = new LinkedHashMap<>(announcement);
    view.put("read", ((List<?>) announcement.getOrDefault("readBy", List.of())).contains(request.user.get("userId")));
    return view;
  }

  static Map<String, Object> announcement(BackendStandIn backend, String objectId) {
    for (Map<String, Object> announcement : backend.all("announcements")) {
      if (objectId.equals(announcement.get("objectId"))) {
        return announcement;
      }
    }
    throw new BackendStandIn.Refused("This announcement is no longer available.");
  }
}
