/*
 * Checks DatabaseManager's queries against the seed data, with some rows changed first through
 * save(). score() saves a scorer row with a chosen id, name and goal count, all on team 1. names()
 * turns rows into their toString text, so an expected order can be compared as one string. The
 * tests cover the order and counts of round-one matches, group standings, favourite matches and
 * the clearing of favourites, and which scorers are listed.
 */
package vn.net.zalnenor.base.dbmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import vn.net.zalnenor.base.dbmanager.model.Matches;
import vn.net.zalnenor.base.dbmanager.model.Scores;
import vn.net.zalnenor.base.dbmanager.model.Teams;

/** The queries the screens rest on, over the seed. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private static void score(int id, String name, int goals) {
        Scores score = new Scores();
        score.Id = id;
        score.name = name;
        score.count_goals = goals;
        score.team_id = 1;
        score.save();
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        // Team rows print as their names here, as the expected text at the standings check shows.
        for (Object row : rows) names.add(row.toString());
        return names;
    }

    @Test
    public void roundOneMatchesComeInTimeOrder() {
        List<Matches> matches = DatabaseManager.getAllMatches();
        assertEquals(36, matches.size());
        // Each adjacent pair must be in non-decreasing time_order, so equal times are allowed.
        for (int i = 1; i < matches.size(); i++) {
            assertEquals(1, matches.get(i).round_id);
            assertTrue(matches.get(i - 1).time_order <= matches.get(i).time_order);
        }
        assertEquals(1, DatabaseManager.getFirstMatch().mid);
        // The seed holds 8 final-stage matches for round 2 and 6 matches for group 2.
        assertEquals(8, DatabaseManager.getMatcheFinalWithRound(2).size());
        assertEquals(6, DatabaseManager.getMatchesWithGoupID(2).size());
    }

    @Test
    public void groupTeamsSortByPointsThenRanking() {
        Teams albania = DatabaseManager.getTeamsWithID(3);
        albania.points = 3;
        albania.save();
        Teams france = DatabaseManager.getTeamsWithID(1);
        france.ranking = 4;
        france.save();
        // Albania's 3 points put it first, and France's changed ranking moves it behind Romania,
        // which gives the expected order.
        assertEquals("[Albania, Romania, France, Switzerland]", names(DatabaseManager.getAllTeamsWithGroupID(1)).toString());
    }

    @Test
    public void favouritesListEachMatchOnceAndCanAllBeCleared() {
        for (int id : new int[]{1, 2}) {
            Teams team = DatabaseManager.getTeamsWithID(id);
            team.favourite = 1;
            team.save();
        }
        List<Matches> matches = DatabaseManager.getFavouriteMatches();
        // With teams 1 and 2 marked, the query yields 5 matches, each listed once and led by match
        // 1.
        assertEquals(5, matches.size());
        assertEquals(1, matches.get(0).mid);
        DatabaseManager.setAllTeamNoFavourite();
        assertEquals(0, DatabaseManager.getFavouriteTeams().size());
        // Clearing favourites only resets the flag; all 24 teams remain.
        assertEquals(24, DatabaseManager.getAllTeams().size());
    }

    @Test
    public void scorersWithoutGoalsAreLeftOutAndMostGoalsComeFirst() {
        score(1, "One", 1);
        score(2, "None", 0);
        score(3, "Three", 3);
        // The scorer with 0 goals is left out of the list and the rest come in descending goals,
        // yet a lookup by id still finds that scorer.
        assertEquals("[Three, One]", names(DatabaseManager.getAllScores()).toString());
        assertEquals("None", DatabaseManager.getScoreWithID(2).name);
    }
}
