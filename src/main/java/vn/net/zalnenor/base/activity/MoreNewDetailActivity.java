/*
 * Shows one news article in a WebView. The article arrives as a serialized GetContentEntity in the
 * EXTRA_NEW intent extra, and its name, description and HTML body are wrapped in a styled page.
 * initData must run before initControl, because initControl reads the entity to build the HTML.
 * Inline font rules in the article are disabled so the page's own font applies, and links inside
 * the page do not navigate.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.api.entity.GetContentEntity;
import vn.net.zalnenor.base.utility.FontUtility;

public class MoreNewDetailActivity extends BaseActivity {
    public static final String EXTRA_NEW = "EXTRA_NEW";

    private WebView mWebView;
    GetContentEntity content;

    String htmlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_new_detail);
        ButterKnife.bind(this);

        initData();
        initUI();
        initControl();
        initFont();

        loadBannerAd();
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "NEWS DETAILS", 0);

        mWebView = (WebView) findViewById(R.id.webView);
        // An alpha of 1 out of 255 makes the background almost fully transparent, so the activity
        // background shows behind the page.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initControl() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The text zoom percentage comes from an integer resource.
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));

        mWebView.setHapticFeedbackEnabled(false);

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Builds the uppercased title, a line break, the description, and then the article HTML.
        // This needs the EXTRA_NEW extra, because content stays null without it.
        htmlContent = String.format("<p>%s<br>%s</p>%s", content.getName().toUpperCase(), content.getDescription(), content.getContent());
        // Renaming these properties makes them unknown to CSS: for example, font-size:12px becomes
        // font-size-xxx:12px and is ignored, which leaves the body's MyFont and the default size.
        // The replacement also changes plain text that contains these words.
        htmlContent = htmlContent.replace("font-family", "font-family-xxx");
        htmlContent = htmlContent.replace("font-size", "font-size-xxx");

        // The asset base URL lets relative references in the article resolve under the assets New
        // folder, and both @font-face rules load the same font file from the app's assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/New/", String.format("%s%s%s", "<html><head><meta charset=\"UTF-8\">"

                + "<style type=\"text/css\">"
                + "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/UTM_Dax.ttf\");}"
                + "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/UTM_Dax.ttf\");}"

                + "*{-webkit-user-select:none}"
                + "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#ffffff;} "
                + "b{font-family:MyFontBold;}"
                + "</style></head><body>",
                htmlContent,
                "</body></html>"), "text/html", "UTF-8", null);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // links inside the article are not followed
                return true;
            }
        });
    }

    private void initData() {
        if (getIntent().getExtras() != null) {
            content = (GetContentEntity) getIntent().getSerializableExtra(EXTRA_NEW);
        }
    }

    private void initFont() {
        TextView lblTitle = (TextView) findViewById(R.id.lblTitle);
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

}
