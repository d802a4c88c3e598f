/*
 * Bundles every value that differs between server environments into one object, filled once by the
 * eleven-argument constructor. IBuildTypeManager.getBuildType hands it to callers. There are no
 * setters, so the values given at construction are the ones callers read.
 */
package co.velrevel.client.models;

/**
 * A server environment the app can talk to: its name, service URL and the client ids and
 * postfixes of the services used with it.
 */
public class AppBuildType {
    private String devEnvName;
    private String baseUrl;
    private String sendBirdAppId;
    private String sendBirdApiUrl;
    private String firebaseTopicPostfix;
    private String sendBirdPostfix;
    private String appleClientId;
    private String appleRedirectURI;
    private String appleRedirectReturnURI;
    private String googleWebClientId;
    private String googleCloudRecaptchaSiteKey;

    /**
     * Getters return the stored references; nothing is validated, so a null or empty value reaches
     * callers unchanged.
     */
    public String getDevEnvName() {
        return devEnvName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSendBirdAppId() {
        return sendBirdAppId;
    }

    public String getSendBirdApiUrl() {
        return sendBirdApiUrl;
    }

    public String getFirebaseTopicPostfix() {
        return firebaseTopicPostfix;
    }

    public String getSendBirdPostfix() {
        return sendBirdPostfix;
    }

    public String getAppleClientId() {
        return appleClientId;
    }

    public String getAppleRedirectURI() {
        return appleRedirectURI;
    }

    public String getAppleRedirectReturnURI() {
        return appleRedirectReturnURI;
    }

    public String getGoogleWebClientId() {
        return googleWebClientId;
    }

    public String getGoogleCloudRecaptchaSiteKey() {
        return googleCloudRecaptchaSiteKey;
    }

    /**
     * All eleven arguments are positional Strings, so swapping two of them, such as
     * appleRedirectURI and appleRedirectReturnURI, still compiles and yields a silently wrong
     * environment. Keep each call's order matched to this parameter list. Null arguments are
     * stored as they are.
     */
    public AppBuildType(String devEnvName, String baseUrl, String sendBirdAppId, String sendBirdApiUrl,
                        String firebaseTopicPostfix, String sendBirdPostfix, String appleClientId,
                        String appleRedirectURI, String appleRedirectReturnURI, String googleWebClientId,
                        String googleCloudRecaptchaSiteKey) {
        this.devEnvName = devEnvName;
        this.baseUrl = baseUrl;
        this.sendBirdAppId = sendBirdAppId;
        this.sendBirdApiUrl = sendBirdApiUrl;
        this.firebaseTopicPostfix = firebaseTopicPostfix;
        this.sendBirdPostfix = sendBirdPostfix;
        this.appleClientId = appleClientId;
        this.appleRedirectURI = appleRedirectURI;
        this.appleRedirectReturnURI = appleRedirectReturnURI;
        this.googleWebClientId = googleWebClientId;
        this.googleCloudRecaptchaSiteKey = googleCloudRecaptchaSiteKey;
    }
}
