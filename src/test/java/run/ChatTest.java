package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.BackendStandIn;

import app.LegionApplication;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.item.features.image.ImageViewerActivity;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;

import helpers.LegionPrefsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat (over the SendBird stand-in), reached from the start as StartTest does. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
  /**
   * Hard-coded sign-in steps; the credentials must match a user in the data file.
   */
  private static final String ANNA = "click:signInBT;type:userName:anna@example.com;type:password:anna-pass;click:Sign in";
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/chat-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  private void steps(String steps) throws Exception {
    for (String step : steps.split(";")) {
      driver.perform(step);
      // The returned texts are ignored; the call is made so each step leaves its image under
      // target/chat-test.
      driver.snapshot(step);
    }
  }

  @Test
  public void theInboxListsTheUsersConversationsWithTheirLastMessageAndUnreadCount() throws Exception {
    steps(ANNA + ";click:drawer_toggle");
    // Texts are joined by newlines, so the drawer's Inbox label must be directly followed by an
    // unread count of 1.
    assertTrue(driver.texts(), driver.texts().contains("Inbox\n1"));
    steps("click:Inbox");
    String texts = driver.texts();
    assertTrue(texts, texts.contains("Ben Okafor") && texts.contains("Could you take my Friday shift?") && texts.contains("1"));
  }

  @Test
  public void aSentTextListsInTheConversationAndIsTheInboxsLastMessage() throws Exception {
    steps(ANNA + ";click:drawer_toggle;click:Inbox;click:Ben Okafor");
    String opened = driver.texts();
    assertTrue(opened, opened.contains("Could you take my Friday shift?"));
    // An empty message is not sent.
    steps("click:send_button");
    // Unchanged texts prove that pressing send with an empty composer added nothing.
    assertEquals(opened, driver.texts());
    steps("type:chat_composer_edit_text:Sure, I can take it;click:send_button");
    assertTrue(driver.texts(), driver.texts().contains("Could you take my Friday shift?") && driver.texts().contains("Sure, I can take it"));
    steps("back");
    // Back in the inbox, the conversation's preview now shows the sent text and no longer shows
    // the earlier message.
    assertTrue(driver.texts(), driver.texts().contains("Sure, I can take it") && !driver.texts().contains("Friday shift"));
  }

  @Test
  public void aPictureOfAConversationOpensInTheImageViewer() throws Exception {
    steps(ANNA + ";click:drawer_toggle;click:Inbox;click:Ben Okafor");
    // The picture row takes taps once the picture is fetched, on a background thread.
    for (int i = 0; i < 40 && !driver.current().findViewById(R.id.image_view).hasOnClickListeners(); i++) {
      // Up to 40 settles bound the wait. If no listener is ever attached, the loop still ends and
      // the click that follows fails the test.
      driver.settle();
    }
    steps("click:image_view");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ImageViewerActivity);
    // A non-null drawable shows that the viewer actually loaded the picture.
    assertNotNull(((ImageView) driver.current().findViewById(R.id.image_view)).getDrawable());
  }

  @Test
  public void aPictureFromTheGalleryShowsInTheComposerAndSendsAsAPictureRow() throws Exception {
    File picture = new File("target/chat-test/picked.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A small blank bitmap is written as a PNG. The result: step below hands its path back as
      // the gallery's pick.
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    steps(ANNA + ";click:drawer_toggle;click:Inbox;click:Ben Okafor;click:attachment;click:Photos;result:" + picture.getPath());
    // After the pick, the single-attachment preview is visible in the composer.
    assertEquals(View.VISIBLE, driver.current().findViewById(R.id.single_attachment_view).getVisibility());
    // Before sending, the window holds only one image_view, the conversation's existing picture
    // row, so the preview does not use that id.
    assertEquals(1, count(driver.current().getWindow().getDecorView(), R.id.image_view));
    steps("click:send_button");
    // Sent, it leaves the composer and lists as a second picture row.
    assertEquals(View.GONE, driver.current().findViewById(R.id.single_attachment_view).getVisibility());
    // The sent picture adds a second image_view row.
    assertEquals(2, count(driver.current().getWindow().getDecorView(), R.id.image_view));
    // A one-element array lets the callback lambda store the message, because the lambda can only
    // capture effectively final locals.
    BaseMessage[] last = new BaseMessage[1];
    GroupChannel.getChannel("sendbird_group_channel_1", (channel, e) -> last[0] = channel.getLastMessage());
    // settle runs pending work so the callback has filled last[0]. If the callback never runs,
    // last[0] stays null and the instanceof check fails.
    driver.settle();
    assertTrue(String.valueOf(last[0]), last[0] instanceof FileMessage);
  }

  private static int count(View view, int id) {
    // Counts matching ids depth-first over the whole tree. A view that is not a ViewGroup ends the
    // loop at once, so a lone match returns 1.
    int n = view.getId() == id ? 1 : 0;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      n += count(((ViewGroup) view).getChildAt(i), id);
    }
    return n;
  }

  @Test
  public void afterOneUserSignsOutTheNextUsersInboxHoldsTheirOwnConversations() throws Exception {
    // A different user first opens the inbox, so the sign-out below has to replace a live chat
    // session.
    steps("click:signInBT;type:userName:lena@example.com;type:password:lena-pass;click:Sign in;click:drawer_toggle;click:Inbox;back");
    // Settings, Sign out, then the other user's sign-in, all inside one run of the app.
    steps("click:drawer_toggle;click:Settings;click:Sign out;" + ANNA + ";click:drawer_toggle;click:Inbox");
    assertTrue(driver.texts(), driver.texts().contains("Ben Okafor") && driver.texts().contains("Could you take my Friday shift?"));
  }

  @Test
  public void aNewConversationWithAColleagueOpensTheirChannelReusedWhenOneExists() throws Exception {
    steps(ANNA + ";click:drawer_toggle;click:Inbox;click:floating_action_button");
    // The new-conversation list offers colleagues from the data file.
    assertTrue(driver.texts(), driver.texts().contains("New conversation") && driver.texts().contains("Lena Berg"));
    steps("click:Ben Okafor");
    // Picking a colleague who already shares a channel opens that channel with its old message
    // instead of a new empty one.
    assertTrue(driver.texts(), driver.texts().contains("Could you take my Friday shift?"));
  }

  @Test
  public void theOneAConversationWasStartedWithSeesTheOthersNameAsItsTitle() throws Exception {
    steps("click:signInBT;type:userName:ben@example.com;type:password:ben-pass;click:Sign in;click:drawer_toggle;click:Inbox");
    // The title comes from the other member of the channel, never from the signed-in user's own
    // name.
    assertTrue(driver.texts(), driver.texts().contains("Anna Lopez") && !driver.texts().contains("Ben Okafor"));
    steps("click:Anna Lopez");
    assertTrue(driver.texts(), driver.texts().contains("Anna Lopez") && driver.texts().contains("Could you take my Friday shift?"));
  }

  @Test
  public void aFailedConnectionShowsTheChatIsNotAvailable() throws Exception {
    steps(ANNA);
    // A data center with no SendBird application: the connection fails.
    new LegionPrefsManager(RuntimeEnvironment.getApplication())
        .save("dataCenterVariables", "{\"dataCenterUrl\":\"" + backend.baseUrl() + "\"}");
    LegionApplication.sGetDependenciesResolver().provideBuildTypeManager().onDataCenterChanged();
    steps("click:drawer_toggle;click:Inbox");
    // The failure message replaces the conversation list entirely.
    assertTrue(driver.texts(), driver.texts().contains("Chat is not available") && !driver.texts().contains("Ben Okafor"));
  }
}
