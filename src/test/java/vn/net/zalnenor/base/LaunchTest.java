/*
 * Starts the splash screen under Robolectric against the local football API server, moves the
 * looper on until it launches the matches screen, then builds that screen from the same Intent and
 * checks the size of the list it shows.
 */
package vn.net.zalnenor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.net.zalnenor.base.activity.MatchActivity;
import vn.net.zalnenor.base.activity.SplashActivity;
import vn.net.zalnenor.base.utility.MySharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void splashOpensMatchesWithTheRoundOneList() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The flag folder path is already stored when setup returns, before any looper time
        // passes.
        assertEquals("Team-Flags", MySharedPreferences.getInstance(splash).getPathAssets());

        // Two seconds of main-looper time, enough for the splash screen's delayed start of
        // MatchActivity.
        AppTestSupport.advance(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MatchActivity matches = Robolectric.buildActivity(MatchActivity.class, next).setup().get();
        // Runs what the new screen posted to the main looper, so the list is filled before it is
        // read.
        AppTestSupport.advance(0);
        // The pull-to-refresh widget holds a plain ListView found under android.R.id.list.
        ListView list = matches.findViewById(R.id.listview).findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(36 + 13, adapter.getCount()); // 36 group matches under 13 day headers
    }
}
