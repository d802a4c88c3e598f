package com.sendbird.syncmanager;

/** Stand-in for SyncManager's reasons of a failed message event (SyncManager is not served). */
public enum FailedMessageEventActionReason { UPDATE_RESEND_FAILED }
