// Stand-in for the Start.io (StartApp) ads SDK: one native ad with fixed plain text and a small
// solid image.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class NativeAdDetails {
    private final Bitmap mImage;

    NativeAdDetails() {
        mImage = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        mImage.eraseColor(Color.GRAY);
    }

    public Bitmap getImageBitmap() {
        return mImage;
    }

    public String getTitle() {
        return "Sample ad";
    }

    public String getCategory() {
        return "Apps";
    }

    public String getDescription() {
        return "A plain native ad stand-in";
    }

    public boolean isApp() {
        return true;
    }

    /** Clicks on the view would count as ad clicks; the stand-in tracks nothing. */
    public void registerViewForInteraction(View view) {
    }
}
