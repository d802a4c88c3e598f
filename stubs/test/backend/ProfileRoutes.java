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
