/*
 * Each test builds a tab screen against the server from setUp and checks it before and after its
 * automatic refresh. The refresh is triggered by advancing the clock 1000 ms and is awaited with
 * waitFor. Tests share the database: they save rows before a refresh and read them back afterwards
 * to see what it wrote. Helpers find a list inside its wrapper, inflate a row, click a view and
 * report the activity it started, list the favourite team names, and drive the favourite select
 * screen.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.net.zalnenor.base.AppTestSupport;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Scores;
import vn.net.zalnenor.base.dbmanager.model.Teams;

/** The tab screens: groups, top scorers, favourites, the tab bar and leaving. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Runs before each test so every test starts with the server up.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    private static ListView list(Activity activity, int wrapperId) {
        // The list is the framework list id inside a wrapper. After a refresh the tests look it up
        // again instead of reusing an old reference.
        return activity.findViewById(wrapperId).findViewById(android.R.id.list);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the class name of the activity it started, or null. */
    private static String clickStarts(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the queued Intent, so a later click that starts nothing
        // gives null.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String favourites() {
        List<String> names = new ArrayList<>();
        for (Teams team : DatabaseManager.getFavouriteTeams()) names.add(team.name);
        // List.toString gives strings such as "[France, Romania]", which the tests compare
        // directly.
        return names.toString();
    }

    /** Opens the selection screen, ticks the rows and presses the button; the screen must close. */
    private static void choose(Intent select, int button, int... rows) {
        FavouriteSelectActivity chooser = Robolectric.buildActivity(FavouriteSelectActivity.class, select).setup().get();
        ListView teams = chooser.findViewById(R.id.listView);
        // All 24 teams are offered. The rows are given by adapter position, and the chosen button
        // must finish the screen whether it saves or cancels.
        assertEquals(24, teams.getAdapter().getCount());
        for (int position : rows) row(teams, position).performClick();
        chooser.findViewById(button).performClick();
        assertTrue(chooser.isFinishing());
    }

    /** A top scorers screen starts empty; its automatic refresh fills the list, most goals first. */
    private static void refreshedScorers(Activity activity) {
        // Before the refresh the empty view shows and the list is INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMainNo).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        AppTestSupport.advance(1000);
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.linearLayoutMain).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutMainNo).getVisibility());
        ListView list = list(activity, R.id.listView);
        View first = row(list, 0);
        // No space is added between the sort number and the name, so txtSortNo itself reads "1. ";
        // Ronaldo leads with 3 goals among 8 rows.
        assertEquals("1. Ronaldo Portugal 3", text(first, R.id.txtSortNo) + text(first, R.id.txtPlayerName) + " "
                + text(first, R.id.txtTeam) + " " + text(first, R.id.txtCountGoals));
        assertEquals(8, list.getAdapter().getCount());
    }

    @Test
    public void groupsShowSavedStandingsInfoAndOpenATeam() {
        Teams albania = DatabaseManager.getTeamsWithID(3);
        // Albania is saved with 1 point before the screen opens. Group A then lists Albania before
        // France, and each group takes 5 rows (header plus four teams): 6 × 5 = 30.
        albania.points = 1;
        albania.save();
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        ListView list = list(activity, R.id.listView);
        assertEquals(6 * 5, list.getAdapter().getCount());
        assertEquals("Group A", text(row(list, 0), R.id.txtGroupName));
        assertEquals("Albania France", text(row(list, 1), R.id.txtTeamName) + " " + text(row(list, 2), R.id.txtTeamName));

        AppTestSupport.advance(1000);
        // The refresh puts Switzerland third in group A (row 2) and gives France (id 1) 3 points.
        // France's row then reads rank "1.", one played, one won, 3 points and goals "2-1".
        AppTestSupport.waitFor(() -> "Switzerland".equals(text(row(list(activity, R.id.listView), 2), R.id.txtTeamName)));
        assertEquals(3, DatabaseManager.getTeamsWithID(1).points);
        ListView redrawn = list(activity, R.id.listView);
        View france = row(redrawn, 1);
        String[] cells = {text(france, R.id.txtTeamName), text(france, R.id.txtTeamSortNo), text(france, R.id.txtMPScore),
                text(france, R.id.txtWScore), text(france, R.id.txtDScore), text(france, R.id.txtLScore),
                text(france, R.id.txtPtsScore), text(france, R.id.txtDiffScore)};
        assertEquals("[France, 1., 1, 1, 0, 0, 3, 2-1]", Arrays.toString(cells));
        // With 5 rows per group, group B's header is at row 5 and its second team, England with
        // one draw, is at row 7.
        assertEquals("Group B", text(row(redrawn, 5), R.id.txtGroupName));
        View england = row(redrawn, 7);
        assertEquals("England 1", text(england, R.id.txtTeamName) + " " + text(england, R.id.txtDScore));

        // On this tab the back image opens the info dialog instead of finishing.
        activity.findViewById(R.id.imageBack).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.infor_title), ((TextView) info.findViewById(R.id.dialogTitle)).getText().toString());

        // Row 2 is now Switzerland, and its click passes team id 4 to the match list.
        row(redrawn, 2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra(MatchListActivity.EXTRA_TEAM_ID, 0));
    }

    @Test
    public void topScorersFillTheEmptyTabAndARefreshUpdatesById() {
        TopScoresActivity activity = Robolectric.buildActivity(TopScoresActivity.class).setup().get();
        refreshedScorers(activity);
        Scores ronaldo = DatabaseManager.getScoreWithID(1);
        // Ronaldo's goals are set to 1 and the refresh restores 3. A table count of 9 afterwards
        // shows the refresh updated his row by id instead of adding another.
        ronaldo.count_goals = 1;
        ronaldo.save();
        activity.findViewById(R.id.btnRight).performClick();
        AppTestSupport.waitFor(() -> DatabaseManager.getScoreWithID(1).count_goals == 3);
        assertEquals(9, new Select().from(Scores.class).execute().size());
    }

    @Test
    public void moreTopScorersListAndGoBack() {
        MoreTopScoreActivity activity = Robolectric.buildActivity(MoreTopScoreActivity.class).setup().get();
        refreshedScorers(activity);
        // On this screen the back image finishes the activity.
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesChosenOnTheSelectScreenListTheirMatchesOnce() {
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMainNo).getVisibility());
        // With no favourites, tapping the empty view opens the select screen.
        activity.findViewById(R.id.linearLayoutMainNo).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavouriteSelectActivity.class.getName(), select.getComponent().getClassName());

        // Saving row 2 stores Albania and cancelling row 0 changes nothing. Saving rows 0 and 1
        // then leaves only France and Romania, so Albania is not carried over.
        choose(select, R.id.btnSave, 2);
        choose(select, R.id.btnCancel, 0);
        assertEquals("[Albania]", favourites());
        choose(select, R.id.btnSave, 0, 1);
        assertEquals("[France, Romania]", favourites());

        // Pausing and resuming makes the screen load the new favourites; advance(0) runs whatever
        // that posted.
        controller.pause().resume();
        AppTestSupport.advance(0);
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutMainNo).getVisibility());
        ListView matches = list(activity, R.id.listview);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < matches.getAdapter().getCount(); i++) {
            if (matches.getAdapter().getItemViewType(i) != 0) continue;
            View match = row(matches, i);
            shown.add(text(match, R.id.txtTeamName1) + "-" + text(match, R.id.txtTeamName2));
        }
        // Each match is listed once, including France-Romania, which involves both favourites.
        assertEquals("[France-Romania, Romania-Switzerland, France-Albania, Romania-Albania, Switzerland-France]",
                shown.toString());
    }

    @Test
    public void tabBarSwapsTabsAndIgnoresQuickRepeats() {
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class).setup().get();
        // The first 1000 ms after setup lets the tab accept a click. btnStadium then starts
        // TopScoresActivity and finishes the groups tab, and a further click starts nothing.
        AppTestSupport.advance(1000);
        assertEquals(TopScoresActivity.class.getName(), clickStarts(groups, R.id.btnStadium));
        assertTrue(groups.isFinishing());
        assertNull(clickStarts(groups, R.id.btnMore));

        TopScoresActivity scorers = Robolectric.buildActivity(TopScoresActivity.class).setup().get();
        // A click 1500 ms after setup is ignored and the tab stays open; 600 ms later (2100 ms)
        // the same click starts MatchActivity, so the cut-off lies between the two.
        AppTestSupport.advance(1500);
        assertNull(clickStarts(scorers, R.id.btnMatch));
        assertFalse(scorers.isFinishing());
        AppTestSupport.advance(600);
        assertEquals(MatchActivity.class.getName(), clickStarts(scorers, R.id.btnMatch));
        assertTrue(scorers.isFinishing());
    }

    @Test
    public void backAsksBeforeClosingATab() {
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        // The don't-close button comes first because it dismisses the dialog and keeps the tab
        // open. The close button then dismisses it and finishes the tab, so each pass asserts the
        // matching finishing state.
        for (int id : new int[] {R.id.dialogBtnDonotCloseApp, R.id.dialogBtnCloseApp}) {
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(id == R.id.dialogBtnCloseApp, activity.isFinishing());
        }
    }
}
