/*
 * Plays one video in a WebView through an embedded YouTube player page. The caller passes a
 * GetContentEntity under EXTRA_VIDEO. initPreData reads it before initWebview builds the player
 * HTML from its description, so onCreate must keep that order. A WebViewClient swaps the WebView
 * and a progress bar while a page loads and loads the banner ad when it finishes. The WebView is
 * destroyed in onDestroy.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.api.entity.GetContentEntity;
import vn.net.zalnenor.base.utility.FontUtility;

public class MoreVideoDetailActivity extends BaseActivity {

    /**
     * The intent extra key; its value is read back as a Serializable GetContentEntity.
     */
    public static final String EXTRA_VIDEO = "EXTRA_VIDEO";
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    View mProgressBar;

    /**
     * Stays null when the intent carries no extras.
     */
    GetContentEntity video;

    private void initControl() {

    }

    private void initData() {
        initWebview();
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) findViewById(R.id.lblTitle));
    }

    private void initPreData() {
        if (getIntent().getExtras() != null) {
            video = (GetContentEntity) getIntent().getSerializableExtra(EXTRA_VIDEO);
        }
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "VIDEOS", 0);
        // Alpha 1 out of 255 makes the background almost fully transparent black.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // The embedded player page needs JavaScript to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSaveFormData(true);

        // The player page for the tapped video, whose id is its Description. The iframe fills the
        // full width and 90% of the height.
        String frameVideo = "<html><body>" +
                "<iframe class=\"youtube-player\" " +
                "type=\"text/html\" width=\"100%\" height=\"90%\" src=\"https://www.youtube.com/embed/" +
                video.getDescription() + "\" frameborder=\"0\"></body></html>";
        mWebView.loadData(frameVideo, "text/html", "utf-8");

        // This client replaces the plain one set earlier, so it is the one that handles the player
        // page's load callbacks.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following any link, so the view stays on
                // the player.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The WebView is hidden behind the progress bar until the page finishes or fails.
                mWebView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                // The banner ad loads after every finished page load.
                loadBannerAd();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                // On an error the WebView is shown again so the progress bar does not stay up.
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_video_detail);
        ButterKnife.bind(this);
        initPreData();
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }
}
