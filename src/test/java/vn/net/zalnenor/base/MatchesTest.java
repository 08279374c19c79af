/*
 * Drives MatchActivity under Robolectric against the local football API server and the app
 * database. Helpers open the screen, build list rows straight from the adapter, and rewrite match
 * rows in the database to set start times, states and scores before the screen opens. Each test
 * then checks refresh saving, refresh failure, round choice, the countdown header, row content or
 * the side menu. setUp makes sure the server runs; tests that stop it call startServer again in
 * finally.
 */
package vn.net.zalnenor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import vn.net.zalnenor.base.activity.MatchActivity;
import vn.net.zalnenor.base.activity.MatchDetailActivity;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Matches;
import vn.net.zalnenor.base.utility.MySharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    private static MatchActivity open() {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        // Runs what setup posted to the main looper, so the list is filled before a test reads it.
        AppTestSupport.advance(0);
        return activity;
    }

    private static View row(MatchActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listview).findViewById(android.R.id.list);
        // Builds a fresh row with no recycled view, so each call reflects the adapter's current
        // data.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Writes a match's date_time as the app stores it: Asia/Ho_Chi_Minh wall time of the instant. */
    private static void setStart(int mid, Calendar instant, int status, String penalty) {
        // The stored date_time is wall time in that zone, so the instant is converted first; e.g.
        // 12:00 UTC is stored as hour 19.
        Calendar local = Calendar.getInstance(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        local.setTimeInMillis(instant.getTimeInMillis());
        Matches match = DatabaseManager.getMatchWithID(mid);
        // Calendar months count from 0, hence the + 1; no zero padding is used, e.g. a June
        // instant at 19:05 is written with month 6, hour 19 and minute 5.
        match.date_time = String.format("%d-%d-%d-%d-%d", local.get(Calendar.YEAR), local.get(Calendar.MONTH) + 1,
                local.get(Calendar.DAY_OF_MONTH), local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE));
        match.status = status;
        match.penalty = penalty;
        // A fixed 1 to 2 score gives the goal columns known values; the live row check below reads
        // the 2.
        match.goals_1 = 1;
        match.goals_2 = 2;
        match.save();
    }

    private static void finishRound(int round) {
        for (Matches match : DatabaseManager.getMatcheFinalWithRound(round)) {
            // Status 2 is the state the finished row below shows, so every match of the round
            // counts as played.
            match.status = 2;
            match.save();
        }
    }

    @Test
    public void refreshSavesTheServedMatchesAndRedraws() {
        MatchActivity activity = open();
        // Gives the screen's delayed refresh 1 s of looper time; the request then runs on a real
        // background thread, hence the polling wait.
        AppTestSupport.advance(1000);
        AppTestSupport.waitFor(() -> DatabaseManager.getMatchWithID(1).status == 2);
        assertEquals(2, DatabaseManager.getMatchWithID(1).goals_1);
        assertEquals("Giroud 57', Payet 89'", DatabaseManager.getMatchWithID(1).note_1);
        assertEquals(1, MySharedPreferences.getInstance(activity).getCurrentRound());
        // The database is saved before the row redraws, so this waits again, for the first goal
        // column of row 1 (row 0 is the day header).
        AppTestSupport.waitFor(() -> "2".equals(text(row(activity, 1), R.id.txtGoal_1)));
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.Goals).getVisibility());
    }

    @Test
    public void refreshAddsMatchOneAndTakesTheRoundFromIt() {
        // Round 3 is shown first, so match 1 is not in the list yet and the refresh has to add it.
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putCurrentRound(3);
        MatchActivity activity = open();
        // Row 1 of the round 3 list names the winner of an earlier match rather than a team.
        assertEquals("Winner match 37", text(row(activity, 1), R.id.txtTeamName1));
        AppTestSupport.advance(1000);
        AppTestSupport.waitFor(() -> DatabaseManager.getMatchWithID(1).status == 2);
        assertEquals("xxx", DatabaseManager.getMatchWithID(1).penalty);
        // The stored round follows match 1 and drops from 3 to 1.
        assertEquals(1, MySharedPreferences.getInstance(activity).getCurrentRound());
        // A second refresh sends the shown ids again, not ids cut from the previous request.
        Matches first = DatabaseManager.getMatchWithID(1);
        // Match 1 is reset so the wait below can only pass on a second save.
        first.status = 0;
        first.save();
        // A tap on btnRight starts the second refresh.
        activity.findViewById(R.id.btnRight).performClick();
        AppTestSupport.waitFor(() -> DatabaseManager.getMatchWithID(1).status == 2);
        assertEquals(0, DatabaseManager.getMatchWithID(5).status);
    }

    @Test
    public void failedRefreshShowsTheNoInternetToast() {
        // Stopping the server makes the request fail; the finally block calls startServer so later
        // tests can reach it again.
        AppTestSupport.stopServer();
        try {
            MatchActivity activity = open();
            AppTestSupport.advance(1000);
            AppTestSupport.waitFor(() -> activity.getString(R.string.no_ineternet).equals(ShadowToast.getTextOfLatestToast()));
            // Still 0: the failed request saved nothing.
            assertEquals(0, DatabaseManager.getMatchWithID(1).status);
        } finally {
            AppTestSupport.startServer();
        }
    }

    @Test
    public void aRefreshThatEndsAfterTheListIsLeftStillSavesTheRoundOrToasts() {
        MySharedPreferences preferences = MySharedPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.putCurrentRound(3);
        ActivityController<MatchActivity> left = Robolectric.buildActivity(MatchActivity.class).setup();
        AppTestSupport.advance(1000);
        // The screen is destroyed before the request ends, yet the round must still be saved
        // afterwards.
        left.pause().stop().destroy();
        AppTestSupport.waitFor(() -> preferences.getCurrentRound() == 1);

        AppTestSupport.stopServer();
        try {
            ActivityController<MatchActivity> failed = Robolectric.buildActivity(MatchActivity.class).setup();
            AppTestSupport.advance(1000);
            // The same for the failure case: the toast still appears after the screen is gone.
            failed.pause().stop().destroy();
            AppTestSupport.waitFor(() -> failed.get().getString(R.string.no_ineternet).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppTestSupport.startServer();
        }
    }

    @Test
    public void roundChoiceTakesTheStoredRoundElseOnePastTheFinishedRounds() {
        // Rounds 1 and 2 now hold only finished matches, so with no round stored the screen shows
        // round 3.
        finishRound(1);
        finishRound(2);
        assertEquals("Winner match 37", text(row(open(), 1), R.id.txtTeamName1));
        // A stored round wins over the finished rounds: round 5 shows although round 3 is the
        // first unfinished one.
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putCurrentRound(5);
        assertEquals("Winner match 49", text(row(open(), 1), R.id.txtTeamName1));
    }

    @Test
    public void countdownShowsBeforeTheFirstMatchAndHidesAfter() {
        // With the seeded start times the countdown header stays hidden.
        assertEquals(View.GONE, open().findViewById(R.id.llHeaderMatch).getVisibility());
        Calendar start = Calendar.getInstance();
        // setStart drops the seconds, so the stored start lies a little less than 26 h 6 min
        // ahead, which reads as 1 day, 2 hours and 5 whole minutes.
        start.add(Calendar.MINUTE, 24 * 60 + 2 * 60 + 6);
        setStart(1, start, 0, "xxx");
        MatchActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHeaderMatch).getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txtDays)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.txtHours)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.txtMinutes)).getText().toString());
    }

    @Test
    public void rowsHaveDayHeadersAndShowEachStatus() {
        Calendar today = Calendar.getInstance();
        // Noon keeps today and tomorrow on their own UTC dates and keeps the shown time at 12:00.
        today.set(Calendar.HOUR_OF_DAY, 12);
        today.set(Calendar.MINUTE, 0);
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DATE, 1);
        // Matches 1 to 4 get statuses 0, 1, 2 and 3, one per row state checked below; only match 3
        // carries extra penalty text.
        setStart(1, today, 0, "xxx");
        setStart(2, tomorrow, 1, "xxx");
        setStart(3, tomorrow, 2, "xxx4-3 pen");
        setStart(4, tomorrow, 3, "xxx");
        MatchActivity activity = open();

        // Row 0 heads today, rows 3 to 5 sit under the tomorrow header at row 2, and row 6 heads
        // the next seeded match day.
        assertEquals("TODAY", text(row(activity, 0), R.id.txtDateTime));
        View planned = row(activity, 1);
        assertEquals("France", text(planned, R.id.txtTeamName1));
        assertEquals("Romania", text(planned, R.id.txtTeamName2));
        assertEquals("Stade de France", text(planned, R.id.txtStadium));
        assertEquals("12:00", text(planned, R.id.txtTime));
        assertEquals(View.VISIBLE, planned.findViewById(R.id.txtTime).getVisibility());
        assertEquals(View.GONE, planned.findViewById(R.id.Goals).getVisibility());
        // A planned match shows an empty penalty line even though its penalty field is set.
        assertEquals("", text(planned, R.id.txtPenalty));

        assertEquals("TOMORROW", text(row(activity, 2), R.id.txtDateTime));
        View live = row(activity, 3);
        assertEquals(View.VISIBLE, live.findViewById(R.id.imgLiveStatus).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.txtTime).getVisibility());
        assertEquals("2", text(live, R.id.txtGoal_2));
        View finished = row(activity, 4);
        // A finished match shows a dash in place of the time, the score, and its penalty text as
        // stored.
        assertEquals("ー", text(finished, R.id.txtTime));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.Goals).getVisibility());
        assertEquals("xxx4-3 pen", text(finished, R.id.txtPenalty));
        // Status 3 puts Delayed in the penalty line.
        assertEquals("Delayed", text(row(activity, 5), R.id.txtPenalty));
        assertEquals("SUNDAY, JUNE 12, 2016", text(row(activity, 6), R.id.txtDateTime));

        // A tap on a match row opens the detail screen with that match in EXTRA_MATCH.
        planned.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((Matches) detail.getSerializableExtra(MatchDetailActivity.EXTRA_MATCH)).mid);
    }

    @Test
    public void menuListsTheRoundsAndGroupsAndATapClosesItAndReloads() {
        MatchActivity activity = open();
        View menu = activity.findViewById(R.id.menu_frame_left);
        assertFalse(menu.isShown());
        // imageBack opens the side menu.
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(menu.isShown());

        View fragmentView = activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame_left).getView();
        ListView items = fragmentView.findViewById(R.id.listviewSliding);
        // 11 entries, the rounds and the groups together.
        assertEquals(11, items.getAdapter().getCount());
        // advance runs the close and reload that the tap posts to the main looper.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        AppTestSupport.advance(0);
        assertFalse(menu.isShown());
        // Entry 1 switched the list, so row 1 now names a different first team.
        assertEquals("Runner-up A", text(row(activity, 1), R.id.txtTeamName1));
    }
}
