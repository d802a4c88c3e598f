package run;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import backend.BackendStandIn;

import java.io.File;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens within a few touches of the start, on a phone of 360 by 740 dp: on each, every
 * control and text shown has a size, lies on the screen (or in a list that scrolls to it), and a
 * touch at a control's middle reaches it. What an open side menu covers, and a swipe row's menu
 * under the row, are not shown; a row's click interceptor takes the touches of what it covers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.TaskShadow.class, qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest {

  @Test
  public void theScreensNearTheStartFitAPhone() throws Exception {
    try (BackendStandIn backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"))) {
      // Anna's first shift tomorrow, so home lists an upcoming shift whatever the day of the week.
      ZonedDateTime start = ZonedDateTime.now(ZoneId.of("America/Los_Angeles")).plusDays(1)
          .withHour(9).withMinute(0).withSecond(0).withNano(0);
      backend.all("shifts").get(0).putAll(Map.of("shiftStartDate", start.format(ISO_OFFSET_DATE_TIME),
          "shiftEndDate", start.plusHours(8).format(ISO_OFFSET_DATE_TIME)));
      AppDriver.useBackend(backend);
      AppDriver driver = new AppDriver(new File("target/phone-walk")).onDisplay();
      driver.launch();
      driver.settle();
      List<String> faults = new ArrayList<>();
      check(driver, "start", faults);
      for (String step : new String[] {"click:signInBT", "type:userName:anna@example.com", "type:password:anna-pass",
          "click:Sign in", "click:drawer_toggle", "click:Inbox", "click:Ben Okafor", "back", "back",
          "click:notification_bell", "back", "click:shift_click_interceptor_view", "back", "click:Schedule",
          "click:Shift Offers"}) {
        driver.perform(step);
        check(driver, step, faults);
      }
      assertEquals("", String.join("\n", faults));
    }
  }

  private static void check(AppDriver driver, String step, List<String> faults) throws Exception {
    driver.snapshot(step);
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : driver.current().getWindow().getDecorView();
    walk(root, root, false, step + ": ", faults);
  }

  /** Checks the view and what it holds; a list's rows may lie beyond the screen, an open drawer covers the rest. */
  private static void walk(View root, View view, boolean inList, String where, List<String> faults) {
    if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || view.getScaleX() == 0) {
      return;
    }
    boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0
        || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    int[] at = new int[2];
    view.getLocationInWindow(at);
    Rect shown = new Rect();
    if (control && (view.getWidth() == 0 || view.getHeight() == 0)) {
      faults.add(where + name(view) + " is 0 px");
    } else if (control && !inList && (!view.getGlobalVisibleRect(shown)
        || !shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2))) {
      faults.add(where + name(view) + " is off the screen");
    } else if (view.isClickable() && view.getGlobalVisibleRect(shown)) {
      View touched = touched(root, shown.centerX(), shown.centerY());
      // A row's click interceptor is drawn over the row on purpose and takes its touches.
      if (!holds(view, touched) && !(touched != null && name(touched).contains("interceptor"))) {
        faults.add(where + name(view) + " is not reached by a touch, " + (touched == null ? "which goes nowhere" : name(touched) + " takes it"));
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      boolean drawerOpen = view instanceof DrawerLayout && (((DrawerLayout) view).isDrawerVisible(Gravity.START)
          || ((DrawerLayout) view).isDrawerVisible(Gravity.END));
      boolean list = inList || view instanceof android.widget.AdapterView || view instanceof android.widget.ScrollView
          || view instanceof android.widget.HorizontalScrollView || view instanceof androidx.core.widget.NestedScrollView
          || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof androidx.viewpager.widget.ViewPager;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        // A swipe row's menu lies under its last child till a drag slides that aside.
        boolean underSwipe = view instanceof com.daimajia.swipe.SwipeLayout && i < group.getChildCount() - 1;
        if (!underSwipe && (!drawerOpen || ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY)) {
          walk(root, child, list, where, faults);
        }
      }
    }
  }

  /** The view a touch at the point goes to, as a view group hands it on: front child first, else itself if it takes touches. */
  private static View touched(View view, int x, int y) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
      return null;
    }
    if (view instanceof ViewGroup) {
      List<View> children = new ArrayList<>();
      for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
        children.add(((ViewGroup) view).getChildAt(i));
      }
      children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
      for (View child : children) {
        View found = touched(child, x, y);
        if (found != null) {
          return found;
        }
      }
    }
    return view.isClickable() || view.isLongClickable() || view instanceof EditText ? view : null;
  }

  private static boolean holds(View view, View inner) {
    for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      if (v == view) {
        return true;
      }
    }
    return false;
  }

  private static String name(View view) {
    String id = "";
    try {
      id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException generatedId) {
      id = "#" + view.getId();
    }
    return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
  }
}
