/*
 * Loads the environment build types from a JSON asset, overlays cached data-center values onto
 * each entry, and picks the entry whose name matches the saved selection. getAll rebuilds the list
 * on every call and map rewrites each entry. getBuildType, getAvailableBuildTypes and both change
 * handlers all read through getAll. When the selection is saved or the data center changes, the
 * chosen entry's base URL is handed to the service to rebuild its HTTP client, and the chat module
 * is reinitialized with this manager.
 */
package co.velrevel.client.managers;

import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.chat.business.conversation.IChatModuleInitializer;
import co.velrevel.client.models.AppBuildType;
import co.velrevel.client.repository.LegacyUserRepository;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.services.DataCenterVariablesRepository;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.services.model.DataCenterVariables;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import models.BusinessSwitch;

import utils.wrappers.ISerializer;

@SuppressWarnings({"WeakerAccess", "RedundantCast"})
public class BuildTypeManager implements IBuildTypeManager {

    // Name of the saved business switch that decides, in map, whether the raw chat postfix is
    // kept; it is matched case-insensitively.
    private static final String SENDBIRD_SEGREGATION_FLC = "SendBirdSegregationFLC";
    // Asset read and deserialized again on every getAll call; this class keeps no cached copy of
    // the list.
    private static final String FILE_NAME = "DeveloperService.json";

    private final DataCenterVariablesRepository dataCenterVariablesRepository;
    private final LegionPrefsManager legionPrefsManager;
    private final IAssetFileReader assetFileReader;
    private final IChatModuleInitializer chatModuleInitializer;
    private final LegionService legionService;
    private final String defaultService;
    private final ISessionIdProvider sessionIdProvider;
    private final ISerializer serializer;
    private final IFastLogger fastLogger;

    @Inject
    BuildTypeManager(
        LegionPrefsManager prefsManager,
        LegionService legionService,
        ISessionIdProvider sessionIdProvider,
        IAssetFileReader assetFileReader,
        IChatModuleInitializer chatModuleInitializer,
        @Named("DEFAULT_SERVICE") String defaultService,
        DataCenterVariablesRepository dataCenterVariablesRepository,
        ISerializer serializer,
        IFastLogger fastLogger
    ) {
        this.legionPrefsManager = prefsManager;
        this.defaultService = defaultService;
        this.legionService = legionService;
        this.sessionIdProvider = sessionIdProvider;
        this.assetFileReader = assetFileReader;
        this.chatModuleInitializer = chatModuleInitializer;
        this.dataCenterVariablesRepository = dataCenterVariablesRepository;
        this.serializer = serializer;
        this.fastLogger = fastLogger.with(this);

        // Hands this manager to the service while still in the constructor, so the service holds
        // it before any other method here runs.
        legionService.attach(this);
    }

    @Override
    public AppBuildType getBuildType() {
        List<AppBuildType> buildTypes = getAll();

        if (buildTypes.isEmpty()) {
            fastLogger.log("getBuildType: list is empty.");
            return null;
        }

        // The same "selectedBuildType" key is written by setBuildType; when nothing is saved, the
        // injected DEFAULT_SERVICE name is used.
        String selectedEnv = legionPrefsManager.getWithDefault("selectedBuildType", defaultService);
        fastLogger.log("getBuildType... filtering out " + selectedEnv);

        AppBuildType selectedBuildType = filterOutFor(buildTypes, selectedEnv);
        if (selectedBuildType == null) {
            return buildTypes.get(0);
        }

        return selectedBuildType;
    }

    @Override
    public void setBuildType(String buildTypeEnvName) {
        legionPrefsManager.save("selectedBuildType", buildTypeEnvName);

        AppBuildType buildType = getBuildType();
        onBuildTypeChanged(buildType);
    }

    // Returns the first entry whose dev env name equals the given name ignoring case. A null name,
    // or no match, gives null so that getBuildType can fall back.
    private AppBuildType filterOutFor(List<AppBuildType> buildTypes, String devEnvName) {
        if (devEnvName == null) {
            return null;
        }

        for (AppBuildType item : buildTypes) {
            if (devEnvName.equalsIgnoreCase(item.getDevEnvName())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public List<String> getAvailableBuildTypes() {
        List<AppBuildType> buildTypes = getAll();
        if (buildTypes.isEmpty()) {
            return null;
        }

        final List<String> devEnvs = new ArrayList<>(buildTypes.size());
        for (int i = 0; i < buildTypes.size(); i++) {
            AppBuildType buildType = buildTypes.get(i);
            if (buildType != null && buildType.getDevEnvName() != null) {
                devEnvs.add(buildType.getDevEnvName());
            }
        }

        return devEnvs;
    }

    @Override
    public void onDataCenterChanged() {
        AppBuildType buildType = getBuildType();
        if (buildType == null) {
            fastLogger.log("onDataCenterChanged: NULL");
            return;
        }

        fastLogger.log("onDataCenterChanged: " + buildType);

        legionService.buildRetrofit(buildType.getBaseUrl());
        chatModuleInitializer.init(this);
    }

    // The client is rebuilt for the new base URL before the session id is reset and chat is
    // reinitialized, so the reinitialization runs after both. A null entry only logs and changes
    // nothing.
    private void onBuildTypeChanged(final AppBuildType buildType) {
        if (buildType == null) {
            fastLogger.log("onBuildTypeChanged NULL");
            return;
        }

        fastLogger.log("onBuildTypeChanged: setBuildType " + buildType);
        legionService.buildRetrofit(buildType.getBaseUrl());
        sessionIdProvider.resetSessionId();
        chatModuleInitializer.init(this);
    }

    // With no cached data-center values, the raw entry is returned as is. Otherwise a new entry is
    // built: the service URL and chat app id come from the data center, and the names, topic
    // postfix and sign-in and captcha keys are copied from the raw entry. Toggles are read from
    // preferences on each call.
    private AppBuildType map(final AppBuildType rawBuildType, DataCenterVariables dataCenterVariables) {
        if (dataCenterVariables == null) {
            return rawBuildType;
        }

        final List<BusinessSwitch> toggles = LegacyUserRepository.getSavedTogglesList(legionPrefsManager, serializer);
        final boolean isSendBirdSegregationFLCEnabled = isSendBirdSegregationFLCEnabled(toggles);

        final String devEnvName = rawBuildType.getDevEnvName();
        final String legionServiceUrl = dataCenterVariables.getDataCenterUrl();
        final String sendBirdApplicationId = dataCenterVariables.getSendBirdAppId();
        final String sendBirdApiUrl = String.format("https://api-%s.sendbird.com", dataCenterVariables.getSendBirdAppId());
        final String firebaseTopicPostfix = rawBuildType.getFirebaseTopicPostfix();
        // When the segregation switch is on, the postfix is null for every entry, whatever the
        // asset holds.
        final String sendBirdPostfix = isSendBirdSegregationFLCEnabled ? null : rawBuildType.getSendBirdPostfix();
        final String appleServiceClientID = rawBuildType.getAppleClientId();
        final String appleRedirectUri = rawBuildType.getAppleRedirectURI();
        final String appleRedirectReturnUri = rawBuildType.getAppleRedirectReturnURI();
        final String googleServiceClientID = rawBuildType.getGoogleWebClientId();
        final String recaptchaSiteKey = rawBuildType.getGoogleCloudRecaptchaSiteKey();

        return new AppBuildType(
            devEnvName, legionServiceUrl, sendBirdApplicationId, sendBirdApiUrl, firebaseTopicPostfix, sendBirdPostfix,
            appleServiceClientID, appleRedirectUri, appleRedirectReturnUri, googleServiceClientID, recaptchaSiteKey
        );
    }

    // The first non-null switch with a matching name decides the result. A null or empty list, or
    // no matching switch, gives false.
    private boolean isSendBirdSegregationFLCEnabled(final List<BusinessSwitch> toggles) {
        if (toggles == null || toggles.isEmpty()) {
            return false;
        }

        for (final BusinessSwitch toggle : toggles) {
            if (toggle == null) {
                continue;
            }

            if (SENDBIRD_SEGREGATION_FLC.equalsIgnoreCase(toggle.getName())) {
                return toggle.isEnabled();
            }
        }

        return false;
    }

    private List<AppBuildType> getAll() {
        // The data-center cache is read once per call, so every entry in one list uses the same
        // values.
        final DataCenterVariables dataCenterVariables = dataCenterVariablesRepository.getCached();

        try {
            final List<AppBuildType> list = serializer.deserializeList(AppBuildType.class, assetFileReader.read(FILE_NAME));
            if (list == null) {
                // This throw is inside the try, so a null list takes the same path as a read or
                // parse failure: it is logged and then replaced by a new RuntimeException that has
                // no cause.
                throw new RuntimeException();
            }

            final List<AppBuildType> result = new ArrayList<>();

            for (final AppBuildType item : list) {
                result.add(map(item, dataCenterVariables));
            }

            return result;
        } catch (final Exception e) {
            fastLogger.log(this, "getAll " + e, e);
            throw new RuntimeException();
        }
    }
}
