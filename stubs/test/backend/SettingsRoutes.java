// Part of the backend stand-in (see BackendStandIn): the worker's general preferences
// (notifications, message download, language), time clock PIN, signing out, and an enterprise
// admin's termination of a user (the debug dialog's).
package backend;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

final class SettingsRoutes {
  private SettingsRoutes() {
  }

  private static final Gson GSON = new Gson();

  static void register(BackendStandIn backend) {
    // The user's preferences as last saved (data.json's generalPreferences), else all off.
    backend.route("GET", "worker/me/generalPreferences", request -> {
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("record", preferences(backend, request.user));
      return answer;
    });
    // Saving replaces the user's preferences; the saved record is answered.
    backend.route("POST", "worker/me/generalPreferences", request -> {
      Map<String, Object> record = (Map<String, Object>) GSON.fromJson(request.body, Map.class).get("record");
      record.put("workerId", request.user.get("userId"));
      backend.all("generalPreferences").remove(preferences(backend, request.user));
      backend.all("generalPreferences").add(record);
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("record", record);
      return answer;
    });
    backend.route("GET", "worker/{workerId}/pin", request -> {
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("record", request.user.get("timeClockPin"));
      return answer;
    });
    // Signing out ends the session: its later requests are refused.
    backend.route("GET", "authentication/logout", request -> {
      backend.signOut(request.user);
      return ShiftRequestRoutes.success();
    });
    // An admin of the user's enterprise (data.json's admins) terminates them: their sessions end and
    // their sign-in is refused from then on.
    backend.openRoute("POST", "admin/terminateUser", request -> {
      Map<String, Object> form = GSON.fromJson(request.body, Map.class);
      boolean admin = false;
      for (Map<String, Object> record : backend.all("admins")) {
        admin |= record.get("userName").equals(form.get("userName")) && record.get("password").equals(form.get("password"))
            && record.get("enterpriseName").equals(form.get("enterpriseName"));
      }
      if (!admin) {
        return new BackendStandIn.Refusal(403, Map.of("errorMessage", "Not an admin of " + form.get("enterpriseName")));
      }
      for (Map<String, Object> user : backend.all("users")) {
        if (user.get("userId").equals(form.get("workerId")) && user.get("enterpriseName").equals(form.get("enterpriseName"))) {
          user.put("terminated", true);
          backend.signOut(user);
          return Map.of("workerId", user.get("userId"), "userName", user.get("userName"), "enterpriseName", user.get("enterpriseName"));
        }
      }
      return new BackendStandIn.Refusal(404, Map.of("errorMessage", "No such user in " + form.get("enterpriseName")));
    });
  }

  private static Map<String, Object> preferences(BackendStandIn backend, Map<String, Object> user) {
    for (Map<String, Object> record : backend.all("generalPreferences")) {
      if (record.get("workerId").equals(user.get("userId"))) {
        return record;
      }
    }
    Map<String, Object> record = new LinkedHashMap<>();
    record.put("workerId", user.get("userId"));
    record.put("enterpriseId", user.get("workerBusinessEnterpriseId"));
    record.put("attachmentsDownloadMode", "WifiOnly");
    record.put("language", user.get("locale"));
    return record;
  }
}
