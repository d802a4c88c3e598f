/*
 * Adapts an IActivity to the Activity type so it can be passed wherever an Activity is expected
 * while staying read-only. Each getter that IActivity declares is forwarded to the wrapped
 * instance, and every setter overridden here throws instead of storing, so reads always reflect
 * the wrapped object. Getters outside IActivity are not overridden and are inherited from Activity
 * unchanged.
 */
package co.velrevel.client.activity.model;

import co.velrevel.client.ResponseMetadata;
import co.velrevel.client.models.Activity;
import co.velrevel.client.models.Approvable;
import co.velrevel.client.models.ApprovedBy;

import java.util.List;

import models.BusinessKey;

public class ActivityProxy extends Activity implements IActivity {

    /**
     * Source for all forwarded reads and for toString. It is set once and never null-checked, so a
     * null argument fails only when a getter is first called.
     */
    private final IActivity mActivity;

    public ActivityProxy(IActivity activity) {
        mActivity = activity;
    }


    /**
     * Getters here only forward and add no caching or copying, so a mutable value such as the
     * actions list is the same object that the wrapped activity returns.
     */
    @Override
    public String getActivityId() {
        return mActivity.getActivityId();
    }

    @Override
    public String getCreatedDate() {
        return mActivity.getCreatedDate();
    }

    @Override
    public String getLastModifiedDate() {
        return mActivity.getLastModifiedDate();
    }

    @Override
    public String getStatus() {
        return mActivity.getStatus();
    }

    @Override
    public boolean isExpired() {
        return mActivity.isExpired();
    }

    @Override
    public String getCategoryType() {
        return mActivity.getCategoryType();
    }

    @Override
    public String getCategorySubType() {
        return mActivity.getCategorySubType();
    }

    @Override
    public List<String> getSupportedActionsList() {
        return mActivity.getSupportedActionsList();
    }

    @Override
    public BusinessKey getBusiness() {
        return mActivity.getBusiness();
    }

    @Override
    public boolean getIsApprovableFromMobile() {
        return mActivity.getIsApprovableFromMobile();
    }

    @Override
    public Approvable getApprovable() {
        return mActivity.getApprovable();
    }

    @Override
    public String getApprovedAction() {
        return mActivity.getApprovedAction();
    }

    @Override
    public ApprovedBy getApprovedBy() {
        return mActivity.getApprovedBy();
    }

    @Override
    public String getApprovedAt() {
        return mActivity.getApprovedAt();
    }

    @Override
    public Boolean getNotifiable() {
        return mActivity.getNotifiable();
    }

    /**
     * This setter and every other setter below call throwException, so any write through the proxy
     * fails with a RuntimeException, even from code that sees it only as an Activity.
     */
    @Override
    public void setNotifiable(Boolean notifiable) {
        throwException();
    }

    @Override
    public void setLastModifiedDate(String lastModifiedDate) {
        throwException();
    }

    @Override
    public void setBusiness(BusinessKey business) {
        throwException();
    }

    @Override
    public void setExpired(boolean expired) {
        throwException();
    }

    @Override
    public void setStatus(String status) {
        throwException();
    }

    @Override
    public void setActivityId(String activityId) {
        throwException();
    }

    @Override
    public void setApprovable(Approvable approvable) {
        throwException();
    }

    @Override
    public void setIsApprovableFromMobile(boolean isApprovableFromMobile){
        throwException();
    }

    @Override
    public void setApprovedAction(String approvedAction) {
        throwException();
    }

    @Override
    public void setApprovedAt(String approvedAt) {
        throwException();
    }

    @Override
    public void setApprovedBy(ApprovedBy approvedBy) {
        throwException();
    }

    /**
     * setBusinessId, setEnterpriseId, setViewedAt and setWorkerId have no matching getter in
     * IActivity, yet they are blocked too.
     */
    @Override
    public void setBusinessId(String businessId) {
        throwException();
    }

    @Override
    public void setCategoryType(String categoryType) {
        throwException();
    }

    @Override
    public void setCategorySubType(String categorySubType) {
        throwException();
    }

    @Override
    public void setCreatedDate(String createdDate) {
        throwException();
    }

    @Override
    public void setEnterpriseId(String enterpriseId) {
        throwException();
    }

    @Override
    public void setSupportedActionsList(List<String> supportedActionsList) {
        throwException();
    }

    @Override
    public void setViewedAt(String viewedAt) {
        throwException();
    }

    @Override
    public void setWorkerId(String workerId) {
        throwException();
    }

    /**
     * The response fields inherited from Activity (status, error string and message, records,
     * metadata) are also write-blocked.
     */
    @Override
    public void setResponseStatus(String responseStatus) {
        throwException();
    }

    @Override
    public void setErrorString(String errorString) {
        throwException();
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        throwException();
    }

    @Override
    public void setRecords(List<Activity> records) {
        throwException();
    }

    @Override
    public void setMetadata(ResponseMetadata metadata) {
        throwException();
    }

    /**
     * Throws an unchecked RuntimeException with the same message for every setter, so the stack
     * trace, not the message, shows which setter was called.
     */
    private void throwException() {
        throw new RuntimeException("ActivityProxy##trying to modify immutable object");
    }

    /**
     * Prints only five of the fifteen values, each read through the wrapped activity. String
     * concatenation renders null values as the text null, so a missing status prints Status=null.
     */
    @Override
    public String toString() {
        return  "Activity {" +
                "Status=" + mActivity.getStatus() +
                ", ApprovedAction=" + mActivity.getApprovedAction() +
                ", Notifiable=" + mActivity.getNotifiable() +
                ", Expired=" + mActivity.isExpired() +
                ", SupportedActionsList=" + mActivity.getSupportedActionsList() +
                "}";
    }
}
