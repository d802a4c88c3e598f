package backend;

import com.sendbird.android.ChatSeed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The chat's endpoints: the user's SendBird token and notification preferences; seeds the chats. */
final class ChatRoutes {
  private ChatRoutes() {
  }

  static void register(BackendStandIn backend) {
    ChatSeed.seed(backend.all("chats"));
    backend.route("GET", "v1.1/messaging/token", request -> Map.of("token", "token-" + request.user.get("userId")));
    backend.route("GET", "worker/me/generalPreferences", request -> {
      Map<String, Object> record = new LinkedHashMap<>();
      record.put("enterpriseId", request.query.get("enterpriseId"));
      record.put("workerId", request.user.get("userId"));
      record.put("notificationsEnabled", true);
      record.put("socialNotificationsEnabled", true);
      return Map.of("record", record);
    });
  }
}
