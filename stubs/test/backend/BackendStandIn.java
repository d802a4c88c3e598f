// Stand-in for the app's REST backend and its sign-in page, which can't be had here: a small HTTP
// server on 127.0.0.1 that holds its users and data in memory, loaded from a JSON file
// (stubs/test/backend/data.json by default) and moved to this week (ThisWeek), and answers the
// endpoints the app calls from them.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn implements Closeable {
  /** Where the sign-in page sends the browser once the user is known; the sign-in screen catches it. */
  public static final String SIGN_IN_CALLBACK = "velrevel://signin";
  /** The app's own link scheme, whose links the app opens. */
  public static final String APP_SCHEME = "velrevel://";

  private static final Gson GSON = new GsonBuilder().serializeNulls().create();

  /** One request as the handlers see it. */
  public static final class Request {
    public final String method;
    public final Map<String, String> query;
    public final Map<String, String> path = new HashMap<>();
    public final String body;
    /** The signed-in user the session header names, or null. */
    public final Map<String, Object> user;

    Request(String method, Map<String, String> query, String body, Map<String, Object> user) {
      this.method = method;
      this.query = query;
      this.body = body;
      this.user = user;
    }
  }

  /** An answer refusing the request: its status and the body the server writes. */
  public static final class Refusal {
    final int status;
    final Object body;

    public Refusal(int status, Object body) {
      this.status = status;
      this.body = body;
    }
  }

  /** An answer that is a web page (its HTML), for the app's web views. */
  public static final class Page {
    final String html;

    public Page(String html) {
      this.html = html;
    }
  }

  /** A request the server refuses: answered 400 with the reason as the error body's errorMessage. */
  public static final class Refused extends RuntimeException {
    public Refused(String reason) {
      super(reason);
    }
  }

  /** Answers one request: a value written as JSON (a Refusal with its status), or null for 404. */
  public interface Handler {
    Object handle(Request request);
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final List<String> names = new ArrayList<>();
    final Handler handler;
    /** Answered without a session (an admin's request, which names the admin itself). */
    boolean open;

    Route(String method, String template, Handler handler) {
      this.method = method;
      this.handler = handler;
      Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
      StringBuilder regex = new StringBuilder();
      int last = 0;
      while (m.find()) {
        regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
        names.add(m.group(1));
        last = m.end();
      }
      regex.append(Pattern.quote(template.substring(last)));
      this.pattern = Pattern.compile(regex.toString());
    }
  }

  private final HttpServer server;
  private final Map<String, List<Map<String, Object>>> data;
  private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
  /** Sessions ended because the user's company sign-in (SSO) ended. */
  private final Map<String, Boolean> ssoEnded = new ConcurrentHashMap<>();
  private final List<Route> routes = new ArrayList<>();
  /** Each connection is read on a thread of its own, so one it can't read (a TLS greeting) holds up no other. */
  private final ExecutorService threads = Executors.newCachedThreadPool();
  /** Requests received and not yet answered, and when one last came in or was answered. */
  private final AtomicInteger inFlight = new AtomicInteger();
  private volatile long lastSeen = System.nanoTime();

  private BackendStandIn(Map<String, List<Map<String, Object>>> data) throws IOException {
    this.data = data;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setExecutor(threads);
    server.createContext("/", this::serve);
    BackendRoutes.register(this);
    ShiftRequestRoutes.register(this);
    AvailabilityRoutes.register(this);
    ShiftDetailsRoutes.register(this);
    OfferRoutes.register(this);
    ChatRoutes.register(this);
    TimeOffRoutes.register(this);
    AnnouncementRoutes.register(this);
    SettingsRoutes.register(this);
    NotificationRoutes.register(this);
    LocationRoutes.register(this);
    ProfileRoutes.register(this);
    ActivitiesRoutes.register(this);
    OnboardRoutes.register(this);
    NewsRoutes.register(this);
    server.start();
  }

  /** Starts the server on a free port of 127.0.0.1 with the data of the given JSON file, its dates moved to this week. */
  public static BackendStandIn start(Path dataFile) throws IOException {
    Map<String, List<Map<String, Object>>> data = GSON.fromJson(Files.readString(dataFile),
        new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() { }.getType());
    ThisWeek.move(data, LocalDate.now());
    return new BackendStandIn(data);
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** The sign-in page, for a user to type into. */
  public String signInUrl() {
    return baseUrl() + "signin";
  }

  /** The records of one collection of the data file ("users", "shifts", …), live. */
  public List<Map<String, Object>> all(String collection) {
    return data.computeIfAbsent(collection, k -> new ArrayList<>());
  }

  public void route(String method, String template, Handler handler) {
    routes.add(new Route(method, template, handler));
  }

  /** A route answered without a session. */
  void openRoute(String method, String template, Handler handler) {
    route(method, template, handler);
    routes.get(routes.size() - 1).open = true;
  }

  /**
   * Checks a user name (or email) and password against the users the data holds. On a match it
   * opens a session and returns the callback URL that hands it to the app; else (or for a
   * terminated user) null.
   */
  public String signIn(String userName, String password) {
    for (Map<String, Object> user : all("users")) {
      boolean named = userName != null
          && (userName.equalsIgnoreCase(String.valueOf(user.get("email")))
              || userName.equalsIgnoreCase(String.valueOf(user.get("userName"))));
      if (named && String.valueOf(user.get("password")).equals(password) && !Boolean.TRUE.equals(user.get("terminated"))) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, user);
        return SIGN_IN_CALLBACK + "?sessionId=" + sessionId + "&userId=" + user.get("userId");
      }
    }
    return null;
  }

  /** Opens another session of the user (a pay partner's token) and returns its id. */
  String openSession(Map<String, Object> user) {
    String sessionId = UUID.randomUUID().toString();
    sessions.put(sessionId, user);
    return sessionId;
  }

  /** Ends the user's sessions. */
  void signOut(Map<String, Object> user) {
    sessions.values().removeIf(u -> u == user);
  }

  /** Whether every request received has been answered, and none came in or was answered for the given time. */
  public boolean still(long quietMillis) {
    return inFlight.get() == 0 && System.nanoTime() - lastSeen >= quietMillis * 1_000_000;
  }

  @Override
  public void close() {
    server.stop(0);
    threads.shutdownNow();
  }

  /** Answers one request; the handlers take turns over the data. */
  private void serve(HttpExchange exchange) throws IOException {
    inFlight.incrementAndGet();
    lastSeen = System.nanoTime();
    try {
      synchronized (this) {
        answer(exchange);
      }
    } finally {
      lastSeen = System.nanoTime();
      inFlight.decrementAndGet();
    }
  }

  private void answer(HttpExchange exchange) throws IOException {
    try {
      String method = exchange.getRequestMethod();
      String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
      Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      if (path.equals("signin")) {
        serveSignIn(exchange, method, body);
        return;
      }
      String session = exchange.getRequestHeaders().getFirst("sessionId");
      if (session == null) {
        session = query.get("sessionId");
      }
      if (session == null) {
        // A pay partner's page signs the user in with the token the backend gave (a session of theirs).
        session = query.get("token");
      }
      Map<String, Object> user = session == null ? null : sessions.get(session);
      for (Route route : routes) {
        Matcher m = route.pattern.matcher(path);
        if (!route.method.equals(method) || !m.matches()) {
          continue;
        }
        if (user != null && Boolean.TRUE.equals(user.remove("ssoSessionExpired"))) {
          // The user's company sign-in (SSO) has ended: their sessions end, and their next sign-in opens a new one.
          sessions.forEach((id, u) -> {
            if (u == user) {
              ssoEnded.put(id, true);
            }
          });
          sessions.values().removeIf(u -> u == user);
        }
        if (session != null && ssoEnded.containsKey(session)) {
          // A session the SSO's end ended: each of its requests is refused until the user signs in again.
          send(exchange, 401, "application/json", "{\"errorString\":\"SSORequired\",\"errorMessage\":\"SSORequired\"}");
          return;
        }
        if (user == null && !route.open) {
          send(exchange, 401, "application/json", "{\"errorMessage\":\"Not signed in\"}");
          return;
        }
        Request request = new Request(method, query, body, user);
        for (int i = 0; i < route.names.size(); i++) {
          request.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
        }
        Object answer = route.handler.handle(request);
        if (answer instanceof Refusal) {
          send(exchange, ((Refusal) answer).status, "application/json", GSON.toJson(((Refusal) answer).body));
          return;
        }
        if (answer instanceof Page) {
          send(exchange, 200, "text/html", ((Page) answer).html);
          return;
        }
        if (answer != null) {
          send(exchange, 200, "application/json", GSON.toJson(answer));
          return;
        }
        break;
      }
      System.err.println("backend stand-in: no answer for " + method + " " + exchange.getRequestURI());
      send(exchange, 404, "application/json", "{\"errorMessage\":\"Not found\"}");
    } catch (Refused e) {
      send(exchange, 400, "application/json", GSON.toJson(Map.of("responseStatus", "FAILURE", "errorMessage", e.getMessage())));
    } catch (RuntimeException e) {
      send(exchange, 500, "application/json", GSON.toJson(Map.of("errorMessage", String.valueOf(e))));
    }
  }

  /** GET shows the form; POST checks it and sends the browser on to the app, or shows it again. */
  private void serveSignIn(HttpExchange exchange, String method, String body) throws IOException {
    String error = "";
    if (method.equals("POST")) {
      Map<String, String> form = parseForm(body);
      String callback = signIn(form.get("userName"), form.get("password"));
      if (callback != null) {
        exchange.getResponseHeaders().add("Location", callback);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
        return;
      }
      error = "<p id=\"error\">Wrong user name or password</p>";
    }
    send(exchange, 200, "text/html", "<html><body><form method=\"post\" action=\"signin\">" + error
        + "<input id=\"userName\" name=\"userName\"/><input id=\"password\" name=\"password\" type=\"password\"/>"
        + "<button type=\"submit\">Sign in</button></form></body></html>");
  }

  static Map<String, String> parseForm(String raw) {
    Map<String, String> form = new HashMap<>();
    if (raw == null || raw.isEmpty()) {
      return form;
    }
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      // A repeated key (a list) keeps its values, comma separated.
      form.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
    }
    return form;
  }

  private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
