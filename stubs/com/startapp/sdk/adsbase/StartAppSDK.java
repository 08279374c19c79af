// Stand-in for the Start.io (StartApp) ads SDK: global settings, ignored here.
package com.startapp.sdk.adsbase;

public class StartAppSDK {
    public static void setTestAdsEnabled(boolean enabled) {
    }
}
