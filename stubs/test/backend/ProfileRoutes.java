// Part of the backend stand-in (see BackendStandIn): the user's profile page (a web page, shown in
// the app's web view with the session), a colleague's profile and week, the work profile page and
// the pay partner's page and token.
package backend;

import java.util.Map;

final class ProfileRoutes {
  private ProfileRoutes() {
  }

  static void register(BackendStandIn backend) {
    backend.route("GET", "profile", request -> profilePage(request.user, ""));
    // The form's fields replace the user's; the account and later pages show them.
    backend.route("POST", "profile", request -> {
      Map<String, String> form = BackendStandIn.parseForm(request.body);
      for (String field : new String[] {"nickName", "phone"}) {
        if (form.containsKey(field)) {
          request.user.put(field, form.get(field).trim());
        }
      }
      return profilePage(request.user, "<p id=\"saved\">Saved</p>");
    });
    backend.route("GET", "workprofile", request -> workProfilePage(request.user));
    // The pay partner's token (a session of the user for the partner's page), and that page.
    backend.route("POST", "sso/idp/auth/generateToken/{appId}", request -> {
      Map<String, Object> partner = (Map<String, Object>) request.user.get("partnerApp");
      if (partner == null || !partner.get("appId").equals(request.path.get("appId"))) {
        return new BackendStandIn.Refusal(404, Map.of("errorMessage", "No such pay partner"));
      }
      return Map.of("token", backend.openSession(request.user));
    });
    backend.route("GET", "legionpay/{appId}", request -> {
      Map<String, Object> pay = (Map<String, Object>) request.user.getOrDefault("workerInstantPayData", Map.of());
      return new BackendStandIn.Page("<html><body><h1>" + ((Map<String, Object>) request.user.get("partnerApp")).get("name") + "</h1>"
          + "<p>" + request.user.get("firstName") + " " + request.user.get("lastName") + "</p>"
          + "<p>Available now: $" + pay.getOrDefault("earning", 0) + "</p></body></html>");
    });
    // A colleague's profile (their name, e-mail and phone) and their week's shifts.
    backend.route("GET", "worker/{workerId}/profile", request -> {
      Map<String, Object> worker = colleague(backend, request.path.get("workerId"));
      if (worker == null) {
        return new BackendStandIn.Refusal(404, Map.of("errorMessage", "No such worker"));
      }
      Map<String, Object> key = new java.util.LinkedHashMap<>();
      key.put("memberId", worker.get("userId"));
      key.put("name", worker.get("firstName") + " " + worker.get("lastName"));
      key.put("email", worker.get("email"));
      key.put("phoneNumber", worker.get("phone"));
      return Map.of("workerProfile", Map.of("engagement", Map.of("workerKey", key)), "badges", java.util.List.of());
    });
    backend.route("GET", "workershifts/getWorkerShiftsForUser/{workerId}", request -> BackendRoutes.success("workerShifts",
        BackendRoutes.weekShifts(backend, new BackendStandIn.Request("GET", request.query, null,
            colleague(backend, request.path.get("workerId"))))));
  }

  private static Map<String, Object> colleague(BackendStandIn backend, String workerId) {
    for (Map<String, Object> user : backend.all("users")) {
      if (user.get("userId").equals(workerId)) {
        return user;
      }
    }
    return null;
  }

  // The user's work profile: the enterprise they work for, or none yet.
  private static BackendStandIn.Page workProfilePage(Map<String, Object> user) {
    return new BackendStandIn.Page("<html><body><h1>" + value(user, "nickName") + " " + value(user, "lastName") + "</h1>"
        + "<p>" + user.get("email") + "</p>"
        + (user.get("enterpriseId") == null ? "<p>No work profile yet</p>"
            : "<p>Works for " + value(user, "enterpriseName") + "</p>")
        + "</body></html>");
  }

  private static BackendStandIn.Page profilePage(Map<String, Object> user, String message) {
    return new BackendStandIn.Page("<html><body><h1>" + user.get("firstName") + " " + user.get("lastName") + "</h1>"
        + message
        + "<p>" + user.get("email") + "</p>"
        + "<p>Preferred name: " + value(user, "nickName") + "</p>"
        + "<p>Phone: " + value(user, "phone") + "</p>"
        + "<form method=\"post\" action=\"profile\">"
        + "<input id=\"nickName\" name=\"nickName\" value=\"" + value(user, "nickName") + "\"/>"
        + "<input id=\"phone\" name=\"phone\" value=\"" + value(user, "phone") + "\"/>"
        + "<button type=\"submit\">Save</button></form></body></html>");
  }

  private static String value(Map<String, Object> user, String field) {
    Object value = user.get(field);
    return value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
