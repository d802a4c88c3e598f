/*
 * Turns Firebase Cloud Messaging payloads, and chat messages passed in directly, into in-app
 * broadcasts, unread-count events, saved activity counters, a calendar sync worker and system
 * notifications. handleMessageReceived drops everything when no user id is resolved. Otherwise it
 * classifies the payload with getType and sends chat payloads to handleChatting, payloads with a
 * notification body to sendNotification, and body-less activity payloads to handleTheRest. Once a
 * type is present, sendNotification broadcasts to the UI first and posts a system notification
 * only when create can build a HomeActivity intent for the lowercased type. Chat notifications
 * pass through sendChatNotification, which picks a direct-reply broadcast or a conversation
 * activity by API level, and the one mutable field, calendarSyncDisposable, is replaced on each
 * schedule_updated notification.
 */
package co.velrevel.client.notification.implementation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import co.velrevel.client.R;
import co.velrevel.client.activities.HomeActivity;
import co.velrevel.client.activity.common.IActivitiesCountChangeEventSubscriber;
import co.velrevel.client.activity.common.IActivitiesCountChangeListener;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.conversation.IChatUnreadMessageCountChangeListener;
import co.velrevel.client.chat.business.conversation.IChatUnreadMessagesCountSubscriber;
import co.velrevel.client.chat.business.conversation.IMessageTypeResolver;
import co.velrevel.client.chat.business.conversation.IQuoteResolver;
import co.velrevel.client.chat.business.directreply.DirectReplyBroadcastReceiver;
import co.velrevel.client.chat.common.item.base.navigation.IWorkingNavigation;
import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.managers.IWorkersLauncher;
import co.velrevel.client.managers.WorkerArguments;
import co.velrevel.client.news.utils.INewsFeedUnreadCountChangeListener;
import co.velrevel.client.news.utils.INewsFeedUnreadCountChangeSubscriber;
import co.velrevel.client.notification.IChatMessageDataExtractor;
import co.velrevel.client.notification.IPushNotificationUseCase;
import co.velrevel.client.repository.shift.INewShiftOfferCountContract;
import co.velrevel.client.rx.CustomSilentSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.Log;
import co.velrevel.client.workers.calendar.CalendarSynchronizationWorker;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import receivers.IRemoteMessageHandler;

public class RemoteMessageHandler implements IRemoteMessageHandler {
    /**
     * Holds the subscription of the latest calendar sync launched from create; it is handed to
     * Extensions.disposeIt before each new launch and then overwritten, so the field only ever
     * refers to the most recent launch.
     */
    private Disposable calendarSyncDisposable;
    /**
     * Data key holding the action type string, read by getType, handleTheRest and
     * sendNotification.
     */
    private static final String TYPE = "type";
    /**
     * Data key holding a JSON string with activity details, which getActivityDetails parses.
     */
    private static final String DETAILS = "details";
    private final IWorkersLauncher workersLauncher;
    /**
     * Result of getType. Only InboxMessages, NewsFeed, ScheduleAndShiftOffers and Activity get
     * their own branch in handleMessageReceived; the rest take the general branch, where a body
     * leads to sendNotification. ScheduleAndShiftOffers is also the fallback for payloads with no
     * type, or an unrecognised one, and no announcementId.
     */
    private enum RemoteMessageType {
        ScheduleAndShiftOffers, GeneralAnnouncements, InboxMessages, NewsFeed, TargetedAnnouncement, Profile, LegionPay, Activity
    }

    private final IChatMessageDataExtractor chatMessageDataExtractor;
    private final IQuoteResolver quoteResolver;
    private final IMessageTypeResolver messageTypeResolver;
    private final IUserIdResolver userIdResolver;
    private final IWorkingNavigation workingNavigation;
    private final IConversationFeatureFactory conversationFeatureFactory;
    private final IPushNotificationUseCase pushNotificationUseCase;
    private final Context context;
    private final LegionPrefsManager legionPrefsManager;
    private final IActivitiesCountChangeListener activitiesCountChangeListener;
    private final IChatUnreadMessageCountChangeListener chatUnreadMessageCountChangeListener;
    private final INewsFeedUnreadCountChangeListener newsFeedUnreadCountChangeListener;
    private final Moshi moshi;
    private final INewShiftOfferCountContract.ICountRepository newShiftOfferCountRepository;
    private final IStringResourcesResolver stringResourcesResolver;

    private final ISchedulersProvider schedulersProvider;

    /**
     * Stores each collaborator without calling any of them; all work happens in the handler
     * methods.
     */
    @Inject
    RemoteMessageHandler(
            IUserIdResolver userIdResolver,
            Context context,
            IQuoteResolver quoteResolver,
            IMessageTypeResolver messageTypeResolver,
            IWorkingNavigation workingNavigation,
            IConversationFeatureFactory conversationFeatureFactory,
            IChatMessageDataExtractor chatMessageDataExtractor,
            LegionPrefsManager legionPrefsManager,
            Moshi moshi,
            INewShiftOfferCountContract.ICountRepository newShiftOfferCountRepository,
            IActivitiesCountChangeListener activitiesCountChangeListener,
            IWorkersLauncher workersLauncher,
            IPushNotificationUseCase pushNotificationUseCase,
            INewsFeedUnreadCountChangeListener newsFeedUnreadCountChangeListener,
            ISchedulersProvider schedulersProvider,
            IChatUnreadMessageCountChangeListener chatUnreadMessageCountChangeListener,
            IStringResourcesResolver stringResourcesResolver
    ) {
        this.userIdResolver = userIdResolver;
        this.context = context;
        this.quoteResolver = quoteResolver;
        this.messageTypeResolver = messageTypeResolver;
        this.workingNavigation = workingNavigation;
        this.conversationFeatureFactory = conversationFeatureFactory;
        this.chatMessageDataExtractor = chatMessageDataExtractor;
        this.legionPrefsManager = legionPrefsManager;
        this.moshi = moshi;
        this.newShiftOfferCountRepository = newShiftOfferCountRepository;
        this.activitiesCountChangeListener = activitiesCountChangeListener;
        this.workersLauncher = workersLauncher;
        this.pushNotificationUseCase = pushNotificationUseCase;
        this.newsFeedUnreadCountChangeListener = newsFeedUnreadCountChangeListener;
        this.schedulersProvider = schedulersProvider;
        this.chatUnreadMessageCountChangeListener = chatUnreadMessageCountChangeListener;
        this.stringResourcesResolver = stringResourcesResolver;
    }

    /**
     * Entry point for each FCM message. The chat check comes first, then news feed with a body,
     * then a general branch that refreshes shift offer counts, shows anything that has a body, and
     * hands body-less payloads to the activity paths. A payload that none of these accepts is
     * logged as unsupported.
     */
    @Override
    public void handleMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        log("handleMessageReceived", data + " remoteMessage.getMessageId=" + remoteMessage.getMessageId());
        // The notification block is optional in an FCM message, so title and body stay null for
        // data-only messages; a null body is what routes a payload to the silent handlers below.
        RemoteMessage.Notification remoteMessageNotification = remoteMessage.getNotification();
        String body = remoteMessageNotification != null ? remoteMessageNotification.getBody() : null;
        String title = remoteMessageNotification != null ? remoteMessageNotification.getTitle() : null;
        // Nothing is handled without a non-empty user id, so messages that arrive while logged out
        // are only logged.
        String userId = userIdResolver.getUserId();
        if (userId != null && !userId.isEmpty()) {
            RemoteMessageType remoteMessageType = getType(data);
            // Chat payloads are detected by key presence before any type check, and only the title
            // is passed on; the chat text is read from the data map.
            if (remoteMessageType == RemoteMessageType.InboxMessages) {
                handleChatting(title, data);
            } else if (remoteMessageType == RemoteMessageType.NewsFeed && body != null) {
                // The unread-count event fires before sendNotification, so subscribers get it even
                // when create rejects the type, as it does for moderation_hide. A news feed
                // payload without a body skips this branch, fails handleTheRest because its type
                // does not start with "activity", and is logged as unsupported.
                newsFeedUnreadCountChangeListener.onEvent(INewsFeedUnreadCountChangeSubscriber.Payload.resetIsNotRequired());
                sendNotification(title, body, data);
            } else {
                // The shift offer count refresh runs whether or not there is a body; because
                // getType also returns this value for unrecognised payloads, those trigger a
                // refresh too.
                if (remoteMessageType == RemoteMessageType.ScheduleAndShiftOffers) {
                    newShiftOfferCountRepository.onChanged();
                }
                // Any remaining type with a body is shown. For example, type "balance_update"
                // (LegionPay) reaches sendNotification and is broadcast to the UI, but create
                // returns null for it, so no system notification is posted.
                if (body != null) {
                    sendNotification(title, body, data);
                } else if (remoteMessageType == RemoteMessageType.Activity) {
                    // Body-less "activity_..." payloads only fire the count event and never reach
                    // handleTheRest. handleTheRest therefore only sees types that start with
                    // "activity" but were not classified as Activity, such as "activity" itself,
                    // which getType turns into ScheduleAndShiftOffers.
                    activitiesCountChangeListener.onEvent(IActivitiesCountChangeEventSubscriber.Payload.resetIsNotRequired());
                } else if (handleTheRest(data)) {
                } else {
                    // Reached for body-less payloads that no branch accepted, including a
                    // true-returning handleTheRest being skipped; the exception only wraps the
                    // text for the warning log and is never thrown.
                    String msg = "UNSUPPORTED REMOTE MESSAGE: data=" + data + " remoteMessage.getMessageId=" + remoteMessage.getMessageId();
                    Log.w("RemoteMessageHandler##handleMessageReceived", new RuntimeException(msg));
                }
            }
        } else {
            log("handleMessageReceived", "NO LOGGED IN USER");
        }
    }

    /**
     * Classifies in a fixed order: the chat payload key wins over any type value, then known type
     * strings, then the announcementId check. For example, {type=targeted_announcement} without an
     * announcementId breaks out of the switch and, because announcementId is still null below,
     * ends up as ScheduleAndShiftOffers.
     */
    private RemoteMessageType getType(Map<String, String> data) {
        log("getType - ", data.toString());
        if (data.containsKey(this.chatMessageDataExtractor.getChatPayloadKey())) {
            return RemoteMessageType.InboxMessages;
        } else {
            // Matching here is case-sensitive, while create lowercases the type before its own
            // switch.
            String actionType = data.get(TYPE);
            if (actionType != null) {
                switch (actionType) {
                    case "newsfeed_posts":
                    case "newsfeed_post":
                    case "newsfeed_comments":
                    case "newsfeed_comment":
                    case "moderation_unhide":
                    case "moderation_hide":
                        return RemoteMessageType.NewsFeed;
                    case "targeted_announcement":
                        // Without an announcementId this case breaks out instead of returning, so
                        // the final fallback decides.
                        if (data.get("announcementId") != null) {
                            return RemoteMessageType.TargetedAnnouncement;
                        }
                        break;
                    case "business_profile_rejected":
                    case "business_profile_approved":
                        return RemoteMessageType.Profile;
                    case "balance_update":
                        return RemoteMessageType.LegionPay;
                    default:
                        // Only the "activity_" prefix with the underscore counts here;
                        // handleTheRest and sendNotification test the looser "activity" prefix,
                        // and create tests contains("activity").
                        if (actionType.startsWith("activity_")) {
                            return RemoteMessageType.Activity;
                        }
                }
            }

            // announcementId decides between the two fallbacks; a payload with no type at all also
            // lands here.
            return data.get("announcementId") != null ? RemoteMessageType.GeneralAnnouncements : RemoteMessageType.ScheduleAndShiftOffers;
        }
    }

    /**
     * Handles body-less activity-count payloads and returns true only when every check passes;
     * each false return is logged, and the caller then logs the payload as unsupported. Example:
     * details
     * {"activityId":"a1","businessId":"b1","count":{"x":2,"y":1},"pendingActionCount":{"z":4}}
     * with effective location "b1" stores 4 as the pending count and 3 as the new count.
     */
    private boolean handleTheRest(Map<String, String> data) {
        String type = data.get(TYPE);
        if (type == null) {
            log("handleTheRest", "type is null");
            return false;
        }
        if (!type.startsWith("activity")) {
            log("handleTheRest", "type is not startsWith(ACTIVITY): type=[" + type + "]");
            return false;
        }
        // details is a JSON string inside the data map; a null or unparsable string gives null
        // here.
        ActivityDetails details = getActivityDetails(data.get(DETAILS));
        if (details == null) {
            log("handleTheRest", "ActivityDetails is null");
            return false;
        }
        // Counts are stored only when the details' businessId equals the effective location id; an
        // update for any other id is rejected.
        String currentBusinessId = userIdResolver.getEffectiveLocationId();
        if (currentBusinessId == null) {
            log("handleTheRest", "currentBusinessId == null");
            return false;
        }
        if (!currentBusinessId.equals(details.businessId)) {
            log("handleTheRest", "currentBusinessId is not equals details.businessId: currentBusinessId=[" + currentBusinessId + "] vs details.businessId=[" + details.businessId + "]");
            return false;
        }
        // count is null when Moshi could not read the details object, not when the count keys are
        // missing; missing keys give zero through sum.
        if (details.count == null) {
            log("handleTheRest", "details.count == null");
            return false;
        }
        // Both counters are written before the event and the broadcast, so anything reading these
        // keys in response already sees the new values.
        legionPrefsManager.saveInt(
                "PENDING_ACTIVITIES_COUNT",
                details.count.getPendingCount()
        );
        legionPrefsManager.saveInt(
                "NEW_ACTIVITIES_COUNT",
                details.count.getNewCount()
        );
        activitiesCountChangeListener.onEvent(IActivitiesCountChangeEventSubscriber.Payload.resetIsNotRequired());
        // Uses the same action string as notifyUI but carries only type "activity"; setPackage
        // limits delivery to this app's package.
        Intent intent = new Intent("legion_fcm_notification_action");
        intent.putExtra("type", "activity");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        log("handleTheRest", "done");
        return true;
    }

    /**
     * Broadcasts the raw payload fields to receivers of "legion_fcm_notification_action" in this
     * package. Any field missing from the data map becomes a null extra, and the type keeps its
     * original case, unlike the copy create uses.
     */
    private void notifyUI(String actionType,
                          String weekStartDayOfTheYear,
                          String year,
                          String offerId,
                          String shiftId,
                          String timeOffId,
                          String notificationId,
                          String announcementId,
                          String newsFeedPostId,
                          String targetedEnterpriseName) {
        Intent intent = new Intent("legion_fcm_notification_action");
        intent.putExtra("type", actionType);
        intent.putExtra("year", year);
        intent.putExtra("weekStartDayOfTheYear", weekStartDayOfTheYear);
        intent.putExtra("offerId", offerId);
        intent.putExtra("shiftId", shiftId);
        intent.putExtra("timeOffId", timeOffId);
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("announcementId", announcementId);
        intent.putExtra("NEWS_FEED_POST_ID", newsFeedPostId);
        intent.putExtra("targetedEnterpriseName", targetedEnterpriseName);
        intent.setPackage(context.getPackageName());
        log("notifyUI", "type is " + actionType);
        this.context.sendBroadcast(intent);
    }

    /**
     * Order matters: the UI broadcast and the activity count event happen before create, so they
     * still occur when create returns null and no system notification is posted.
     */
    private void sendNotification(String messageTitle, String messageBody, Map<String, String> data) {
        log("sendNotification", "messageTitle - " + messageTitle + "/ messageBody - " + messageBody + "/ data - " + data);
        String actionType = data.get(TYPE);
        // Without a type there is nothing to route, so neither the broadcast nor a notification is
        // sent.
        if (actionType == null) {
            log("sendNotification", "type == null");
            return;
        }
        notifyUI(
                actionType,
                data.get("weekStartDayOfTheYear"),
                data.get("year"),
                data.get("offerId"),
                data.get("shiftId"),
                data.get("timeOffId"),
                data.get("notificationId"),
                data.get("announcementId"),
                data.get("postId"),
                data.get("enterpriseName")
        );
        // Covers every type starting with "activity", including ones that getType did not classify
        // as Activity.
        if (actionType.startsWith("activity")) {
            activitiesCountChangeListener.onEvent(IActivitiesCountChangeEventSubscriber.Payload.resetIsNotRequired());
        }
        // Locale.US makes the lowercasing independent of the device locale, so type strings match
        // the lowercase case labels in create.
        Intent intent = create(actionType.toLowerCase(Locale.US), data);
        if (intent == null) {
            log("sendNotification", "cannot create intent for " + actionType + " with " + data);
            return;
        }
        log("sendNotification", "Intent=" + intent);
        // The request code and the notification id each come from the current time in milliseconds
        // cast to int, which keeps the low 32 bits. Distinct request codes keep
        // FLAG_UPDATE_CURRENT from rewriting an earlier notification's extras, unless two pushes
        // land in the same millisecond.
        PendingIntent pendingIntent = createPendingIntent(PendingIntentType.Activity, intent, (int) System.currentTimeMillis());
        pushNotificationUseCase.notify(pendingIntent, messageTitle, messageBody, (int) System.currentTimeMillis());
    }

    /**
     * Builds the HomeActivity intent that the notification opens, or returns null when a type is
     * unknown or its required fields are missing or not integers; null means no system
     * notification. Every intent carries type, comingFromFcmNotification and
     * targetedEnterpriseName, the last even when it is null.
     */
    private Intent create(String actionType, Map<String, String> data) {
        log("create", "type - " + actionType);
        // setFlags replaces any flags already on the intent returned by createIntent, leaving only
        // FLAG_ACTIVITY_CLEAR_TOP.
        Intent intent = HomeActivity.createIntent(context)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("type", actionType)
                .putExtra("comingFromFcmNotification", true);
        String announcementId = data.get("announcementId");
        String enterpriseName = data.get("enterpriseName");
        String year = data.get("year");
        String weekStartDayOfTheYear = data.get("weekStartDayOfTheYear");
        String postId = data.get("postId");
        intent.putExtra("targetedEnterpriseName", enterpriseName);
        switch(actionType) {
            case "schedule_updated":
                // Parsing and re-stringifying normalises the values: "07" becomes "7", while "abc"
                // throws NumberFormatException and rejects the payload.
                if (year != null && weekStartDayOfTheYear != null) {
                    try {
                        Integer yearArg = Integer.valueOf(year);
                        Integer weekStartDayOfTheYearArg = Integer.valueOf(weekStartDayOfTheYear);
                        intent.putExtra("year", yearArg.toString());
                        intent.putExtra("weekStartDayOfTheYear", weekStartDayOfTheYearArg.toString());

                        // Only this type starts a calendar sync. The previous subscription is
                        // passed to disposeIt before the new one is stored, so repeated
                        // schedule_updated pushes leave the field pointing at the latest launch.
                        Extensions.disposeIt(calendarSyncDisposable);
                        // The worker receives the parsed integers, so a malformed value never
                        // reaches it.
                        WorkerArguments workerArguments = CalendarSynchronizationWorker.createCalendarSyncWorkerArguments(
                                true,
                                yearArg,
                                weekStartDayOfTheYearArg
                        );
                        Log.d(getClass().getSimpleName() + "##syncCalendar with " + workerArguments);
                        // The launch is subscribed on the IO scheduler and observed on the UI
                        // scheduler; the Disposable returned by subscribeWith is what the field
                        // keeps.
                        calendarSyncDisposable = workersLauncher
                                .launchWorker(workerArguments)
                                .subscribeOn(schedulersProvider.io())
                                .observeOn(schedulersProvider.ui())
                                .subscribeWith(CustomSilentSingleDisposableObserver.deaf());
                    } catch (NumberFormatException e) {
                        log("create", "Intent cannot be created: type=" + actionType + ", wrong data: year=" + year + " weekStartDayOfTheYear=" + weekStartDayOfTheYear);
                        return null;
                    }
                } else {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: year=" + year + " weekStartDayOfTheYear=" + weekStartDayOfTheYear);
                    return null;
                }
                break;
            case "schedule_reminder":
            case "schedule_finalized":
            case "schedule_publish":
            case "schedule_update":
                // Same validation as schedule_updated, but without the calendar sync.
                if (year != null && weekStartDayOfTheYear != null) {
                    try {
                        Integer yearArg = Integer.valueOf(year);
                        Integer weekStartDayOfTheYearArg = Integer.valueOf(weekStartDayOfTheYear);
                        intent.putExtra("year", yearArg.toString());
                        intent.putExtra("weekStartDayOfTheYear", weekStartDayOfTheYearArg.toString());
                    } catch (NumberFormatException e) {
                        log("create", "Intent cannot be created: type=" + actionType + ", wrong data: year=" + year + " weekStartDayOfTheYear=" + weekStartDayOfTheYear);
                        return null;
                    }
                } else {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: year=" + year + " weekStartDayOfTheYear=" + weekStartDayOfTheYear);
                    return null;
                }
                break;
            case "shift_offer":
            case "shift_swap_offer":
                // A missing offerId is only logged, and the intent is still built without it;
                // missing or non-numeric year data does reject it.
                String offerId = data.get("offerId");
                if (offerId == null) {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: offerId is null");
                } else {
                    intent.putExtra("offerId", offerId);
                }
                if (year != null && weekStartDayOfTheYear != null) {
                    try {
                        Integer yearArg = Integer.valueOf(year);
                        Integer weekStartDayOfTheYearArg = Integer.valueOf(weekStartDayOfTheYear);
                        intent.putExtra("year", yearArg.toString());
                        intent.putExtra("weekStartDayOfTheYear", weekStartDayOfTheYearArg.toString());
                    } catch (NumberFormatException e) {
                        log("create", "Intent cannot be created: type=" + actionType + ", wrong data: year=" + year + " weekStartDayOfTheYear=" + weekStartDayOfTheYear);
                        return null;
                    }
                } else {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: year=" + year + " weekStartDayOfTheYear=" + weekStartDayOfTheYear);
                    return null;
                }
                break;
            case "shift_updated":
                String shiftId = data.get("shiftId");
                // A missing value is turned into a thrown NullPointerException, so it shares the
                // one catch and log line with NumberFormatException.
                try {
                    Integer yearArg = year != null ? Integer.valueOf(year) : null;
                    Integer weekStartDayOfTheYearArg = weekStartDayOfTheYear != null ? Integer.valueOf(weekStartDayOfTheYear) : null;
                    if (yearArg == null || weekStartDayOfTheYearArg == null || shiftId == null) {
                        throw new NullPointerException();
                    }
                    intent.putExtra("year", yearArg.toString());
                    intent.putExtra("weekStartDayOfTheYear", weekStartDayOfTheYearArg.toString());
                    intent.putExtra("shiftId", shiftId);
                } catch (Exception e) {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: year=" + year + " weekStartDayOfTheYear=" + weekStartDayOfTheYear + " shiftId=" + shiftId);
                    return null;
                }
                break;
            case "timeoff_updated":
            case "timeoff_approved":
            case "timeoff_rejected":
                // The timeoff types need only timeOffId; a null id rejects the notification.
                String timeOffId = data.get("timeOffId");
                if (timeOffId == null) {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: timeOffId is null");
                    return null;
                }
                intent.putExtra("timeOffId", timeOffId);
                break;
            case "availability_request_updated":
            case "availability_request_approved":
            case "availability_request_rejected":
                // availabilityId is read only here; notifyUI does not broadcast it.
                String availabilityId = data.get("availabilityId");
                if (availabilityId == null) {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: availabilityId is null");
                    return null;
                }
                intent.putExtra("availabilityId", availabilityId);
                break;
            // announcement and comment both require announcementId and put it under the same
            // extra.
            case "announcement":
                if (announcementId == null) {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: announcementId is null");
                    return null;
                }
                intent.putExtra("announcementId", announcementId);
                break;
            case "comment":
                if (announcementId == null) {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: announcementId is null");
                    return null;
                }
                intent.putExtra("announcementId", announcementId);
                break;
            case "newsfeed_posts":
            case "newsfeed_post":
                // Post types must carry postId, stored as NEWS_FEED_POST_ID; comment types skip
                // this check and only set NEWS_FEED_TYPE.
                if (postId == null) {
                    log("create", "Intent cannot be created: type=" + actionType + ", wrong data: postId is null");
                    return null;
                }
                intent.putExtra("NEWS_FEED_POST_ID", postId);
                //fall through - we need the code below
            case "newsfeed_comments":
            case "newsfeed_comment":
                intent.putExtra("NEWS_FEED_TYPE", actionType);
                break;
            case "targeted_announcement":
                // Unlike announcement, the id is optional here; without it the intent is still
                // returned with only the common extras.
                if (announcementId != null) {
                    intent.putExtra("TARGETED_ANNOUNCEMENT_ID", announcementId);
                }
                break;
            default:
                // This uses contains rather than startsWith, so any lowercased type with
                // "activity" anywhere reaches this branch, and it needs a details JSON with an
                // activityId. Types that match nothing, such as moderation_hide or balance_update,
                // return null.
                if (actionType.contains("activity")) {
                    ActivityDetails details = getActivityDetails(data.get(DETAILS));
                    if (details == null || details.activityId == null) {
                        log("create", "Intent cannot be created: type=" + actionType + ", wrong data: details=" + data.get(DETAILS));
                        return null;
                    }
                    intent.putExtra("activity", actionType);
                    intent.putExtra("activityId", details.activityId);
                } else {
                    log("create", "Intent cannot be created: type=" + actionType + " is not supported");
                    return null;
                }
        }

        return intent;
    }

    /**
     * Parses the details string with org.json, and the same object feeds both the id lookups and
     * the Moshi count parse. It returns null only when the string is null or not a JSON object;
     * missing ids stay null inside the result.
     */
    private ActivityDetails getActivityDetails(String details) {
        log("getActivityDetails", " - source - " + details);
        JSONObject source = getJson(details);
        if (source == null) {
            return null;
        }
        String id = getValue(source, "activityId");
        String credentialId = getValue(source, "businessId");
        RemoteMessageActivitiesCount activitiesCount = getActivityCount(source);
        return new ActivityDetails(id, credentialId, activitiesCount);
    }

    /**
     * Re-serialises the JSONObject and lets Moshi read its count and pendingActionCount keys; any
     * parse exception, such as a non-numeric count value, yields null.
     */
    private RemoteMessageActivitiesCount getActivityCount(JSONObject target) {
        if (target == null) {
            return null;
        }
        JsonAdapter<RemoteMessageActivitiesCount> jsonAdapter = moshi.adapter(RemoteMessageActivitiesCount.class);
        try {
            return jsonAdapter.fromJson(target.toString());
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Null input and malformed JSON both give null, so callers check a single case.
     */
    private JSONObject getJson(String target) {
        if (target == null) {
            return null;
        }
        try {
            return new JSONObject(target);
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * A missing key makes getString throw; the exception is swallowed and null is returned.
     */
    private String getValue(JSONObject target, String key) {
        try {
            return target.getString(key);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * All debug output goes through this one message format, with the method name prefixed.
     */
    private void log(String method, String message) {
        Log.d("RemoteMessageHandler## method - " + method + ": message - " + message);
    }

    /**
     * Posts a chat notification only when the data is addressed to the current user and carries
     * both a chat id and text. The title comes from the FCM notification block and may be null.
     */
    private void handleChatting(String messageTitle, Map<String, String> data) {
        log("handleChatting", "messageTitle - " + messageTitle + ": data is - " + data);
        String userId = this.userIdResolver.getUserId();
        if (userId != null && !userId.isEmpty()) {
            String recipientId = this.chatMessageDataExtractor.extractRecipientId(data);
            // A null recipient is treated like another user's id, and the message is dropped.
            if (recipientId == null || !recipientId.equals(userId)) {
                log("handleChatting", "Wrong user. recipientId is [" + recipientId + "] but userId is [" + userId + "]");
                return;
            }
            String chatId = this.chatMessageDataExtractor.extractChatId(data);
            if (chatId != null) {
                // Text is checked here because sendChatNotificationAbove7Android calls hashCode on
                // it.
                String message = this.chatMessageDataExtractor.extractText(data);
                if (message != null) {
                    sendChatNotification(chatId, messageTitle, message);
                } else {
                    log("handleChatting", "NO MESSAGE");
                }
            } else {
                log("handleChatting", "NO CHAT ID");
                return;
            }
        } else {
            log("handleChatting", "NO LOGGED IN USER");
        }
    }

    /**
     * Returns true for message type codes 1, 2 and 7 and for any resolver failure, so a message
     * whose type cannot be resolved produces neither a notification nor an unread-count event.
     */
    private boolean isMyMessage(BaseChatMessage message) {
        log("isMyMessage", "message is -  " + message);
        int type;
        try {
            type = this.messageTypeResolver.getType(message);
        } catch (Exception e) {
            log("isMyMessage", "resolving message type error " + e.getMessage());
            return true;
        }
        if (type == 1) {
            log("isMyMessage", "this is my message");
            return true;
        } else if (type == 2) {
            log("isMyMessage", "this is my message");
            return true;
        } else if (type == 7) {
            log("isMyMessage", "this is my message");
            return true;
        } else {
            log("isMyMessage", "this is others/admin message");
            return false;
        }
    }

    /**
     * Entry point that takes an already parsed Chat and message. Messages from others fire the
     * unread-count event first, then a notification with the quote as its text and no title.
     */
    @Override
    public void handle(Chat chat, BaseChatMessage message) {
        log("handle", " the message is - " + message);
        String userId = this.userIdResolver.getUserId();
        if (userId != null && !userId.isEmpty()) {
            if (isMyMessage(message)) {
                log("handle", "the message is mine");
            } else {
                // Fired before quote resolution, so the unread count still updates when
                // getNotificationQuote throws or returns null.
                this.chatUnreadMessageCountChangeListener.onEvent(IChatUnreadMessagesCountSubscriber.Payload.getDefault());
                String notificationQuote;
                try {
                    notificationQuote = this.quoteResolver.getNotificationQuote(message);
                } catch (Exception e) {
                    log("handle", "resolving Quote error " + e.getMessage());
                    return;
                }
                if (notificationQuote != null) {
                    // chat.id must be non-null, because sendChatNotification calls equals on it.
                    sendChatNotification(chat.id, null, notificationQuote);
                } else {
                    log("handle", "text == null");
                }
            }
        } else {
            log("handle", "userId == null || userId.isEmpty");
        }
    }

    /**
     * Builds a direct-reply notification. The reply action and the notification itself both use
     * one broadcast PendingIntent to DirectReplyBroadcastReceiver, which gets the chat id and the
     * notification id as extras.
     */
    private void sendChatNotificationAbove7Android(String chatId, String title, String text) {
        log("sendChatNotificationAbove7Android", " title is - " + title + "/ text is - " + text);
        // The id adds the hash codes of title and text to the time in milliseconds, then casts to
        // int, keeping the low 32 bits. A null title adds 0, but text must be non-null.
        int notificationId = (int) (System.currentTimeMillis() + (title == null ? 0 : title.hashCode()) + text.hashCode());
        Intent intent = new Intent(this.context, DirectReplyBroadcastReceiver.class);
        intent.putExtra("chat_id_receive", chatId);
        intent.putExtra("notification_id_receive", notificationId);
        String replyLabel = this.stringResourcesResolver.getString(R.string.reply_cap);
        // The reply text is stored in the result bundle under "chat_notifications_reply", so the
        // receiver has to read that key.
        RemoteInput remoteInput = new RemoteInput.Builder("chat_notifications_reply")
                .setLabel(replyLabel)
                .build();
        // The notification id is the request code, so each chat reply gets its own PendingIntent
        // and FLAG_UPDATE_CURRENT does not give an older one the extras of a later call.
        PendingIntent replyPendingIntent = createPendingIntent(PendingIntentType.DirectReplyBroadcast, intent, notificationId);
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send, replyLabel, replyPendingIntent).addRemoteInput(remoteInput).build();
        this.pushNotificationUseCase.notifyWithAction(replyPendingIntent, title, text, notificationId, action);
    }

    /**
     * Opens the conversation screen from conversationFeatureFactory instead of offering a reply;
     * if getIntent fails, no notification is posted. The request code comes from the feature
     * rather than from the clock.
     */
    private void sendChatNotificationBelow7Android(String chatId, String title, String text) {
        log("sendChatNotificationBelow7Android", " title is - " + title + "/ text is - " + text);
        IActivityFeature myConversation = this.conversationFeatureFactory.pendingConversation(chatId);
        Intent intent;
        try {
            intent = myConversation.getIntent(this.context);
        } catch (Exception e) {
            log("sendChatNotificationBelow7Android", "error " + e.getMessage());
            return;
        }
        PendingIntent pendingIntent = createPendingIntent(PendingIntentType.Activity, intent, myConversation.getRequestCode());
        this.pushNotificationUseCase.notify(pendingIntent, title, text, (int) System.currentTimeMillis());
    }

    /**
     * A chat that is currently open in workingNavigation is never notified; chatId must be
     * non-null, since equals is called on it.
     */
    private void sendChatNotification(String chatId, String title, String text) {
        log("sendChatNotification", "title is - " + title + "/ text is - " + text);
        if (chatId.equals(this.workingNavigation.getChatId())) {
            log("sendChatNotification", "Chat is on UI. Skipping");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sendChatNotificationAbove7Android(chatId, title, text);
        } else {
            sendChatNotificationBelow7Android(chatId, title, text);
        }
    }

    /**
     * Activity intents get FLAG_UPDATE_CURRENT plus FLAG_IMMUTABLE from API 23, where that flag
     * first exists. Direct-reply broadcasts get FLAG_MUTABLE only from API 31, which requires an
     * explicit mutability flag; below that no mutability flag is passed, so the platform default
     * of mutable applies.
     */
    public PendingIntent createPendingIntent(PendingIntentType type, Intent intent, int requestCode) {
        log("createPendingIntent", "type is " + type);
        int baseFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            baseFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            baseFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        int flag;
        if (type == PendingIntentType.DirectReplyBroadcast) {
            // direct reply needs a mutable intent so the remote input can be filled in
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // getBroadcast delivers to the receiver; every other type falls through to getActivity
            // with the base flags.
            return PendingIntent.getBroadcast(this.context, requestCode, intent, flag);
        }
        return PendingIntent.getActivity(this.context, requestCode, intent, baseFlag);
    }

    /**
     * Fields parsed from the details JSON: activityId for create, businessId for the location
     * check in handleTheRest, and the parsed counts. Any of them may be null.
     */
    private static class ActivityDetails {
        private final String activityId;
        private final String businessId;
        private final RemoteMessageActivitiesCount count;

        ActivityDetails(String activityId, String businessId, RemoteMessageActivitiesCount count) {
            this.activityId = activityId;
            this.businessId = businessId;
            this.count = count;
        }
    }

    /**
     * Moshi target for the details object: the "count" key maps to newCount and
     * "pendingActionCount" to pendingActionCount, each a map from string key to number.
     */
    private static class RemoteMessageActivitiesCount {
        @Json(name = "count")
        private Map<String, Long> newCount;
        @Json(name = "pendingActionCount")
        private Map<String, Long> pendingActionCount;

        public int getPendingCount() {
            return sum(pendingActionCount);
        }

        public int getNewCount() {
            return sum(newCount);
        }

        /**
         * Adds the map values, with a null map or null values counting as 0; for example {a=2,
         * b=null, c=3} gives 5. Each Long is narrowed with intValue and the sum is an int, so very
         * large values wrap around.
         */
        private int sum(Map<String, Long> source) {
            if (source == null) {
                return 0;
            }
            int result = 0;
            for (Long value : source.values()) {
                result += value != null ? value.intValue() : 0;
            }
            return result;
        }
    }

    /**
     * Tells createPendingIntent whether to build a broadcast PendingIntent for direct replies or
     * an activity PendingIntent.
     */
    public enum PendingIntentType {
        DirectReplyBroadcast,
        Activity
    }
}
