/*
 * Holds the two values that pick a data center, either possibly null, and compares by value so a
 * freshly parsed copy can be matched against the stored one.
 */
package co.velrevel.client.services.model;

/**
 * The data center the signed-in enterprise lives in: the URL of its Legion service and the
 * SendBird application that serves its chat. Stored as JSON, for example
 * {"dataCenterUrl":"http://127.0.0.1:8080/","sendBirdAppId":"APP-ID"}.
 */
public class DataCenterVariables {

    private final String dataCenterUrl;
    private final String sendBirdAppId;

    public DataCenterVariables(String dataCenterUrl, String sendBirdAppId) {
        this.dataCenterUrl = dataCenterUrl;
        this.sendBirdAppId = sendBirdAppId;
    }

    public String getDataCenterUrl() {
        return dataCenterUrl;
    }

    public String getSendBirdAppId() {
        return sendBirdAppId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataCenterVariables)) return false;
        DataCenterVariables that = (DataCenterVariables) o;
        // Objects.equals treats two nulls as equal, so instances with no app id match when their
        // URLs do. hashCode uses the same two fields, so equal instances hash alike.
        return java.util.Objects.equals(dataCenterUrl, that.dataCenterUrl)
                && java.util.Objects.equals(sendBirdAppId, that.sendBirdAppId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(dataCenterUrl, sendBirdAppId);
    }

    @Override
    public String toString() {
        // Prints both values in full; the repository's save log shows this text.
        return "DataCenterVariables{dataCenterUrl='" + dataCenterUrl + "', sendBirdAppId='" + sendBirdAppId + "'}";
    }
}
