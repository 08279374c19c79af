// Stand-in for the Start.io (StartApp) ads SDK: a native ad loader that at once delivers the
// asked number of plain sample ads.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> mAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        mAds.clear();
        for (int i = 0; i < preferences.adsNumber; i++) {
            mAds.add(new NativeAdDetails());
        }
        if (listener != null) listener.onReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return mAds;
    }
}
