// Part of the backend stand-in (see BackendStandIn): the endpoints the app calls, each answered
// from the data the server holds.
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendRoutes {
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  private BackendRoutes() {
  }

  static void register(BackendStandIn backend) {
    // The shifts of the user's business on a day of a schedule week (or of a shift's day) (the app names the week by
    // the Sunday before its Monday start and the day by its 1-based place from Monday), each with
    // its worker; the open shifts of the open shift offers that day; the
    // business's other workers, unscheduled.
    backend.route("GET", "workershifts/getWorkerShiftsForBusinessDay", request -> {
      ZoneId zone = ZoneId.of((String) request.user.get("businessTimezone"));
      LocalDate day = request.query.containsKey("shiftId")
          ? ShiftRequestRoutes.day(OfferRoutes.anyShift(backend, request.query.get("shiftId")))
          : LocalDate.ofYearDay(Integer.parseInt(request.query.get("year")),
              Integer.parseInt(request.query.get("weekStartDayOfTheYear")))
              .plusDays(Integer.parseInt(request.query.get("dayOfTheWeek")));
      List<Map<String, Object>> shifts = new ArrayList<>();
      List<Object> working = new ArrayList<>();
      for (Map<String, Object> shift : backend.all("shifts")) {
        Map<String, Object> worker = user(backend, shift.get("workerId"));
        if (startsOn(shift, zone, day) && worker.get("businessId").equals(request.user.get("businessId"))) {
          Map<String, Object> teamShift = new LinkedHashMap<>(shift);
          teamShift.put("workerKey", workerKey(worker));
          // A shift nobody asked to swap or cover is a standard shift with no offer; its week is
          // named as the week's shifts name it (by the Sunday before its Monday).
          teamShift.putIfAbsent("type", "Standard");
          teamShift.putIfAbsent("offerStatus", "None");
          LocalDate weekStart = day.minusDays(day.getDayOfWeek().getValue());
          teamShift.put("year", String.valueOf(weekStart.getYear()));
          teamShift.put("weekStartDayOfTheYear", String.valueOf(weekStart.getDayOfYear()));
          shifts.add(teamShift);
          working.add(worker);
        }
      }
      List<Map<String, Object>> open = new ArrayList<>();
      for (Map<String, Object> offer : backend.all("shiftOffers")) {
        if (startsOn((Map<String, Object>) offer.get("staffingShift"), zone, day)) {
          // An open shift names its day of the week (1 = Monday) and its offer status as the
          // team's shifts do.
          Map<String, Object> openShift = new LinkedHashMap<>((Map<String, Object>) offer.get("staffingShift"));
          openShift.putIfAbsent("dayOfTheWeek", String.valueOf(day.getDayOfWeek().getValue()));
          openShift.putIfAbsent("offerStatus", "None");
          open.add(openShift);
        }
      }
      List<Map<String, Object>> others = new ArrayList<>();
      for (Map<String, Object> worker : backend.all("users")) {
        if (!working.contains(worker) && worker.get("businessId").equals(request.user.get("businessId"))) {
          others.add(Map.of("worker", workerKey(worker), "isTMUnscheduled", true));
        }
      }
      Map<String, Object> answer = success("workerShiftList", shifts);
      answer.put("openShiftsList", open);
      answer.put("otherWorkerList", others);
      return answer;
    });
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
      account.put("workerId", request.user.get("userId"));
      if (account.get("partnerApp") != null) {
        // The pay partner's page is served here too, under the stand-in's address.
        Map<String, Object> partner = new LinkedHashMap<>((Map<String, Object>) account.get("partnerApp"));
        partner.put("url", backend.baseUrl() + partner.get("url"));
        account.put("partnerApp", partner);
      }
      // The enterprise's logo under the stand-in's address; the home business's address.
      if (account.get("enterpriseLogoUrl") != null) {
        account.put("enterpriseLogoUrl", backend.baseUrl() + account.get("enterpriseLogoUrl"));
      }
      for (Map<String, Object> business : backend.all("businesses")) {
        if (business.get("businessId").equals(account.get("businessId"))) {
          account.put("address", business.get("address"));
        }
      }
      return account;
    });
    // The week's open shift offers (less those the worker declined, and those offered to other
    // workers only) and the swap offers asking for
    // one of the worker's shifts, by their shift's start in the business's time zone; swap shifts
    // come with their workers.
    backend.route("GET", "workers/me/shiftOffers", request -> {
      List<Map<String, Object>> offers = new ArrayList<>();
      for (Map<String, Object> offer : backend.all("shiftOffers")) {
        Map<String, Object> shift = ofWeek((Map<String, Object>) offer.get("staffingShift"), request);
        if (shift != null && !((List<?>) offer.getOrDefault("declinedBy", List.of())).contains(request.user.get("userId"))
            && ((List<?>) offer.getOrDefault("workerIds", List.of(request.user.get("userId")))).contains(request.user.get("userId"))) {
          Map<String, Object> answer = new LinkedHashMap<>(offer);
          answer.put("staffingShift", shift);
          offers.add(answer);
        }
      }
      return success("shiftOffer", offers);
    });
    // The signed-in worker's locations: their business, by id and name.
    backend.route("GET", "worker/me/locations", request -> {
      List<Map<String, Object>> locations = new ArrayList<>();
      for (Map<String, Object> business : backend.all("businesses")) {
        if (business.get("businessId").equals(request.user.get("businessId"))) {
          locations.add(Map.of("businessId", business.get("businessId"), "displayName", business.get("name")));
        }
      }
      return Map.of("locations", locations);
    });
    // Without a week: the swap requests others sent the user (ShiftRequestRoutes).
    backend.route("GET", "workers/me/shiftSwapOffers", request -> {
      if (!request.query.containsKey("year")) {
        return ShiftRequestRoutes.received(backend, request);
      }
      List<Map<String, Object>> offers = new ArrayList<>();
      for (Map<String, Object> offer : backend.all("swapOffers")) {
        Map<String, Object> requestedShift = withWorker(backend, offer.get("shiftRequested"));
        Map<String, Object> offeredShift = withWorker(backend, offer.get("shiftOffered"));
        Map<String, Object> requested = requestedShift == null ? null : ofWeek(requestedShift, request);
        Map<String, Object> offered = offeredShift == null ? null : ofWeek(offeredShift, request);
        if (requested != null && offered != null && request.user.get("userId").equals(requested.get("workerId"))) {
          Map<String, Object> answer = new LinkedHashMap<>(offer);
          answer.put("shiftRequested", requested);
          answer.put("shiftOffered", offered);
          offers.add(answer);
        }
      }
      return success("swapShiftOfferList", offers);
    });
    // The signed-in worker's shifts of the schedule week that starts on the given day of the year,
    // in the business's time zone, and their totals.
    backend.route("GET", "workershifts/getWorkerShiftsForUser/me", request ->
        success("workerShifts", weekShifts(backend, request)));
    backend.route("GET", "workershifts/getWorkerShiftsSummaryForUser/me", request -> {
      int minutes = 0;
      List<Map<String, Object>> shifts = weekShifts(backend, request);
      for (Map<String, Object> shift : shifts) {
        minutes += Integer.parseInt((String) shift.get("regularMinutes"));
      }
      Map<String, Object> summary = new LinkedHashMap<>();
      summary.put("totalShift", String.valueOf(shifts.size()));
      summary.put("totalShiftMinutes", minutes);
      summary.put("numberOfHours", String.valueOf(minutes / 60));
      return success("workerShiftSummary", summary);
    });
    // Whether the signed-in worker acknowledged the schedule of a week, and acknowledging it.
    backend.route("GET", "schedule/isAckWeeklySchedule", request ->
        success("acknowledged", acknowledgement(backend, request) != null));
    backend.route("POST", "schedule/ackEmployeeWeeklySchedule", request -> {
      if (acknowledgement(backend, request) == null) {
        Map<String, Object> ack = new LinkedHashMap<>();
        ack.put("workerId", request.user.get("userId"));
        ack.put("startOfWeek", request.query.get("startOfWeek"));
        ack.put("ackTime", request.query.get("ackTime"));
        backend.all("acknowledgements").add(ack);
      }
      return success("acknowledged", true);
    });
    // The notes of a schedule week of the user's business.
    backend.route("GET", "schedule/getScheduleNotesForWeek", request -> {
      List<Map<String, Object>> notes = new ArrayList<>();
      for (Map<String, Object> note : backend.all("scheduleNotes")) {
        if (note.get("businessId").equals(request.user.get("businessId"))
            && note.get("startOfWeek").equals(request.query.get("startOfWeek"))) {
          notes.add(note);
        }
      }
      return success("scheduleNotes", notes);
    });
    // The roles of the user's business, with their names and colours.
    backend.route("GET", "schedule/queryScheduleRoleConfig", request ->
        success("scheduleRoleConfig", backend.all("roles")));
    // The signed-in worker's time off that overlaps the given span.
    backend.route("GET", "worker/timeOffs", request -> {
      long from = instant(request.query.get("fromDate"));
      long to = instant(request.query.get("toDate"));
      List<Map<String, Object>> records = new ArrayList<>();
      for (Map<String, Object> timeOff : ofWorker(backend.all("timeOffs"), request)) {
        if (((Number) timeOff.get("endDateTimeMillis")).longValue() >= from
            && ((Number) timeOff.get("startDateTimeMillis")).longValue() <= to) {
          records.add(timeOff);
        }
      }
      return success("records", records);
    });
    // A worker's time off requests that end after the given time, pending ones only when asked for.
    backend.route("GET", "worker/{workerId}/timeOffRequest", request -> {
      long from = instant(request.query.get("fromDate"));
      List<Map<String, Object>> requests = new ArrayList<>();
      for (Map<String, Object> timeOff : backend.all("timeOffRequests")) {
        if (request.path.get("workerId").equals(timeOff.get("workerId"))
            && instant((String) timeOff.get("endDateTime")) > from
            && (Boolean.parseBoolean(request.query.get("includePending")) || !"PENDING".equals(timeOff.get("status")))) {
          requests.add(timeOff);
        }
      }
      return success("timeOffRequestRestList", requests);
    });
    // The demand forecast of the user's business for the day.
    backend.route("GET", "demandPrediction/getDemandPredictionForDay", request -> {
      for (Map<String, Object> business : backend.all("businesses")) {
        if (business.get("businessId").equals(request.user.get("businessId"))) {
          return success("demandPredictionForDay", business.get("forecast"));
        }
      }
      return null;
    });
    // The business's configuration template of a type; no record where the business has none.
    backend.route("GET", "configTemplate/getTemplateForBusiness", request -> {
      for (Map<String, Object> business : backend.all("businesses")) {
        if (business.get("businessId").equals(request.query.get("businessId"))) {
          Map<?, ?> templates = (Map<?, ?>) business.getOrDefault("templates", Map.of());
          return success("record", templates.get(request.query.get("type")));
        }
      }
      return null;
    });
  }

  static List<Map<String, Object>> weekShifts(BackendStandIn backend, BackendStandIn.Request request) {
    List<Map<String, Object>> shifts = new ArrayList<>();
    for (Map<String, Object> shift : ofWorker(backend.all("shifts"), request)) {
      Map<String, Object> weekShift = ofWeek(shift, request);
      if (weekShift != null) {
        weekShift.putIfAbsent("name", "");
        weekShift.put("associatedWorkers", team(backend, shift, ZoneId.of((String) request.user.get("businessTimezone"))));
        shifts.add(weekShift);
      }
    }
    return shifts;
  }

  /**
   * The shift as the server writes it for the week asked for (year, weekStartDayOfTheYear): its
   * times in the server's form, its week and its day of that week, in the user's business time
   * zone; null when it starts in another week.
   */
  private static Map<String, Object> ofWeek(Map<String, Object> shift, BackendStandIn.Request request) {
    ZoneId zone = ZoneId.of((String) request.user.get("businessTimezone"));
    LocalDate weekStart = LocalDate.ofYearDay(Integer.parseInt(request.query.get("year")),
        Integer.parseInt(request.query.get("weekStartDayOfTheYear")));
    LocalDate day = OffsetDateTime.parse((String) shift.get("shiftStartDate")).atZoneSameInstant(zone).toLocalDate();
    // The week asked for runs from Monday to Sunday; the app names it by the Sunday before its
    // Monday (Monday is day 1) or by its Monday (day 0).
    LocalDate monday = weekStart.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
    long dayOfTheWeek = ChronoUnit.DAYS.between(weekStart, day);
    if (day.isBefore(monday) || day.isAfter(monday.plusDays(6))) {
      return null;
    }
    Map<String, Object> answer = new LinkedHashMap<>(shift);
    answer.put("year", request.query.get("year"));
    answer.put("weekStartDayOfTheYear", request.query.get("weekStartDayOfTheYear"));
    answer.put("dayOfTheWeek", String.valueOf(dayOfTheWeek));
    for (String field : new String[] {"shiftStartDate", "shiftEndDate"}) {
      answer.put(field, OffsetDateTime.parse((String) shift.get(field)).format(TIME));
    }
    return answer;
  }

  /** The workers of the other shifts that start on the shift's day at its location, each with that shift's role. */
  private static List<Map<String, Object>> team(BackendStandIn backend, Map<String, Object> shift, ZoneId zone) {
    LocalDate day = OffsetDateTime.parse((String) shift.get("shiftStartDate")).atZoneSameInstant(zone).toLocalDate();
    Object location = ((Map<?, ?>) shift.get("businessKey")).get("businessId");
    List<Map<String, Object>> team = new ArrayList<>();
    for (Map<String, Object> other : backend.all("shifts")) {
      if (!other.get("workerId").equals(shift.get("workerId")) && startsOn(other, zone, day)
          && location.equals(((Map<?, ?>) other.get("businessKey")).get("businessId"))) {
        Map<String, Object> key = workerKey(user(backend, other.get("workerId")));
        key.put("role", other.get("role"));
        team.add(key);
      }
    }
    return team;
  }

  /** The shift of that id with its worker's key. */
  private static Map<String, Object> withWorker(BackendStandIn backend, Object shiftId) {
    for (Map<String, Object> shift : backend.all("shifts")) {
      if (shift.get("shiftId").equals(shiftId)) {
        Map<String, Object> answer = new LinkedHashMap<>(shift);
        answer.put("workerKey", workerKey(user(backend, shift.get("workerId"))));
        return answer;
      }
    }
    return null;
  }

  private static boolean startsOn(Map<String, Object> shift, ZoneId zone, LocalDate day) {
    return OffsetDateTime.parse((String) shift.get("shiftStartDate")).atZoneSameInstant(zone).toLocalDate().equals(day);
  }

  private static Map<String, Object> user(BackendStandIn backend, Object userId) {
    for (Map<String, Object> user : backend.all("users")) {
      if (user.get("userId").equals(userId)) {
        return user;
      }
    }
    return null;
  }

  /** A worker as the schedule names them: id, names, initials. */
  static Map<String, Object> workerKey(Map<String, Object> user) {
    Map<String, Object> key = new LinkedHashMap<>();
    String first = (String) user.get("firstName");
    String last = (String) user.get("lastName");
    key.put("memberId", user.get("userId"));
    key.put("firstName", first);
    key.put("displayName", first + " " + last);
    key.put("initials", first.substring(0, 1) + last.substring(0, 1));
    key.put("businessId", user.get("businessId"));
    return key;
  }

  private static Map<String, Object> acknowledgement(BackendStandIn backend, BackendStandIn.Request request) {
    for (Map<String, Object> ack : ofWorker(backend.all("acknowledgements"), request)) {
      if (ack.get("startOfWeek").equals(request.query.get("startOfWeek"))) {
        return ack;
      }
    }
    return null;
  }

  /** A time as the app writes it (yyyy-MM-dd'T'HH:mm:ss.SSSZ), in epoch milliseconds. */
  private static long instant(String time) {
    return OffsetDateTime.parse(time, TIME).toInstant().toEpochMilli();
  }

  static Map<String, Object> success(String field, Object value) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("responseStatus", "SUCCESS");
    answer.put(field, value);
    return answer;
  }

  private static List<Map<String, Object>> ofWorker(List<Map<String, Object>> records, BackendStandIn.Request request) {
    List<Map<String, Object>> own = new ArrayList<>();
    for (Map<String, Object> record : records) {
      if (request.user.get("userId").equals(record.get("workerId"))) {
        own.add(record);
      }
    }
    return own;
  }
}
