// Part of the backend stand-in (see BackendStandIn): the enterprise's locations (data.json's
// businesses) with the worker's subscriptions to them (locationSubscriptions), and subscribing.
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocationRoutes {
  private LocationRoutes() {
  }

  private static final Gson GSON = new Gson();

  static void register(BackendStandIn backend) {
    // Every location of the enterprise, each with the user's subscription to it when there is one.
    backend.route("GET", "workers/locationSubscriptions", request -> {
      List<Map<String, Object>> list = new ArrayList<>();
      for (Map<String, Object> business : backend.all("businesses")) {
        list.add(locationSubscription(backend, request.user, business));
      }
      return answer(list);
    });
    // The sent subscriptions replace the user's ones of those locations; the saved ones are answered.
    backend.route("POST", "workers/locationSubscriptions", request -> {
      List<Map<String, Object>> list = new ArrayList<>();
      for (Map<String, Object> sent : (List<Map<String, Object>>) GSON.fromJson(request.body, Map.class)
          .get("locationSubscriptionList")) {
        Map<String, Object> business = business(backend, sent.get("businessId"));
        backend.all("locationSubscriptions").remove(subscription(backend, request.user, business));
        sent.put("workerId", request.user.get("userId"));
        backend.all("locationSubscriptions").add(sent);
        list.add(locationSubscription(backend, request.user, business));
      }
      return answer(list);
    });
  }

  private static Map<String, Object> answer(List<Map<String, Object>> list) {
    Map<String, Object> answer = ShiftRequestRoutes.success();
    answer.put("locationSubscriptionList", list);
    return answer;
  }

  private static Map<String, Object> locationSubscription(BackendStandIn backend, Map<String, Object> user,
                                                          Map<String, Object> business) {
    Map<String, Object> location = new LinkedHashMap<>();
    for (String field : new String[] {"businessId", "address", "addressLine1", "city", "state", "zipCode", "country"}) {
      location.put(field, business.get(field));
    }
    location.put("name", business.get("name"));
    location.put("displayName", business.get("name"));
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("location", location);
    answer.put("subscription", subscription(backend, user, business));
    return answer;
  }

  private static Map<String, Object> subscription(BackendStandIn backend, Map<String, Object> user,
                                                  Map<String, Object> business) {
    for (Map<String, Object> subscription : backend.all("locationSubscriptions")) {
      if (subscription.get("workerId").equals(user.get("userId"))
          && subscription.get("businessId").equals(business.get("businessId"))) {
        return subscription;
      }
    }
    return null;
  }

  private static Map<String, Object> business(BackendStandIn backend, Object businessId) {
    for (Map<String, Object> business : backend.all("businesses")) {
      if (business.get("businessId").equals(businessId)) {
        return business;
      }
    }
    throw new BackendStandIn.Refused("No such location.");
  }
}
