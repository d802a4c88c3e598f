/*
 * Hosts the app's main screen: a bottom bar, a fragment container, a side drawer, and the
 * navigation that the tabs and their sheets request. Selecting a tab replaces the container's
 * fragment, and the first tab's fragment depends on the user's role. Intents from tapped
 * notifications are read in onCreate and onNewIntent and routed to the matching screen. Screen
 * requests go through IConversationFeatureFactory and IFeatureNavigation, and sheet and dialog
 * features come back through consume. Three LiveData streams of one-time events are exposed from
 * here: widget refreshes, recognised speech for the copilot, and news-feed refreshes.
 */
package co.velrevel.client.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseDaggerActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.di.modules.starter.AnnouncementViewerArguments;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IDrawerFragmentFeature;
import co.velrevel.client.base.features.IDrawerFragmentFeatureConsumer;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.features.permissions.CommonAccessRequestDialogFeature;
import co.velrevel.client.base.features.permissions.IPermissionsConsumer;
import co.velrevel.client.chat.business.conversation.IChatListProvider;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.databinding.LeftSideMenuBottomLayoutBinding;
import co.velrevel.client.databinding.LeftSideMenuLayoutBinding;
import co.velrevel.client.databinding.LeftSideMenuTopLayoutBinding;
import co.velrevel.client.databinding.MenuItemActionLayoutInboxBinding;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.shift.offer.offers.list.ShiftOffersFeatureActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.List;
import java.util.Locale;
import utils.LegionConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import tabs.home.manager.view.HomeTabManagerFragment;
import tabs.home.manager.view.widgets.WidgetType;
import tabs.home.teammember.models.HomeTabWidgetArguments;
import tabs.home.teammember.view.HomeTabWidgetFragment;
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments;
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotFeature;
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotFragment;
import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;
import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationArguments;
import tabs.home.teammember.view.widgets.clocking.runtimepermissions.container.CommonAccessRequestDialog;
import tabs.schedule.model.ScheduleMainArguments;
import tabs.schedule.view.ScheduleMainFragment;

/**
 * The home screen: the tab the bottom bar selects, shown in the fragment container. The first
 * tab is the user's home: the manager's widgets for a manager, the team member's otherwise;
 * the schedule tab shows the schedule. The side menu shows the user from the stored account and
 * the entries whose screens exist; what the tabs and their sheets ask for is opened from here.
 */
public class HomeActivity extends BaseDaggerActivity implements IToggleClickHandler, IDrawerFragmentFeatureConsumer {

    /**
     * Chooses the first tab's fragment: the manager's widgets or the team member's.
     */
    @Inject
    IUserRoleResolver userRoleResolver;

    @Inject
    IConversationFeatureFactory conversationFeatureFactory;

    @Inject
    IFeatureNavigation featureNavigation;

    /**
     * Source of the conversations whose unread counts fill the inbox badge.
     */
    @Inject
    IChatListProvider chatListProvider;

    /**
     * Bound in bindSideMenu from the inbox entry's action view, so showInboxBadge works only after
     * onCreate.
     */
    private MenuItemActionLayoutInboxBinding inboxBadge;
    /**
     * The latest badge subscription; it is replaced on every drawer opening and disposed in
     * onDestroy.
     */
    private Disposable inboxBadgeDisposable;

    /**
     * Set by refreshSchedule and onClockSummaryReached; each value names the widget type to
     * reload.
     */
    private final MutableLiveData<SingleEvent<WidgetType>> refreshWidgetEvent = new MutableLiveData<>();
    /**
     * Carries the recognised text, or null when permission is denied, recognition fails, or
     * nothing was recognised.
     */
    private final MutableLiveData<SingleEvent<String>> recordingSuccessEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<Boolean>> refreshNewsFeedEvent = new MutableLiveData<>();

    private DrawerLayout drawerLayout;
    /**
     * Created on the first granted recording and reused afterwards; destroyed in onDestroy.
     */
    private SpeechRecognizer speechRecognizer;
    private BottomNavigationView bottomNavigation;

    /**
     * FeatureHomeActivity builds its intent through this.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.home_drawer_layout);
        bindSideMenu();

        bottomNavigation = findViewById(R.id.home_bottom_navigation);
        // Returning true shows the tapped item as selected in the bar.
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // Reselecting the current tab does nothing, so its fragment and state are kept instead of
        // being replaced.
        bottomNavigation.setOnItemReselectedListener(item -> { });

        // A restored screen keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            // On a fresh start, the bar's default selected item decides which tab appears first.
            showTab(bottomNavigation.getSelectedItemId());
        }
        // The launch intent may itself come from a notification tap.
        openNotified(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A tap while the activity already runs arrives here; the new intent is routed directly,
        // because getIntent keeps returning the earlier one.
        openNotified(intent);
    }

    /**
     * A tapped notification (a push message's, or the notification center's) comes with its type
     * and ids (LazyLoadIntentProvider, RemoteMessageHandler): what it is about opens over home.
     */
    private void openNotified(Intent intent) {
        // A chat notification's tap (ConversationFeatureFactory's PendingConversation).
        final String chatId = intent.getStringExtra(LegionConstants.Extras_Keys.CHAT_ID);
        if (chatId != null) {
            // The extra is removed so the same intent does not open the conversation a second
            // time.
            intent.removeExtra(LegionConstants.Extras_Keys.CHAT_ID);
            navigate(conversationFeatureFactory.openConversation(chatId));
        }
        // A chat tap may also fall through to here; only intents flagged as push notifications
        // continue.
        if (!intent.getBooleanExtra("comingFromFcmNotification", false)) {
            return;
        }
        // Removed for the same reason, so reading this intent again opens nothing.
        intent.removeExtra("comingFromFcmNotification");
        // String.valueOf turns a missing type into "null", so the checks below never meet a null.
        // Lowercasing with Locale.US makes matching case-insensitive: "TIMEOFF_X" becomes
        // "timeoff_x" and opens the time-off viewer.
        final String type = String.valueOf(intent.getStringExtra("type")).toLowerCase(Locale.US);
        // When both extras are present, TARGETED_ANNOUNCEMENT_ID wins over announcementId.
        final String announcementId = intent.hasExtra("TARGETED_ANNOUNCEMENT_ID")
                ? intent.getStringExtra("TARGETED_ANNOUNCEMENT_ID") : intent.getStringExtra("announcementId");
        fastLogger.log("openNotified " + type);
        // The order of checks decides what opens. Time-off and shift-offer types win over an
        // announcement id. An announcement id wins over the targeted_announcement and schedule
        // types. Any other type opens nothing.
        if (type.startsWith("timeoff_")) {
            navigate(conversationFeatureFactory.openTimeOffViewer(intent.getStringExtra("timeOffId")));
        } else if (type.equals("shift_offer") || type.equals("shift_swap_offer")) {
            openShiftOffers();
        } else if (announcementId != null) {
            navigate(conversationFeatureFactory.openAnnouncementViewer(new AnnouncementViewerArguments(announcementId, null)));
        } else if (type.equals("targeted_announcement")) {
            navigate(conversationFeatureFactory.createAnnouncement());
        } else if (type.startsWith("schedule_") || type.equals("shift_updated")) {
            // Changing the bar's selection fires its item-selected listener, which then shows the
            // schedule tab.
            bottomNavigation.setSelectedItemId(R.id.home_tab_schedule);
        }
    }

    /**
     * The side menu: the user's picture, name and work profile from the stored account, over its
     * entries.
     */
    private void bindSideMenu() {
        final LeftSideMenuLayoutBinding menu = LeftSideMenuLayoutBinding.bind(findViewById(R.id.home_side_menu));
        final LeftSideMenuTopLayoutBinding top = LeftSideMenuTopLayoutBinding.bind(menu.profileInfoCL);
        // A missing name part defaults to empty, and trim removes the leftover space, so a user
        // with only a first name shows just that name.
        final String firstName = mPrefsManager.get("firstName", "");
        final String lastName = mPrefsManager.get("lastName", "");
        menu.profileNameTV.setText((firstName + " " + lastName).trim());
        top.workProfile.setText(mPrefsManager.get("enterpriseName", ""));
        // The drawer is closed before the profile editor opens over the screen.
        menu.profileInfoCL.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            openProfileEditor();
        });
        final LeftSideMenuBottomLayoutBinding bottom =
                LeftSideMenuBottomLayoutBinding.bind(menu.getRoot().findViewById(R.id.side_menu_bottom));
        final NavigationView entries = bottom.getRoot().findViewById(R.id.side_menu_entries);
        entries.setNavigationItemSelectedListener(this::onSideMenuEntrySelected);
        // The inbox item's action layout supplies the badge, so that item must have an action
        // view.
        inboxBadge = MenuItemActionLayoutInboxBinding.bind(entries.getMenu().findItem(R.id.side_menu_inbox).getActionView());
    }

    private boolean onSideMenuEntrySelected(@NonNull MenuItem item) {
        // Chained id checks map each entry to a feature; any id not listed falls through to
        // sendFeedback. The time-off viewer opens with no id.
        final int id = item.getItemId();
        drawerLayout.closeDrawer(GravityCompat.START);
        // These features go straight to featureNavigation rather than through navigate.
        featureNavigation.navigate(this, id == R.id.side_menu_inbox
                ? conversationFeatureFactory.openInboxFeature()
                : id == R.id.side_menu_notifications
                ? conversationFeatureFactory.openNotificationsCenterFeature()
                : id == R.id.side_menu_settings
                ? conversationFeatureFactory.openSettingsScreen()
                : id == R.id.side_menu_time_off
                ? conversationFeatureFactory.openTimeOffViewer(null)
                : id == R.id.side_menu_my_performance
                ? conversationFeatureFactory.openMyPerformanceFeature()
                : id == R.id.side_menu_privacy_policy
                ? conversationFeatureFactory.readPrivacyPolicy()
                : id == R.id.side_menu_feedback_form
                ? conversationFeatureFactory.openFeedbackForm()
                : id == R.id.side_menu_rate_app
                ? conversationFeatureFactory.sendRateAppInGooglePlay()
                : conversationFeatureFactory.sendFeedback());
        // Returning false leaves no menu entry shown as selected, since each entry opens another
        // screen.
        return false;
    }

    private void showTab(@IdRes int tabId) {
        fastLogger.log("showTab " + getResources().getResourceEntryName(tabId));
        // Any tab other than schedule gets the role's home fragment; the role is checked each time
        // a tab is shown.
        showFragment(tabId == R.id.home_tab_schedule
                ? ScheduleMainFragment.newInstance(new ScheduleMainArguments(null, null, null))
                : userRoleResolver.isManagerRole()
                ? HomeTabManagerFragment.newInstance()
                : HomeTabWidgetFragment.newInstance(new HomeTabWidgetArguments(false)));
    }

    /**
     * replace drops the previous tab's fragment, so a tab is rebuilt fresh each time it is chosen.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.home_fragment_container, fragment)
                .commit();
    }

    @Override
    public void toggleMenu() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
            // The badge is recounted on each opening of the drawer only.
            showInboxBadge();
        }
    }

    /** The inbox entry's badge: the unread messages of the user's conversations (none: hidden). */
    private void showInboxBadge() {
        // The previous subscription is dropped so that only one stream updates the badge.
        Extensions.disposeIt(inboxBadgeDisposable);
        inboxBadgeDisposable = chatListProvider.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chats -> {
                    int unread = 0;
                    for (Chat chat : chats) {
                        // Unread counts are summed across all conversations: counts of 2 and 3
                        // show "5". A total of 0 hides the badge, and an error hides it too.
                        unread += chat.unreadMessageCount;
                    }
                    inboxBadge.badgeView.setText(String.valueOf(unread));
                    inboxBadge.badgeView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                }, e -> inboxBadge.badgeView.setVisibility(View.GONE));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The shift offers on their own screen.
     */
    @Override
    public void openShiftOffers() {
        // Started directly as an activity, not through the feature factory.
        startActivity(new Intent(this, ShiftOffersFeatureActivity.class));
    }

    @Override
    public void openProfileEditor() {
        // This and the handlers below only turn a request into a feature from the factory and hand
        // it to navigate.
        navigate(conversationFeatureFactory.openProfileEditor());
    }

    @Override
    public void newsEditor(String newsId) {
        navigate(conversationFeatureFactory.newsEditor(newsId));
    }

    @Override
    public void newsComposer(int widgetPosition) {
        navigate(conversationFeatureFactory.newsComposer(widgetPosition));
    }

    @Override
    public void timesheetDay(String newsId) {
        navigate(conversationFeatureFactory.openTimesheetDayScreen(newsId));
    }

    @Override
    public void showLocationServiceSystemSetting() {
        navigate(conversationFeatureFactory.showLocationServiceSystemSetting());
    }

    @Override
    public void showSystemSetting() {
        navigate(conversationFeatureFactory.showSystemSetting());
    }

    @Override
    public void chatCopilot(ChatCopilotArguments arguments) {
        navigate(conversationFeatureFactory.showChatCopilot(arguments));
    }

    @Override
    public void showMobileCommonAccessRequest(ClockingFail status) {
        navigate(conversationFeatureFactory.showCommonAccessRequest(status));
    }

    @Override
    public void clockingConfirmation(ClockingConfirmationArguments arguments) {
        navigate(conversationFeatureFactory.showClockingConfirmation(arguments));
    }

    private void navigate(IFeature feature) {
        // Sheet and dialog features need the consumer overload so that they come back to consume;
        // the cast selects that overload at compile time. Every other feature uses the activity
        // overload.
        if (feature instanceof IDrawerFragmentFeature) {
            featureNavigation.navigate((IDrawerFragmentFeatureConsumer) this, (IDrawerFragmentFeature) feature);
        } else {
            featureNavigation.navigate(this, feature);
        }
    }

    /**
     * Shows a sheet or dialog feature; one whose screen is not written yet is only logged.
     */
    @Override
    public void consume(IDrawerFragmentFeature feature) {
        if (feature instanceof ChatCopilotFeature) {
            // The copilot's arguments are read back from the feature's Bundle under "arguments",
            // and the fragment is shown under its TAG.
            ChatCopilotFragment.newInstance(((ChatCopilotFeature) feature).getArguments().getParcelable("arguments"))
                    .show(getSupportFragmentManager(), ChatCopilotFragment.TAG);
        } else if (feature instanceof CommonAccessRequestDialogFeature) {
            final CommonAccessRequestDialog dialog = new CommonAccessRequestDialog();
            // The dialog takes the feature's Bundle unchanged as its arguments.
            dialog.setArguments(((CommonAccessRequestDialogFeature) feature).getArguments());
            dialog.show(getSupportFragmentManager(), CommonAccessRequestDialog.TAG);
        } else {
            fastLogger.log("consume: no screen yet for " + feature);
        }
    }

    @Override
    public void refreshSchedule(String shiftId) {
        // setValue runs on the caller's thread, so this must be called on the main thread.
        refreshWidgetEvent.setValue(SingleEvent.unit(WidgetType.UpcomingShifts));
    }

    @Override
    public void onClockSummaryReached() {
        refreshWidgetEvent.setValue(SingleEvent.unit(WidgetType.Clocking));
    }

    /**
     * The copilot page asks for the user's words: once the microphone may be used, speech is
     * recognised until the page stops the recording; the text goes back to the page.
     */
    @Override
    public void chatCopilotOnRecordingStart() {
        // featureNavigation runs the permission request with this activity. Granting starts
        // listening, and either kind of denial posts null, so the page always gets an answer.
        featureNavigation.navigate(new IPermissionsConsumer() {
            @Override
            public String[] getRequiredRuntimePermissions() {
                return new String[]{Manifest.permission.RECORD_AUDIO};
            }

            @Override
            public void onPermissionsGranted() {
                // Created once; later recordings reuse the same recognizer and listener.
                if (speechRecognizer == null) {
                    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(HomeActivity.this);
                    speechRecognizer.setRecognitionListener(new RecordingListener());
                }
                // Free-form language model; no language extra is given, so the recognizer's
                // default language applies.
                speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
            }

            @Override
            public void onPermissionsDenied() {
                recordingSuccessEvent.setValue(SingleEvent.unit(null));
            }

            @Override
            public void onPermissionPermanentlyDenied(String[] permissions) {
                recordingSuccessEvent.setValue(SingleEvent.unit(null));
            }
        }, this);
    }

    @Override
    public void chatCopilotOnRecordingStop() {
        // Before any recording has been granted the recognizer is null, so stopping does nothing.
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer and the badge subscription before the activity goes.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        Extensions.disposeIt(inboxBadgeDisposable);
        super.onDestroy();
    }

    /**
     * Hands the recognised text (none when nothing was recognised) to the copilot page.
     */
    private class RecordingListener implements RecognitionListener {

        @Override
        public void onResults(Bundle results) {
            final List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // Results are ranked with the most likely first, and only that one is sent; a missing
            // or empty list sends null.
            recordingSuccessEvent.setValue(SingleEvent.unit(texts == null || texts.isEmpty() ? null : texts.get(0)));
        }

        @Override
        public void onError(int error) {
            // Every error code posts null, so the copilot page never waits for a result that will
            // not come.
            fastLogger.log("RecordingListener onError " + error);
            recordingSuccessEvent.setValue(SingleEvent.unit(null));
        }

        /**
         * The remaining callbacks are left empty; partial results are never shown.
         */
        @Override public void onReadyForSpeech(Bundle params) { }
        @Override public void onBeginningOfSpeech() { }
        @Override public void onRmsChanged(float rmsdB) { }
        @Override public void onBufferReceived(byte[] buffer) { }
        @Override public void onEndOfSpeech() { }
        @Override public void onPartialResults(Bundle partialResults) { }
        @Override public void onEvent(int eventType, Bundle params) { }
    }

    @Override
    public void showCopilotError() {
        // Uses the base activity's showCustomException with the copilot error text.
        showCustomException(getString(R.string.home_copilot_error));
    }

    @Override
    public LiveData<SingleEvent<WidgetType>> getRefreshWidgetEvent() {
        return refreshWidgetEvent;
    }

    @Override
    public LiveData<SingleEvent<String>> getRecordingSuccessEventLiveData() {
        return recordingSuccessEvent;
    }

    @Override
    public LiveData<SingleEvent<Boolean>> getRefreshNewsFeedEvent() {
        return refreshNewsFeedEvent;
    }
}
