/*
 * Gives the new version through record.version; record is null when the response omits it, so
 * check it before reading.
 */
package co.velrevel.client.models.rest;

/**
 * The result of publishing or deleting a shift: the new schedule version.
 */
public class PublishShiftRequestRest extends BaseResponse {
    private RecordRest record;

    public RecordRest getRecord() {
        return record;
    }

    public static class RecordRest {
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
