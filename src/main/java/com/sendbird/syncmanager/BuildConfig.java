package com.sendbird.syncmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.sendbird.syncmanager";
    /** @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME */
    @Deprecated
    public static final String APPLICATION_ID = "com.sendbird.syncmanager";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1.31";
    // Fields from the variant
    public static final String DEBUG_WS_HOST = "wss://ws-staging.sendbird.com";
    public static final String DEBUG_API_HOST = "https://api-staging.sendbird.com";
    public static final String DEBUG_ROUTING_URL = "https://api-staging.sendbird.com/routing/%s";
}
