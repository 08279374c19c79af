/*
 * Drives StadiumActivity's touch handler and checks what it shows at chosen values of the
 * application's shared click counter. touchAt sets that counter, fires one user interaction,
 * confirms the counter rose by one, and counts log lines under the "StartAppAd" tag as the
 * interstitials asked for so far. The first test walks the counts 0, 34, 35, 70 and 200, then
 * repeats 35 after the user is made premium. The second test shows the offer at 50, accepts it,
 * and checks that a later touch at 50 brings no new dialog.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.MySharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class TouchPromptsTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance of the test class for each test method, so each test gets its own
     * freshly set-up activity.
     */
    private final StadiumActivity activity = Robolectric.buildActivity(StadiumActivity.class).setup().get();

    /** Touches the screen when the counter stands at count; returns the interstitials asked so far. */
    private int touchAt(int count) {
        app.mClickCount = count;
        activity.onUserInteraction();
        assertEquals(count + 1, app.mClickCount);
        // The log count is never reset inside a test, so each return is a running total: after the
        // touches at 35 and 70 it reads 2.
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    @Test
    public void interstitialsAtMultiplesOf35AndRatingAt200() {
        assertEquals(0, touchAt(0));
        assertEquals(0, touchAt(34));
        assertEquals(1, touchAt(35));
        assertEquals(2, touchAt(70));
        assertNull(ShadowDialog.getLatestDialog());
        // 200 is not a multiple of 35, so the total stays at 2 while the rating dialog appears
        // instead.
        assertEquals(2, touchAt(200));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.dialogBtnRating));
        // The rating dialog has the rating button but no title, and that is what tells it apart
        // from the offer dialog checked in the next test.
        assertNull(rating.findViewById(R.id.dialogTitle));

        MySharedPreferences.getInstance(app).putPremium();
        // Once premium is stored, a multiple of 35 no longer adds a log line, so the total stays
        // at 2.
        assertEquals(2, touchAt(35));
    }

    @Test
    public void premierLeagueOfferAt50UntilAccepted() {
        touchAt(50);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer.findViewById(R.id.dialogTitle));
        // The offer dialog reuses the dialogBtnRating id for its accept button.
        offer.findViewById(R.id.dialogBtnRating).performClick();
        assertEquals("market://details?id=com.vacify.android.premierleague",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(MySharedPreferences.getInstance(app).isFinishGetPremierLeague());

        touchAt(50);
        // The latest dialog is still the accepted offer, so the second touch at 50 showed nothing
        // new.
        assertSame(offer, ShadowDialog.getLatestDialog());
    }
}
