/*
 * Reaches a setting through record, then params, then each param's category and booleanValue; any
 * level can be null when the response omits it.
 */
package co.velrevel.client.models.rest;

import java.util.List;

/**
 * Response of GET configTemplate/getTemplateForBusiness: the business's configuration template,
 * whose params each name a category and carry its value.
 */
public class BusinessTemplateRest extends BaseResponse {
    private Record record;

    public Record getRecord() {
        return record;
    }

    public static class Record {
        private List<Param> params;

        public List<Param> getParams() {
            return params;
        }
    }

    public static class Param {
        private String category;
        /**
         * Boxed Boolean, so a param without a boolean value gives null, and unboxing it without a
         * check throws.
         */
        private Boolean booleanValue;

        public String getCategory() {
            return category;
        }

        public Boolean getBooleanValue() {
            return booleanValue;
        }
    }
}
