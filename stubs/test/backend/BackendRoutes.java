// Part of the backend stand-in (see BackendStandIn): the endpoints the app calls, each answered
// from the data the server holds.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class BackendRoutes {
  private BackendRoutes() {
  }

  static void register(BackendStandIn backend) {
    // The signed-in worker's locale.
    backend.route("GET", "worker/queryLocale", request -> {
      Map<String, Object> record = new LinkedHashMap<>();
      record.put("workerId", request.user.get("userId"));
      record.put("locale", request.user.get("locale"));
      return record;
    });
    // The signed-in worker's account.
    backend.route("GET", "worker/account", request -> {
      Map<String, Object> account = new LinkedHashMap<>(request.user);
      account.remove("password");
      return account;
    });
  }
}
