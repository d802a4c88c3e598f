/*
 * Declares, as a Retrofit interface, the HTTP endpoints the worker-facing client calls. They cover
 * activation, activities, shifts and shift offers, swaps and covers, time off and accruals,
 * availability, schedule preferences, messaging and announcements, legal documents and business
 * configuration. Retrofit builds the implementation at run time, so each method becomes one
 * request whose path, query values, headers and body come from its annotations and arguments,
 * resolved against the Retrofit base URL. The return type picks how the result arrives: an RxJava
 * Single or Observable of a parsed model, a raw ResponseBody, a Response wrapper that exposes the
 * status, or a plain Call. Many endpoints are declared more than once with different return types
 * or query sets, so callers choose among overloads that send the same request.
 */
package co.velrevel.client.services.api;

import co.velrevel.client.account.repositories.model.offers.ShiftOfferPreferenceResponse;
import co.velrevel.client.activities.scheduled.shift.ScheduleChangeConsentBody;
import co.velrevel.client.cloudinary.CloudinarySignatureResponse;
import co.velrevel.client.features.availability.widget.repository.rest.BusinessHoursResponse;
import co.velrevel.client.features.availability.widget.repository.rest.TeamPreferencesResponse;
import co.velrevel.client.features.availability.widget.repository.rest.UpdateWorkerAvailabilityBodyRest;
import co.velrevel.client.models.Announcement;
import co.velrevel.client.models.AnnouncementList;
import co.velrevel.client.models.CommentBody;
import co.velrevel.client.models.CommentResponse;
import co.velrevel.client.models.DocumentAcknowledged;
import co.velrevel.client.models.DocumentContent;
import co.velrevel.client.models.LegalDocument;
import co.velrevel.client.models.MyLocation;
import co.velrevel.client.models.Profile;
import co.velrevel.client.models.TimeOffConfigRest;
import co.velrevel.client.models.TogglesResponse;
import co.velrevel.client.models.chat.ChatProviderToken;
import co.velrevel.client.models.chat.ChatUsersResponse;
import co.velrevel.client.models.rest.AccountAuthInfoRest;
import co.velrevel.client.models.rest.AccountDetailRest;
import co.velrevel.client.models.rest.AccruedTimeOffDataRest;
import co.velrevel.client.models.rest.ActivateUserResponse;
import co.velrevel.client.models.rest.ActivateUserRest;
import co.velrevel.client.models.rest.AnnouncementCountResponse;
import co.velrevel.client.models.rest.AnnouncementDeleteRequestRest;
import co.velrevel.client.models.rest.AnnouncementReadRequestRest;
import co.velrevel.client.models.rest.AnnouncementTargetedCountResponse;
import co.velrevel.client.models.rest.AvailabilityRequestResponse;
import co.velrevel.client.models.rest.AvailabilityRest;
import co.velrevel.client.models.rest.AvailavilityRequestRest;
import co.velrevel.client.models.rest.BaseResponse;
import co.velrevel.client.models.rest.BusinessConfigRest;
import co.velrevel.client.models.rest.BusinessDayDetailRest;
import co.velrevel.client.models.rest.BusinessDetailsRest;
import co.velrevel.client.models.rest.BusinessPreferencesRest;
import co.velrevel.client.models.rest.BusinessTemplateRest;
import co.velrevel.client.models.rest.ClockInStatusRest;
import co.velrevel.client.models.rest.ComPreferencesRest;
import co.velrevel.client.models.rest.ConsentRest;
import co.velrevel.client.models.rest.CoverListRequestRest;
import co.velrevel.client.models.rest.CoverShiftRest;
import co.velrevel.client.models.rest.CreateShiftSwapOffersListRequestRest;
import co.velrevel.client.models.rest.CreateTimeOffResponseRest;
import co.velrevel.client.models.rest.DemandPredictionResponseRest;
import co.velrevel.client.models.rest.EditNoteRequestRest;
import co.velrevel.client.models.rest.EmployeePerformanceRest;
import co.velrevel.client.models.rest.EnterpriseDetailsRest;
import co.velrevel.client.models.rest.FeatureRecords;
import co.velrevel.client.models.rest.LegionPayTokenResponse;
import co.velrevel.client.models.rest.LocationListRequestRest;
import co.velrevel.client.models.rest.LocationRest;
import co.velrevel.client.models.rest.MyLocationRest;
import co.velrevel.client.models.rest.MyLocationSearchRest;
import co.velrevel.client.models.rest.NeedUpdateResponse;
import co.velrevel.client.models.rest.NewWorkerShiftsRest;
import co.velrevel.client.models.rest.NotificationRecordsRest;
import co.velrevel.client.models.rest.OrganizationHierarchyRest;
import co.velrevel.client.models.rest.PTORequestRest;
import co.velrevel.client.models.rest.PublishShiftRequestRest;
import co.velrevel.client.models.rest.RecommendationsRest;
import co.velrevel.client.models.rest.RecordResponse;
import co.velrevel.client.models.rest.ScheduleRest;
import co.velrevel.client.models.rest.ScheduleWorkerShiftRest;
import co.velrevel.client.models.rest.SearchChatUsersResponse;
import co.velrevel.client.models.rest.ShiftOfferRest;
import co.velrevel.client.models.rest.ShiftSwapOffersListRequestRest;
import co.velrevel.client.models.rest.SingleRecordResponse;
import co.velrevel.client.models.rest.TimeclockPinRest;
import co.velrevel.client.models.rest.UnreadNewsCountRest;
import co.velrevel.client.models.rest.UpdatedWorkersRest;
import co.velrevel.client.models.rest.WeekScheduleAcknowledgmentResponse;
import co.velrevel.client.models.rest.WorkerProfileRest;
import co.velrevel.client.models.rest.WorkerRest;
import co.velrevel.client.models.rest.WorkerSearchRest;
import co.velrevel.client.models.rest.WorkerShiftPublishRequestRest;
import co.velrevel.client.models.rest.WorkerShiftSummaryRest;
import co.velrevel.client.models.rest.WorkerShiftsRest;
import co.velrevel.client.models.rest.WorkerShiftsThatRequireConsentResponse;
import co.velrevel.client.models.rest.announcement.GetAnnouncementResponse;
import co.velrevel.client.models.rest.appratings.AppRatingsRest;
import co.velrevel.client.models.rest.business.details.BusinessDetailsResponse;
import co.velrevel.client.models.rest.counties.GetCountriesResponse;
import co.velrevel.client.models.rest.counties.GetCountryStates;
import co.velrevel.client.models.rest.gfe.GetGoodFaithEstimateResponse;
import co.velrevel.client.models.rest.offer.ClaimShiftOfferResponse;
import co.velrevel.client.models.rest.preferences.schedule.SchedulePreferencesResponse;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.models.rest.schedule.WeekSchedulePreferencesResponse;
import co.velrevel.client.models.rest.timeoff.TimeOffListRest;
import co.velrevel.client.news.feed.debug.NewsPostBody;
import co.velrevel.client.rateapp.PostMobileRatingResponseRest;
import co.velrevel.client.repository.business.BusinessRest;
import co.velrevel.client.repository.config.template.PayNowConfigModel;
import co.velrevel.client.repository.config.template.UserLocaleRecord;
import co.velrevel.client.repository.policy.HourlyRatePolicyResponse;
import co.velrevel.client.repository.schedule.WeeklySchedulePreferenceResponse;
import co.velrevel.client.repository.settings.shiftswapoffer.GetShiftSwapOfferSettingsRest;
import co.velrevel.client.schedulepreferences.UpdateSchedulePreferencesRest;
import co.velrevel.client.timeoff.features.legacy.create.usecase.LegacyCreateTimeOffUseCase;
import co.velrevel.client.timeoff.features.legacy.model.rest.LegacyTimeOffOptionRest;
import co.velrevel.client.timeoff.implementations.CreateTimeOffUseCase;
import co.velrevel.client.timeoff.implementations.rest.CreateTimeOffRequest;
import co.velrevel.client.timeoff.models.WorkerTimeOffAccrualRest;
import co.velrevel.client.ui.ai.TranslationRequestRest;
import co.velrevel.client.ui.ai.TranslationResponseRest;
import co.velrevel.client.ui.notes.models.ScheduleNotesResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import models.AggregatedTimeOff;
import models.ScheduleWorkerShift;
import models.TimeOff;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tabs.schedule.offers.rest.CancelOfferDeclineBody;
import tabs.schedule.offers.rest.OffersRequestBody;
import tabs.schedule.offers.rest.RecommendedShiftOffersResponse;

public interface LegionApi {

    //region Auth
    @POST("worker/me/activate")
    Single<Response<ActivateUserResponse>> activateUser(@Body ActivateUserRest activateUserRest);
    //endregion

    //region User

    @GET("activities/")
    Single<ResponseBody> getActivitiesSingle(@Query("unreadOnly") String unreadOnly, @Query("sort") String sort, @Query("categoryFilters") String categoryFilters, @Query("page") int page);

    /**
     * Returns the raw body, so the caller parses the count itself and must close the body when
     * done.
     */
    @GET("activities/count")
    Single<ResponseBody> getActivitiesCountSingle();

    /**
     * A PUT with no body: both values travel in the query string, the timestamp as its decimal
     * long value, and a null categoryFilters is simply omitted.
     */
    @PUT("activities/read")
    Single<ResponseBody> readActivitiesSingle(@Query("timestamp") long timestamp, @Query("categoryFilters") String categoryFilters);

    /**
     * Both values are substituted into the path and URL-encoded, so the action string chooses
     * which endpoint is hit. For example, activityId "a1" with action "x" gives activities/a1/x.
     */
    @PUT("activities/{activityId}/{action}")
    Observable<ResponseBody> setActivityAction(@Path("activityId") String activityId, @Path("action") String action);

    /**
     * This method and the next two all request the same account URL, and they differ only in how
     * the reply is handed back. The workerId placeholder is filled from the userId argument,
     * because the annotation value, not the parameter name, selects the placeholder.
     */
    @GET("worker/account/{workerId}")
    Single<ResponseBody> getProfile(@Path("workerId") String userId);

    /**
     * The same account document is requested, but the converter maps it straight into Profile, so
     * only fields Profile declares are kept.
     */
    @GET("worker/account/{workerId}")
    Single<Profile> getOnBoardingCompletedTimestamp(@Path("workerId") String userId);

    @GET("worker/account/{workerId}")
    Observable<ResponseBody> getOnBoardingCompletedTimestampLegacy(@Path("workerId") String userId);

    /**
     * The path carries no worker id, unlike the calls above, so nothing in the request names whose
     * account is wanted.
     */
    @GET("worker/account")
    Single<AccountDetailRest> getWorkerAccountDetails();

    /**
     * A PUT with no body; the business id is the only input and the reply is parsed into the
     * generic BaseResponse.
     */
    @PUT("business/cacheUserVisit/{businessId}")
    Single<BaseResponse> cacheUserVisit(@Path("businessId") String businessId);

    /**
     * Sends a PUT to the shift's drop path. The optional message is URL-encoded as a query
     * parameter and is left off entirely when null.
     */
    @PUT("workers/me/shifts/{shiftId}/drop")
    Observable<ScheduleWorkerShiftRest> requestSwap(@Path("shiftId") String shiftId, @Query("message") String message);

    /**
     * Targets the cancelOffers path for one shift and returns the updated shift model as a Single.
     */
    @PUT("workers/me/shifts/{shiftId}/cancelOffers")
    Single<ScheduleWorkerShiftRest> cancelOfferSingle(@Path("shiftId") String shiftId);

    /**
     * Offers are read per shift here, unlike the week-wide offer listings further down.
     */
    @GET("workers/me/shifts/{shiftId}/shiftSwapOffers")
    Single<ShiftOfferRest> getSwapOffersOfShiftSingle(@Path("shiftId") String shiftId);

    /**
     * The searchText is URL-encoded into the query; when it is null, only the shift id is sent.
     */
    @GET("workershifts/{shiftId}/searchWorker")
    Single<WorkerSearchRest> getSearchWorker(@Path("shiftId") String shiftId, @Query("searchText") String searchText);

    @GET("workers/me/replacementShifts/{shiftId}")
    Single<ScheduleWorkerShiftRest> getSwapRequestList(@Path("shiftId") String shiftId);

    @GET("workershifts/{shiftId}")
    Single<ScheduleWorkerShiftRest> getShiftDetailSingle(@Path("shiftId") String shiftId);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * The same download as the Observable form above, for callers that expect exactly one result.
     */
    @GET
    Single<ResponseBody> downloadFileSingle(@Url String url);

    /**
     * This method and the offerId overload below share one name; Java picks between them by
     * argument count.
     */
    @GET("workers/me/shiftOffers")
    Observable<ShiftOfferRest> getShiftOrdersUrl();

    /**
     * Adds the offer id as a path segment, so one offer is requested instead of the list.
     */
    @GET("workers/me/shiftOffers/{offerId}")
    Observable<ShiftOfferRest> getShiftOrdersUrl(@Path("offerId") String offerId);

    /**
     * Three Single overloads follow on the same path: no filter, a week, or a week plus locations.
     */
    @GET("workers/me/shiftOffers")
    Single<ShiftOfferRest> getShiftOrdersUrlSingle();

    /**
     * The week is named by year and weekStartDayOfTheYear; both are ints, so both are always sent,
     * even when 0.
     */
    @GET("workers/me/shiftOffers")
    Single<ShiftOfferRest> getShiftOrdersUrlSingle(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear);

    /**
     * Each list element becomes its own locationFilter parameter, so [a, b] gives
     * locationFilter=a&locationFilter=b. An empty list adds none, and null elements are skipped.
     */
    @GET("workers/me/shiftOffers")
    Single<ShiftOfferRest> getShiftOrdersUrlSingle(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear, @Query("locationFilter") List<String> locationIdList);

    /**
     * Here sessionId is a query parameter. Page and size are primitives and always sent; any
     * String argument that is null is dropped from the URL.
     */
    @GET("worker/availabilityChangeRequest")
    Single<AvailavilityRequestRest> getAvailabilityRequestList(@Query("sessionId") String sessionId, @Query("workerId") String workerId,
                                                               @Query("businessId") String businessId, @Query("sort") String sort,
                                                               @Query("page") int page, @Query("size") int size);

    /**
     * Unlike the list call above, sessionId goes in a request header; Retrofit omits the header
     * when the value is null.
     */
    @PUT("workers/availabilityChangeRequest/{changeRequestId}/cancel")
    Single<ResponseBody> cancelAvailabilityRequest(@Header("sessionId") String sessionId, @Path("changeRequestId") String changeRequestId);

    @GET("business/configuration")
    Single<BusinessConfigRest> getBusinessConfig();

    /**
     * The date bounds are passed as preformatted strings, unchanged, so the caller decides their
     * format.
     */
    @GET("worker/timeOffs")
    Observable<RecordResponse<TimeOff>> getMyTimeOffs(@Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("workerId") String workerId, @Query("businessId") String businessId);

    /**
     * The same request as the Observable form above, but delivered as a Single.
     */
    @GET("worker/timeOffs")
    Single<RecordResponse<TimeOff>> getMyTimeOffsSingle(@Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("workerId") String workerId, @Query("businessId") String businessId);

    /**
     * Cancels by id through a PUT with no body and returns the time-off record wrapper, not a bare
     * status.
     */
    @PUT("worker/timeOffs/{timeoffId}/cancel")
    Single<RecordResponse<TimeOff>> cancelTimeOffSingle(@Path("timeoffId") String timeoffId);

    /**
     * The same endpoint with paging and sorting added. Page and size are always sent, and a null
     * sort is left out.
     */
    @GET("worker/timeOffs")
    Single<RecordResponse<TimeOff>> getMyTimeOffsPage(
        @Query("fromDate") String fromDate,
        @Query("toDate") String toDate,
        @Query("workerId") String workerId,
        @Query("businessId") String businessId,
        @Query("page") int page,
        @Query("size") int size,
        @Query("sort") String sort
    );

    /**
     * The enterprise id travels as the engagementEnterpriseId header rather than as a query value.
     */
    @GET("worker/me/locations")
    Single<MyLocationRest> getMyLocations(@Header("engagementEnterpriseId") String enterpriseId);

    /**
     * The same POST as the next method; this form leaves the reply body unparsed for the caller.
     */
    @POST("worker/timeOffs")
    Observable<ResponseBody> createTimeOffRequest(@Body PTORequestRest rest);

    /**
     * Parses the creation reply into CreateTimeOffResponseRest instead of returning the raw body.
     */
    @POST("worker/timeOffs")
    Single<CreateTimeOffResponseRest> createTimeOffRequestSingle(@Body PTORequestRest rest);

    /**
     * The map is serialized by the configured converter as the request body, with each key holding
     * a list of strings.
     */
    @POST("worker/dynamicOnboard")
    Single<BaseResponse> onboardActivate(@Body Map<String, List<String>> map);

    @POST("worker/me/onboard")
    Single<BaseResponse> onboardActivate();

    /**
     * Uses a v1 path prefix, unlike the v1.1 messaging calls below.
     */
    @GET("v1/newsfeed/count")
    Single<UnreadNewsCountRest> getUnreadNewsCount();

    //endregion

    //region Generic

    @GET("metadata/queryAllCountries")
    Single<GetCountriesResponse> getAllCountries();

    /**
     * The country code is the only filter; a null code is omitted from the query.
     */
    @GET("metadata/queryState")
    Single<GetCountryStates> getCountryStates(@Query("countryCode") String countryCode);

    /**
     * The workerId query value comes from the userId argument.
     */
    @GET("worker/queryLocale")
    Single<UserLocaleRecord> getUserLocale(@Query("workerId") String userId);

    /**
     * This method and the next request the same latest-version endpoint: one parses the reply, the
     * other hands back the raw body.
     */
    @GET("clientVersions/latest")
    Single<NeedUpdateResponse> checkForUpdates();

    @GET("clientVersions/latest")
    Observable<ResponseBody> getIfNeedUpdateLegacy();

    //endregion

    //region New Api Interface

    @GET("payNow/configs")
    Single<PayNowConfigModel> getPayNowConfig();

    /**
     * Lists documents filtered only by version; getDocumentByType below adds a type filter on the
     * same path.
     */
    @GET("worker/me/legalDocuments")
    Observable<ResponseBody> getLegalDocuments(@Query("version") String version);

    /**
     * Parses the list into a RecordResponse of LegalDocument, with both type and version as query
     * values.
     */
    @GET("worker/me/legalDocuments")
    Single<RecordResponse<LegalDocument>> getDocumentByType(@Query("type") String type, @Query("version") String version);

    /**
     * Uses the legaldocument path in lowercase, a separate endpoint from legalDocuments, and
     * filters by type.
     */
    @GET("legaldocument/initial")
    Observable<ResponseBody> getInitialLegalDocuments(@Query("type") String type);

    /**
     * A POST with no body; the document id in the path is the whole request.
     */
    @POST("worker/me/legalDocuments/{docId}/acknowledge")
    Single<RecordResponse<DocumentAcknowledged>> acknowledgeDocument(@Path("docId") String id);

    /**
     * This method and the next fetch the same content URL; the next one parses it into
     * DocumentContent.
     */
    @GET("legalDocuments/{docId}/content")
    Observable<ResponseBody> getLegalDocumentContent(@Path("docId") String id);

    @GET("legalDocuments/{docId}/content")
    Single<RecordResponse<DocumentContent>> getLegalDocumentConsentForOnboarding(@Path("docId") String id);

    /**
     * This method and the next differ only in RxJava type, Observable versus Single.
     */
    @GET("business/getBusinessPreferences/{businessId}")
    Observable<BusinessPreferencesRest> getBusinessPreferencesServiceLegacy(@Path("businessId") String businessId);

    @GET("business/getBusinessPreferences/{businessId}")
    Single<BusinessPreferencesRest> getBusinessPreferencesService(@Path("businessId") String businessId);

    /**
     * This method and the next three all fetch business/getBusiness; each one parses the same
     * reply into a different model or leaves it raw.
     */
    @GET("business/getBusiness/{businessId}")
    Single<MyLocation> getLocationDetails(@Path("businessId") String businessId);

    @GET("business/getBusiness/{businessId}")
    Observable<ResponseBody> getBusinessDetailsServiceLegacy(@Path("businessId") String businessId);

    @GET("business/getBusiness/{businessId}")
    Single<BusinessDetailsRest> getBusinessDetailsService(@Path("businessId") String businessId);

    @GET("business/getBusiness/{businessId}")
    Single<BusinessRest> getBusinessSingle(@Path("businessId") String businessId);


    /**
     * Same enterprise query as the next method, which parses the reply into EnterpriseDetailsRest.
     */
    @GET("business/queryEnterpriseById")
    Observable<ResponseBody> getEnterpriseDetailLegacy(@Query("enterpriseId") String enterpriseId);

    @GET("business/queryEnterpriseById")
    Single<EnterpriseDetailsRest> getEnterpriseDetail(@Query("enterpriseId") String enterpriseId);

    /**
     * Takes no arguments; the request carries no business or worker id.
     */
    @GET("business/queryFeature")
    Single<FeatureRecords> getFeatures();

    /**
     * A POST whose three values all go in the query string, with no body. ackTime is sent as a
     * long, and startOfWeek as a preformatted string.
     */
    @POST("schedule/ackEmployeeWeeklySchedule")
    Single<BaseResponse> ackSchedule(@Query("startOfWeek") String startOfWeek, @Query("ackTime") long ackTime, @Query("device") String device);

    /**
     * Asks whether the week named by startOfWeek has already been acknowledged, keyed the same way
     * as ackSchedule.
     */
    @GET("schedule/isAckWeeklySchedule")
    Single<WeekScheduleAcknowledgmentResponse> isAckWeeklySchedule(@Query("startOfWeek") String startOfWeek);

    /**
     * Keyed by the same startOfWeek string as the acknowledgment calls above.
     */
    @GET("schedule/getGlobalSchedulePreferences")
    Single<WeekSchedulePreferencesResponse> getGlobalSchedulePreferences(@Query("startOfWeek") String startOfWeek);

    //region Time Sheets

    /** A colleague's profile. */
    @GET("worker/{workerId}/profile")
    Single<co.velrevel.client.activities.profile.TeamMemberProfile> getTeamMemberProfile(@Path("workerId") String workerId);

    /**
     * Fetches the worker's time clock PIN by putting the worker id in the path.
     */
    @GET("worker/{workerId}/pin")
    Single<TimeclockPinRest> getTimeClockPin(@Path("workerId") String workerId);

    /**
     * The location id is sent as a header named locationId, not in the query string.
     */
    @GET("worker/clockStatus")
    Single<ClockInStatusRest> getClockInStatus(@Header("locationId") String locationId);

    /**
     * The body type is the TimeOffCheck nested in the legacy create use case. The non-legacy check
     * below posts a different nested type to another path.
     */
    @POST("worker/accrued/timeOffs/check")
    Single<BaseResponse> checkTimeOffRequestLegacy(@Body LegacyCreateTimeOffUseCase.TimeOffCheck body);

    /**
     * Options are filtered by the location id in the query.
     */
    @GET("timeoff/options")
    Single<LegacyTimeOffOptionRest> getLegacyTimeOffOptions(@Query("locationId") String locationId);

    /**
     * The workerId query value comes from the userId argument, and both ids are optional.
     */
    @GET("worker/queryTimeOffConfig")
    Single<TimeOffConfigRest> getTimeOffConfig(@Query("workerId") String userId, @Query("timeOffReasonId") String timeOffReasonId);

    /**
     * The counterpart of checkTimeOffRequestLegacy: it posts CreateTimeOffUseCase.TimeOffCheck to
     * the accruedLedger path.
     */
    @POST("worker/accruedLedger/check")
    Single<BaseResponse> checkTimeOffRequest(@Body CreateTimeOffUseCase.TimeOffCheck body);

    // region Accrual -----------------------------------------------------------------------------

    @GET("worker/{workerId}/accrued/timeOffs")
    Single<AccruedTimeOffDataRest> getAccruedTimeOffData(@Path("workerId") String workerId);

    /**
     * Reads the ledger through the accruedLedger path, separate from the accrued/timeOffs data
     * above.
     */
    @GET("worker/{workerId}/accruedLedger")
    Single<WorkerTimeOffAccrualRest> getUserLedger(@Path("workerId") String workerId);

    /**
     * Combines a path id and a JSON body, and returns the same response model as the older
     * createTimeOffRequestSingle.
     */
    @POST("worker/{workerId}/timeOffRequest")
    Single<CreateTimeOffResponseRest> createTimeOffRequestV2(@Path("workerId") String workerId, @Body CreateTimeOffRequest body);

    /**
     * This method and the next three all query one timeOffRequest path with different parameter
     * sets. includePending is a primitive boolean, so it is always sent as true or false.
     */
    @GET("worker/{workerId}/timeOffRequest")
    Observable<TimeOffListRest> getTimeOffListV2Observable(@Path("workerId") String workerId, @Query("fromDate") String fromDate,
                                                           @Query("includePending") boolean includePending);

    /**
     * Overloaded with the next method; Java tells them apart by parameter count, since only the
     * next one takes toDate.
     */
    @GET("worker/{workerId}/timeOffRequest")
    Single<TimeOffListRest> getTimeOffListV2Single(@Path("workerId") String workerId, @Query("fromDate") String fromDate,
                                                   @Query("includePending") boolean includePending, @Query("page") int page, @Query("size") int size);

    /**
     * Adds toDate between fromDate and includePending. A null toDate leaves the range open at the
     * end.
     */
    @GET("worker/{workerId}/timeOffRequest")
    Single<TimeOffListRest> getTimeOffListV2Single(@Path("workerId") String workerId, @Query("fromDate") String fromDate,
                                                   @Query("toDate") String toDate, @Query("includePending") boolean includePending, @Query("page") int page,
                                                   @Query("size") int size);

    /**
     * Sends size without page, so the server's default page applies.
     */
    @GET("worker/{workerId}/timeOffRequest")
    Single<TimeOffListRest> getTimeOffListV2(@Path("workerId") String workerId, @Query("fromDate") String fromDate, @Query("includePending") boolean includePending, @Query("size") int size);

    /**
     * Cancels through the accrualLedger path, not worker/timeOffs, and returns only a
     * BaseResponse.
     */
    @PUT("worker/accrualLedger/{timeOffRequestId}/cancel")
    Single<BaseResponse> cancelTimeOffV2(@Path("timeOffRequestId") String timeOffRequestId);

    // endregion
    @GET("schedule/queryScheduleRoleConfig")
    Single<ScheduleRoleConfigRest> getScheduleRoleConfig(@Query("subscriptionFlag") boolean subscriptionFlag, @Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear, @Query("level") String level);

    /**
     * Filters by business id only, with no date range.
     */
    @GET("worker/aggregatedTimeOffs")
    Observable<RecordResponse<AggregatedTimeOff>> getAggregatedTimeOffs(@Query("businessId") String businessId);

    //endregion Time Sheets

    // region WorkerShifts ------------------------------------------------------------------------

    @GET("workershifts/getWorkerShiftsForUser/{workerId}")
    Single<WorkerShiftsRest> getWorkerShifts(@Path("workerId") String userId, @Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    /**
     * Uses the literal segment me in place of a worker id. This method and the next two request
     * the same URL.
     */
    @GET("workershifts/getWorkerShiftsForUser/me")
    Observable<ScheduleWorkerShiftRest> getWeekSchedules(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    /**
     * The same request as getWeekSchedules, delivered as a Single.
     */
    @GET("workershifts/getWorkerShiftsForUser/me")
    Single<ScheduleWorkerShiftRest> getWeekSchedulesSingle(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    /**
     * The same URL again, parsed into WorkerShiftsRest instead of ScheduleWorkerShiftRest.
     */
    @GET("workershifts/getWorkerShiftsForUser/me")
    Observable<WorkerShiftsRest> getWeeklySchedules(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    /**
     * Combines a header, a path id and a boolean query; the boolean is always sent.
     */
    @GET("workers/{workerId}/shifts")
    Observable<NewWorkerShiftsRest> getSchedulesOfWorker(@Header("engagementEnterpriseId") String engagementId, @Path("workerId") String workerId, @Query("includeCurrentShift") boolean includeCurrentShift);

    /**
     * This method and the next share a URL and differ only in RxJava type.
     */
    @GET("workershifts/getWorkerShiftsSummaryForUser/me")
    Observable<WorkerShiftSummaryRest> getScheduleSummary(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    @GET("workershifts/getWorkerShiftsSummaryForUser/me")
    Single<WorkerShiftSummaryRest> getSingleScheduleSummary(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    /**
     * A POST that sends the whole subscription list as the body; the three GETs below read the
     * same path.
     */
    @POST("workers/locationSubscriptions")
    Observable<LocationRest> editLocation(@Body LocationListRequestRest locationListRequestRest);

    /**
     * Filters subscriptions by enterprise id only.
     */
    @GET("workers/locationSubscriptions")
    Observable<LocationRest> getLocations(@Query("enterpriseId") String enterpriseId);

    /**
     * Coordinates are sent as strings, unchanged; a null latitude or longitude is dropped from the
     * query.
     */
    @GET("workers/locationSubscriptions")
    Single<LocationRest> getLocations(@Query("enterpriseId") String enterpriseId, @Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET("workers/locationSubscriptions")
    Single<LocationRest> getLocationsByEnterpriseId(@Query("enterpriseId") String enterpriseId);

    /**
     * Deletes one subscription by id through the path.
     */
    @DELETE("workers/locationSubscriptions/{id}")
    Single<BaseResponse> deleteLocationSubscription(@Path("id") String id);

    /**
     * A POST with no body; only the worker id in the path is sent.
     */
    @POST("workers/locationSubscriptions/autosubscribe/{workerId}")
    Single<BaseResponse> autoSubscribeForLocation(@Path("workerId") String workerId);

    /**
     * Claims a swap offer by id and parses the claim result.
     */
    @PUT("workers/me/shiftSwapOffers/{shiftOfferId}/claim")
    Single<ClaimShiftOfferResponse> claimSwapShiftOffer(@Path("shiftOfferId") String shiftOfferId);

    /**
     * The consent is sent entirely in the JSON body.
     */
    @POST("schedule/consentScheduleChange")
    Single<BaseResponse> postScheduleChangeConsent(@Body ScheduleChangeConsentBody scheduleChangeConsentBody);

    /**
     * A DELETE that carries customPublishText in the query string, not in a body.
     */
    @DELETE("workershifts/{shiftId}/delete")
    Single<PublishShiftRequestRest> deleteShift(@Path("shiftId") String shiftId, @Query("customPublishText") String customPublishText);

    /**
     * The publish options are sent as the body of a PUT.
     */
    @PUT("workershifts/{shiftId}/publish")
    Single<PublishShiftRequestRest> publishWorkerShift(@Path("shiftId") String shiftId, @Body WorkerShiftPublishRequestRest workerShiftPublishRequestRest);

    /** Gives the shift to another worker (the candidates page's reassign and assign). */
    @PUT("workershifts/{shiftId}/reassign")
    Single<PublishShiftRequestRest> reassignWorkerShift(@Path("shiftId") String shiftId, @Query("workerId") String workerId, @Query("customPublishText") String customPublishText);

    /** Offers the shift as an open shift to the selected workers only. */
    @PUT("workershifts/{shiftId}/publishToWorkers")
    Single<PublishShiftRequestRest> publishWorkerShiftToWorkers(@Path("shiftId") String shiftId, @Query("workerIds") List<String> workerIds, @Query("customPublishText") String customPublishText);

    // endregion ----------------------------------------------------------------------------------

    @GET("employee/perfrewards/")
    Single<EmployeePerformanceRest> getEmployeePerfRewards(@Header("locationId") String locationId);

    /**
     * This endpoint's week key is weekStartDayOfYear, without The, unlike the shift endpoints, so
     * the query names must match per endpoint.
     */
    @GET("business/queryBusinessHours")
    Single<BusinessHoursResponse> getBusinessHours(@Query("level") String level, @Query("year") int year, @Query("weekStartDayOfYear") int weekStartDayOfYear, @Query("workerId") String workerId);

    // Region Policy ------------------------------------------------------------------------------

    @GET("policy/queryHourlyRatePolicy")
    Single<HourlyRatePolicyResponse> getHourlyRatePolicy(@Query("level") String businessId, @Query("startOfWeek") String year);

    /**
     * Both the business id and the template type go in the query string.
     */
    @GET("configTemplate/getTemplateForBusiness")
    Single<BusinessTemplateRest> getTemplateForBusiness(@Query("businessId") String businessId, @Query("type") String type);

    // endregion ----------------------------------------------------------------------------------

    // region Isolated API's ----------------------------------------------------------------------

    @POST("recommendation/recommendOpenShifts")
    Single<RecommendedShiftOffersResponse> getShiftOfferRecommendations(@Body OffersRequestBody offersRequestBody);

    /**
     * Mixes query values and a body on one POST: the week and worker go in the URL and the offer
     * data in the body.
     */
    @POST("recommendation/unSeenOpenShifts")
    Single<BaseResponse> cancelDeclineRecommendedShiftOffer(@Query("year") int year, @Query("weekStartDayOfYear") int weekStartDayOfYear, @Query("workerId") String workerId, @Body CancelOfferDeclineBody cancelOfferDeclineBody);

    /**
     * The action path segment selects what happens to the offer; for example, action "x" gives
     * workers/me/shiftOffers/{id}/x.
     */
    @PUT("workers/me/shiftOffers/{offerId}/{action}")
    Single<ClaimShiftOfferResponse> updateOpenShiftOffer(@Path("offerId") String shiftOfferId, @Path("action") String action);

    /**
     * Uses the worker/me prefix, not workers/me, so it is a different endpoint from the offer
     * calls above.
     */
    @GET("worker/me/shiftOffers/{offerId}")
    Single<ShiftOfferRest> getOpenShiftOfferClaimStatus(@Path("offerId") String shiftOfferId);

    /**
     * A POST with no body that uses the shift id, not an offer id, in the path.
     */
    @POST("worker/me/shiftOffers/{shiftId}/createAndClaim")
    Single<ClaimShiftOfferResponse> createOpenShiftOffer(@Path("shiftId") String shiftId);

    /**
     * Returns candidate recommendations for one shift.
     */
    @GET("workershifts/{shiftId}/recommendations")
    Single<RecommendationsRest> getRecommendations(@Path("shiftId") String shiftId);

    /**
     * Names one day by year, week start and dayOfTheWeek index; adjust is always sent because it
     * is a primitive.
     */
    @GET("workershifts/getWorkerShiftsForBusinessDay")
    Single<BusinessDayDetailRest> getBusinessDayDetailByDate(@Query("businessId") String businessId, @Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay, @Query("dayOfTheWeek") int index, @Query("adjustDayOfTheWeek") boolean adjust);

    /**
     * Declared identically to getBusinessDayDetailByDate; only the method name differs.
     */
    @GET("workershifts/getWorkerShiftsForBusinessDay")
    Single<BusinessDayDetailRest> getBusinessDayDetailByDateSingle(@Query("businessId") String businessId, @Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay, @Query("dayOfTheWeek") int index, @Query("adjustDayOfTheWeek") boolean adjust);

    /**
     * The same day endpoint keyed by shift id instead of a date; no business id or week values are
     * sent.
     */
    @GET("workershifts/getWorkerShiftsForBusinessDay")
    Single<BusinessDayDetailRest> getBusinessDayShiftDetail(@Query("shiftId") String shiftId);

    /**
     * Adds shiftType to the shift-id lookup.
     */
    @GET("workershifts/getWorkerShiftsForBusinessDay")
    Single<BusinessDayDetailRest> getBusinessDayShiftDetail(@Query("shiftId") String shiftId, @Query("shiftType") String shiftType);

    /**
     * Keys the lookup by shift offer id instead of shift id.
     */
    @GET("workershifts/getWorkerShiftsForBusinessDay")
    Single<BusinessDayDetailRest> getBusinessDayShiftOfferDetail(@Query("shiftOfferId") String shiftOfferId);

    // endregion ----------------------------------------------------------------------------------

    // region Shift Cover/Swap --------------------------------------------------------------------

    @POST("workers/me/shiftCoverOffers")
    Observable<CoverShiftRest> createShiftCover(@Body CoverListRequestRest coverListRequestRest);

    /**
     * Creates swap offers from the JSON body and parses only a BaseResponse.
     */
    @POST("workers/me/shiftSwapOffers")
    Single<BaseResponse> createSwapRequest(@Body CreateShiftSwapOffersListRequestRest createShiftSwapOffersListRequestRest);

    /**
     * This method and the next fetch the same offer URL, as a Single and as an Observable.
     */
    @GET("workers/me/shiftSwapOffers/{offerId}")
    Single<ShiftOfferRest> getShiftSwapOffer(@Path("offerId") String shiftOfferId);

    @GET("workers/me/shiftSwapOffers/{offerId}")
    Observable<ShiftOfferRest> getSwapShiftOffers(@Path("offerId") String shiftOfferId);

    /**
     * Three overloads on the swap offer list follow, mirroring the shiftOffers list: with
     * locations, with a week only, and with no filter.
     */
    @GET("workers/me/shiftSwapOffers")
    Single<ShiftOfferRest> getSwapShiftOffersSingle(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear, @Query("locationFilter") List<String> locationIdList);

    /**
     * Drops the location filter, so offers for all locations in the week are requested.
     */
    @GET("workers/me/shiftSwapOffers")
    Single<ShiftOfferRest> getSwapShiftOffersSingle(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear);

    /**
     * Sends no query values at all.
     */
    @GET("workers/me/shiftSwapOffers")
    Single<ShiftOfferRest> getSwapShiftOffersSingle();

    /**
     * A PUT that carries a body, declining an open shift offer on the shiftOffers path.
     */
    @PUT("workers/me/shiftOffers/{offerId}/decline")
    Single<BaseResponse> declineShiftOffer(@Path("offerId") String shiftOfferId, @Body ShiftSwapOffersListRequestRest shiftSwapOffersListRequestRest);

    /**
     * Sends the same body type to the shiftSwapOffers path instead.
     */
    @PUT("workers/me/shiftSwapOffers/{offerId}/decline")
    Single<BaseResponse> declineShiftSwapOffer(@Path("offerId") String shiftOfferId, @Body ShiftSwapOffersListRequestRest shiftSwapOffersListRequestRest);

    // endregion ----------------------------------------------------------------------------------

    // region WeeklySchedulePreferences -----------------------------------------------------------

    @GET("worker/getWeeklyscheduleRating/me")
    Observable<ScheduleRest> getSchedules(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    /**
     * The same rating URL as getSchedules, delivered as a Single.
     */
    @GET("worker/getWeeklyscheduleRating/me")
    Single<ScheduleRest> getSchedulesSingle(@Query("year") int year, @Query("weekStartDayOfTheYear") int weekDay);

    /**
     * Both the business id and the enterprise name are query values.
     */
    @GET("business/getWeeklySchedulePreference")
    Observable<ResponseBody> getScheduleWindow(@Query("businessId") String businessId, @Query("enterpriseName") String enterpriseName);

    /**
     * Takes no arguments; the request names no business or day.
     */
    @GET("demandPrediction/getDemandPredictionForDay")
    Single<DemandPredictionResponseRest> getDemandPredictionForDaySingle();

    /**
     * The level query value comes from the businessId argument, and the week key is
     * weekStartDayOfYear.
     */
    @GET("business/getConsoleWeeklySchedulePreference")
    Single<WeeklySchedulePreferenceResponse> getWeeklySchedulePreferences(@Query("level") String businessId, @Query("year") int year, @Query("weekStartDayOfYear") int weekStartDayOfYear);

    // endregion ----------------------------------------------------------------------------------

    // region Schedule Preferences ----------------------------------------------------------------

    @GET("worker/querySchedulePreferences")
    Single<SchedulePreferencesResponse> getScheduledPreferencesLegacy(@Query("workerId") String workerId, @Query("businessId") String businessId);

    /**
     * Like the previous method, but on the schedulepreferences path and with a week added.
     */
    @GET("worker/schedulepreferences/querySchedulePreferences")
    Single<SchedulePreferencesResponse> getScheduledPreferences(@Query("workerId") String workerId, @Query("businessId") String businessId,
                                                                @Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear);

    /**
     * Posts the update body and returns the raw reply for the caller to read and close.
     */
    @POST("worker/updateSchedulePreferences")
    Single<ResponseBody> updateScheduledPreferencesLegacy(@Body UpdateSchedulePreferencesRest updateSchedulePreferencesRest);

    /**
     * Here workerId goes in the query, alongside the same body type as the previous update method.
     */
    @POST("worker/schedulepreferences/updateSchedulePreferences")
    Single<ResponseBody> updateScheduledPreferences(@Query("workerId") String workerId, @Body UpdateSchedulePreferencesRest updateSchedulePreferencesRest);

    // endregion ----------------------------------------------------------------------------------

    // region Messaging Preferences ---------------------------------------------------------------

    @GET("v1.1/messaging/preferences")
    Single<ComPreferencesRest> getMessagingPreferences();

    // endregion ----------------------------------------------------------------------------------

    // region Messaging ---------------------------------------------------------------------------

    @GET("v1.1/messaging/token")
    Single<ChatProviderToken> authenticateSingle(@Query("type") String type, @Header("sessionId") String sessionId);

    /**
     * Overloaded with the next method under the same name, but the two hit different paths.
     */
    @GET("v1.1/messaging/recipients")
    Single<ChatUsersResponse> getChatUsersSingle();

    /**
     * Searches users with paging; page and size are always sent.
     */
    @GET("v1.1/messaging/users/search")
    Single<SearchChatUsersResponse> getChatUsersSingle(@Query("search") String text, @Query("page") int page, @Query("size") int size);

    /**
     * Searches the recipients path by text, without paging.
     */
    @GET("v1.1/messaging/recipients/search")
    Single<ChatUsersResponse> getChatSingle(@Query("search") String text);

    //endregion ----------------------------------------------------------------------------------

    // region Messaging Announcements -------------------------------------------------------------

    @POST("v1.1/messaging/announcements")
    Single<ResponseBody> createAnnouncementSingle(@Header("Content-Type") String type, @Body AnnouncementList announcementList);

    /**
     * The generic type is written fully qualified because retrofit2.Response is imported under the
     * same simple name.
     */
    @GET("v1.1/messaging/announcements")
    Observable<co.velrevel.client.models.Response<Announcement>> getAnnouncement(@Query("page") int page, @Query("size") int size);

    /**
     * Adds the sent flag to the same paged list; the flag is always sent because it is a
     * primitive.
     */
    @GET("v1.1/messaging/announcements")
    Observable<co.velrevel.client.models.Response<Announcement>> getSentAnnouncement(@Query("page") int page, @Query("size") int size, @Query("sent") boolean sent);

    /**
     * This method and the next fetch the same announcement; the next one parses it into
     * GetAnnouncementResponse.
     */
    @GET("v1.1/messaging/announcements/{objectId}")
    Observable<co.velrevel.client.models.Response<Announcement>> getAnnouncementById(@Path("objectId") String objectId);

    @GET("v1.1/messaging/announcements/{objectId}")
    Single<GetAnnouncementResponse> getAnnouncementByIdSingle(@Path("objectId") String objectId);

    /**
     * This method and the next send the same PUT and differ only in their return handling.
     */
    @PUT("v1.1/messaging/announcements/{objectId}/read")
    Observable<ResponseBody> markReadAnnouncement(@Path("objectId") String objectId);

    @PUT("v1.1/messaging/announcements/{objectId}/read")
    Single<BaseResponse> markReadAnnouncementSingle(@Path("objectId") String objectId);

    /**
     * The same read path as markReadAnnouncements below, but without a body.
     */
    @PUT("v1.1/messaging/announcements/read")
    Observable<ResponseBody> markAllAsReadAnnouncement();

    /**
     * The id goes in the path before a delete segment, separate from the bulk delete at
     * v1.1/messaging/announcements/delete.
     */
    @DELETE("v1.1/messaging/announcements/{objectId}/delete")
    Observable<ResponseBody> deleteAnnouncement(@Path("objectId") String objectId);

    /**
     * The unread flag is a primitive, so it is always sent.
     */
    @GET("v1.1/messaging/announcements/count")
    Single<AnnouncementCountResponse> getAnnouncementCountUnread(@Query("unread") boolean unread);


    /**
     * Counts targeted announcements through a separate path and takes no arguments.
     */
    @GET("v1.1/messaging/targetedAnnouncements/count")
    Single<AnnouncementTargetedCountResponse> getAnnouncementTargetedCountUnread();

    // endregion ----------------------------------------------------------------------------------

    // region Messaging Comments ------------------------------------------------------------------

    @GET("v1.1/messaging/announcements/{objectId}/comments")
    Observable<co.velrevel.client.models.Response<CommentResponse>> getComments(@Path("objectId") String objectId, @Query("page") int page, @Query("size") int size);

    /**
     * The caller supplies the Content-Type header explicitly next to the comment body.
     */
    @POST("v1.1/messaging/announcements/{objectId}/comments")
    Observable<co.velrevel.client.models.Response<CommentResponse>> sendComment(@Header("Content-Type") String type, @Path("objectId") String objectId, @Body CommentBody commentBody);

    // endregion ----------------------------------------------------------------------------------

    // region Signature ---------------------------------------------------------------------------

    @POST("media/sign")
    Call<CloudinarySignatureResponse> getSignature(@Body RequestBody body);

    // endregion ----------------------------------------------------------------------------------

    /** Marks a notification of the notification center read. */
    @PUT("notificationCenter/{notificationId}/read")
    Single<BaseResponse> markNotificationReadSingle(@Path("notificationId") String notificationId);

    /** The in-app feedback form's rating and message. */
    @POST("feedback")
    Single<BaseResponse> sendFeedback(@Body Map<String, Object> feedback);

    // region Notification Preferences -------------------------------------------------------------

    @GET("worker/me/generalPreferences")
    Observable<NotificationRecordsRest> getNotificationPreferences(@Query("enterpriseId") String engagementId, @Query("workerId") String workerId);

    /**
     * The enterprise id query value comes from an argument named engagementId.
     */
    @GET("worker/me/generalPreferences")
    Single<NotificationRecordsRest> getNotificationPreferencesSingle(@Query("enterpriseId") String engagementId, @Query("workerId") String workerId);

    /**
     * The same path with no query values.
     */
    @GET("worker/me/generalPreferences")
    Single<NotificationRecordsRest> getNotificationPreferencesSingle();

    /**
     * This method and the next post the same body to the same path; one returns an Observable, the
     * other a Single.
     */
    @POST("worker/me/generalPreferences")
    Observable<NotificationRecordsRest> setNotificationPreferences(@Body NotificationRecordsRest notificationRecordsRest);

    @POST("worker/me/generalPreferences")
    Single<NotificationRecordsRest> setNotificationPreferencesSingle(@Body NotificationRecordsRest notificationRecordsRest);

    /**
     * A POST with no body to the init sub-path.
     */
    @POST("worker/me/generalPreferences/init")
    Observable<NotificationRecordsRest> initNotificationPreferences();

    /**
     * This method and the next send the same request to worker and user paths respectively.
     */
    @POST("worker/cancelProfileEmailChange")
    Single<BaseResponse> cancelProfileEmailChange();

    @POST("user/cancelProfileEmailChange")
    Single<BaseResponse> userCancelProfileEmailChange();

    // endregion ----------------------------------------------------------------------------------

    @POST("sso/idp/auth/generateToken/{appId}")
    Single<LegionPayTokenResponse> getLegionPayToken(@Path("appId") String id);

    /**
     * A GET with sourceSystem as its only query value.
     */
    @GET("authentication/logout")
    Single<BaseResponse> logOut(@Query("sourceSystem") String sourceSystem);
    //region Support

    @POST("zendesk/upload")
    @Multipart
    Single<Object> uploadLogsFile(@Part MultipartBody.Part file, @Query("filename") String fileName);

    /**
     * The locationId header takes its value from the version argument; the annotation fixes which
     * header is sent.
     */
    @GET("v1.1/messaging/consent")
    Single<ConsentRest> getConsent(@Header("locationId") String version);

    /**
     * Sends the same header as getConsent, as a POST with no body.
     */
    @POST("v1.1/messaging/consent")
    Single<BaseResponse> createConsent(@Header("locationId") String version);

    /**
     * This method and the next cancel a claim on the shiftOffers and shiftSwapOffers paths
     * respectively.
     */
    @PUT("workers/me/shiftOffers/{offerId}/cancelClaim")
    Single<BaseResponse> cancelClaimedShiftOffer(@Path("offerId") String shiftOfferId);

    @PUT("workers/me/shiftSwapOffers/{offerId}/cancelClaim")
    Single<BaseResponse> cancelClaimedSwapShiftOffer(@Path("offerId") String shiftOfferId);

    /**
     * This method and the next fetch the same switches endpoint, as a Single and as an Observable.
     */
    @GET("business/switches")
    Single<TogglesResponse> getToggels();

    @GET("business/switches")
    Observable<TogglesResponse> getTogglsLegacy();

    //endregion

    //region News feed

    @POST("v1/newsfeed/")
    Single<BaseResponse> debugNewsPost(@Body NewsPostBody body);

    //endregion

    //region Offers

    @PUT("workers/me/shiftSwapOffers/{offerId}/pin")
    Single<BaseResponse> pinShiftSwapOffer(@Path("offerId") String shiftOfferId);

    /**
     * The same pin path as pinShiftSwapOffer; the HTTP method alone decides between pinning and
     * unpinning.
     */
    @DELETE("workers/me/shiftSwapOffers/{offerId}/pin")
    Single<BaseResponse> unpinShiftSwapOffer(@Path("offerId") String shiftOfferId);

    //endregion

    //region Schedule
    @GET("schedule/getScheduleNotesForWeek")
    Single<ScheduleNotesResponse> getScheduleNotes(@Query("startOfWeek") String startOfWeek, @Query("isManager") boolean isManager);

    //endregion

    //region Availability

    @PUT("workershifts/{shiftId}/note")
    Single<SingleRecordResponse<ScheduleWorkerShift>> updateWorkerShiftNote(
        @Path("shiftId") String scheduleWorkerShiftId,
        @Body EditNoteRequestRest editNoteRequestRest
    );

    /**
     * The includeEighthDay query value comes from the includeEightDay argument, and all three
     * booleans are always sent.
     */
    @GET("schedule/getStaffingForWeekForWorkerForMobile")
    Single<AvailabilityRequestResponse> getWorkerAvailabilityNew(
        @Query("startOfWeek") String startOfWeek,
        @Query("workerId") String workerId,
        @Query("businessId") String businessId,
        @Query("isControlCenter") boolean isControlCenter,
        @Query("transferStartTime") boolean transferStartTime,
        @Query("includeEighthDay") boolean includeEightDay
    );

    /**
     * The worker/v2 path with an AvailabilityRest body; the enhanced call below posts to the
     * unversioned path.
     */
    @POST("worker/v2/updateAvailability")
    Single<AvailabilityRequestResponse> updateAvailability(
        @Body AvailabilityRest availabilityRest
    );

    /**
     * Combines a JSON body with a transferStartTime query value on one POST.
     */
    @POST("worker/updateAvailability")
    Single<AvailabilityRequestResponse> updateAvailabilityEnhanced(
        @Body UpdateWorkerAvailabilityBodyRest availabilityData,
        @Query("transferStartTime") boolean transferStartTime
    );

    //endregion Availability

    //region WorkerProfile - Get Worker Profile

    @GET("worker/{workerId}/profile")
    Observable<WorkerProfileRest> getWorkerProfile(@Header("engagementEnterpriseId") String engagementId, @Path("workerId") String workerId);

    /**
     * The same profile URL as the Observable version above, delivered as a Single.
     */
    @GET("worker/{workerId}/profile")
    Single<WorkerProfileRest> getWorkerProfileSingle(@Header("engagementEnterpriseId") String engagementId, @Path("workerId") String workerId);

    //endregion WorkerProfile

    @POST("worker/updateProfile")
    Single<UpdatedWorkersRest> updateProfile(@Body WorkerRest worker);

    /**
     * Filters by level only.
     */
    @GET("business/getShiftSwapOfferPreference")
    Single<GetShiftSwapOfferSettingsRest> getShiftSwapOfferPreference(@Query("level") String level);

    /**
     * Takes no arguments.
     */
    @GET("business/getOrganizationHierarchy")
    Single<OrganizationHierarchyRest> getOrganizationHierarchy();

    /**
     * maxSize is always sent, so the caller must pass the cap it wants; includeDisabled is always
     * sent as true or false.
     */
    @GET("business/searchUserAccessBusiness")
    Single<MyLocationSearchRest> searchLocations(
        @Query("searchText") String searchText,
        @Query("type") String type,
        @Query("includeDisabled") boolean includeDisabled,
        @Query("maxSize") int maxSize
    );

    /**
     * The email or user name is URL-encoded as a single query value.
     */
    @GET("worker/accountByEmailOrUserName")
    Single<AccountAuthInfoRest> getAccountAuthInfo(@Query("emailOrUserName") String emailOrUserName);

    /**
     * Takes no arguments and returns the same model as getMyLocations.
     */
    @GET("business/getLastVisited")
    Single<MyLocationRest> getLastVisitedLocations();

    /**
     * Takes the business id as a query value, unlike business/getBusiness, which takes it in the
     * path.
     */
    @GET("business/getBusinessDetails")
    Single<BusinessDetailsResponse> getBusinessDetails(@Query("businessId") String businessId);

    @HTTP(method = "DELETE", path = "v1.1/messaging/announcements/delete", hasBody = true)
    Observable<ResponseBody> deleteAnnouncements(@Body AnnouncementDeleteRequestRest announcementIds);

    /**
     * The same PUT path as markAllAsReadAnnouncement, with a body listing which announcements to
     * mark.
     */
    @PUT("v1.1/messaging/announcements/read")
    Observable<ResponseBody> markReadAnnouncements(@Body AnnouncementReadRequestRest announcementReadRequestRest);

    /**
     * Puts the worker id in the path and the week in the query.
     */
    @GET("schedule/getStaffingShiftsForUserRequiringConsent/{workerId}")
    Single<WorkerShiftsThatRequireConsentResponse> getStaffingShiftsForUserRequiringConsent(@Path("workerId") String workerId, @Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear);

    /**
     * Declared identically to getShiftOfferSingle below; only the method name differs.
     */
    @GET("workers/me/shiftOffers/{offerId}")
    Single<ShiftOfferRest> getShiftOffer(@Path("offerId") String offerId);

    @GET("workers/me/shiftOffers/{offerId}")
    Single<ShiftOfferRest> getShiftOfferSingle(@Path("offerId") String offerId);

    /**
     * Looks up an estimate by the announcement id under the announcement sub-path.
     */
    @GET("goodFaithEstimate/announcement/{announcementId}")
    Single<GetGoodFaithEstimateResponse> getGoodFaithEstimate(@Path("announcementId") String announcementId);

    /**
     * This method and the next share the single-segment path pattern, so the same id position is
     * read either as a gfe id or as an announcement meta object id with a type.
     */
    @GET("goodFaithEstimate/{gfeId}")
    Single<GetGoodFaithEstimateResponse> getGoodFaithEstimateById(@Path("gfeId") String gfeId);

    /**
     * Adds a type query value to the single-segment lookup.
     */
    @GET("goodFaithEstimate/{announcementMetaObjectId}")
    Single<GetGoodFaithEstimateResponse> getGoodFaithEstimateWithType(
        @Path("announcementMetaObjectId") String announcementMetaObjectId,
        @Query("type") String resourceType
    );

    /**
     * The consentType path segment comes from the consentStatus argument, so that value forms part
     * of the URL.
     */
    @PUT("goodFaithEstimate/{gfeId}/{consentType}")
    Single<BaseResponse> acknowledgeGoodFaithEstimate(@Path("gfeId") String gfeId, @Path("consentType") String consentStatus);

    /**
     * Adds a type query value to the same acknowledgment path.
     */
    @PUT("goodFaithEstimate/{gfeId}/{consentType}")
    Single<BaseResponse> acknowledgeRegularScheduleGoodFaithEstimate(@Path("gfeId") String gfeId, @Path("consentType") String consentStatus, @Query("type") String resourceType);

    /**
     * Overloaded with the next method; this one sends no week values.
     */
    @GET("business/getShiftOfferPreference")
    Single<ShiftOfferPreferenceResponse> getShiftOfferPreference(@Query("level") String level, @Query("businessId") String businessId);

    /**
     * Adds the week, named by year and weekStartDayOfTheYear, to the same preference query.
     */
    @GET("business/getShiftOfferPreference")
    Single<ShiftOfferPreferenceResponse> getShiftOfferPreference(@Query("level") String level, @Query("businessId") String businessId, @Query("year") int year, @Query("weekStartDayOfTheYear") int weekStartDayOfTheYear);

    //region TeamPreferences

    @GET("businesses/teamPreferences")
    Single<TeamPreferencesResponse> getTeamPreferences(@Query("level") String level);

    //endregion TeamPreferences

    //region CoPilot

    @POST("copilot/createSession")
    Single<TranslationResponseRest> getCopilotTranslation(
            @Body TranslationRequestRest translationRequestRest,
            @Header("coPilotTopic") String coPilotTopic
    );

    //endregion CoPilot

    //region App ratings

    @POST("mobileRatings")
    Single<PostMobileRatingResponseRest> postAppRatings(@Body AppRatingsRest rating);

    //endregion App ratings
}
