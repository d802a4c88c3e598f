// Part of the backend stand-in (see BackendStandIn): the time off reasons and their rules, the
// worker's accrued time off, checking and asking for time off, cancelling a request and
// cashing out accrued hours.
package backend;

import com.google.gson.Gson;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TimeOffRoutes {
  private TimeOffRoutes() {
  }

  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  static void register(BackendStandIn backend) {
    // The reasons a worker may ask for (data.json's timeOffReasons), each with the worker's balance
    // of its type (the user's "accrued"), where they have one.
    backend.route("GET", "timeoff/options", request -> {
      List<Map<String, Object>> options = new ArrayList<>();
      for (Map<String, Object> reason : backend.all("timeOffReasons")) {
        Map<String, Object> option = new LinkedHashMap<>(reason);
        for (Object entry : (List<?>) request.user.getOrDefault("accrued", List.of())) {
          if (((Map<?, ?>) entry).get("type").equals(((Map<?, ?>) reason.get("timeOffReason")).get("type"))) {
            option.put("balanceMinutes", ((Map<?, ?>) entry).get("minutes"));
          }
        }
        options.add(option);
      }
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("options", options);
      return answer;
    });
    // A reason's rules: how many days back a request may start.
    backend.route("GET", "worker/queryTimeOffConfig", request -> {
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("record", Map.of("howLongInPastAllowToRequestTimeOff", 0));
      return answer;
    });
    // A time off request: kept as the worker's pending time off. One that ends before it starts,
    // or takes a blackout date (data.json's blackoutDates), is refused.
    backend.route("POST", "worker/timeOffs", request -> {
      Map<?, ?> body = new Gson().fromJson(request.body, Map.class);
      OffsetDateTime start = OffsetDateTime.parse((String) body.get("startDateTime"), TIME);
      OffsetDateTime end = OffsetDateTime.parse((String) body.get("endDateTime"), TIME);
      if (end.isBefore(start)) {
        throw new BackendStandIn.Refused("The end of the time off is before its start.");
      }
      for (Map<String, Object> blackout : backend.all("blackoutDates")) {
        LocalDate day = LocalDate.parse((String) blackout.get("date"));
        if (!day.isBefore(start.toLocalDate()) && !day.isAfter(end.toLocalDate())) {
          throw new BackendStandIn.Refused("Time off can't be taken on " + day + ": it is a blackout date.");
        }
      }
      String type = null;
      for (Map<String, Object> reason : backend.all("timeOffReasons")) {
        Map<?, ?> timeOffReason = (Map<?, ?>) reason.get("timeOffReason");
        if (timeOffReason.get("id").equals(body.get("timeOffReasonId"))) {
          type = (String) timeOffReason.get("type");
        }
      }
      String zone = (String) request.user.get("businessTimezone");
      Map<String, Object> timeOff = new LinkedHashMap<>();
      timeOff.put("objectId", "to-" + (backend.all("timeOffs").size() + 1));
      timeOff.put("workerId", request.user.get("userId"));
      timeOff.put("businessKey", Map.of("businessId", request.user.get("businessId"), "timeZone", zone));
      timeOff.put("startDateTimeMillis", start.toInstant().toEpochMilli());
      timeOff.put("endDateTimeMillis", end.toInstant().toEpochMilli());
      timeOff.put("startDateAllDay", body.get("startDateAllDay"));
      timeOff.put("createdDate", OffsetDateTime.now(ZoneId.of(zone)).format(TIME));
      timeOff.put("status", "Pending");
      timeOff.put("type", type);
      timeOff.put("message", body.get("message"));
      backend.all("timeOffs").add(timeOff);
      return ShiftRequestRoutes.success();
    });
    // The check before a request: refused (with the code the app reads as errorString) where the
    // worker has time off on those days, the reason allows fewer days in a row (maxConsecutiveDays),
    // the hours (8 a whole day) are more than the worker's balance of its type, or the week's hours
    // of that type would pass the reason's weeklyMaxHours.
    backend.route("POST", "worker/accruedLedger/check", request -> {
      Map<?, ?> body = new Gson().fromJson(request.body, Map.class);
      OffsetDateTime start = OffsetDateTime.parse((String) body.get("startDateTime"), TIME);
      OffsetDateTime end = OffsetDateTime.parse((String) body.get("endDateTime"), TIME);
      Map<?, ?> reason = Map.of();
      for (Map<String, Object> option : backend.all("timeOffReasons")) {
        if (((Map<?, ?>) option.get("timeOffReason")).get("id").equals(body.get("timeOffReasonId"))) {
          reason = (Map<?, ?>) option.get("timeOffReason");
        }
      }
      long days = ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()) + 1;
      long minutes = Boolean.TRUE.equals(body.get("startDateAllDay")) && Boolean.TRUE.equals(body.get("endDateAllDay"))
          ? days * 480 : ChronoUnit.MINUTES.between(start, end);
      long weekStart = start.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay(start.getOffset()).toInstant().toEpochMilli();
      long weekMinutes = minutes;
      for (Map<String, Object> timeOff : backend.all("timeOffs")) {
        if (!timeOff.get("workerId").equals(request.user.get("userId")) || "Cancelled".equals(timeOff.get("status"))) {
          continue;
        }
        long from = ((Number) timeOff.get("startDateTimeMillis")).longValue();
        long to = ((Number) timeOff.get("endDateTimeMillis")).longValue();
        if (from < end.toInstant().toEpochMilli() && to > start.toInstant().toEpochMilli()) {
          return checkRefused("TimeOffExists", "You already have time off on those days.", null);
        }
        if (reason.get("type") != null && reason.get("type").equals(timeOff.get("type")) && from >= weekStart && from < weekStart + 7 * 86400000L) {
          long length = (to - from) / 60000;
          weekMinutes += length < 1440 ? length : Math.round(length / 1440.0) * 480;
        }
      }
      if (reason.get("maxConsecutiveDays") != null && days > ((Number) reason.get("maxConsecutiveDays")).longValue()) {
        return checkRefused("MaxConsecutiveDays", "Too many days in a row.",
            Map.of("errorType", reason.get("name"), "message", String.valueOf(((Number) reason.get("maxConsecutiveDays")).intValue())));
      }
      for (Object entry : (List<?>) request.user.getOrDefault("accrued", List.of())) {
        Map<?, ?> balance = (Map<?, ?>) entry;
        if (balance.get("type").equals(reason.get("type")) && minutes > ((Number) balance.get("minutes")).doubleValue()) {
          return checkRefused("NotEnoughAccruedHours", "Not enough accrued hours.", null);
        }
      }
      if (reason.get("weeklyMaxHours") != null && weekMinutes > ((Number) reason.get("weeklyMaxHours")).doubleValue() * 60) {
        return checkRefused("WeeklyMaxExceeded", "More than the weekly maximum.", null);
      }
      return ShiftRequestRoutes.success();
    });
    // The worker's accrued balances (the user's "accrued" in data.json).
    backend.route("GET", "worker/{workerId}/accrued/timeOffs", request -> {
      Map<String, Object> record = new LinkedHashMap<>();
      record.put("accrued", request.user.getOrDefault("accrued", List.of()));
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("data", record);
      return answer;
    });
    // A time off request of the accruals; a cash out ("CashOut") takes its hours off the balance of
    // its type, and one of no hours (or fewer), or of more hours than that balance holds, is refused.
    backend.route("POST", "worker/{workerId}/timeOffRequest", request -> {
      Map<?, ?> body = new Gson().fromJson(request.body, Map.class);
      double minutes = ((Number) body.get("requestedCashOutAmount")).doubleValue() * 60;
      if (minutes <= 0) {
        throw new BackendStandIn.Refused("A cash out needs more than 0 hours.");
      }
      for (Object entry : (List<?>) request.user.getOrDefault("accrued", List.of())) {
        @SuppressWarnings("unchecked")
        Map<String, Object> balance = (Map<String, Object>) entry;
        if (balance.get("type").equals(body.get("type"))) {
          double left = ((Number) balance.get("minutes")).doubleValue();
          if (minutes > left) {
            throw new BackendStandIn.Refused("Only " + (int) (left / 60) + " hours of " + body.get("type") + " can be cashed out.");
          }
          balance.put("minutes", left - minutes);
          Map<String, Object> kept = new LinkedHashMap<>();
          body.forEach((key, value) -> kept.put((String) key, value));
          kept.put("workerId", request.path.get("workerId"));
          kept.put("status", "Pending");
          backend.all("timeOffRequests").add(kept);
          return ShiftRequestRoutes.success();
        }
      }
      throw new BackendStandIn.Refused("No balance of " + body.get("type") + ".");
    });
    // Cancelling one of the worker's time off requests: it becomes Cancelled.
    backend.route("PUT", "worker/timeOffs/{timeoffId}/cancel", request -> {
      Map<String, Object> timeOff = timeOff(backend, request.path.get("timeoffId"));
      timeOff.put("status", "Cancelled");
      Map<String, Object> answer = ShiftRequestRoutes.success();
      answer.put("records", List.of(timeOff));
      return answer;
    });
  }

  private static BackendStandIn.Refusal checkRefused(String code, String message, Map<String, Object> record) {
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("responseStatus", "FAILURE");
    body.put("errorString", code);
    body.put("errorMessage", message);
    if (record != null) {
      body.put("record", record);
    }
    return new BackendStandIn.Refusal(400, body);
  }

  static Map<String, Object> timeOff(BackendStandIn backend, String id) {
    for (Map<String, Object> timeOff : backend.all("timeOffs")) {
      if (id.equals(timeOff.get("objectId"))) {
        return timeOff;
      }
    }
    throw new BackendStandIn.Refused("No such time off.");
  }
}
