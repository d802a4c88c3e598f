/*
 * Dagger module that supplies app-wide objects: the application Context and Resources, numbers,
 * strings and flags read from resources or fixed in code, a Moshi instance that decodes Approvable
 * JSON by subtype, and a chain of services. Each @Named constant is a qualifier key, so an
 * injection site must use the same string value to receive that binding. Services build in one
 * direction: LegionPrefsManager feeds DataCenterVariablesRepository, which feeds
 * DataCenterHandler, which feeds LegionService and then OnboardingRepository. @Singleton bindings
 * are created once per component; unscoped ones run their method again on every injection.
 */
package co.velrevel.client.di.modules;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import app.LegionApplication;

import co.velrevel.client.R;
import co.velrevel.client.application.AppCrashLogging;
import co.velrevel.client.base.CalendarProviderImpl;
import co.velrevel.client.base.implementations.StringResourcesResolver;
import co.velrevel.client.base.interfaces.IDimensResourceProvider;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;
import co.velrevel.client.models.Approvable;
import co.velrevel.client.models.ApprovableAvailabilityUpdated;
import co.velrevel.client.models.ApprovableEngagement;
import co.velrevel.client.models.ApprovableOnboarding;
import co.velrevel.client.models.ApprovableSchedule;
import co.velrevel.client.models.ApprovableSchedulePreferencesUpdated;
import co.velrevel.client.models.ApprovableShiftOffer;
import co.velrevel.client.models.ApprovableShiftSwap;
import co.velrevel.client.models.ApprovableTermination;
import co.velrevel.client.models.ApprovableTimeOff;
import co.velrevel.client.models.ApprovableTransfer;
import co.velrevel.client.models.ApprovableTransferNotify;
import co.velrevel.client.models.ApprovableWorkerProfileUpdated;
import co.velrevel.client.models.AvailabilityRequest;
import co.velrevel.client.models.WorkPreferenceUpdateRequest;
import co.velrevel.client.repository.OnboardingRepository;
import co.velrevel.client.services.DataCenterHandler;
import co.velrevel.client.services.DataCenterVariablesRepository;
import co.velrevel.client.services.IBeehiveRoutingHelper;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import dagger.Provides;

import helpers.LegionPrefsManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import org.threeten.bp.ZoneId;

import utils.DataParserUtils;
import utils.GenericPolymorphicJsonAdapterFactory;
import utils.wrappers.ISerializer;

@dagger.Module
public class LegionApplicationModule {

    public static final String FEEDBACK_FORM = "FEEDBACK_ACTIVITY";
    public static final String PROFILE_SETTINGS_ACTIVITY = "PROFILE_SETTINGS_ACTIVITY";
    public static final String TIMESHEET = "TIMESHEET";
    public static final String TIME_OFF = "TIME_OFF";
    public static final String AVAILABILITY = "AVAILABILITY";
    public static final String LOGIN_ACTIVITY = "LOGIN_ACTIVITY";
    public static final String HOME_ACTIVITY = "HOME_ACTIVITY";
    public static final String NEWS_FEED = "NEWS_FEED";
    public static final String NEWS_COMPOSER = "NEWS_COMPOSER";
    public static final String MANAGER_HOME = "MANAGER_HOME";
    public static final String CHAT = "CHAT";
    public static final String CONVERSATION_LIST = "CONVERSATION_LIST";
    public static final String MY_LOCATION_PREFERENCES = "MY_LOCATION_PREFERENCES";
    public static final String UNIQUE_HANDLER_ID = "SENDBIRD_HANDLER_ID";
    public static final String SCHEDULE = "SCHEDULE";
    public static final String SHIFT_OFFERS = "SHIFT_OFFERS";
    public static final String MESSAGE = "MESSAGE";
    public static final String NAMED_VALUE_IS_PRODUCTION = "IS_PROD";
    public static final String DEFAULT_SERVICE = "DEFAULT_SERVICE";
    public static final String IS_DEBUG = "IS_DEBUG";
    public static final String TIME_OFF_CASH_OUT = "TIME_OFF_CASH_OUT";
    public static final String ANNOUNCEMENT_FRAGMENT = "ANNOUNCEMENT_FRAGMENT";
    public static final String LEGION_SYSTEM_MESSAGE = "LEGION_SYSTEM_MESSAGE";
    public static final String NEW_LOGIN_SPLASH_ACTIVITY = "NEW_LOGIN_SPLASH_ACTIVITY";
    public static final String IN_APP_BROWSER = "IN_APP_BROWSER";

    public static final String MAX_CHAT_MEMBERS = "MAX_CHAT_MEMBERS";
    public static final String IMAGE_MESSAGE_WIDTH_TO_HEIGHT_RATIO = "IMAGE_MESSAGE_WIDTH_TO_HEIGHT_RATIO";
    public static final String LOCATIONS = "locations";
    public static final String IMAGE_FILES_QUALITY = "IMAGE_FILES_QUALITY";
    public static final String TEMP_FILES_NAME_PATTERN = "TEMP_FILES_NAME_PATTERN";
    public static final String TEMP_FILES_TIME_STAMP_FORMAT = "TEMP_FILES_TIME_STAMP_FORMAT";
    public static final String TEMP_FILES_FOLDER_NAME = "TEMP_FILES_FOLDER_NAME";
    public static final String CHAT_CONNECTION_VIEW_VISIBILITY = "CHAT_CONNECTION_VIEW_VISIBILITY";
    public static final String TIME_MODE = "TIME_MODE";
    public static final String SHIFT_UPDATE_MAX_SYMBOLS = "SHIFT_UPDATE_MAX_SYMBOLS";
    public static final String SHIFT_OFFER_DECLINE_EXPLANATION_MAX_SYMBOLS = "SHIFT_OFFER_DECLINE_EXPLANATION_MAX_SYMBOLS";
    public static final String MESSAGE_ANNOUNCEMENTS = "MESSAGE_ANNOUNCEMENTS";
    public static final String HAPPY_MOMENT_THRESHOLD = "HAPPY_MOMENT_THRESHOLD";
    public static final String GREAT_DIALOG_DURATION = "GREAT_DIALOG_DURATION";
    public static final String CLOUDINARY_PUBLIC_KEY = "CLOUDINARY_PUBLIC_KEY";
    public static final String CLOUDINARY_SECRET_KEY = "CLOUDINARY_SECRET_KEY";
    public static final String CLOUDINARY_CONFIG = "CLOUDINARY_CONFIG";
    public static final String ONBOARDING = "ONBOARDING";
    public static final String STORE_LEAD_PREFIX = "STORE_LEAD_PREFIX";
    public static final String TIME_OFF_REQUEST_MAX_SYMBOLS_COUNT = "TIME_OFF_REQUEST_MAX_SYMBOLS_COUNT";
    public static final String APP_FLAVOR = "APP_FLAVOR";
    public static final String IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_DATE_CHANGE = "IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_DATE_CHANGE";
    public static final String IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_FILTER_CHANGE = "IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_FILTER_CHANGE";
    public static final String DEVICE_TIME_ZONE_ID = "DEVICE_TIME_ZONE_ID";
    public static final String MY_PERFORMANCE = "MY_PERFORMANCE";

    @Provides
    Locale provideLocale() {
        // Unscoped, so the default locale is read each time a dependent is built; objects created
        // after a locale change get the new one, and older ones keep what they got.
        return Locale.getDefault();
    }

    @Provides
    @Singleton
    Context provideAppContext(LegionApplication application) {
        // The singleton Context is the application context, not an activity, so the long-lived
        // objects built from it below hold no reference to a screen.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    @Named(IMAGE_FILES_QUALITY)
    Integer provideImageQuality(Resources resources) {
        // Read once from the bitmap_quality integer resource and kept for the component's lifetime
        // because the binding is @Singleton.
        return resources.getInteger(R.integer.bitmap_quality);
    }

    @Provides
    @Singleton
    @Named(LEGION_SYSTEM_MESSAGE)
    String provideCustomType(Resources resources) {
        return resources.getString(R.string.legionSystemMessageCustomType);
    }

    /**
     * Gets the singleton Moshi from provideMoshi, so DataParserUtils decodes Approvable payloads
     * through the same categorySubType mapping.
     */
    @Provides
    @Singleton
    DataParserUtils provideLegionUtils(Moshi moshi) { return new DataParserUtils(moshi); }

    @Provides
    @Singleton
    @Named(TEMP_FILES_NAME_PATTERN)
    String provideTempFilesNamePattern() {
        // Name pattern for temp image files: filling %s with "abc" gives "abc.jpg".
        return "%s.jpg";
    }

    @Provides
    @Singleton
    @Named(TEMP_FILES_FOLDER_NAME)
    String provideTempFilesFolderName(Resources resources) {
        return resources.getString(R.string.tempFilesFolderName);
    }


    @Provides
    @Singleton
    @Named(CHAT_CONNECTION_VIEW_VISIBILITY)
    Boolean provideIsConnectionStateViewVisibility(Resources resources) {
        // Boolean resource that decides whether connection-state views are enabled; read once
        // because the binding is a singleton.
        return resources.getBoolean(R.bool.enableConnectivityViews);
    }

    @Provides
    @Named(TEMP_FILES_TIME_STAMP_FORMAT)
    String provideTempFilesDateFormat() {
        // The quoted 'T' is a literal letter, so a stamp is eight date digits, an underscore, a T
        // and six time digits, 16 characters in all.
        return "yyyyMMdd_'T'HHmmss";
    }

    @Provides
    @Named(MAX_CHAT_MEMBERS)
    @Singleton
    Integer provideMaxChatMembers(Resources resources) {
        return resources.getInteger(R.integer.max_chat_members);
    }

    @Provides
    @Named(IMAGE_MESSAGE_WIDTH_TO_HEIGHT_RATIO)
    Float provideRatio() {
        // Width divided by height is 4/3, about 1.333: a width of 400 pairs with a height of 300.
        return (float) (4f/3f);
    }

    /**
     * Reads the user's 12/24-hour clock setting; unscoped, so a change in system settings reaches
     * objects injected afterwards.
     */
    @Provides
    @Named(TIME_MODE)
    Boolean provideIs24HoursMode(Context context) { return DateFormat.is24HourFormat(context); }

    /**
     * Singleton Resources taken from the application Context; every resource-backed provider in
     * this module depends on it.
     */
    @Provides
    @Singleton
    Resources provideResources(Context context) { return context.getResources(); }

    /**
     * Unscoped, so each injection site gets its own CalendarProviderImpl.
     */
    @Provides
    ICalendarProvider provideCalendar() { return new CalendarProviderImpl(); }

    /**
     * One prefs manager per component, shared by LegionService and DataCenterVariablesRepository
     * so both work on the same preferences object.
     */
    @Provides
    @Singleton
    LegionPrefsManager provideLegionPrefsManager(Context applicationContext) {
        return new LegionPrefsManager(applicationContext);
    }

    @Provides
    @Singleton
    Moshi provideMoshi() {
        // The JSON property "categorySubType" picks the concrete class: "Termination",
        // "Inactivation" and "Reactivation" all decode as ApprovableTermination, while
        // "TransferNotify", "ExternalTermination" and "ExternalTransfer" decode as
        // ApprovableTransferNotify. Several subtype strings share one class, so a new subtype
        // whose shape fits an existing class needs only another map call here.
        GenericPolymorphicJsonAdapterFactory factory = new GenericPolymorphicJsonAdapterFactory.Builder(Approvable.class)
                .setKey("categorySubType")
                .map("NewRequestTimeOff", ApprovableTimeOff.class)
                .map("CancelRequestTimeOff", ApprovableTimeOff.class)
                .map("Inactivation", ApprovableTermination.class)
                .map("Termination", ApprovableTermination.class)
                .map("Reactivation", ApprovableTermination.class)
                .map("NewEmployee", ApprovableOnboarding.class)
                .map("NewEmployeeEngagement", ApprovableOnboarding.class)
                .map("Onboarding", ApprovableOnboarding.class)
                .map("Transfer", ApprovableTransfer.class)
                .map("TransferNotify", ApprovableTransferNotify.class)
                .map("ExternalTermination", ApprovableTransferNotify.class)
                .map("ExternalTransfer", ApprovableTransferNotify.class)
                .map("AvailabilityUpdated", ApprovableAvailabilityUpdated.class)
                .map("AvailabilityRequest", AvailabilityRequest.class)
                .map("CancelAvailabilityRequest", AvailabilityRequest.class)
                .map("SchedulePreferencesUpdated", ApprovableSchedulePreferencesUpdated.class)
                .map("SchedulePreferencesRequest", WorkPreferenceUpdateRequest.class)
                .map("PublishSchedule", ApprovableSchedule.class)
                .map("RepublishSchedule", ApprovableSchedule.class)
                .map("WorkerBusinessProfileUpdated", ApprovableWorkerProfileUpdated.class)
                .map("ShiftOffer", ApprovableShiftOffer.class)
                .map("ShiftOfferNotify", ApprovableShiftOffer.class)
                .map("ShiftDropOffer", ApprovableShiftSwap.class)
                .map("ShiftDropOfferNotify", ApprovableShiftSwap.class)
                .map("ShiftSwapOffer", ApprovableShiftSwap.class)
                .map("ShiftSwapOfferNotify", ApprovableShiftSwap.class)
                .map("EngagementTerminate", ApprovableEngagement.class)
                .map("EngagementDeactivate", ApprovableEngagement.class)
                .map("EngagementTransfer", ApprovableEngagement.class)
                .map("EngagementCancelTransfer", ApprovableEngagement.class)
                .build();

        // Adapters added here take precedence over Moshi's built-in ones; Date fields are read and
        // written as RFC 3339 timestamp strings, and the factory handles every Approvable field or
        // payload.
        return new Moshi.Builder()
                .add(Date.class, new Rfc3339DateJsonAdapter())
                .add(factory)
                .build();
    }

    @Provides
    @Singleton
    LegionService provideLegionService(DataCenterHandler dataCenterHandler, IBeehiveRoutingHelper beehiveRoutingHelper,
                                       LegionPrefsManager legionPrefsManager) {
        // Singleton, so every repository talks through one LegionService; building it first
        // creates DataCenterHandler and, through that, DataCenterVariablesRepository.
        return new LegionService(dataCenterHandler, beehiveRoutingHelper, legionPrefsManager);
    }

    @Provides
    @Singleton
    OnboardingRepository provideOnboardingRepository(LegionService legionService) {
        // Reuses the singleton LegionService, so onboarding calls share its data-center handler
        // and stored preferences.
        return new OnboardingRepository(legionService);
    }

    @Provides
    @Singleton
    FirebaseCrashlytics provideFirebaseCrashlytics() {
        // Returns the Crashlytics instance of the default Firebase app, which must be initialised
        // before this binding is first requested.
        return FirebaseCrashlytics.getInstance();
    }

    @Provides
    @Singleton
    AppCrashLogging provideAppCrashLogging(FirebaseCrashlytics firebaseCrashlytics, Context applicationContext) {
        return new AppCrashLogging(firebaseCrashlytics, applicationContext);
    }

    @Provides
    @Singleton
    DataCenterVariablesRepository provideDataCenterVariablesRepository(LegionPrefsManager legionPrefsManager, Moshi legionMoshi,
        IFastLogger fastLogger) {
        // legionMoshi is the singleton from provideMoshi, so the repository serialises with the
        // same adapters as DataParserUtils.
        return new DataCenterVariablesRepository(legionPrefsManager, legionMoshi, fastLogger);
    }

    @Provides
    @Singleton
    DataCenterHandler provideDataCenterHandler(DataCenterVariablesRepository dataCenterVariablesRepository,
                                               ISerializer serializer, IFastLogger fastLogger) {
        return new DataCenterHandler(dataCenterVariablesRepository, serializer, fastLogger);
    }

    @Provides
    @Named("DEVICE_TIME_ZONE_ID")
    String provideDeviceTimeZoneId() {
        // Unscoped, so the current system zone id, such as "America/New_York", is read again on
        // each injection.
        return ZoneId.systemDefault().getId();
    }

    /**
     * IS_DEBUG, IS_PROD, DEFAULT_SERVICE and APP_FLAVOR are fixed literals in this module;
     * "Production" and "production" differ in case, so string comparisons against them must match
     * exactly.
     */
    @Provides
    @Named(IS_DEBUG)
    @Singleton
    Boolean provideIsDebug() { return false; }

    @Provides
    @Named(NAMED_VALUE_IS_PRODUCTION)
    @Singleton
    Boolean provideIsProduction() { return true; }

    @Provides
    @Named(DEFAULT_SERVICE)
    @Singleton
    String provideDefaultService() { return "Production"; }

    @Provides
    @Singleton
    IDimensResourceProvider provideDimensResourceProvider(Resources resources) {
        return IDimensResourceProvider.getDefault(resources);
    }

    @Provides
    @Singleton
    IStringResourcesResolver provideStringResourcesResolver(Context appContext, IFastLogger fastLogger) {
        return new StringResourcesResolver(appContext, fastLogger);
    }

    @Provides
    @Named(APP_FLAVOR)
    String provideAppFlavor() {
        return "production";
    }

    @Provides
    @Named(HAPPY_MOMENT_THRESHOLD)
    long provideHappyMomentThreshold() {
        // Thirty days is 30 × 86,400,000 = 2,592,000,000 ms, past the int maximum of
        // 2,147,483,647, hence the long; Dagger treats long and Long as the same key.
        return TimeUnit.DAYS.toMillis(30);
    }

    @Provides
    @Named(GREAT_DIALOG_DURATION)
    Long provideGreatDialogDurationMillis() {
        // Three seconds, returned as 3,000 ms.
        return TimeUnit.SECONDS.toMillis(3);
    }

    @Provides
    @Named(CLOUDINARY_PUBLIC_KEY)
    String provideCloudinaryPublicKey() {
        return "YOUR_CLOUDINARY_API_KEY";
    }

    @Provides
    @Named(CLOUDINARY_SECRET_KEY)
    String provideCloudinarySecretKey() {
        return "";
    }

    @Provides
    @Named(CLOUDINARY_CONFIG)
    Map<String, String> provideCloudinaryConfig() {
        // Unscoped and built fresh on each call, so a consumer that adds entries to its map does
        // not change the map that other consumers receive.
        Map<String, String> cloudinaryConfig = new HashMap<>();

        cloudinaryConfig.put("cloud_name", "YOUR_CLOUD_NAME");

        return cloudinaryConfig;
    }

    /**
     * Fixed at 500 characters in code, unlike the decline-explanation limit below, which comes
     * from the inputFieldsMaxLength resource.
     */
    @Provides
    @Named(SHIFT_UPDATE_MAX_SYMBOLS)
    Integer provideShiftMaxUpdateSymbols() { return 500; }

    @Provides
    @Named(SHIFT_OFFER_DECLINE_EXPLANATION_MAX_SYMBOLS)
    int provideOfferDeclineExplanationMaxSymbols(Resources resources) { return resources.getInteger(R.integer.inputFieldsMaxLength); }

    @Provides
    @Named(STORE_LEAD_PREFIX)
    String provideStoreLeadPrefix() {
        // Format pattern: filling %s with "Store 12" yields "Managers@Store 12".
        return "Managers@%s";
    }

    @Provides
    @Named(TIME_OFF_REQUEST_MAX_SYMBOLS_COUNT)
    Integer provideTimeOffCustomMessageMaxSymbolsCount() { return 255;}

    @Provides
    @Named(IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_DATE_CHANGE)
    boolean provideForceRefreshRequiredOnDateChange() {
        // The date-change flag is true, while the filter-change flag below is false.
        return true;
    }

    @Provides
    @Named(IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_FILTER_CHANGE)
    boolean provideForceRefreshRequiredOnFilterChange() {
        return false;
    }

}
