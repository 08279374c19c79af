/*
 * Robolectric tests that open the match, stadium, news and ads-guide screens and check what each
 * one shows, stores or starts. Each test runs against the server started in setUp. Helpers build
 * an activity from extras, read a TextView's text, and flatten a match list's match rows into
 * "team1-team2@stadium" strings. A test that needs an asynchronous fetch or image load polls with
 * AppTestSupport.waitFor. The offline test stops the server and restarts it in finally.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.net.zalnenor.base.AppTestSupport;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.api.entity.GetContentEntity;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Matches;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Runs before every test, so each test starts with the server up, whatever an earlier test did
     * to it.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    /**
     * The extras Intent only carries extras; they are copied onto an explicit Intent for cls, and
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens a match the way a match row does. */
    private static MatchDetailActivity detail(int mid) {
        // The extra is the stored row for mid, so the screen starts from the database copy before
        // any fetch replaces it.
        return start(MatchDetailActivity.class, new Intent().putExtra(MatchDetailActivity.EXTRA_MATCH, DatabaseManager.getMatchWithID(mid)));
    }

    /**
     * The id must name a TextView under root; findViewById returning null gives a
     * NullPointerException, and a different view type gives a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view reaches every id in the activity's window.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The match rows (not day headers) of a match list, as "team1-team2@stadium". */
    private static List<String> matchRows(Activity activity) {
        // The match list is the framework list id nested inside the screen's R.id.listview
        // wrapper.
        ListView list = activity.findViewById(R.id.listview).findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Type 0 marks a match row; each one is inflated fresh with a null convertView so it
            // reflects the adapter's current data.
            if (list.getAdapter().getItemViewType(i) == 0) {
                View row = list.getAdapter().getView(i, null, list);
                rows.add(text(row, R.id.txtTeamName1) + "-" + text(row, R.id.txtTeamName2) + "@" + text(row, R.id.txtStadium));
            }
        }
        return rows;
    }

    @Test
    public void matchDetailSavesAndShowsTheFetchedMatchAndRefreshes() {
        MatchDetailActivity activity = detail(2);
        // Once the goals block is visible, the fetch has finished and the screen has redrawn, so
        // the stored row and the views can both be checked. For example, goals_2 is 1 in the
        // database and "1" on screen.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.rlGoals).getVisibility() == View.VISIBLE);
        Matches saved = DatabaseManager.getMatchWithID(2);
        assertEquals(2, saved.status);
        assertEquals(1, saved.goals_2);
        assertEquals("Schär 5'", saved.note_2);
        assertEquals("Albania", text(activity, R.id.txtTeamName1));
        assertEquals("Switzerland", text(activity, R.id.txtTeamName2));
        assertEquals("Stade Bollaert-Delelis", text(activity, R.id.txtStadiumName));
        assertEquals("SATURDAY, JUNE 11, 2016", text(activity, R.id.txtDate));
        assertEquals("13:00", text(activity, R.id.txtTime));
        assertEquals("1", text(activity, R.id.txtGoal_2));
        assertEquals("Schär 5'", text(activity, R.id.textViewNote2));
        // With the goals block shown, the goals placeholder image is gone; the knock-out test
        // checks the opposite state.
        assertEquals(View.GONE, activity.findViewById(R.id.imgGoals).getVisibility());

        // The refresh button fetches again (the reset row is saved anew) and loads the native ad.
        saved.status = 0;
        saved.save();
        FrameLayout ad = activity.findViewById(R.id.fl_adplaceholder);
        // Emptying the ad placeholder first proves the native ad view found after the click was
        // added by the click itself.
        ad.removeAllViews();
        activity.findViewById(R.id.btnRight).performClick();
        // The ad is checked at once, without waiting, and the fetch is awaited only afterwards.
        assertNotNull(ad.getChildAt(0).findViewById(R.id.native_ad_title));
        AppTestSupport.waitFor(() -> DatabaseManager.getMatchWithID(2).status == 2);
    }

    @Test
    public void knockOutMatchShowsPlaceholdersAndAFailedFetchToasts() {
        // With no server, the fetch for match 37 fails. The screen keeps the stored knock-out
        // placeholders and shows the image instead of goals, and the failure raises the
        // no_ineternet toast.
        AppTestSupport.stopServer();
        try {
            MatchDetailActivity activity = detail(37);
            assertEquals("Runner-up A", text(activity, R.id.txtTeamName1));
            assertEquals("Runner-up C", text(activity, R.id.txtTeamName2));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.imgGoals).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.rlGoals).getVisibility());
            AppTestSupport.waitFor(() -> activity.getString(R.string.no_ineternet).equals(ShadowToast.getTextOfLatestToast()));

            // Opened without a match, the refresh button only loads the native ad.
            MatchDetailActivity empty = Robolectric.buildActivity(MatchDetailActivity.class).setup().get();
            // Nothing is asserted here; the test only needs the click to run without throwing.
            empty.findViewById(R.id.btnRight).performClick();
        } finally {
            AppTestSupport.startServer();
        }
    }

    @Test
    public void matchListShowsOnlyTheTeamsOrTheStadiumsMatches() {
        MatchListActivity team = start(MatchListActivity.class, new Intent().putExtra(MatchListActivity.EXTRA_TEAM_ID, 1));
        // Team id 1 gives exactly these three matches, and the list comparison also fixes their
        // order.
        assertEquals(Arrays.asList("France-Romania@Stade de France", "France-Albania@Stade Vélodrome",
                "Switzerland-France@Stade Pierre-Mauroy"), matchRows(team));

        MatchListActivity stadium = start(MatchListActivity.class, new Intent().putExtra(MatchListActivity.EXTRA_STADIUM_ID, 1));
        List<String> rows = matchRows(stadium);
        // For stadium 1 only the count (7) and the stadium suffix are checked, so the order is
        // not.
        assertEquals(7, rows.size());
        for (String row : rows) assertTrue(row, row.endsWith("@Stade de France"));

        // Without a team or stadium id no list is added, and neither refresh has one to start.
        MatchListActivity none = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        // Advancing the clock 1000 ms lets any delayed refresh run; as with the click below, the
        // test only requires that nothing throws.
        AppTestSupport.advance(1000);
        none.findViewById(R.id.btnRight).performClick();
    }

    @Test
    public void stadiumListOpensTheDetailWhoseButtonOpensItsMatches() {
        StadiumActivity stadiums = Robolectric.buildActivity(StadiumActivity.class).setup().get();
        ListView list = stadiums.findViewById(R.id.listView);
        // Ten stadiums are listed; the row at position 2 formats its capacity with a thousands
        // comma, 59186 showing as "59,186".
        assertEquals(10, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Décines-Charpieu", text(row, R.id.txtAddress));
        assertEquals("2016", text(row, R.id.txtYearConstructed));
        assertEquals("59,186", text(row, R.id.txtCapacity));
        // Position and id are both 2. The Intent the click would have started is read from the
        // shadow and handed to a new activity, so the detail screen gets exactly those extras.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent next = shadowOf(stadiums).getNextStartedActivity();
        assertEquals(StadiumDetailActivity.class.getName(), next.getComponent().getClassName());

        StadiumDetailActivity detail = Robolectric.buildActivity(StadiumDetailActivity.class, next).setup().get();
        assertEquals("Parc Olympique Lyonnais", text(detail, R.id.lblTitle));
        WebView web = detail.findViewById(R.id.webView);
        // The detail HTML joins the title, "Constructed", "Capacity" and "Address" paragraphs and
        // the description, in that order; contains() allows markup before and after.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Parc Olympique Lyonnais</h2></b><p>Constructed: 2016</p>"
                + "<p>Capacity: 59,186</p><p>Address: Décines-Charpieu</p>Home ground of Olympique Lyonnais."));
        ImageView image = detail.findViewById(R.id.imgThum);
        // The thumbnail loads asynchronously, so the test waits for a drawable rather than
        // checking at once.
        AppTestSupport.waitFor(() -> image.getDrawable() != null);

        detail.findViewById(R.id.btnRight).performClick();
        Intent matches = shadowOf(detail).getNextStartedActivity();
        assertEquals(MatchListActivity.class.getName(), matches.getComponent().getClassName());
        // The list row at position 2 leads to stadium id 3 in the matches Intent.
        assertEquals(3, matches.getIntExtra(MatchListActivity.EXTRA_STADIUM_ID, 0));
    }

    @Test
    public void newsDetailShowsTheArticleWithInlineFontSizesRenamed() {
        GetContentEntity news = new GetContentEntity();
        news.setName("Hosts open with a late win");
        news.setDescription("France beat Romania 2-1.");
        news.setContent("<p style=\"font-size:14px\">A late strike.</p>");
        // The article title is upper-cased and joined to the description with <br>, and inline
        // "font-size:14px" in the content comes out as "font-size-xxx:14px".
        MoreNewDetailActivity activity = start(MoreNewDetailActivity.class, new Intent().putExtra(MoreNewDetailActivity.EXTRA_NEW, news));
        WebView web = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(
                "HOSTS OPEN WITH A LATE WIN<br>France beat Romania 2-1.</p><p style=\"font-size-xxx:14px\">A late strike.</p>"));
    }

    @Test
    public void adsGuideShowsOkOnTheLastPageAndBothButtonsLeave() {
        GiaithichQuangcaoActivity activity = Robolectric.buildActivity(GiaithichQuangcaoActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The guide has three pages. btnAgree is VISIBLE only on the last page (index 2), and
        // moving back to 0 makes it INVISIBLE, not GONE.
        assertEquals(3, pager.getAdapter().getCount());
        // The pager starts on page 0, so its first child holds index 0 of the English title and
        // content arrays.
        View first = pager.getChildAt(0);
        assertEquals(activity.getResources().getStringArray(R.array.giaithich_quangcao_title_en)[0], text(first, R.id.txtGuideTitle));
        assertEquals(activity.getResources().getStringArray(R.array.giaithich_quangcao_content_en)[0], text(first, R.id.txtGuideContent));
        View ok = activity.findViewById(R.id.btnAgree);
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, ok.getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.INVISIBLE, ok.getVisibility());

        // Both buttons finish the guide; a second instance is needed because the first is already
        // finishing.
        ok.performClick();
        assertTrue(activity.isFinishing());
        GiaithichQuangcaoActivity other = Robolectric.buildActivity(GiaithichQuangcaoActivity.class).setup().get();
        other.findViewById(R.id.btnClose).performClick();
        assertTrue(other.isFinishing());
    }
}
