/*
 * Read-only view of one activity: fifteen getters and no setters. It extends Serializable, so
 * implementations can be serialized when their field values are.
 */
package co.velrevel.client.activity.model;

import co.velrevel.client.models.Approvable;
import co.velrevel.client.models.ApprovedBy;

import java.io.Serializable;
import java.util.List;

import models.BusinessKey;

public interface IActivity extends Serializable {
    String getActivityId();

    String getCreatedDate();

    String getLastModifiedDate();

    String getStatus();

    boolean isExpired();

    String getCategoryType();

    String getCategorySubType();

    List<String> getSupportedActionsList();

    BusinessKey getBusiness();

    boolean getIsApprovableFromMobile();

    Approvable getApprovable();

    String getApprovedAction();

    ApprovedBy getApprovedBy();

    String getApprovedAt();

    /**
     * Boxed, unlike isExpired and getIsApprovableFromMobile, so an implementation may return null
     * here.
     */
    Boolean getNotifiable();
}
