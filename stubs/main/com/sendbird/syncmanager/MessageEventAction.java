package com.sendbird.syncmanager;

/** Stand-in for SyncManager's kinds of message collection events (SyncManager is not served). */
public enum MessageEventAction { INSERT, UPDATE, REMOVE, CLEAR }
