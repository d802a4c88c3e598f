// Part of the backend stand-in (see BackendStandIn): the end of a new user's onboarding (marking it
// done, and the welcome page that says so), the user's performance figures and the feature
// enablement page.
package backend;

import java.util.List;
import java.util.Map;

final class OnboardRoutes {
  private OnboardRoutes() {
  }

  static void register(BackendStandIn backend) {
    backend.route("POST", "worker/me/onboard", request -> {
      request.user.put("onboarded", true);
      return ShiftRequestRoutes.success();
    });
    backend.route("GET", "onboardSuccess", request -> new BackendStandIn.Page("<html><body>"
        + (Boolean.TRUE.equals(request.user.get("onboarded"))
            ? "<p>Welcome aboard, " + request.user.get("firstName") + "!</p><p>Your onboarding is complete.</p>"
            : "<p>Your onboarding is not finished yet.</p>")
        + "</body></html>"));
    // Where the user's performance page is, and the page: the figures data.json holds for them.
    backend.route("GET", "employee/perfrewards/", request ->
        Map.of("url", backend.baseUrl() + "employee/perfrewards/page"));
    backend.route("GET", "employee/perfrewards/page", request -> {
      StringBuilder html = new StringBuilder("<html><body>");
      Object figures = request.user.get("performance");
      if (figures == null) {
        html.append("<p>No performance figures yet</p>");
      } else {
        for (Map.Entry<?, ?> figure : ((Map<?, ?>) figures).entrySet()) {
          html.append("<p>").append(figure.getKey()).append(": ").append(figure.getValue()).append("</p>");
        }
      }
      return new BackendStandIn.Page(html.append("</body></html>").toString());
    });
    // The features enabled for the user: their permissions.
    backend.route("GET", "featureEnablement", request -> {
      StringBuilder html = new StringBuilder("<html><body>");
      for (Object permission : (Iterable<?>) request.user.getOrDefault("permissions", List.of())) {
        html.append("<p>").append(permission).append(": enabled</p>");
      }
      return new BackendStandIn.Page(html.append("</body></html>").toString());
    });
  }
}
