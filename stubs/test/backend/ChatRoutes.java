package backend;

import com.sendbird.android.ChatSeed;

import java.util.Map;

/** The chat's endpoints: the user's SendBird token; seeds the chats. */
final class ChatRoutes {
  private ChatRoutes() {
  }

  static void register(BackendStandIn backend) {
    ChatSeed.seed(backend.all("chats"), backend.all("users"));
    backend.route("GET", "v1.1/messaging/token", request -> Map.of("token", "token-" + request.user.get("userId")));
  }
}
