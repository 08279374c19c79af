/*
 * Builds the More tab: a list with pinned section headers for statistics, option and app-promotion
 * rows, plus a bottom tab bar that switches to the other main screens. onCreate binds the views,
 * builds the list adapter, wires the clicks, applies fonts and, for users who are not premium,
 * starts an IAPHelper whose results come back through the IAPHelperListener methods. The adapter
 * flattens the three static arrays into header and item rows, and the click switch maps those flat
 * positions to actions, so the arrays and the switch must change together. A purchase or restore
 * that matches the product stores the premium flag and rebuilds the adapter, which hides the
 * Remove Ads row.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.purchase.IAPHelper;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.utility.ShareUtility;
import vn.net.zalnenor.base.view.PinnedSectionListView;

public class MoreActivity extends BaseActivity implements IAPHelper.IAPHelperListener {
    private static final String TAG = "MoreActivity";

    /**
     * Section titles; index i names the section whose rows are moreNameDetail[i] and whose icons
     * are moreNameDetailIcon[i].
     */
    private static final String[] moreName = new String[] {
            "STATISTICS",
            "MORE OPTIONS",
            "OUR BEST APPS"
    };

    /**
     * Row labels for each section, placed in order after their header: Top Scorers lands at list
     * position 1, the five option rows at positions 3 to 7 and the three app rows at positions 9
     * to 11.
     */
    private static final String[][] moreNameDetail = new String[][] {
            new String[]{
                    "Top Scorers"
            },
            new String[]{
                    "Remove Ads",
                    "Send Feedback",
                    "Rating this App",
                    "Share this App",
                    "About Us"
            },
            new String[]{
                    "Premier League 2023-24",
                    "30 Day Fitness Challenges",
                    "More Apps"
            }
    };

    /**
     * Icon for each row, read with the same [section][row] indices. generateDataset takes its row
     * counts from moreNameDetail, so each icon row needs at least that many entries, and any extra
     * entries in a row are never read.
     */
    private static final int[][] moreNameDetailIcon = new int[][] {
            new int[]{
                    R.drawable.more_0_0
            },
            new int[]{
                    R.drawable.more_close_ads,
                    R.drawable.more_2_0,
                    R.drawable.more_2_1,
                    R.drawable.more_2_2,
                    R.drawable.more_2_3
            },
            new int[]{
                    R.drawable.more_2_4,
                    R.drawable.more_2_4,
                    R.drawable.more_2_4,
                    R.drawable.more_2_4,
                    R.drawable.more_2_4
            }
    };

    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.listView) PinnedSectionListView mListView;

    @BindView(R.id.btnGroup) ImageView btnGroup;
    @BindView(R.id.btnStadium) ImageView btnStadium;
    @BindView(R.id.btnMatch) ImageView btnMatch;
    @BindView(R.id.btnFavourite) ImageView btnFavourite;
    @BindView(R.id.btnMore) ImageView btnMore;

    /**
     * Set only by openPublisherPage, which keeps its store intent here.
     */
    Intent marketIntent;

    private Dialog dialogProgress;
    IAPHelper iapHelper;
    private String PRODUCT_ID;

    private List<String> skuList;

    /**
     * Product details keyed by product id. The map starts empty, onSkuListResponse replaces it as
     * a whole, and launch looks the purchase product up in it.
     */
    HashMap<String, ProductDetails> productDetails = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);

        // initData needs mListView, so it runs after setContentView and bind. initIAP runs last,
        // and the adapter reads the premium flag itself, so the list is already correct before
        // billing answers.
        initUI();
        initData();
        initControl();
        initFont();
        initIAP();

        requestNotificationPermission();
    }

    private void initUI() {
        setupHeader(0, "MORE", 0);

        btnMore.setImageResource(R.drawable.tab5_1);

        initProgressDialog();
    }

    private void initData() {
        mListView.setFastScrollAlwaysVisible(false);
        mListView.setShadowVisible(false);

        // simple_list_item_1 is only handed to ArrayAdapter; SimpleAdapter.getView inflates its
        // own item and header layouts.
        mListView.setAdapter(new SimpleAdapter(this, android.R.layout.simple_list_item_1));
    }

    private void initControl() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // positions include the section headers (0, 2 and 8)
                switch (position) {
                    case 1:
                        startActivity(MoreTopScoreActivity.class);
                        break;
                    case 3:
                        showRemoveAdsDialog();
                        break;
                    case 4:
                        new ShareUtility(MoreActivity.this).sendByMail("[Android] [Euro] - Feedback", "", getString(R.string.mail));
                        break;
                    case 5:
                        openOwnStorePage();
                        break;
                    case 6:
                        share();
                        break;
                    case 7:
                        openWebPage(getString(R.string.url_home));
                        break;
                    case 9:
                        // These hard-coded package names must stay in step with the labels in
                        // moreNameDetail[2].
                        openStorePage("com.vacify.android.premierleague");
                        break;
                    case 10:
                        openStorePage("com.mobile510.android.app30dayfitnessfullbody");
                        break;
                    case 11:
                        openPublisherPage();
                        break;
                }
            }
        });

        initBottomControl();
    }

    private void initBottomControl() {
        btnGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce shared by the four tab buttons through app.mLastClickTime. For example,
                // a tap at 5000 ms is accepted, a second tap at 5600 ms is 600 ms later and is
                // ignored, and a tap at 6100 ms goes through.
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) { return; }
                app.mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(MoreActivity.this, GroupActivity.class);
                startActivity(intent);

                // Called right after startActivity so the slide animation applies to this switch.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                // Finishing means this screen is replaced rather than left under the new tab on
                // the back stack.
                finish();
            }
        });

        // Same debounce, start, animate and finish sequence as btnGroup; only the target activity
        // differs.
        btnStadium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) { return; }
                app.mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(MoreActivity.this, TopScoresActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });

        btnMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) { return; }
                app.mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(MoreActivity.this, MatchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });

        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) { return; }
                app.mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(MoreActivity.this, FavouriteActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

    /**
     * PRODUCT_ID, skuList and the helper are set only when the user is not premium. For a premium
     * user PRODUCT_ID stays null, so updatePurchase never matches a SKU.
     */
    private void initIAP() {
        // isPremium is read once, at creation. A purchase made later in this session leaves
        // iapHelper in place until onDestroy ends its connection.
        if (!MySharedPreferences.getInstance(this).isPremium()) {
            PRODUCT_ID = getResources().getString(R.string.item_id);

            // A fixed-size, one-element list holding the single product to query.
            this.skuList = Arrays.asList(PRODUCT_ID);
            iapHelper = new IAPHelper(this, this, skuList);
        }
    }

    private void initProgressDialog() {
        dialogProgress = new Dialog(this, R.style.FullHeightDialog);
        // Neither outside taps nor the back key cancel this dialog, so the cancel listener runs
        // only on an explicit cancel() call, which then routes to onBackPressed and its close
        // confirmation.
        dialogProgress.setCanceledOnTouchOutside(false);
        dialogProgress.setCancelable(false);

        dialogProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });

        dialogProgress.setContentView(R.layout.layout_dialog_progress);

        // A transparent window background lets the layout draw its own shape; the width fills the
        // screen and the height wraps the content.
        dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogProgress.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView lblTitle = dialogProgress.findViewById(R.id.dialogTxt);
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

    /**
     * Each call builds a new one-button dialog, so overlapping calls stack separate dialogs. The
     * back key can close it, but outside taps cannot.
     */
    void showMessageDialog(String title, String content) {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.layout_dialog_title_content);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialog.findViewById(R.id.dialogTitle);
        txtTitle.setText(title);

        TextView txtContent = dialog.findViewById(R.id.dialogContent);
        txtContent.setText(content);

        TextView btnClose = dialog.findViewById(R.id.dialogBtnClose);
        btnClose.setText("OK");

        FontUtility.setFonts(this, FontUtility.UTM_DAX, txtTitle);
        FontUtility.setFonts(this, FontUtility.UTM_DAX, txtContent);
        FontUtility.setFonts(this, FontUtility.UTM_DAX, btnClose);

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner load runs on every resume, not only on first creation.
        loadBannerAd();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity directly;
        // showCloseConfirmDialog takes over.
        showCloseConfirmDialog();
    }

    @Override
    protected void openStorePage(String appPackage) {
        // Tries the store app's market scheme first. If no activity handles it, startActivity
        // throws ActivityNotFoundException and the same details?id= query for the package opens as
        // a Play Store web page.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appPackage));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    @Override
    protected void openOwnStorePage() {
        // Same fallback as openStorePage, applied to this app's own package; the Rating row uses
        // it.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    protected void openPublisherPage() {
        // Searches the store by the publisher name in R.string.author, with the same fallback to
        // the web page.
        String publisherName = getString(R.string.author);
        try {
            marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://search?q=pub:" + publisherName));
            startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + publisherName)));
        }
    }

    protected void showRemoveAdsDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        // Only the three buttons below close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.layout_dialog_remove_ads);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnPurchase));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnRestorePurchase));
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buys the same item id that initIAP queried. The dialog closes at once, and a
                // completed purchase is reported later through onPurchaseCompleted.
                launch(getResources().getString(R.string.item_id));
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iapHelper.getPurchasedItems();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without buying shows an interstitial ad through the app object before
                // the dialog is dismissed.
                app.showInterstitialAd(MoreActivity.this);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    protected void requestNotificationPermission(){
        // The permission is requested on every onCreate until it is granted. Both callbacks are
        // empty, so a refusal changes nothing on this screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Nammu.askForPermission(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionRefused() {

                }
            });
        }
    }

    @Override
    public void onPurchaseCompleted(Purchase purchases) {
        // The success dialog is shown before the product id is checked, so it appears for any
        // completed purchase.
        showMessageDialog("Purchase", "Purchase successfully!");

        updatePurchase(purchases);
    }

    @Override
    public void onPurchasehistoryResponse(List<Purchase> purchases) {
        // A null or empty list shows nothing. Each purchase gets its own dialog, so restoring two
        // purchases stacks two dialogs.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                showMessageDialog("Restore Purchase", "Restore the purchase info successfully!");
                updatePurchase(purchase);
            }
        }
    }

    @Override
    public void onSkuListResponse(HashMap<String, ProductDetails> productDetails) {
        // The map reference is replaced rather than merged; launch reads whichever map is current.
        this.productDetails = productDetails;
    }


    private void share() {
        // Plain-text share with R.string.content_share as the body and the app name as the
        // subject, always shown through a chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.content_share));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
        startActivity(shareIntent);
    }

    private void openWebPage(String url) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        startActivity(myIntent);
    }

    private void updatePurchase(Purchase purchase) {
        // Only a purchase whose SKUs include PRODUCT_ID grants premium; any other SKU is ignored.
        for (String sku : purchase.getSkus()) {
            if (sku.equals(PRODUCT_ID)) {
                MySharedPreferences.getInstance(this).putPremium();

                // A new adapter forces every row to bind again, and getView now sees isPremium as
                // true and collapses position 3.
                mListView.setAdapter(new SimpleAdapter(this, android.R.layout.simple_list_item_1));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // iapHelper is null when the user was already premium at creation, because initIAP skipped
        // creating it.
        if (iapHelper != null) {
            iapHelper.endConnection();
        }
    }

    private void launch(String productId) {
        // Until onSkuListResponse delivers the details, the key is missing and the helper receives
        // null.
        iapHelper.launchBillingFLow(productDetails.get(productId));
    }

    /**
     * One flattened list row, either a SECTION header or an ITEM with an icon. type also serves as
     * the ListView view type, so it must stay 0 or 1 to fit getViewTypeCount.
     */
    static class Item {
        public static final int ITEM = 0;
        public static final int SECTION = 1;
        public int ResID;

        public final int type;
        public final String text;
        public boolean isDivider;
        /**
         * sectionPosition is the section index, 0 to 2; listPosition is the flat row index, 0 to
         * 11.
         */
        public int sectionPosition;
        public int listPosition;

        /**
         * Used for headers: ResID is 0, meaning no icon, and isDivider stays false.
         */
        public Item(int type, String text) {
            this.type = type;
            this.text = text;
            this.ResID = 0;
        }

        public Item(int type, String text, int resId, boolean isDivider) {
            this.type = type;
            this.text = text;
            this.ResID = resId;
            this.isDivider = isDivider;
        }
    }

    /**
     * Rows are built once in the constructor from the static arrays. PinnedSectionListAdapter lets
     * the list ask which view type stays pinned at the top.
     */
    static class SimpleAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {

        Context context;

        public SimpleAdapter(Context context, int resource) {
            super(context, resource);
            // Runs before context is assigned; generateDataset does not use that field, and only
            // getView does.
            generateDataset(false);

            this.context = context;
        }

        /**
         * Passing true removes existing rows first; the constructor passes false because the
         * adapter starts empty.
         */
        public void generateDataset(boolean clear) {
            if (clear) clear();

            int sectionStep = 0;
            int listStep = 0;

            final int sectionsNumber = moreName.length;
            onCountChanged(sectionsNumber);
            // Each header is followed by its rows. For i=0, STATISTICS goes to position 0 and Top
            // Scorers to 1; for i=1, MORE OPTIONS goes to 2 and its five rows to 3 through 7; for
            // i=2, the header goes to 8 and its rows to 9 through 11, giving twelve rows in all.
            for (int i = 0; i < sectionsNumber; i++) {
                Item section = new Item(Item.SECTION, moreName[i]);

                section.sectionPosition = sectionStep;
                section.listPosition = listStep++;
                onItemBound(section, sectionStep);
                add(section);

                final int itemsNumber = moreNameDetail[i].length;
                for (int j = 0; j < itemsNumber; j++) {
                    Item item = new Item(Item.ITEM, moreNameDetail[i][j], moreNameDetailIcon[i][j], true);

                    item.sectionPosition = sectionStep;
                    item.listPosition = listStep++;
                    add(item);
                }
                sectionStep++;
            }
        }

        /**
         * Empty hooks called during generateDataset; they do nothing here.
         */
        protected void onItemBound(Item item, int position) {}
        protected void onCountChanged(int length) {}

        @Override
        public int getViewTypeCount() {
            // Two view types, SECTION and ITEM, so ListView recycles header views and item views
            // separately.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = getItem(position);
            if (item.type == Item.ITEM) {
                // position 3 is "Remove Ads", hidden once premium is bought
                if (MySharedPreferences.getInstance(context).isPremium() && position == 3) {
                    int layoutResource = R.layout.layout_item_more;

                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(layoutResource, parent, false);
                    }

                    LinearLayout layoutItem = convertView.findViewById(R.id.llItemMore);
                    // The row is collapsed but not removed, so the positions used by the click
                    // switch do not shift.
                    layoutItem.setVisibility(View.GONE);
                } else {
                    int layoutResource = R.layout.layout_item_more;

                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(layoutResource, parent, false);
                    }

                    LinearLayout layoutItem = convertView.findViewById(R.id.llItemMore);
                    // A recycled item view may still carry GONE from position 3, so visibility
                    // must be restored on every other bind.
                    layoutItem.setVisibility(View.VISIBLE);

                    TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
                    txtName.setText(item.text);

                    ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
                    imgThumb.setImageResource(item.ResID);

                    // Fonts are applied again on every bind, whether the view was recycled or
                    // newly inflated.
                    FontUtility.overrideFonts(context, convertView.findViewById(R.id.llItemMore), FontUtility.UTM_DAX);
                }
            } else {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.layout_item_more_header, parent, false);
                }

                TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
                txtName.setText(item.text);

                // Headers use the medium weight of the font, while item rows use the regular one.
                FontUtility.overrideFonts(context, convertView.findViewById(R.id.llItemMoreHeader), FontUtility.UTM_DAX_MEDIUM);
            }

            return convertView;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only SECTION headers stay pinned while scrolling.
            return viewType == Item.SECTION;
        }
    }
}
