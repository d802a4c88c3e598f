/*
 * Every field is boxed, so a missing value reads as null rather than false or zero.
 */
package co.velrevel.client.repository.settings.shiftswapoffer;

/**
 * The swap offer settings of the business as the server sends them and the cache keeps them; any
 * field may be missing.
 */
public class ShiftSwapOfferSettingsRest {
    private String businessId;
    private String enterpriseId;
    private Boolean approvalRequiredForHomeLocation;
    private Boolean approvalRequiredForNearbyLocation;
    private Integer numHoursShiftSwapDisabled;
    private Boolean hideTMNames;

    public String getBusinessId() {
        return businessId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    /**
     * Unboxing a null Boolean into a boolean throws a NullPointerException, so check these getters
     * for null first.
     */
    public Boolean getApprovalRequiredForHomeLocation() {
        return approvalRequiredForHomeLocation;
    }

    public Boolean getApprovalRequiredForNearbyLocation() {
        return approvalRequiredForNearbyLocation;
    }

    /**
     * Null when the server omits it; treat that apart from zero.
     */
    public Integer getNumHoursShiftSwapDisabled() {
        return numHoursShiftSwapDisabled;
    }

    public Boolean getHideTMNames() {
        return hideTMNames;
    }
}
