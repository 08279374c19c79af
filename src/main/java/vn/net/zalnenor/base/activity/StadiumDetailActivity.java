/*
 * Shows one stadium: a header with its name, an asset image chosen by its Id, and a WebView page
 * built from its fields. onCreate must run initData before initUI and initControl, since both read
 * the Stadiums record that initData takes from the intent. initUI must also precede initControl,
 * because it is where mWebView is looked up. The header's right button opens MatchListActivity for
 * the same stadium Id.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.model.Stadiums;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.AutoResizeTextView;

public class StadiumDetailActivity extends BaseActivity {
    /**
     * StadiumActivity stores a Stadiums under this key, and initData reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_STADIUM = "EXTRA_STADIUM";
    @BindView(R.id.imgThum) ImageView imgThum;
    @BindView(R.id.lblTitle)
    AutoResizeTextView lblTitle;
    /**
     * Not bound by ButterKnife; initUI looks it up with findViewById.
     */
    private WebView mWebView;
    Stadiums stadium;
    String htmlContent; 

    @SuppressLint("SetJavaScriptEnabled")
    private void initControl(){
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The zoom percentage comes from an integer resource, so it can vary by resource
        // configuration.
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The stadium's fields are inserted into the HTML as they are, so any markup in them is
        // rendered.
        htmlContent = String.format("<b><h2 style=\"color:#00b836\">%s</h2></b><p>Constructed: %s</p><p>Capacity: %s</p><p>Address: %s</p>%s",
                stadium.name, stadium.constructed, stadium.capacity, stadium.address, stadium.description);
        // neutralize inline font styles so the page fonts apply
        htmlContent = htmlContent.replace("font-family","font-family-xxx");
        htmlContent = htmlContent.replace("font-size","font-size-xxx");
        // Built after the replacements, so its own font-family rules keep their real names. Body
        // text uses MyFont and b elements use MyFontBold, both loaded from the app's font assets.
        String mydata = "<html><head><style type=\"text/css\">"
         + "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/UTM_Dax.ttf\");}"
         + "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/UTM_DaxBold.ttf\");}"
         + "*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#ffffff;} b{font-family:MyFontBold;}</style></head><body>";
        // Relative URLs in the description, such as image sources, resolve against the Stadium
        // assets folder. The page is the style header, then the stadium HTML, then the closing
        // tags.
        mWebView.loadDataWithBaseURL("file:///android_asset/Stadium/",String.format("%s%s%s",mydata, htmlContent, "</body></html>"), "text/html", "UTF-8",null);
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
                // Returning true tells the WebView the link was handled, and nothing else is done,
                // so tapped links never navigate away from the page.
                return true;
            }
        });
    }

    private void initData(){
        // Without extras, stadium stays null. Callers must supply EXTRA_STADIUM, because initUI
        // and initControl read its fields.
        if(getIntent().getExtras()!=null){
            stadium = (Stadiums) getIntent().getSerializableExtra(EXTRA_STADIUM);
        }
    }

    private void initFont(){
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

    private void initUI(){
        setupHeader(R.drawable.btn_back, stadium.name, R.drawable.btn_matches);


        mWebView = (WebView)findViewById(R.id.webView);
        //hide background
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));



        ImageLoader.getInstance().displayImage(String.format("assets://StadiumImages/stadium%s.jpg", stadium.Id), imgThum);
    }
    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();

        Intent intent = new Intent(this, MatchListActivity.class);
        intent.putExtra(MatchListActivity.EXTRA_STADIUM_ID, stadium.Id);
        StadiumDetailActivity.this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stadium_detail);

        ButterKnife.bind(this);

        initData();
        initUI();
        initControl();
        initFont();

        // The banner is loaded once at creation here, not on each resume.
        loadBannerAd();

    }


}
