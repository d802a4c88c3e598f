// Part of the backend stand-in (see BackendStandIn): the notification center page (the user's
// notifications, each a link the app opens), marking a notification read, and the feedback form.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class NotificationRoutes {
  private NotificationRoutes() {
  }

  /** The fields of a notification that the link hands to the app, as a push message names them. */
  private static final List<String> LINK_FIELDS = List.of("type", "announcementId", "timeOffId", "offerId",
      "shiftId", "year", "weekStartDayOfTheYear");

  static void register(BackendStandIn backend) {
    // The user's notifications, newest first, unread ones marked "New".
    backend.route("GET", "notificationCenter", request -> {
      StringBuilder html = new StringBuilder("<html><body>");
      List<Map<String, Object>> mine = new java.util.ArrayList<>();
      for (Map<String, Object> notification : backend.all("notifications")) {
        if (notification.get("workerId").equals(request.user.get("userId"))) {
          mine.add(0, notification);
        }
      }
      if (mine.isEmpty()) {
        html.append("<p>No notifications yet</p>");
      }
      for (Map<String, Object> notification : mine) {
        StringBuilder link = new StringBuilder(BackendStandIn.APP_SCHEME + "notification?notificationId=" + notification.get("id"));
        for (String field : LINK_FIELDS) {
          if (notification.get(field) != null) {
            link.append('&').append(field).append('=')
                .append(URLEncoder.encode(String.valueOf(notification.get(field)), StandardCharsets.UTF_8));
          }
        }
        html.append("<div>").append(Boolean.TRUE.equals(notification.get("read")) ? "" : "<b>New</b>")
            .append("<a href=\"").append(link).append("\">").append(notification.get("title")).append("</a>")
            .append("<p>").append(notification.get("body")).append("</p><p>").append(notification.get("date"))
            .append("</p></div>");
      }
      return new BackendStandIn.Page(html.append("</body></html>").toString());
    });
    // The feedback form: kept with its sender in "feedback".
    backend.route("POST", "feedback", request -> {
      Map<String, Object> feedback = new com.google.gson.Gson().fromJson(request.body, Map.class);
      feedback.put("workerId", request.user.get("userId"));
      backend.all("feedback").add(feedback);
      return ShiftRequestRoutes.success();
    });
    backend.route("PUT", "notificationCenter/{notificationId}/read", request -> {
      for (Map<String, Object> notification : backend.all("notifications")) {
        if (notification.get("id").equals(request.path.get("notificationId"))
            && notification.get("workerId").equals(request.user.get("userId"))) {
          notification.put("read", true);
          return ShiftRequestRoutes.success();
        }
      }
      return new BackendStandIn.Refusal(404, Map.of("errorMessage", "No such notification"));
    });
  }
}
