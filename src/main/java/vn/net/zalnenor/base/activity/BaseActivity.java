/*
 * Provides the shared base screen that every app activity extends. It sets up the header, the
 * banner and native ads, the store-page links and the full-screen dialogs. It also counts user
 * interactions on the application object to show interstitials, a rating prompt and a promotion
 * prompt at set counts. onCreate must run before the ad and interaction methods, because they read
 * the cached application reference. Each forward navigation slides in from the right, and each
 * back navigation slides out to the right. Both kinds of navigation also clear the from-background
 * flag in shared preferences.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.Logger;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.WhiteColorBgUtility;

public class BaseActivity extends FragmentActivity {
    /**
     * Holds the state passed to onCreate and is kept for subclasses. It is null on a fresh start.
     */
    Bundle savedBundle;
    /**
     * Cached in onCreate. The click counter, the ad view and the interstitial all live here, so
     * their state survives switching between activities.
     */
    MyApplication app;
    protected View headerView;

    protected MyApplication getMyApplication() {
        return (MyApplication) getApplication();
    }

    protected void clearLastActivity() {
        getMyApplication().setLastActivity("");
    }

    /**
     * The ad frame starts hidden and is shown only once an ad actually loads, so a failed or
     * missing ad leaves no empty gap. Premium users never request an ad. Each call replaces the
     * listener on the shared ad view, so it always toggles this activity's frame.
     */
    protected void loadBannerAd() {

        final LinearLayout layFull = (LinearLayout) findViewById(R.id.layadDisplay);
        final FrameLayout layAd = (FrameLayout) findViewById(R.id.layad);
        layAd.setVisibility(View.GONE);
        if (!MySharedPreferences.getInstance(this)
                .isPremium()) {

            app.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    layAd.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    layAd.setVisibility(View.VISIBLE);
                }
            });
            app.loadAd(layFull);

        }

    }

    /**
     * A drawable of 0 hides that button. The left button becomes INVISIBLE and keeps its space so
     * the title stays put, while the right button becomes GONE. If the left drawable is
     * R.drawable.btn_back, the button acts as back. Any other left drawable calls the
     * onLeftButtonClick hook, and the right button always calls onRightButtonClick.
     */
    protected void setupHeader(int leftButtonDrawable, String title, int rightButtonDrawable) {
        headerView = findViewById(R.id.layoutHeaderEuro);
        WhiteColorBgUtility.setTransparentBackground(this, headerView);

        ImageView imgback = (ImageView) findViewById(R.id.imageBack);

        if (leftButtonDrawable == 0) {
            imgback.setVisibility(View.INVISIBLE);
        } else {
            imgback.setVisibility(View.VISIBLE);
            imgback.setImageResource(leftButtonDrawable);
            if (R.drawable.btn_back == leftButtonDrawable) {
                imgback.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                imgback.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onLeftButtonClick();
                    }
                });
            }
        }

        TextView lblTitle = (TextView) findViewById(R.id.lblTitle);
        lblTitle.setText(title);

        ImageView btnRight = (ImageView) findViewById(R.id.btnRight);

        if (rightButtonDrawable == 0) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setImageResource(rightButtonDrawable);

            btnRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onRightButtonClick();
                }
            });
        }
    }

    /**
     * Hook for subclasses that is empty by default. setupHeader calls it only when the left
     * drawable is not the back arrow.
     */
    protected void onLeftButtonClick() {
    }

    protected void onRightButtonClick() {
    }

    /**
     * The caption reads "Install" when the ad is for an app and "Open" otherwise. The
     * call-to-action button forwards its click to the whole view, so the SDK's interaction
     * registered on that view also handles taps on the button.
     */
    private void populateNativeAd(NativeAdDetails nativeAd, View nativeView) {
        ImageView sponsoredImageView = (ImageView) nativeView.findViewById(R.id.native_ad_icon);
        TextView sponsoredTitleTextView = (TextView) nativeView.findViewById(R.id.native_ad_title);
        TextView sponsoredCategoryTextView = (TextView) nativeView.findViewById(R.id.native_ad_category);
        TextView sponsoredBodyTextView = (TextView) nativeView.findViewById(R.id.native_ad_body);
        Button sponsoredCallToAction = (Button) nativeView.findViewById(R.id.native_ad_call_to_action);

        sponsoredImageView.setImageBitmap(nativeAd.getImageBitmap());
        sponsoredTitleTextView.setText(nativeAd.getTitle());
        sponsoredCategoryTextView.setText(nativeAd.getCategory());
        sponsoredBodyTextView.setText(nativeAd.getDescription());
        String installCaption = "Install";
        String openCaption = "Open";
        sponsoredCallToAction.setText((nativeAd.isApp()) ? installCaption : openCaption);

        nativeAd.registerViewForInteraction(nativeView);

        sponsoredCallToAction.setOnClickListener(v -> {
            nativeView.performClick();
        });
    }

    /**
     * The request asks for exactly one ad with its images downloaded automatically, which is why
     * onReceiveAd can read index 0. The placeholder is emptied before the new view is added, so
     * repeated loads never stack ads. A failed request leaves whatever the placeholder already
     * showed.
     */
    protected void loadNativeAd() {
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)    // Retrieve ad's images automatically.
                .setPrimaryImageSize(2);

        AdEventListener adListener = new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                FrameLayout fl_adPlaceHolder = (FrameLayout) findViewById(R.id.fl_adplaceholder);

                LayoutInflater inflater = getLayoutInflater();
                View nativeAdView = inflater.inflate(R.layout.layout_native_ad, null);

                populateNativeAd(startAppNativeAd.getNativeAds().get(0), nativeAdView);

                fl_adPlaceHolder.removeAllViews();
                FontUtility.overrideFonts(BaseActivity.this, nativeAdView, FontUtility.UTM_DAX);
                fl_adPlaceHolder.addView(nativeAdView);


            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        };

// Call loadAd method with the required parameter and NativeAdPreferences

        startAppNativeAd.loadAd(nativePrefs, adListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.d("onActivityResult: " + this.getClass().getSimpleName());

    }

    /**
     * The slide animation runs after super has finished the activity, which mirrors the
     * right-to-left slide used by startActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        MySharedPreferences.getInstance(this).putFromBackground(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        savedBundle = savedInstanceState;
        app = (MyApplication) getApplication();
        // Disables test ads and the SDK's splash ad before any subclass content is created.
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the fully qualified class name as the last activity on every resume.
        // clearLastActivity resets it only when the user confirms closing.
        getMyApplication().setLastActivity(this.getClass().getName());
    }


    /**
     * Each condition reads the count before it is incremented, so the first interaction sees 0.
     * Interstitials appear at counts 35, 70, 105 and so on, but never at 0, and only for
     * non-premium users. The rating dialog appears exactly once, at count 200. The promotion
     * dialog appears at count 50 unless its done-flag is already set. Because the counter lives on
     * the application object, all activities share it.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (0 == app.mClickCount % 35 && app.mClickCount != 0 && 200 != app.mClickCount) {
            if (!MySharedPreferences.getInstance(this).isPremium())
                app.showInterstitialAd(this);
        }

        if (200 == app.mClickCount) {

            showRatingDialog();
        }
        if (50 == app.mClickCount
                && !MySharedPreferences.getInstance(this)
                .isFinishGetPremierLeague()) {

            showPremierLeagueDialog();
        }
        app.mClickCount++;
    }


    /**
     * Open page application store
     *
     * @param packageName
     */
    protected void openStorePage(String packageName) {
        // Tries the store app first. If no activity handles that scheme, it falls back to opening
        // the store's web page with the same package id.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    protected void openOwnStorePage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or by pressing back, so only its two
     * buttons close it. Confirming calls the FragmentActivity back behaviour directly rather than
     * this class's onBackPressed. Subclasses such as FavouriteActivity override onBackPressed to
     * show this very dialog, so calling it here would only reopen the prompt.
     */
    protected void showCloseConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_close_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogTxt));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));

        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        clearLastActivity();
                        BaseActivity.super.onBackPressed();

                    }
                });
        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Only the positive button sets the done-flag in preferences, which stops onUserInteraction
     * from asking again. Declining leaves the flag unset, but the prompt still cannot repeat in
     * this process because it only fires when the count equals 50.
     */
    protected void showPremierLeagueDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_premierleangue);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogTxt));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnRating));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnDonotRating));

        dialog.findViewById(R.id.dialogBtnRating).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        openStorePage("com.vacify.android.premierleague");
                        MySharedPreferences.getInstance(BaseActivity.this)
                                .putFinishGetPremierLeague();
                    }
                });
        dialog.findViewById(R.id.dialogBtnDonotRating).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    public void startActivity(Class<?> c) {
        startActivity(new Intent(this, c));
    }

    /**
     * The extras come from the given bundle. Both overloads pass through the startActivity(Intent)
     * override, so they get the same animation and flag reset.
     */
    public void startActivity(Class<?> c, Bundle b) {
        Intent i = new Intent(this, c);
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Every forward navigation, including startActivity calls from subclasses, slides the new
     * screen in from the right. It also clears the from-background flag, so the next screen is
     * known to have been opened from inside the app.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        MySharedPreferences.getInstance(this).putFromBackground(false);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        MySharedPreferences.getInstance(this).putFromBackground(false);
    }

    /**
     * The positive button opens this app's own store page. Neither button records a choice, so the
     * prompt depends only on the count reaching 200.
     */
    protected void showRatingDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_rating);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogTxt));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnRating));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnDonotRating));

        dialog.findViewById(R.id.dialogBtnRating).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        openOwnStorePage();
                    }
                });
        dialog.findViewById(R.id.dialogBtnDonotRating).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

}
