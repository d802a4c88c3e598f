// Part of the backend stand-in (see BackendStandIn): the enterprise's locations (data.json's
// businesses) with the worker's subscriptions to them (locationSubscriptions), and subscribing; the
// location chooser's recent locations, search and visits (locationVisits).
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
    // The location chooser: the user's business, then the ones they chose (cacheUserVisit), newest first.
    backend.route("GET", "business/getLastVisited", request -> {
      List<Map<String, Object>> list = new ArrayList<>();
      list.add(myLocation(business(backend, request.user.get("businessId"))));
      List<Map<String, Object>> visits = backend.all("locationVisits");
      for (int i = visits.size() - 1; i >= 0; i--) {
        Map<String, Object> location = myLocation(business(backend, visits.get(i).get("businessId")));
        if (visits.get(i).get("workerId").equals(request.user.get("userId")) && !list.contains(location)) {
          list.add(location);
        }
      }
      return Map.of("locations", list);
    });
    // The enterprise's locations whose name holds the search text.
    backend.route("GET", "business/searchUserAccessBusiness", request -> {
      List<Map<String, Object>> list = new ArrayList<>();
      for (Map<String, Object> business : backend.all("businesses")) {
        if (((String) business.get("name")).toLowerCase().contains(request.query.get("searchText").toLowerCase())) {
          list.add(myLocation(business));
        }
      }
      return Map.of("locations", list);
    });
    backend.route("GET", "business/getOrganizationHierarchy",
        request -> Map.of("organizationHierarchies", backend.all("organizationHierarchies")));
    backend.route("GET", "business/getBusiness/{businessId}",
        request -> myLocation(business(backend, request.path.get("businessId"))));
    backend.route("PUT", "business/cacheUserVisit/{businessId}", request -> {
      business(backend, request.path.get("businessId"));
      backend.all("locationVisits").add(new LinkedHashMap<>(Map.of("workerId", request.user.get("userId"),
          "businessId", request.path.get("businessId"))));
      return ShiftRequestRoutes.success();
    });
  }

  private static Map<String, Object> myLocation(Map<String, Object> business) {
    Map<String, Object> location = new LinkedHashMap<>();
    for (String field : new String[] {"businessId", "city", "state"}) {
      location.put(field, business.get(field));
    }
    location.put("displayName", business.get("name"));
    location.put("locationType", "Location");
    return location;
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
