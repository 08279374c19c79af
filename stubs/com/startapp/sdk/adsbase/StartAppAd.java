// Stand-in for the Start.io (StartApp) ads SDK: an interstitial that shows nothing and only logs
// that it was asked for.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: interstitial asked (stand-in shows nothing)");
    }
}
