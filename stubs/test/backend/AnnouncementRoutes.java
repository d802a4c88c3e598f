// Part of the backend stand-in (see BackendStandIn): the user's announcements, their unread count,
// one announcement, a manager's new one, acknowledging (reading) one, and an announcement's good-faith estimate with the
// user's answer to it.
package backend;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

final class AnnouncementRoutes {
  private static final Gson GSON = new Gson();

  private AnnouncementRoutes() {
  }

  static void register(BackendStandIn backend) {
    backend.route("GET", "v1.1/messaging/announcements", request -> {
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("records", received(backend, request));
      return answer;
    });
    // A new announcement (title and message): sent to the other users of the sender's business.
    backend.route("POST", "v1.1/messaging/announcements", request -> {
      Map<String, Object> announcement = GSON.fromJson(request.body, Map.class);
      if (String.valueOf(announcement.get("message")).isBlank()) {
        throw new BackendStandIn.Refused("An announcement needs a message.");
      }
      List<Object> receivers = new ArrayList<>();
      for (Map<String, Object> user : backend.all("users")) {
        if (user.get("businessId").equals(request.user.get("businessId")) && !user.get("userId").equals(request.user.get("userId"))) {
          receivers.add(user.get("userId"));
        }
      }
      announcement.put("objectId", "an-" + (backend.all("announcements").size() + 1));
      announcement.put("senderName", request.user.get("firstName") + " " + request.user.get("lastName"));
      announcement.put("createdDate", OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
          .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
      announcement.put("receivers", receivers);
      backend.all("announcements").add(announcement);
      return ShiftRequestRoutes.success();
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
    // A message announcement's page, for the app's web view: its title, sender and message.
    backend.route("GET", "v1.1/messaging/announcements/{objectId}/page", request -> {
      Map<String, Object> announcement = announcement(backend, request.path.get("objectId"));
      return new BackendStandIn.Page("<html><body><h1>" + announcement.get("title") + "</h1><p>From "
          + announcement.get("senderName") + "</p><p>" + announcement.get("message") + "</p></body></html>");
    });
    backend.route("PUT", "v1.1/messaging/announcements/{objectId}/read", request -> {
      Map<String, Object> announcement = announcement(backend, request.path.get("objectId"));
      List<Object> readBy = new ArrayList<>((List<?>) announcement.getOrDefault("readBy", List.of()));
      readBy.add(request.user.get("userId"));
      announcement.put("readBy", readBy);
      return ShiftRequestRoutes.success();
    });
    // The estimate of an announcement ("gfe"), for the user, with the user's answer if any.
    backend.route("GET", "goodFaithEstimate/announcement/{announcementId}", request -> {
      Map<String, Object> announcement = announcement(backend, request.path.get("announcementId"));
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.putAll((Map<String, Object>) announcement.get("gfe"));
      answer.put("workerId", request.user.get("userId"));
      answer.put("announcementId", announcement.get("objectId"));
      answer.put("regularSchedule", "RegularScheduleGFE".equals(announcement.get("type")));
      for (String key : List.of("title", "message", "senderName", "createdDate")) {
        answer.put(key, announcement.get(key));
      }
      answer.putAll(((Map<String, Map<String, Object>>) announcement.getOrDefault("answers", Map.of()))
          .getOrDefault(request.user.get("userId"), Map.of()));
      return answer;
    });
    // Answering an estimate ("acknowledge" or "decline"): kept with its date; the announcement is read.
    backend.route("PUT", "goodFaithEstimate/{gfeId}/{consentType}", request -> {
      for (Map<String, Object> announcement : backend.all("announcements")) {
        Map<String, Object> gfe = (Map<String, Object>) announcement.get("gfe");
        if (gfe != null && request.path.get("gfeId").equals(gfe.get("id"))) {
          Map<String, Object> answers = new HashMap<>((Map<String, Object>) announcement.getOrDefault("answers", Map.of()));
          answers.put((String) request.user.get("userId"), Map.of(request.path.get("consentType") + "Date",
              OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)));
          announcement.put("answers", answers);
          List<Object> readBy = new ArrayList<>((List<?>) announcement.getOrDefault("readBy", List.of()));
          readBy.add(request.user.get("userId"));
          announcement.put("readBy", readBy);
          return ShiftRequestRoutes.success();
        }
      }
      throw new BackendStandIn.Refused("This estimate is no longer available.");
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
