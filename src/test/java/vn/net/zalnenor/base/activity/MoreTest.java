/*
 * Robolectric tests of the More screen: the rows and the Intents they start, the notification
 * permission request, the remove-ads dialog with its purchase and restore paths, and the single
 * banner shared across screens. TestPurchases holds what the store reports as owned, and tearDown
 * clears it so a purchase from one test does not reach the next. Premium state is read from
 * MySharedPreferences. Helpers open the screen, inflate a row, tap a row and capture the Intent it
 * started, and open the remove-ads dialog from row 3.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.MySharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    /**
     * The Robolectric application; the tests use it for preferences, permission grants and the
     * app's single AdView.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestPurchases.clear();
    }

    private static MoreActivity open() {
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    private static View row(MoreActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row and returns the Intent it started. */
    private static Intent tap(MoreActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        // Clearing the queue first makes the return value this tap's Intent, or null if the tap
        // started nothing.
        shadowOf(activity).clearNextStartedActivities();
        list.performItemClick(row(activity, position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog removeAdsDialog(MoreActivity activity) {
        // Row 3 must start no activity; the dialog it opens is then the latest one.
        assertNull(tap(activity, 3));
        return ShadowDialog.getLatestDialog();
    }

    private boolean premium() {
        return MySharedPreferences.getInstance(app).isPremium();
    }

    @Test
    public void rowsOpenTheirTargetsAndNotificationsAreAskedFor() {
        MoreActivity activity = open();
        List<String> texts = new ArrayList<>();
        // Twelve rows in adapter order, including the section headers STATISTICS, MORE OPTIONS and
        // OUR BEST APPS.
        for (int i = 0; i < 12; i++) {
            texts.add(((TextView) row(activity, i).findViewById(R.id.txtName)).getText().toString());
        }
        assertEquals(Arrays.asList("STATISTICS", "Top Scorers", "MORE OPTIONS", "Remove Ads", "Send Feedback",
                "Rating this App", "Share this App", "About Us", "OUR BEST APPS", "Premier League 2023-24",
                "30 Day Fitness Challenges", "More Apps"), texts);
        // POST_NOTIFICATIONS is not granted here, so opening the screen requests it; the next test
        // grants it first and expects no request at all.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Headers 0, 2 and 8, dialog row 3 and row 10 are not tapped. The share row wraps its text
        // Intent in a chooser, so the text is read from EXTRA_INTENT.
        assertEquals(MoreTopScoreActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        Intent mail = tap(activity, 4);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.mail), mail.getDataString());
        assertEquals("market://details?id=vn.net.zalnenor.base", tap(activity, 5).getDataString());
        Intent chooser = tap(activity, 6);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.content_share), shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.url_home), tap(activity, 7).getDataString());
        assertEquals("market://details?id=com.vacify.android.premierleague", tap(activity, 9).getDataString());
        assertEquals("market://search?q=pub:" + activity.getString(R.string.author), tap(activity, 11).getDataString());
    }

    @Test
    public void grantedNotificationsAreNotAskedFor() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void purchaseNeverMakesTheUserPremiumWithoutAValidSignature() throws Exception {
        MoreActivity activity = open();
        // With nothing owned, the purchase button closes the dialog and the user stays
        // non-premium.
        Dialog dialog = removeAdsDialog(activity);
        dialog.findViewById(R.id.dialogBtnPurchase).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(premium());

        // The store now answers paid; the purchase's signature is read only on that path.
        final boolean[] checked = {false};
        // Purchase is subclassed so that reading the signature sets the flag. The JSON carries the
        // app's item id and token t1, and the "AAAA" signature is one the app must reject, since
        // premium stays false.
        TestPurchases.own(new Purchase("{\"productId\":\"" + activity.getString(R.string.item_id)
                + "\",\"purchaseToken\":\"t1\"}", "AAAA") {
            @Override
            public String getSignature() {
                checked[0] = true;
                return super.getSignature();
            }
        });
        dialog = removeAdsDialog(activity);
        dialog.findViewById(R.id.dialogBtnPurchase).performClick();
        // On the owned path the signature is read, no new dialog replaces this one, and the user
        // still does not become premium.
        assertTrue(checked[0]);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(premium());

        dialog = removeAdsDialog(activity);
        // Restore also closes the dialog without granting premium, so row 3 stays visible.
        dialog.findViewById(R.id.dialogBtnRestorePurchase).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(premium());
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.llItemMore).getVisibility());

        // The empty check before the click shows that the close button is what writes logs under
        // the StartAppAd tag.
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
        dialog = removeAdsDialog(activity);
        dialog.findViewById(R.id.dialogBtnClose).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
    }

    @Test
    public void premiumUserHasNoRemoveAdsRowAndNoBanner() {
        // Premium is stored before the screen opens. Row 3 and the ad container are then hidden,
        // and the shared banner is not attached to this screen.
        MySharedPreferences.getInstance(app).putPremium();
        MoreActivity activity = open();
        assertEquals(View.GONE, row(activity, 3).findViewById(R.id.llItemMore).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layad).getVisibility());
        assertNotSame(activity.findViewById(R.id.layadDisplay), ((MyApplication) app).getAdView().getParent());
    }

    @Test
    public void theOneBannerMovesToTheResumedScreen() {
        // The application owns one AdView. Each screen that is set up takes it into its own
        // layadDisplay, so after StadiumActivity opens, More's container no longer holds it
        // (indexOfChild returns -1).
        AdView ad = ((MyApplication) app).getAdView();
        Activity more = open();
        assertSame(more.findViewById(R.id.layadDisplay), ad.getParent());
        assertEquals(View.VISIBLE, more.findViewById(R.id.layad).getVisibility());

        Activity stadiums = Robolectric.buildActivity(StadiumActivity.class).setup().get();
        assertSame(stadiums.findViewById(R.id.layadDisplay), ad.getParent());
        assertEquals(View.VISIBLE, stadiums.findViewById(R.id.layad).getVisibility());
        assertEquals(-1, ((android.view.ViewGroup) more.findViewById(R.id.layadDisplay)).indexOfChild(ad));
    }
}
