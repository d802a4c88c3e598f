/*
 * Converts a client Activity into an immutable IActivity by reading fifteen values from it,
 * handing each to the matching ImmutableActivity builder setter, and then building.
 */
package co.velrevel.client.activity.model;

import co.velrevel.client.models.Activity;

import javax.inject.Inject;

public class ActivityMapper implements IActivityMapper {

    /**
     * Injectable no-argument constructor; the mapper holds no state, so one instance can serve
     * every call.
     */
    @Inject
    ActivityMapper() {
        // no op
    }

    @Override
    public IActivity map(Activity activity) {
        // A null activity fails at the first getter. getNotifiable returns a Boolean, as the
        // proxy's override shows, but the builder takes a boolean, so a null value there is
        // unboxed and throws NullPointerException.
        return new ImmutableActivity.Builder()
                .setActivityId(activity.getActivityId())
                .setCreatedDate(activity.getCreatedDate())
                .setLastModifiedDate(activity.getLastModifiedDate())
                .setStatus(activity.getStatus())
                .setIsExpired(activity.isExpired())
                .setCategoryType(activity.getCategoryType())
                .setCategorySubType(activity.getCategorySubType())
                .setSupportedActionsList(activity.getSupportedActionsList())
                .setBusiness(activity.getBusiness())
                .setIsApprovableFromMobile(activity.getIsApprovableFromMobile())
                .setApprovable(activity.getApprovable())
                .setApprovedAction(activity.getApprovedAction())
                .setApprovedBy(activity.getApprovedBy())
                .setApprovedAt(activity.getApprovedAt())
                .setNotifiable(activity.getNotifiable())
                .build();
    }
}
