package com.almedex.gezginfest.util;

/**
 * App-wide values: the client config that App and SplashActivity load from the config asset, and
 * the home tab to open again after login.
 */
public class Constants {
    /**
     * 1 festival with branches, 2 cafe, 3 web festival.
     */
    public static int ClientType;
    public static String ClientId;
    public static int BranchId;
    public static int latestTabIndex = 0;
}
