/*
 * Runs the app in Robolectric as a scripted user would. launch resolves and starts the launcher
 * activity; perform parses one step string, acts on the front window, then settle repeats round
 * until the backend and the main looper are quiet. Each round idles the main looper, turns
 * activities the app started into controllers on a stack (honouring clear-task and clear-top
 * flags), drops finished ones and passes their results down, and fetches any URL a WebView was
 * told to load. The fetched HTML, typed page values and load headers are shared by click, type,
 * texts, drawPage and submitPage, and are cleared whenever the front screen changes. snapshot lays
 * the window out, draws it with any dialog and page, saves a numbered PNG and returns the text
 * dump.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import app.LegionApplication;

import backend.BackendStandIn;

import com.google.firebase.messaging.RemoteMessage;

import helpers.LegionPrefsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import receivers.LegionFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Drives the app under Robolectric the way a person would: it starts the launcher, performs steps
 * (click a view by its text or id, type into a field by id, back), follows the activities the app
 * starts, and after each step saves a PNG of the window and lists the texts it shows.
 * A WebView's page is fetched and shown by the driver itself (Robolectric's WebView loads nothing):
 * its fields can be typed into and its button clicked, and where the page sends the browser is
 * handed to the app's WebViewClient, as a browser would.
 */
public final class AppDriver {
  /**
   * The open screens, front first: push and peek work at the head, so iteration in inStack and
   * dropFinished runs from the front screen down to the oldest.
   */
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final File outDir;
  /**
   * Counts saved snapshots; the pre-increment in snapshot gives file prefixes 01, 02, and so on,
   * so the PNGs sort in step order.
   */
  private int shot;

  /** The page a WebView of the current screen shows: its URL, HTML and the values typed in. */
  private String pageUrl;
  /**
   * Null means no page is shown; click and type look at the page only while this is set.
   */
  private String pageHtml;
  /**
   * Values typed into page inputs, keyed by input id in typing order; submitPage posts them in
   * that order and a new page load clears them.
   */
  private final Map<String, String> pageFields = new LinkedHashMap<>();
  /** The headers the app loaded the page with (a session), sent again with its form. */
  private Map<String, String> pageHeaders;

  /** The last screen the app opened whose class is not in the build, or null. */
  private String notInBuild;

  /** The outside app (browser, store, mail) the last step opened, or null. */
  private String outsideApp;

  /** How the app started the last outside app (a picker), to answer it. */
  private Intent outsideIntent;

  /**
   * Creates the output folder and its parents if they are not there yet.
   */
  public AppDriver(File outDir) {
    this.outDir = outDir;
    outDir.mkdirs();
  }

  /** Starts the app's launcher activity, found through the package manager. */
  public void launch() {
    // The person lets the app know the device's location (my locations asks for it) and its
    // calendars (the calendar sync asks for them).
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
    // The device's calendars (the calendar settings list them, the sync writes into them).
    org.robolectric.Robolectric.setupContentProvider(device.DeviceCalendar.class, android.provider.CalendarContract.AUTHORITY);
    // No managed configuration (a device gives an empty one; Robolectric's gives none).
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.content.RestrictionsManager.class))
        .setApplicationRestrictions(new android.os.Bundle());
    // The package manager answers from the manifest's MAIN/LAUNCHER filter; null means no activity
    // carries it.
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    if (intent == null) {
      throw new IllegalStateException("no launcher activity in the manifest");
    }
    // start pushes a controller and runs its setup, so the launcher is created and resumed before
    // this returns.
    start(intent);
  }

  /**
   * Set only in start's catch and never reset, so it keeps naming the last missing screen for the
   * rest of the run.
   */
  public String notInBuild() {
    return notInBuild;
  }

  /**
   * Null once every screen has closed; snapshot checks for that, the other callers assume a screen
   * is open.
   */
  public Activity current() {
    return stack.isEmpty() ? null : stack.peek().get();
  }

  /**
   * One step: "click:TEXT_OR_ID", "type:ID:TEXT", "start:ACTIVITY_OR_FRAGMENT_CLASS", "back",
   * "link:URL" (a link opened from outside), "push:KEY=VALUE&..." (a push message), "tap:TEXT" (a
   * notification), "reply:TEXT:REPLY" (a notification's reply action), "result:FILE" (the outside
   * app last opened, a picker, gives back the file).
   */
  public void perform(String step) throws IOException {
    // Reset per step so texts reports only an outside app this step opened.
    outsideApp = null;
    if (step.equals("back")) {
      // A finish this causes is picked up by dropFinished during the settle below.
      current().onBackPressed();
    } else if (step.startsWith("click:")) {
      click(step.substring("click:".length()));
    } else if (step.startsWith("start:")) {
      // A screen no app code opens yet, started by its class name from the screen in front; a
      // fragment no app code hosts is shown over the screen in front (back takes it away), a
      // dialog fragment as its dialog.
      String name = step.substring("start:".length());
      // classOf gives Object.class for an unknown name, so it fails both fragment tests and goes
      // to startActivity; start then records it in notInBuild.
      if (androidx.fragment.app.DialogFragment.class.isAssignableFrom(classOf(name))) {
        ((androidx.fragment.app.DialogFragment) newInstance(name))
            .show(((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager(), name);
      } else if (androidx.fragment.app.Fragment.class.isAssignableFrom(classOf(name))) {
        ((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, (androidx.fragment.app.Fragment) newInstance(name)).addToBackStack(name).commit();
      } else {
        // The start is only recorded here; followStartedActivities turns it into a controller
        // during settle.
        current().startActivity(new Intent().setClassName(current(), name));
      }
    } else if (step.startsWith("push:")) {
      push(step.substring("push:".length()));
    } else if (step.startsWith("tap:")) {
      tapNotification(step.substring("tap:".length()));
    } else if (step.startsWith("link:")) {
      openLink(step.substring("link:".length()));
    } else if (step.startsWith("reply:")) {
      // The limit of 3 keeps colons in the reply: "reply:Shift:At 9:30" gives part "Shift" and
      // text "At 9:30".
      String[] parts = step.split(":", 3);
      replyToNotification(parts[1], parts[2]);
    } else if (step.startsWith("result:")) {
      // receiveResult matches this intent against the ones the screen started for a result, so its
      // result handler gets RESULT_OK and a file: URI.
      shadowOf(current()).receiveResult(outsideIntent, Activity.RESULT_OK,
          new Intent().setData(android.net.Uri.fromFile(new File(step.substring("result:".length())))));
    } else if (step.startsWith("type:")) {
      // The limit of 3 lets the typed text hold colons.
      String[] parts = step.split(":", 3);
      type(parts[1], parts[2]);
    } else {
      throw new IllegalArgumentException("unknown step " + step);
    }
    // Every step ends with the app settled, so the snapshot that follows sees its outcome.
    settle();
  }

  /**
   * Delivers a push message to the app's messaging service, as FCM would: "title" and "body" are
   * its notification, the other fields (KEY=VALUE separated by "&") its data.
   */
  public void push(String fields) {
    Bundle bundle = new Bundle();
    // Each message gets its own id from the nanosecond clock.
    bundle.putString("google.message_id", "m-" + System.nanoTime());
    for (String field : fields.split("&")) {
      String[] pair = field.split("=", 2);
      // Example: "title=Hi&shiftId=7" gives gcm.notification.title=Hi, which RemoteMessage reads
      // as its notification, and data shiftId=7.
      String key = pair[0].equals("title") || pair[0].equals("body") ? "gcm.notification." + pair[0] : pair[0];
      bundle.putString(key, pair[1]);
    }
    // A fresh service is built and created for each push, and the message is handled on the test
    // thread.
    Robolectric.buildService(LegionFirebaseMessagingService.class).create().get()
        .onMessageReceived(new RemoteMessage(bundle));
  }

  /** The notifications the app shows, newest first. */
  public List<Notification> notifications() {
    List<Notification> shown = new ArrayList<>(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications());
    // Newest first by post time, so notification() returns the newest match.
    shown.sort((a, b) -> Long.compare(b.when, a.when));
    return shown;
  }

  /** Opens a link (as another app or the browser would): the app's screen that takes it starts. */
  public void openLink(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
        .addCategory(Intent.CATEGORY_BROWSABLE);
    // Resolved against the manifest's intent filters; the BROWSABLE category limits it to screens
    // that accept links.
    android.content.pm.ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    if (screen == null) {
      throw new IllegalStateException("no screen of the app takes " + url);
    }
    // The explicit class name lets start load the activity by reflection.
    start(intent.setClassName(RuntimeEnvironment.getApplication(), screen.activityInfo.name));
  }

  /** Taps the newest notification whose title or text holds the given part. */
  public void tapNotification(String part) {
    // No fill-in: the notification's own intent is sent unchanged.
    send(notification(part).contentIntent, null);
  }

  /** Types a reply into the newest such notification's reply action and sends it. */
  public void replyToNotification(String part, String text) {
    // Only the first action and its first remote input are filled.
    Notification.Action action = notification(part).actions[0];
    Bundle results = new Bundle();
    results.putCharSequence(action.getRemoteInputs()[0].getResultKey(), text);
    Intent filled = new Intent();
    // The fill-in intent carries the reply under the input's result key, where
    // RemoteInput.getResultsFromIntent finds it.
    android.app.RemoteInput.addResultsToIntent(action.getRemoteInputs(), filled, results);
    send(action.actionIntent, filled);
  }

  private static void send(PendingIntent intent, Intent filled) {
    try {
      intent.send(RuntimeEnvironment.getApplication(), 0, filled);
    } catch (PendingIntent.CanceledException e) {
      // A cancelled intent becomes an unchecked failure of the step.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Title or text, newest notification first.
   */
  private Notification notification(String part) {
    for (Notification notification : notifications()) {
      if (String.valueOf(notification.extras.get(Notification.EXTRA_TITLE)).contains(part)
          || String.valueOf(notification.extras.get(Notification.EXTRA_TEXT)).contains(part)) {
        return notification;
      }
    }
    throw new IllegalStateException("no notification shows \"" + part + "\"");
  }

  private static Class<?> classOf(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Object.class stands for any name that does not load, so callers need no exception
      // handling.
      return Object.class;
    }
  }

  /**
   * The class needs a no-argument constructor; any reflective failure fails the step.
   */
  private static Object newInstance(String name) {
    try {
      return Class.forName(name).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Looks in order at a page button, then a page link, then the native views.
   */
  public void click(String textOrId) throws IOException {
    // Any button whose text matches exactly submits the page's single form.
    if (pageHtml != null && pageHtml.contains(">" + textOrId + "</button>")) {
      submitPage();
      return;
    }
    // The text is quoted, so it matches literally; only an anchor with a double-quoted href as its
    // only attribute is found.
    Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(textOrId) + "</a>").matcher(pageHtml == null ? "" : pageHtml);
    if (link.find()) {
      // A link of the page: where it goes is handed to the app's WebViewClient, as a browser would.
      WebView webView = findWebView(current().getWindow().getDecorView());
      if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1))) {
        webView.loadUrl(link.group(1));
      }
      return;
    }
    // On the screen as the PNGs show it; one not there yet is waited for.
    View view = awaitView(textOrId, false);
    if (view != null) {
      // Picks the view if clickable, else a clickable sibling drawn over its middle, else its
      // nearest clickable ancestor, else the view itself.
      View target = view.isClickable() ? view : over(view);
      for (View v = view; target == null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
        target = v.isClickable() ? v : null;
      }
      target = target != null ? target : view;
      // A view the app has disabled takes no tap.
      if (target.isEnabled()) {
        target.performClick();
      }
      return;
    }
    // The message carries the whole text dump, so a failed run shows what was on screen.
    throw new IllegalStateException("no view shows or is named \"" + textOrId + "\"\n" + texts());
  }

  /** The view that shows or is named so, waited for within the bound; null if it never comes. */
  private View awaitView(String textOrId, boolean byIdOnly) {
    long deadline = System.nanoTime() + BOUND.toNanos();
    for (;;) {
      layOut();
      View view = find(window(), textOrId, byIdOnly);
      // Stops when found, past the bound, or when no screen is left; each retry runs a round,
      // giving the app time to build the view.
      if (view != null || System.nanoTime() > deadline || !round()) {
        return view;
      }
    }
  }

  /** A clickable view drawn over the middle of the given one (a row's click interceptor), or null. */
  private static View over(View view) {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    // The middle in screen coordinates: a view at (0, 200) sized 1080 x 150 gives (540, 275).
    int x = at[0] + view.getWidth() / 2;
    int y = at[1] + view.getHeight() / 2;
    // At each level up, siblings after p in child order are drawn above it; they are tried from
    // the last one down.
    for (View p = view; p.getParent() instanceof ViewGroup; p = (View) p.getParent()) {
      ViewGroup group = (ViewGroup) p.getParent();
      for (int i = group.getChildCount() - 1; i > group.indexOfChild(p); i--) {
        View child = group.getChildAt(i);
        child.getLocationOnScreen(at);
        if (child.isClickable() && child.isShown() && x >= at[0] && x < at[0] + child.getWidth()
            && y >= at[1] && y < at[1] + child.getHeight()) {
          return child;
        }
      }
    }
    return null;
  }

  /** The window in front: a dialog the screen shows, else the screen's. */
  private View window() {
    // Only the latest dialog is considered; a dismissed one falls back to the screen.
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
  }

  public void type(String id, String text) {
    // When the page has that id the native lookup is not waited for; otherwise the field is
    // awaited by id only.
    View view = pageHtml != null && pageHtml.contains("id=\"" + id + "\"") ? find(window(), id, true) : awaitView(id, true);
    // A native field wins; a page input is used only when no EditText has that id.
    if (view instanceof EditText) {
      ((EditText) view).setText(text);
      return;
    }
    if (pageHtml != null && pageHtml.contains("id=\"" + id + "\"")) {
      pageFields.put(id, text);
      return;
    }
    throw new IllegalStateException("no field with id " + id);
  }

  /** How long a step waits for the app at most: only a stuck run reaches it. */
  private static final Duration BOUND = Duration.ofSeconds(60);
  /** How long the backend and the main looper must have had nothing to do for the screen to be still. */
  private static final Duration QUIET = Duration.ofMillis(500);
  /** The backend stand-in the app is pointed at. */
  private static BackendStandIn backend;
  /** When the main looper last had work that another thread posted. */
  private long mainBusyAt;

  /**
   * Lets the app's main looper and background work run until the screen is still: the backend
   * has answered every request it received and none came in for a while, and nothing was posted
   * to the main looper in that time. The app's clock moves on with each round (a second at
   * least), so animations (an opening drawer) finish.
   */
  public void settle() {
    // The bound ends the loop even if the backend never goes quiet.
    long deadline = System.nanoTime() + BOUND.toNanos();
    // Ends without the final idle when round reports that no screen is left.
    for (int i = 0; round(); i++) {
      long now = System.nanoTime();
      // With QUIET at 500 ms, still means no main-looper work for half a second and the backend
      // quiet for as long.
      boolean still = now - mainBusyAt >= QUIET.toNanos() && (backend == null || backend.still(QUIET.toMillis()));
      // Parsed as (i >= 40 && still) || past the bound: at least 40 rounds of 25 ms give the app's
      // clock 1 s before the screen can count as still.
      if (i >= 40 && still || now > deadline) {
        // Runs what is due at the current clock before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
  }

  /**
   * One round: the main looper runs what is due in the next 25 ms of the app's clock, the screens
   * it started or finished come and go, a web view's page loads, and 25 ms of real time pass for
   * background work. False once no screen is left.
   */
  private boolean round() {
    // Checked before idling; the idle below would empty the queue.
    if (!shadowOf(Looper.getMainLooper()).isIdle()) {
      mainBusyAt = System.nanoTime();
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    // New screens are pushed before finished ones drop, so a screen that starts another and
    // finishes is destroyed below the new top without a second pause.
    followStartedActivities();
    dropFinished();
    if (stack.isEmpty()) {
      return false;
    }
    // Needs a screen on the stack, since it reads current().
    loadWebPage();
    try {
      // Real time for the app's background threads and the backend.
      Thread.sleep(25);
    } catch (InterruptedException e) {
      // Restores the interrupt flag and stops settling.
      Thread.currentThread().interrupt();
      return false;
    }
    return true;
  }

  /** Saves a PNG of the window under the output folder and returns the texts it shows. */
  public String snapshot(String name) throws IOException {
    if (current() == null) {
      return "[no screen open: the app has left]";
    }
    // Layout happens here too, so the drawing matches the current size.
    View root = layOut();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // White under the views, so transparent areas are not black in the PNG.
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    drawPage(canvas);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      // A dialog in front (a bottom sheet) is drawn over the screen, at the bottom.
      View front = dialog.getWindow().getDecorView();
      // Full width exactly, height at most the screen; with height 1920 and a dialog measuring
      // 600, it is drawn from y = 1320.
      front.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
      front.layout(0, 0, width, front.getMeasuredHeight());
      canvas.translate(0, height - front.getMeasuredHeight());
      front.draw(canvas);
    }
    // Runs of other characters become underscores: step "click:Sign in" as the fifth shot gives
    // 05-click_Sign_in.png.
    File file = new File(outDir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9]+", "_")));
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return current().getClass().getSimpleName() + " (" + file.getPath() + ")\n" + texts();
  }

  /**
   * The size the window is laid out and drawn at; onDisplay replaces it.
   */
  private int width = 1080;
  private int height = 1920;

  /** Lays screens out on the device's display (the test's qualifiers) instead of 1080 x 1920. */
  public AppDriver onDisplay() {
    // The qualifiers w360dp-h740dp-xxhdpi, at 3 px per dp, give 1080 x 2220.
    android.util.DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    width = display.widthPixels;
    height = display.heightPixels;
    return this;
  }

  /** Lays the window out on the screen (1080 x 1920 unless on the display) and returns its root. */
  private View layOut() {
    // Always the screen's window, not a dialog; exact on both axes so the root fills the chosen
    // size.
    View root = current().getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, width, height);
    return root;
  }

  /** Whether a text holding the given part is shown on the screen, with a size. */
  public boolean onScreen(String part) {
    // The screen is laid out first, then both it and the front window (a dialog, if one shows) are
    // searched.
    return onScreen(layOut(), part) || onScreen(window(), part);
  }

  private boolean onScreen(View view, String part) {
    if (view instanceof TextView && view.isShown()
        && ((TextView) view).getText().toString().contains(part)) {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      // Needs a size and its top-left corner before the right and bottom edges.
      if (view.getWidth() > 0 && view.getHeight() > 0 && at[1] < height && at[0] < width) {
        return true;
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (onScreen(((ViewGroup) view).getChildAt(i), part)) {
          return true;
        }
      }
    }
    return false;
  }

  /** The texts the window shows, one a line; a web page's texts follow. */
  public String texts() {
    List<String> lines = new ArrayList<>();
    // Notes come first, then notifications, then view texts, then page texts.
    if (notInBuild != null) {
      lines.add("[the app opened " + notInBuild + ", which is not in the build yet]");
    }
    if (outsideApp != null) {
      lines.add("[the app opened an outside app: " + outsideApp + "]");
    }
    for (Notification notification : notifications()) {
      lines.add("[notification: " + notification.extras.get(Notification.EXTRA_TITLE) + " / "
          + notification.extras.get(Notification.EXTRA_TEXT) + "]");
    }
    // Lists such as RecyclerView add their row views only in layout, so collecting without it
    // could miss rows.
    layOut();
    collectTexts(window(), lines);
    if (pageHtml != null) {
      lines.add("[page " + pageUrl + "]");
      // Group 1 is text between tags with at least one non-space character, group 2 an input whose
      // first attribute is id: "<p>Hi</p><input id=\"code\">" gives "Hi" and "field code".
      Matcher m = Pattern.compile(">([^<>]*[^<>\\s][^<>]*)<|<input id=\"(\\w+)\"").matcher(pageHtml);
      while (m.find()) {
        lines.add(m.group(1) != null ? m.group(1).trim() : "field " + m.group(2));
      }
    }
    return String.join("\n", lines);
  }

  private void collectTexts(View view, List<String> lines) {
    // A hidden view's whole subtree is skipped.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        lines.add(text.toString());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), lines);
      }
    }
  }

  /**
   * Depth-first, parent before children, first match wins; a hidden subtree is skipped.
   */
  private static View find(View view, String textOrId, boolean byIdOnly) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view.getId() != View.NO_ID) {
      try {
        // Resources throw for ids without an entry name, such as generated ones.
        if (view.getResources().getResourceEntryName(view.getId()).equals(textOrId)) {
          return view;
        }
      } catch (RuntimeException ignored) {
        // an id without a name
      }
    }
    // The whole text must be equal, not just a part.
    if (!byIdOnly && view instanceof TextView && textOrId.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), textOrId, byIdOnly);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void start(Intent intent) {
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
      stack.push(controller);
      controller.setup();
      // The page of the screen below is not taken for the new screen's.
      pageHtml = null;
      pageUrl = null;
    } catch (ClassNotFoundException e) {
      // A screen the app names that is not in the build yet: the driver says so and stays.
      notInBuild = intent.getComponent().getClassName();
    }
  }

  private void followStartedActivities() {
    // Drains every start recorded since the last round, in the order the app made them.
    for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication())
        .getNextStartedActivity()) != null; ) {
      // An implicit intent names no component: it goes to an outside app and is kept for a later
      // result step.
      if (next.getComponent() == null) {
        // Not one of the app's screens: the driver says so and stays on the screen.
        outsideApp = next.getAction() + " " + next.getDataString();
        outsideIntent = next;
        continue;
      }
      // Clear-task closes every screen before the new one starts.
      if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
        while (!stack.isEmpty()) {
          close(stack.pop());
        }
      } else if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && inStack(next.getComponent().getClassName())) {
        // As a task does: the screens above the one started close, and that one starts again.
        String name = next.getComponent().getClassName();
        // inStack made sure the class is present, so this stops before the stack empties; the
        // matching screen itself closes next, and start makes a fresh instance.
        while (!stack.peek().get().getClass().getName().equals(name)) {
          close(stack.pop());
        }
        close(stack.pop());
      } else if (!stack.isEmpty()) {
        // The screen going behind is stopped; dropFinished restarts it when it is on top again.
        stack.peek().pause().stop();
      }
      start(next);
    }
  }

  /**
   * Closes a screen. Only the running one is paused and stopped first: a stopped one paused again
   * would start its observers, and an answer held for it (an error) would act as it closes.
   */
  private static void close(ActivityController<? extends Activity> controller) {
    // Activities that are not lifecycle owners are always paused and stopped first.
    if (!(controller.get() instanceof androidx.lifecycle.LifecycleOwner) || ((androidx.lifecycle.LifecycleOwner) controller.get())
        .getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
      controller.pause().stop();
    }
    controller.destroy();
  }

  private boolean inStack(String className) {
    for (ActivityController<? extends Activity> controller : stack) {
      if (controller.get().getClass().getName().equals(className)) {
        return true;
      }
    }
    return false;
  }

  /** Drops every finished screen, wherever it stands; the one left on top comes back. */
  /** A finished screen's result goes to the screen under it, when that one asked for it. */
  private void giveResult(Activity finished) {
    // By now the finished screen is off the stack, so the screen on top receives the result.
    if (!stack.isEmpty()) {
      try {
        shadowOf(stack.peek().get()).receiveResult(finished.getIntent(),
            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
      } catch (RuntimeException notAsked) {
        // started without a request code
      }
    }
  }

  private void dropFinished() {
    ActivityController<? extends Activity> top = stack.peek();
    boolean affinityFinished = false;
    // A copy, front to back, so removing is safe; once a screen that called finishAffinity is
    // seen, every older screen after it finishes too. With stack C, B, A and B calling it, A
    // finishes in the same pass.
    for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
      if (affinityFinished) {
        controller.get().finish();
      }
      // Read after the finish call above, so the calling screen is not finished by this; its own
      // finishAffinity does that.
      affinityFinished |= Shadow.extract(controller.get()) instanceof TaskShadow
          && ((TaskShadow) Shadow.extract(controller.get())).affinityFinished;
      if (controller.get().isFinishing()) {
        stack.remove(controller);
        giveResult(controller.get());
        (controller == top ? controller.pause().stop() : controller).destroy();
      }
    }
    // A new top is brought back from stopped, and the old page no longer applies.
    if (top != stack.peek()) {
      if (!stack.isEmpty()) {
        stack.peek().restart().resume();
      }
      pageHtml = null;
      pageUrl = null;
    }
  }


  /** The page's texts drawn where its WebView stands, as a browser would show them (plainly). */
  private void drawPage(Canvas canvas) {
    WebView webView = findWebView(current().getWindow().getDecorView());
    if (pageHtml == null || webView == null) {
      return;
    }
    // Robolectric's WebView is not laid out (no size, no place): the page starts below the view
    // laid out before it, where the WebView would stand.
    int[] at = new int[2];
    ViewGroup parent = (ViewGroup) webView.getParent();
    int index = parent.indexOfChild(webView);
    // With no view before it, the page starts at the window's top-left.
    if (index > 0) {
      parent.getChildAt(index - 1).getLocationInWindow(at);
      at[1] += parent.getChildAt(index - 1).getHeight();
    }
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 42 px text, a 60 px line step, and no lines drawn past the bottom.
    paint.setTextSize(42);
    int y = at[1] + 60;
    Matcher m = Pattern.compile(">([^<>]*[^<>\\s][^<>]*)<|<input id=\"(\\w+)\"").matcher(pageHtml);
    while (m.find() && y < height) {
      // An input is drawn as "[id] value" with what was typed into it.
      canvas.drawText(m.group(1) != null ? m.group(1).trim() : "[" + m.group(2) + "] " + pageFields.getOrDefault(m.group(2), ""), at[0] + 40, y, paint);
      y += 60;
    }
  }

  /** Fetches the page a visible WebView of the current screen was told to load. */
  private void loadWebPage() {
    WebView webView = findWebView(current().getWindow().getDecorView());
    String url = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    // Only http and https are fetched, and the same URL is not fetched again, so a page stays
    // across rounds.
    if (url == null || url.equals(pageUrl) || !url.startsWith("http")) {
      return;
    }
    try {
      // Kept before fetching so the form post carries the same headers.
      pageHeaders = shadowOf(webView).getLastAdditionalHttpHeaders();
      HttpURLConnection connection = open(new URL(url));
      pageHtml = read(connection.getInputStream());
      pageUrl = url;
      pageFields.clear();
      WebViewClient client = shadowOf(webView).getWebViewClient();
      if (client != null) {
        // Called after the fetch, as the page load completing.
        client.onPageFinished(webView, url);
      }
    } catch (IOException e) {
      // A failed load shows the error as the page; recording the URL keeps it from being retried
      // every round.
      pageHtml = "<p>" + e + "</p>";
      pageUrl = url;
    }
  }

  /** Posts the page's form; a redirect goes to the app's WebViewClient, a page is shown. */
  private void submitPage() throws IOException {
    Matcher action = Pattern.compile("<form method=\"post\" action=\"(\\w+)\"").matcher(pageHtml);
    URL target = action.find() ? new URL(new URL(pageUrl), action.group(1)) : new URL(pageUrl);
    StringBuilder form = new StringBuilder();
    for (Map.Entry<String, String> field : pageFields.entrySet()) {
      if (form.length() > 0) {
        form.append('&');
      }
      // URL-encoded name=value pairs joined by "&".
      form.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
    }
    HttpURLConnection connection = open(target);
    // Redirects are not followed, so the Location can be offered to the app's WebViewClient.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
    // Integer division sends every 3xx code here: 302 / 100 = 3.
    if (connection.getResponseCode() / 100 == 3) {
      String location = connection.getHeaderField("Location");
      WebView webView = findWebView(current().getWindow().getDecorView());
      WebViewClient client = shadowOf(webView).getWebViewClient();
      if (!client.shouldOverrideUrlLoading(webView, location)) {
        webView.loadUrl(location);
      }
      return;
    }
    // Any other answer replaces the page; the URL and typed fields stay.
    pageHtml = read(connection.getInputStream());
  }

  /**
   * Every request carries the headers the app loaded the page with.
   */
  private HttpURLConnection open(URL url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    if (pageHeaders != null) {
      pageHeaders.forEach(connection::setRequestProperty);
    }
    return connection;
  }

  private static WebView findWebView(View view) {
    // Only the WebView's own visibility is checked; find and collectTexts stop at hidden parents,
    // this search does not.
    if (view instanceof WebView && view.getVisibility() == View.VISIBLE) {
      return (WebView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        WebView found = findWebView(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static String read(InputStream in) throws IOException {
    // The stream is closed once read, whatever happens.
    try (InputStream stream = in) {
      return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * finishAffinity as a task does it: the activities below the one that calls it finish too
   * (the driver finishes them). Runs that take back steps install it with @Config(shadows).
   */
  @Implements(Activity.class)
  public static class TaskShadow extends ShadowActivity {
    /**
     * Read by dropFinished through Shadow.extract; without this shadow installed the flag is never
     * seen.
     */
    private boolean affinityFinished;

    @Implementation
    @Override
    protected void finishAffinity() {
      // The normal finishing runs first; the driver finishes the lower screens on its next round.
      super.finishAffinity();
      affinityFinished = true;
    }
  }

  /**
   * A day of the sample data as the backend stand-in moved it to this week: day 0 is the day of
   * Anna's first shift (sh-1), its Monday (14 December 2026 in the file), and day 10 its blackout date.
   */
  public static LocalDate day(int n) {
    // The backend's shift with id sh-1 anchors day 0; its start time is parsed with its offset and
    // only the date is kept.
    Map<String, Object> first = backend.all("shifts").stream().filter(shift -> "sh-1".equals(shift.get("shiftId"))).findFirst().get();
    return OffsetDateTime.parse((String) first.get("shiftStartDate")).toLocalDate().plusDays(n);
  }

  /** Points the app's data-center setting at the backend stand-in. */
  public static void useBackend(BackendStandIn backend) {
    // Static, so settle and day can use it.
    AppDriver.backend = backend;
    new LegionPrefsManager(RuntimeEnvironment.getApplication())
        .save("dataCenterVariables", "{\"dataCenterUrl\":\"" + backend.baseUrl() + "\",\"sendBirdAppId\":\"APP\"}");
    // The device's network reaches the internet (Robolectric's default network claims none).
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // The capabilities are set on the active network, which is the one the app queries.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    // The app has started already: this moves its service to the new data center.
    LegionApplication.sGetDependenciesResolver().provideBuildTypeManager().onDataCenterChanged();
  }
}
