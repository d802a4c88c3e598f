/*
 * Holds one activity's fifteen values in final fields that a private constructor sets once, and
 * the constructor is reachable only through the nested Builder. Callers set values on the builder
 * in any order, then build copies them into a new instance whose getters return them unchanged.
 * Nothing is validated: unset strings and objects stay null, and unset booleans stay false.
 */
package co.velrevel.client.activity.model;

import co.velrevel.client.models.Approvable;
import co.velrevel.client.models.ApprovedBy;

import java.util.List;

import models.BusinessKey;

public class ImmutableActivity implements IActivity {

    /**
     * All fields are final and written only in the constructor, so an instance's references never
     * change after build.
     */
    private final String mActivityId;
    private final String mCreatedDate;
    private final String mLastModifiedDate;
    private final String mStatus;
    private final boolean mIsExpired;
    private final String mCategoryType;
    private final String mCategorySubType;
    /**
     * Holds the list reference passed to the builder. No copy is made, so changes made to that
     * list through another reference show up here.
     */
    private final List<String> mSupportedActionsList;
    private final BusinessKey mBusiness;
    private final boolean mIsApprovableFromMobile;
    private final Approvable mApprovable;
    private final String mApprovedAction;
    private final ApprovedBy mApprovedBy;
    private final String mApprovedAt;
    /**
     * Primitive, so getNotifiable can never return null even though its declared type is Boolean.
     */
    private final boolean mNotifiable;

    /**
     * Private, so instances come only from Builder.build. Several adjacent parameters are Strings,
     * so swapping two arguments here or in build still compiles and silently mixes values; keep
     * both lists in the same order.
     */
    private ImmutableActivity(String activityId,
                              String createdDate,
                              String lastModifiedDate,
                              String status,
                              boolean isExpired,
                              String categoryType,
                              String categorySubType,
                              List<String> supportedActionsList,
                              BusinessKey business,
                              boolean isApprovableFromMobile,
                              Approvable approvable,
                              String approvedAction,
                              ApprovedBy approvedBy,
                              String approvedAt,
                              boolean notifiable) {
        mActivityId = activityId;
        mCreatedDate = createdDate;
        mLastModifiedDate = lastModifiedDate;
        mStatus = status;
        mIsExpired = isExpired;
        mCategoryType = categoryType;
        mCategorySubType = categorySubType;
        mSupportedActionsList = supportedActionsList;
        mBusiness = business;
        mIsApprovableFromMobile = isApprovableFromMobile;
        mApprovable = approvable;
        mApprovedAction = approvedAction;
        mApprovedBy = approvedBy;
        mApprovedAt = approvedAt;
        mNotifiable = notifiable;
    }

    @Override
    public String getActivityId() {
        return mActivityId;
    }

    @Override
    public String getCreatedDate() {
        return mCreatedDate;
    }

    @Override
    public String getLastModifiedDate() {
        return mLastModifiedDate;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    @Override
    public boolean isExpired() {
        return mIsExpired;
    }

    @Override
    public String getCategoryType() {
        return mCategoryType;
    }

    @Override
    public String getCategorySubType() {
        return mCategorySubType;
    }

    @Override
    public List<String> getSupportedActionsList() {
        return mSupportedActionsList;
    }

    @Override
    public BusinessKey getBusiness() {
        return mBusiness;
    }

    @Override
    public boolean getIsApprovableFromMobile() {
        return mIsApprovableFromMobile;
    }

    @Override
    public Approvable getApprovable() {
        return mApprovable;
    }

    @Override
    public String getApprovedAction() {
        return mApprovedAction;
    }

    @Override
    public ApprovedBy getApprovedBy() {
        return mApprovedBy;
    }

    @Override
    public String getApprovedAt() {
        return mApprovedAt;
    }

    /**
     * Autoboxes the primitive field, giving Boolean.TRUE or Boolean.FALSE.
     */
    @Override
    public Boolean getNotifiable() {
        return mNotifiable;
    }

    /**
     * Package-private, so only code in this package, such as ActivityMapper, can build instances.
     * A fresh builder starts with null references and false flags, and a field never set keeps
     * that default in the built activity.
     */
    static class Builder {
        private String mActivityId;
        private String mCreatedDate;
        private String mLastModifiedDate;
        private String mStatus;
        private boolean mIsExpired;
        private String mCategoryType;
        private String mCategorySubType;
        private List<String> mSupportedActionsList;
        private BusinessKey mBusiness;
        private boolean mIsApprovableFromMobile;
        private Approvable mApprovable;
        private String mApprovedAction;
        private ApprovedBy mApprovedBy;
        private String mApprovedAt;
        private boolean mNotifiable;

        /**
         * Each setter overwrites its field and returns this for chaining. Calling the same setter
         * twice keeps the last value: setStatus(a) followed by setStatus(b) builds with b.
         */
        Builder setActivityId(String activityId) {
            mActivityId = activityId;
            return this;
        }

        Builder setCreatedDate(String createdDate) {
            mCreatedDate = createdDate;
            return this;
        }

        Builder setLastModifiedDate(String lastModifiedDate) {
            mLastModifiedDate = lastModifiedDate;
            return this;
        }

        Builder setStatus(String status) {
            mStatus = status;
            return this;
        }

        Builder setIsExpired(boolean isExpired) {
            mIsExpired = isExpired;
            return this;
        }

        Builder setCategoryType(String categoryType) {
            mCategoryType = categoryType;
            return this;
        }

        Builder setCategorySubType(String categorySubType) {
            mCategorySubType = categorySubType;
            return this;
        }

        /**
         * Stores the caller's list reference as is, and build passes the same reference on.
         */
        Builder setSupportedActionsList(List<String> supportedActionsList) {
            mSupportedActionsList = supportedActionsList;
            return this;
        }

        Builder setBusiness(BusinessKey business) {
            mBusiness = business;
            return this;
        }

        Builder setIsApprovableFromMobile(boolean isApprovableFromMobile) {
            mIsApprovableFromMobile = isApprovableFromMobile;
            return this;
        }

        Builder setApprovable(Approvable approvable) {
            mApprovable = approvable;
            return this;
        }

        Builder setApprovedAction(String approvedAction) {
            mApprovedAction = approvedAction;
            return this;
        }

        Builder setApprovedBy(ApprovedBy approvedBy) {
            mApprovedBy = approvedBy;
            return this;
        }

        Builder setApprovedAt(String approvedAt) {
            mApprovedAt = approvedAt;
            return this;
        }

        /**
         * Takes a primitive, so a Boolean argument is unboxed at the call site, and a null one
         * throws NullPointerException before this body runs.
         */
        Builder setNotifiable(boolean notifiable) {
            mNotifiable = notifiable;
            return this;
        }


        /**
         * Passes the builder's current values positionally, in the constructor's parameter order.
         * The builder stays usable afterwards: building twice yields two distinct instances that
         * share the same object references. Later setter calls do not affect instances already
         * built, since the values were copied into their final fields.
         */
        IActivity build() {
            return new ImmutableActivity(
                    mActivityId,
                    mCreatedDate,
                    mLastModifiedDate,
                    mStatus,
                    mIsExpired,
                    mCategoryType,
                    mCategorySubType,
                    mSupportedActionsList,
                    mBusiness,
                    mIsApprovableFromMobile,
                    mApprovable,
                    mApprovedAction,
                    mApprovedBy,
                    mApprovedAt,
                    mNotifiable);
        }
    }
}
