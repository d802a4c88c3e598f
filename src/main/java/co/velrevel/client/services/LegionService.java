/*
 * Wraps the Retrofit interface LegionApi in RxJava Singles and Observables that look up the
 * current client only when subscribed. attach() and buildRetrofit() create that client for a base
 * URL. Its OkHttp interceptor adds the stored session header, then hands each request to the
 * routing helper. onDataCenterVariables() feeds new data-center JSON through DataCenterHandler
 * and, when it reports a change, asks the attached build type manager to switch. Calls made before
 * any client exists fail on subscription, not when they are created.
 */
package co.velrevel.client.services;

import co.velrevel.client.models.rest.AvailabilityRequestResponse;
import co.velrevel.client.models.rest.AvailabilityRest;
import co.velrevel.client.models.rest.AvailavilityRequestRest;
import okhttp3.ResponseBody;
import co.velrevel.client.models.rest.ScheduleRest;
import co.velrevel.client.ui.notes.models.ScheduleNotesResponse;
import co.velrevel.client.activities.scheduled.shift.ScheduleChangeConsentBody;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.models.AppBuildType;
import co.velrevel.client.models.rest.MyLocationRest;
import co.velrevel.client.models.TimeOffConfigRest;
import co.velrevel.client.models.rest.AccruedTimeOffDataRest;
import co.velrevel.client.models.rest.CreateTimeOffResponseRest;
import co.velrevel.client.models.rest.PTORequestRest;
import co.velrevel.client.timeoff.features.legacy.model.rest.LegacyTimeOffOptionRest;
import co.velrevel.client.timeoff.implementations.rest.CreateTimeOffRequest;
import co.velrevel.client.timeoff.implementations.CreateTimeOffUseCase;
import co.velrevel.client.models.rest.BaseResponse;
import co.velrevel.client.models.rest.TimeclockPinRest;
import co.velrevel.client.models.rest.BusinessDayDetailRest;
import co.velrevel.client.models.rest.BusinessTemplateRest;
import co.velrevel.client.models.rest.BusinessConfigRest;
import co.velrevel.client.models.rest.DemandPredictionResponseRest;
import co.velrevel.client.models.rest.LocationListRequestRest;
import co.velrevel.client.models.rest.LocationRest;
import co.velrevel.client.models.chat.ChatProviderToken;
import co.velrevel.client.models.rest.NotificationRecordsRest;
import co.velrevel.client.models.rest.PublishShiftRequestRest;
import co.velrevel.client.models.rest.RecommendationsRest;
import co.velrevel.client.models.rest.RecordResponse;
import co.velrevel.client.models.rest.CoverListRequestRest;
import co.velrevel.client.models.rest.CoverShiftRest;
import co.velrevel.client.models.rest.CreateShiftSwapOffersListRequestRest;
import co.velrevel.client.models.rest.ShiftSwapOffersListRequestRest;
import co.velrevel.client.models.rest.ScheduleWorkerShiftRest;
import co.velrevel.client.models.rest.WeekScheduleAcknowledgmentResponse;
import co.velrevel.client.models.rest.WorkerShiftSummaryRest;
import co.velrevel.client.models.rest.ShiftOfferRest;
import co.velrevel.client.models.rest.offer.ClaimShiftOfferResponse;
import co.velrevel.client.models.rest.WorkerSearchRest;
import co.velrevel.client.models.rest.preferences.schedule.SchedulePreferencesResponse;
import co.velrevel.client.models.rest.schedule.WeekSchedulePreferencesResponse;
import co.velrevel.client.schedulepreferences.UpdateSchedulePreferencesRest;
import co.velrevel.client.models.rest.WorkerShiftPublishRequestRest;
import co.velrevel.client.models.rest.timeoff.TimeOffListRest;
import co.velrevel.client.repository.config.template.PayNowConfigModel;
import co.velrevel.client.repository.config.template.SimplifiedConfigTemplateModel;
import co.velrevel.client.repository.settings.shiftswapoffer.GetShiftSwapOfferSettingsRest;
import co.velrevel.client.services.api.LegionApi;
import co.velrevel.client.models.rest.AnnouncementCountResponse;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.models.rest.AccountDetailRest;
import co.velrevel.client.repository.config.template.UserLocaleRecord;
import co.velrevel.client.ui.ai.TranslationRequestRest;
import co.velrevel.client.ui.ai.TranslationResponseRest;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import helpers.LegionPrefsManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TimeOff;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The app's client of the Legion REST service (LegionApi over Retrofit and OkHttp). The base URL is
 * the one of the current build type (see BuildTypeManager: the data-center URL once data-center
 * variables are stored); attach() builds the client for it and buildRetrofit() rebuilds it when the
 * build type or the data center changes. Every call carries the signed-in session from the settings
 * (key {@link #SESSION_ID_KEY}) as the "sessionId" header.
 */
public class LegionService {

    /**
     * The settings key and the header name share the same text but are separate constants. One
     * names where the session is stored, the other the HTTP header it is copied into.
     */
    public static final String SESSION_ID_KEY = "sessionId";
    static final String SESSION_ID_HEADER = "sessionId";
    // The configuration template whose params carry the access-role switches of the business.
    static final String CONFIG_TEMPLATE_TYPE = "AccessRoles";

    /**
     * Set by every constructor call, so getInstance() returns the most recently constructed
     * service, and null before the first one. volatile makes that write visible to other threads.
     */
    private static volatile LegionService instance;

    private final DataCenterHandler dataCenterHandler;
    private final IBeehiveRoutingHelper beehiveRoutingHelper;
    private final LegionPrefsManager legionPrefsManager;
    /**
     * Shared by every Retrofit rebuild, so JSON conversion stays the same across data-center
     * switches.
     */
    private final Moshi moshi;

    /**
     * Null until attach(); onDataCenterVariables() checks for that before asking for a switch.
     * Unlike the two fields below, it is not volatile.
     */
    private IBuildTypeManager buildTypeManager;
    /**
     * Written by buildRetrofit() and read without locking by api(). volatile lets a rebuilt client
     * reach calls subscribed on other threads. Null until the first build.
     */
    private volatile LegionApi legionApi;
    /**
     * The URL the current legionApi was built for, set only after Retrofit accepted it.
     */
    private volatile String baseUrl;

    public LegionService(DataCenterHandler dataCenterHandler, IBeehiveRoutingHelper beehiveRoutingHelper,
                         LegionPrefsManager legionPrefsManager) {
        this.dataCenterHandler = dataCenterHandler;
        this.beehiveRoutingHelper = beehiveRoutingHelper;
        this.legionPrefsManager = legionPrefsManager;
        // Dates are read and written as RFC 3339 text, and nullSafe() maps a JSON null to a null
        // Date instead of failing. addLast keeps the reflective Kotlin factory behind the Date
        // adapter, so Date fields always use the RFC 3339 one.
        this.moshi = new Moshi.Builder()
                .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
                .addLast(new KotlinJsonAdapterFactory())
                .build();
        instance = this;
    }

    public static LegionService getInstance() {
        return instance;
    }

    /**
     * Called by the build type manager once it is built; the client is built for its current
     * build type.
     */
    public void attach(IBuildTypeManager buildTypeManager) {
        // Stored before building, so onDataCenterVariables() can reach the manager even when no
        // build type is available yet.
        this.buildTypeManager = buildTypeManager;
        final AppBuildType buildType = buildTypeManager.getBuildType();
        // With no build type, no client is built. Every call then fails on subscription until
        // buildRetrofit() is called directly.
        if (buildType != null) {
            buildRetrofit(buildType.getBaseUrl());
        }
    }

    /**
     * synchronized keeps two rebuilds from interleaving. The fields are assigned only after
     * Retrofit.Builder.build() succeeds, so a URL that Retrofit rejects leaves the previous client
     * and baseUrl in place.
     */
    public synchronized void buildRetrofit(String baseUrl) {
        // The session header is added before routing, so route() sees it, and the request route()
        // returns is the one OkHttp sends. Each rebuild makes a new OkHttpClient with this single
        // interceptor.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(beehiveRoutingHelper.route(withSession(chain.request()))))
                .build();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build();
        // legionApi is replaced before baseUrl. For a moment getBaseUrl() can still report the
        // previous URL while new subscriptions already use the new client.
        this.legionApi = retrofit.create(LegionApi.class);
        this.baseUrl = baseUrl;
    }

    /**
     * Null until the first successful buildRetrofit().
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Takes the data-center variables the backend handed out; when they name another data center,
     * the build type manager points the app (this client included) at it.
     */
    public void onDataCenterVariables(String dataCenterVariablesJson) {
        // handle() runs first and saves new variables even when no manager is attached; only the
        // switch is skipped then. Unparsable, URL-less or unchanged variables make handle() return
        // false, so no switch is requested.
        if (dataCenterHandler.handle(dataCenterVariablesJson) && buildTypeManager != null) {
            buildTypeManager.onDataCenterChanged();
        }
    }

    /**
     * Adds the stored session only when one is stored and the request carries no such header yet,
     * so a header already on the request is never overwritten. The settings are read on every
     * request, so a new sign-in takes effect without rebuilding the client.
     */
    private Request withSession(Request request) {
        final String sessionId = legionPrefsManager.get(SESSION_ID_KEY);
        if (sessionId == null || request.header(SESSION_ID_HEADER) != null) {
            return request;
        }
        return request.newBuilder().header(SESSION_ID_HEADER, sessionId).build();
    }

    /**
     * Reads the volatile field once, so the null check and the returned client are the same
     * instance even if buildRetrofit() swaps it in between. Every caller runs inside defer(), so
     * this exception reaches subscribers as an error instead of being thrown at the call site.
     */
    private LegionApi api() {
        final LegionApi api = legionApi;
        if (api == null) {
            throw new IllegalStateException("LegionService: no base URL yet (no build type attached)");
        }
        return api;
    }

    // region Schedule ----------------------------------------------------------------------------

    public Single<UserLocaleRecord> getUserLocale(String workerId) {
        // Every wrapper below uses defer(), so api() runs at subscription. A Single built before a
        // data-center switch but subscribed after it uses the new client, and subscribing twice
        // sends the request twice.
        return Single.defer(() -> api().getUserLocale(workerId));
    }

    public Single<AccountDetailRest> getWorkerAccountDetails() {
        return Single.defer(() -> api().getWorkerAccountDetails());
    }

    public Single<BusinessTemplateRest> getTemplateForBusiness(String businessId, String type) {
        // Unlike getConfigTemplate(), the caller supplies both the business id and the template
        // type, and the result is returned unsimplified.
        return Single.defer(() -> api().getTemplateForBusiness(businessId, type));
    }

    public Single<ScheduleRoleConfigRest> getScheduleRoleConfig(int year, int weekStartDayOfTheYear, String level) {
        // The leading true is fixed here; callers choose only the year, week start and level.
        return Single.defer(() -> api().getScheduleRoleConfig(true, year, weekStartDayOfTheYear, level));
    }

    public Single<AnnouncementCountResponse> getAnnouncementCountUnread(boolean unread) {
        return Single.defer(() -> api().getAnnouncementCountUnread(unread));
    }

    public Single<okhttp3.ResponseBody> getActivitiesSingle(String unreadOnly, String sort, String categoryFilters, int page) {
        // Returns the raw response body, which the caller parses itself.
        return Single.defer(() -> api().getActivitiesSingle(unreadOnly, sort, categoryFilters, page));
    }

    public Single<co.velrevel.client.models.Response<co.velrevel.client.models.Announcement>> getAnnouncementsSingle(int page, int size) {
        // The API answers with an Observable. singleOrError() turns it into a Single that fails
        // when the Observable completes with no item or emits more than one.
        return Single.defer(() -> api().getAnnouncement(page, size).singleOrError());
    }

    public Single<okhttp3.ResponseBody> createAnnouncement(co.velrevel.client.models.AnnouncementList announcementList) {
        // The content type is passed to the API explicitly as application/json next to the body.
        return Single.defer(() -> api().createAnnouncementSingle("application/json", announcementList));
    }

    public Single<co.velrevel.client.models.rest.announcement.GetAnnouncementResponse> getAnnouncementByIdSingle(String objectId) {
        return Single.defer(() -> api().getAnnouncementByIdSingle(objectId));
    }

    public Single<BaseResponse> sendFeedbackSingle(java.util.Map<String, Object> feedback) {
        return Single.defer(() -> api().sendFeedback(feedback));
    }

    public Single<BaseResponse> onboardActivateSingle() {
        return Single.defer(() -> api().onboardActivate());
    }

    public Single<co.velrevel.client.models.rest.EmployeePerformanceRest> getEmployeePerfRewardsSingle(String locationId) {
        return Single.defer(() -> api().getEmployeePerfRewards(locationId));
    }

    public Single<BaseResponse> markNotificationReadSingle(String notificationId) {
        return Single.defer(() -> api().markNotificationReadSingle(notificationId));
    }

    public Single<BaseResponse> markReadAnnouncementSingle(String objectId) {
        return Single.defer(() -> api().markReadAnnouncementSingle(objectId));
    }

    public Single<co.velrevel.client.models.rest.gfe.GetGoodFaithEstimateResponse> getGoodFaithEstimate(String announcementId) {
        return Single.defer(() -> api().getGoodFaithEstimate(announcementId));
    }

    /** A regular schedule's answer is sent with its type, another estimate's without. */
    public Single<BaseResponse> acknowledgeGoodFaithEstimate(String gfeId, String consentStatus, String resourceType) {
        // The choice is made at subscription. A null resourceType picks the two-argument endpoint;
        // any other value, an empty text included, picks the regular-schedule endpoint with the
        // type passed through.
        return Single.defer(() -> resourceType == null ? api().acknowledgeGoodFaithEstimate(gfeId, consentStatus)
                : api().acknowledgeRegularScheduleGoodFaithEstimate(gfeId, consentStatus, resourceType));
    }

    public Single<ScheduleWorkerShiftRest> getWeekScheduleSingle(int year, int weekStartDayOfTheYear) {
        // getWeekScheduleSingle and getSchedules take the same year and week-start arguments but
        // call different API methods with different result types.
        return Single.defer(() -> api().getWeekSchedulesSingle(year, weekStartDayOfTheYear));
    }

    public Single<WorkerShiftSummaryRest> getScheduleSummarySingle(int year, int weekStartDayOfTheYear) {
        return Single.defer(() -> api().getSingleScheduleSummary(year, weekStartDayOfTheYear));
    }

    public Single<ScheduleNotesResponse> getScheduleNotes(String startOfWeek, boolean isManager) {
        // isManager goes to the API unchanged; nothing here checks the user's role.
        return Single.defer(() -> api().getScheduleNotes(startOfWeek, isManager));
    }

    public Single<AvailabilityRequestResponse> getWorkerAvailability(String startOfWeek, String workerId, String businessId) {
        // The three trailing false flags are fixed; callers set only the week, worker and
        // business.
        return Single.defer(() -> api().getWorkerAvailabilityNew(startOfWeek, workerId, businessId, false, false, false));
    }

    public Single<ScheduleRest> getSchedules(int year, int weekStartDayOfTheYear) {
        return Single.defer(() -> api().getSchedulesSingle(year, weekStartDayOfTheYear));
    }

    public Single<AvailavilityRequestRest> getAvailabilityRequestList(String workerId, String businessId) {
        // The session id is read from the settings at subscription and passed as an argument, null
        // when none is stored. The sort text createdDate,desc and the values 0 and 100 are fixed.
        return Single.defer(() -> api().getAvailabilityRequestList(legionPrefsManager.get(SESSION_ID_KEY), workerId, businessId, "createdDate,desc", 0, 100));
    }

    public Single<ResponseBody> cancelAvailabilityRequest(String changeRequestId) {
        // Like the request list, passes the stored session id explicitly, read at subscription.
        return Single.defer(() -> api().cancelAvailabilityRequest(legionPrefsManager.get(SESSION_ID_KEY), changeRequestId));
    }

    public Single<AvailabilityRequestResponse> updateAvailability(AvailabilityRest availabilityRest) {
        return Single.defer(() -> api().updateAvailability(availabilityRest));
    }

    public Single<WeekScheduleAcknowledgmentResponse> isAckWeeklySchedule(String startOfWeek) {
        return Single.defer(() -> api().isAckWeeklySchedule(startOfWeek));
    }

    public Single<BaseResponse> ackSchedule(String startOfWeek, long ackTime, String device) {
        return Single.defer(() -> api().ackSchedule(startOfWeek, ackTime, device));
    }

    public Single<BusinessDayDetailRest> getBusinessDayDetailByDateSingle(String businessId, int year, int weekStartDayOfTheYear,
                                                                          int dayOfTheWeek, boolean adjustDayOfTheWeek) {
        // All five arguments go to the API unchanged; this method does no date arithmetic of its
        // own.
        return Single.defer(() -> api().getBusinessDayDetailByDateSingle(businessId, year, weekStartDayOfTheYear, dayOfTheWeek, adjustDayOfTheWeek));
    }

    public Single<DemandPredictionResponseRest> getDemandPredictionForDaySingle() {
        return Single.defer(() -> api().getDemandPredictionForDaySingle());
    }

    public Single<PublishShiftRequestRest> publishShift(String shiftId, String customPublishText) {
        // Only publishing wraps the text in a WorkerShiftPublishRequestRest body; deleteShift
        // below passes the same kind of text as a plain argument.
        return Single.defer(() -> api().publishWorkerShift(shiftId, new WorkerShiftPublishRequestRest(customPublishText)));
    }

    public Single<PublishShiftRequestRest> deleteShift(String shiftId, String customPublishText) {
        return Single.defer(() -> api().deleteShift(shiftId, customPublishText));
    }

    // endregion

    // region Offers ------------------------------------------------------------------------------

    public Single<MyLocationRest> getMyLocations() {
        // Always passes null as the API's argument; callers cannot supply a value.
        return Single.defer(() -> api().getMyLocations(null));
    }

    public Single<MyLocationRest> getLastVisitedLocations() {
        return Single.defer(() -> api().getLastVisitedLocations());
    }

    public Single<co.velrevel.client.models.rest.MyLocationSearchRest> searchLocations(String searchText, String type,
                                                                             boolean includeDisabled, int maxSize) {
        // includeDisabled and maxSize go to the API unchanged; no limit is enforced here.
        return Single.defer(() -> api().searchLocations(searchText, type, includeDisabled, maxSize));
    }

    public Single<co.velrevel.client.models.rest.OrganizationHierarchyRest> getOrganizationHierarchy() {
        return Single.defer(() -> api().getOrganizationHierarchy());
    }

    public Single<co.velrevel.client.models.MyLocation> getLocationDetails(String businessId) {
        return Single.defer(() -> api().getLocationDetails(businessId));
    }

    public Single<BaseResponse> cacheUserVisit(String businessId) {
        return Single.defer(() -> api().cacheUserVisit(businessId));
    }

    public Single<ShiftOfferRest> getShiftOfferSingle(int year, int weekStartDayOfTheYear) {
        // Without a location list; the overload below also passes a list of location ids.
        return Single.defer(() -> api().getShiftOrdersUrlSingle(year, weekStartDayOfTheYear));
    }

    public Single<ShiftOfferRest> getShiftOfferSingle(int year, int weekStartDayOfTheYear, List<String> locationIdList) {
        return Single.defer(() -> api().getShiftOrdersUrlSingle(year, weekStartDayOfTheYear, locationIdList));
    }

    public Single<ShiftOfferRest> getSwapShiftOfferSingle(int year, int weekStartDayOfTheYear) {
        // Swap offers mirror the open-offer pair above: one overload without and one with location
        // ids.
        return Single.defer(() -> api().getSwapShiftOffersSingle(year, weekStartDayOfTheYear));
    }

    public Single<ShiftOfferRest> getSwapShiftOfferSingle(int year, int weekStartDayOfTheYear, List<String> locationIdList) {
        return Single.defer(() -> api().getSwapShiftOffersSingle(year, weekStartDayOfTheYear, locationIdList));
    }

    public Single<ShiftOfferRest> getShiftOffer(String offerId) {
        // The API answers with an Observable. firstOrError() keeps its first item and fails if the
        // Observable completes empty.
        return Single.defer(() -> api().getShiftOrdersUrl(offerId).firstOrError());
    }

    public Single<ClaimShiftOfferResponse> updateOpenShiftOffer(String offerId, String action) {
        // The action text goes to the API as given; no value is checked here.
        return Single.defer(() -> api().updateOpenShiftOffer(offerId, action));
    }

    public Single<ClaimShiftOfferResponse> claimSwapShiftOffer(String offerId) {
        return Single.defer(() -> api().claimSwapShiftOffer(offerId));
    }

    public Single<BaseResponse> declineShiftOffer(String offerId, ShiftSwapOffersListRequestRest body) {
        // Declining an open offer and declining a swap offer take the same body type but call
        // different API methods.
        return Single.defer(() -> api().declineShiftOffer(offerId, body));
    }

    public Single<BaseResponse> declineShiftSwapOffer(String offerId, ShiftSwapOffersListRequestRest body) {
        return Single.defer(() -> api().declineShiftSwapOffer(offerId, body));
    }

    public Single<ClaimShiftOfferResponse> createOpenShiftOffer(String shiftId) {
        return Single.defer(() -> api().createOpenShiftOffer(shiftId));
    }

    public Single<ScheduleWorkerShiftRest> cancelOfferSingle(String shiftId) {
        return Single.defer(() -> api().cancelOfferSingle(shiftId));
    }

    public Observable<ScheduleWorkerShiftRest> requestSwap(String shiftId, String message) {
        // Returns an Observable, unlike most wrappers here; Observable.defer() gives it the same
        // lookup at subscription.
        return Observable.defer(() -> api().requestSwap(shiftId, message));
    }

    public Observable<CoverShiftRest> createShiftCover(CoverListRequestRest body) {
        // Same deferred lookup, also returned as an Observable.
        return Observable.defer(() -> api().createShiftCover(body));
    }

    public Single<BusinessDayDetailRest> getBusinessDayShiftDetail(String shiftId) {
        return Single.defer(() -> api().getBusinessDayShiftDetail(shiftId));
    }

    public Single<ScheduleWorkerShiftRest> getSwapRequestList(String shiftId) {
        return Single.defer(() -> api().getSwapRequestList(shiftId));
    }

    public Single<BaseResponse> createSwapRequest(CreateShiftSwapOffersListRequestRest body) {
        return Single.defer(() -> api().createSwapRequest(body));
    }

    public Single<ShiftOfferRest> getSwapOffersOfShiftSingle(String shiftId) {
        return Single.defer(() -> api().getSwapOffersOfShiftSingle(shiftId));
    }

    public Single<BaseResponse> postScheduleChangeConsent(ScheduleChangeConsentBody body) {
        return Single.defer(() -> api().postScheduleChangeConsent(body));
    }

    public Single<TranslationResponseRest> getCopilotTranslation(TranslationRequestRest body, String coPilotTopic) {
        // The topic goes to the API as a separate argument next to the body.
        return Single.defer(() -> api().getCopilotTranslation(body, coPilotTopic));
    }

    public Single<RecommendationsRest> getRecommendations(String shiftId) {
        return Single.defer(() -> api().getRecommendations(shiftId));
    }

    public Single<PublishShiftRequestRest> reassignShift(String shiftId, String workerId, String customPublishText) {
        // Unlike publishShift(), the custom text is passed as a plain argument, not wrapped in a
        // body.
        return Single.defer(() -> api().reassignWorkerShift(shiftId, workerId, customPublishText));
    }

    public Single<PublishShiftRequestRest> publishShiftToWorkers(String shiftId, List<String> workerIds, String customPublishText) {
        // The worker id list is handed over as given, so an empty list reaches the API unchanged.
        return Single.defer(() -> api().publishWorkerShiftToWorkers(shiftId, workerIds, customPublishText));
    }

    public Single<WeekSchedulePreferencesResponse> getGlobalSchedulePreferences(String startOfWeek) {
        return Single.defer(() -> api().getGlobalSchedulePreferences(startOfWeek));
    }

    public Single<SchedulePreferencesResponse> getSchedulePreferences(String workerId, String businessId) {
        // Calls the API's getScheduledPreferencesLegacy; the name here differs from the API
        // method's.
        return Single.defer(() -> api().getScheduledPreferencesLegacy(workerId, businessId));
    }

    public Single<ResponseBody> updateSchedulePreferences(UpdateSchedulePreferencesRest body) {
        // Paired with the getter above, through the API's updateScheduledPreferencesLegacy.
        return Single.defer(() -> api().updateScheduledPreferencesLegacy(body));
    }

    public Single<WorkerSearchRest> getSearchWorker(String shiftId, String searchText) {
        return Single.defer(() -> api().getSearchWorker(shiftId, searchText));
    }

    public Single<GetShiftSwapOfferSettingsRest> getShiftSwapOfferPreference(String level) {
        return Single.defer(() -> api().getShiftSwapOfferPreference(level));
    }

    public Single<BaseResponse> cancelClaimedShiftOffer(String offerId) {
        // Cancelling a claimed open offer and a claimed swap offer call different API methods with
        // the same offer id argument.
        return Single.defer(() -> api().cancelClaimedShiftOffer(offerId));
    }

    public Single<BaseResponse> cancelClaimedSwapShiftOffer(String offerId) {
        return Single.defer(() -> api().cancelClaimedSwapShiftOffer(offerId));
    }

    public Single<PayNowConfigModel> getPayNowConfig() {
        return Single.defer(() -> api().getPayNowConfig());
    }

    // endregion

    // region Time off ----------------------------------------------------------------------------

    public Single<TimeOffListRest> getTimeOffListV2(String workerId, String fromDate, boolean includePending, int size) {
        // All four arguments go to the API unchanged, includePending and size included.
        return Single.defer(() -> api().getTimeOffListV2(workerId, fromDate, includePending, size));
    }

    public Single<RecordResponse<TimeOff>> getMyTimeOffsSingle(String fromDate, String toDate, String workerId, String businessId) {
        return Single.defer(() -> api().getMyTimeOffsSingle(fromDate, toDate, workerId, businessId));
    }

    public Single<AccruedTimeOffDataRest> getAccruedTimeOffData(String workerId) {
        return Single.defer(() -> api().getAccruedTimeOffData(workerId));
    }

    public Single<CreateTimeOffResponseRest> createTimeOffRequestV2(String workerId, CreateTimeOffRequest body) {
        // The worker id travels next to the body rather than inside it.
        return Single.defer(() -> api().createTimeOffRequestV2(workerId, body));
    }

    public Single<LegacyTimeOffOptionRest> getLegacyTimeOffOptions(String locationId) {
        return Single.defer(() -> api().getLegacyTimeOffOptions(locationId));
    }

    public Single<TimeOffConfigRest> getTimeOffConfig(String userId, String timeOffReasonId) {
        return Single.defer(() -> api().getTimeOffConfig(userId, timeOffReasonId));
    }

    public Single<CreateTimeOffResponseRest> createTimeOffRequestSingle(PTORequestRest rest) {
        // Takes a PTORequestRest, unlike createTimeOffRequestV2() above, which takes a worker id
        // and a CreateTimeOffRequest.
        return Single.defer(() -> api().createTimeOffRequestSingle(rest));
    }

    public Single<BaseResponse> checkTimeOffRequest(CreateTimeOffUseCase.TimeOffCheck body) {
        return Single.defer(() -> api().checkTimeOffRequest(body));
    }

    public Single<RecordResponse<TimeOff>> cancelTimeOffSingle(String timeOffId) {
        return Single.defer(() -> api().cancelTimeOffSingle(timeOffId));
    }

    // endregion

    // region Worker and business -----------------------------------------------------------------

    public Observable<LocationRest> getLocations(String enterpriseId) {
        // Two overloads with different reactive types: without coordinates an Observable, with
        // latitude and longitude, passed as text, a Single.
        return Observable.defer(() -> api().getLocations(enterpriseId));
    }

    public Single<LocationRest> getLocations(String enterpriseId, String latitude, String longitude) {
        return Single.defer(() -> api().getLocations(enterpriseId, latitude, longitude));
    }

    public Observable<LocationRest> editLocation(LocationListRequestRest locationListRequestRest) {
        return Observable.defer(() -> api().editLocation(locationListRequestRest));
    }

    public Single<ChatProviderToken> authenticateSingle(String type, String sessionId) {
        // Takes the session id as an argument instead of reading it from the settings. The
        // interceptor still adds the stored one as a header when one is present.
        return Single.defer(() -> api().authenticateSingle(type, sessionId));
    }

    public Single<NotificationRecordsRest> getNotificationPreferencesSingle(String enterpriseId, String workerId) {
        return Single.defer(() -> api().getNotificationPreferencesSingle(enterpriseId, workerId));
    }

    public Single<NotificationRecordsRest> setNotificationPreferencesSingle(NotificationRecordsRest body) {
        // Sends the whole preferences record back; the answer has the same type.
        return Single.defer(() -> api().setNotificationPreferencesSingle(body));
    }

    /** A colleague's profile. */
    public Single<co.velrevel.client.activities.profile.TeamMemberProfile> getTeamMemberProfile(String workerId) {
        return Single.defer(() -> api().getTeamMemberProfile(workerId));
    }

    /** A worker's shifts of the week that starts on the given day of the year. */
    public Single<co.velrevel.client.models.rest.WorkerShiftsRest> getWorkerShifts(String workerId, int year, int weekStartDayOfTheYear) {
        return Single.defer(() -> api().getWorkerShifts(workerId, year, weekStartDayOfTheYear));
    }

    public Single<TimeclockPinRest> getTimeClockPin(String workerId) {
        return Single.defer(() -> api().getTimeClockPin(workerId));
    }

    public Single<BaseResponse> logOut(String sourceSystem) {
        // Uses the current client like any other call; nothing here clears the stored session.
        return Single.defer(() -> api().logOut(sourceSystem));
    }

    public Single<BusinessConfigRest> getBusinessConfig() {
        return Single.defer(() -> api().getBusinessConfig());
    }

    /**
     * The configuration template of the worker's home business (settings key "businessId"),
     * reduced to the params the app reads.
     */
    public Single<SimplifiedConfigTemplateModel> getConfigTemplate() {
        // businessId is read from the settings at subscription, so null is passed when none is
        // stored. The template type is always CONFIG_TEMPLATE_TYPE.
        return Single.defer(() -> api().getTemplateForBusiness(legionPrefsManager.get("businessId"), CONFIG_TEMPLATE_TYPE))
                .map(LegionService::simplify);
    }

    /**
     * Keeps only each param's category and boolean value. RxJava 2 never emits null from a Single,
     * so rest is always set here.
     */
    private static SimplifiedConfigTemplateModel simplify(BusinessTemplateRest rest) {
        final BusinessTemplateRest.Record record = rest.getRecord();
        // A template without a record becomes a model whose record is null.
        if (record == null) {
            return new SimplifiedConfigTemplateModel(null);
        }
        List<SimplifiedConfigTemplateModel.Record.Param> params = null;
        // A null params list stays null rather than becoming empty, so callers can tell the two
        // apart.
        if (record.getParams() != null) {
            params = new ArrayList<>();
            for (BusinessTemplateRest.Param param : record.getParams()) {
                // Null entries stay null so positions line up. For example, params [(category A,
                // true), null] become [Param(A, true), null].
                params.add(param == null ? null
                        : new SimplifiedConfigTemplateModel.Record.Param(param.getCategory(), param.getBooleanValue()));
            }
        }
        return new SimplifiedConfigTemplateModel(new SimplifiedConfigTemplateModel.Record(params));
    }

    // endregion
    public Single<co.velrevel.client.models.rest.LegionPayTokenResponse> getLegionPayToken(String appId) {
        // Sits outside the regions, with the same deferred lookup as every other call.
        return Single.defer(() -> api().getLegionPayToken(appId));
    }
}
