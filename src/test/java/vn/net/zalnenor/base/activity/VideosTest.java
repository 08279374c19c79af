/*
 * Exercises the more-videos grid against a local server that AppTestSupport starts before each
 * test, with image downloads refused. videos() builds the screen and waits for its progress bar to
 * go, and grid() reaches the inner GridView inside the pull-to-refresh wrapper. The tests cover
 * paging by pull (4 items, then 6, then a "That's all" toast), failed loads while the server is
 * stopped, and a tap that opens the detail screen, whose WebView holds a YouTube embed. Any test
 * that stops the server starts it again in a finally block, so this happens even when an assertion
 * fails.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vn.net.zalnenor.base.AppTestSupport;
import vn.net.zalnenor.base.R;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // The grid's thumbnails name a host outside this machine: load none of them.
        ImageLoader.getInstance().denyNetworkDownloads(true);
    }

    /** The videos screen once its first page has come in. */
    private static MoreVideoActivity videos() {
        MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class).setup().get();
        // The progress bar reaching GONE is what the test takes as the first page having arrived.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    private static GridView grid(MoreVideoActivity activity) {
        // The pull-to-refresh view wraps the real GridView, which carries the id
        // android.R.id.list.
        return activity.findViewById(R.id.gridView).findViewById(android.R.id.list);
    }

    @Test
    public void pullsAppendTheNextPageUntilThatsAll() {
        MoreVideoActivity activity = videos();
        GridView grid = grid(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gridView).getVisibility());
        assertEquals(4, grid.getAdapter().getCount());

        PullToRefreshGridView pull = activity.findViewById(R.id.gridView);
        pull.setRefreshing();
        // The second pull adds two items to the first page's four, so a pull appends rather than
        // replaces.
        AppTestSupport.waitFor(() -> grid.getAdapter().getCount() == 6);
        pull.setRefreshing();
        // The third pull finds no further page and only toasts, so the count stays at 6.
        AppTestSupport.waitFor(() -> "That's all".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, grid.getAdapter().getCount());

        // A failed pull toasts and ends the pull indicator, which sits at the grid's end.
        AppTestSupport.stopServer();
        try {
            pull.setRefreshing();
            AppTestSupport.waitFor(() -> activity.getString(R.string.no_ineternet).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, pull.getChildAt(1).getVisibility());
        } finally {
            AppTestSupport.startServer();
        }
    }

    @Test
    public void failedLoadToastsAndCloses() {
        AppTestSupport.stopServer();
        try {
            MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class).setup().get();
            // When the first load fails, the screen toasts the no-internet text and finishes
            // itself rather than showing an empty grid.
            AppTestSupport.waitFor(activity::isFinishing);
            assertEquals(activity.getString(R.string.no_ineternet), ShadowToast.getTextOfLatestToast());
        } finally {
            AppTestSupport.startServer();
        }
    }

    @Test
    public void tappedVideoPlaysInTheDetailScreen() {
        MoreVideoActivity activity = videos();
        GridView grid = grid(activity);
        // A fresh item view is made for position 1 and clicked with id 1, standing in for a user
        // tap on the second video.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreVideoDetailActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the captured intent, so it receives exactly the extras the tap
        // sent.
        MoreVideoDetailActivity detail = Robolectric.buildActivity(MoreVideoDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.webView);
        // The trailing quote in the expected text makes sure the embedded id ends there and is not
        // just the start of a longer id.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("youtube.com/embed/bT9wRn2YhKe\""));
    }
}
