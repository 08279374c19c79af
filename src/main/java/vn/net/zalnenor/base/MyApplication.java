package vn.net.zalnenor.base;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Opens the database and the image loader, and holds the state the screens share: the click
 * counter, the last tab tap, the last shown activity and the one banner of the app.
 */
public class MyApplication extends Application {
    /**
     * Request code and id of the next notification; MyFirebaseMessagingService raises it.
     */
    public static int notificationId = 0;
    public int mClickCount = 0;
    public long mLastClickTime = 0;
    private String lastActivity = "";
    private AdView adView;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        adView = new AdView(this);
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public AdView getAdView() {
        return adView;
    }

    /**
     * Moves the banner out of the screen that showed it last into the given layout and asks for a
     * new ad.
     */
    public void loadAd(LinearLayout layout) {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd(Activity activity) {
        StartAppAd.showAd(activity);
    }
}
