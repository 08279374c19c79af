/*
 * Static read queries, plus one bulk update, over the ActiveAndroid models Matches, Scores,
 * Stadiums and Teams. Each method builds a Select or Update and runs it at once, so nothing is
 * cached. List methods return rows in the stated sort order. The executeSingle methods return the
 * first matching row, or null when no row matches. Three match queries join Teams on either team
 * column and then group by Matches.mid, so a match involving two qualifying teams still appears
 * once.
 */
package vn.net.zalnenor.base.dbmanager;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

import vn.net.zalnenor.base.dbmanager.model.Matches;
import vn.net.zalnenor.base.dbmanager.model.Scores;
import vn.net.zalnenor.base.dbmanager.model.Stadiums;
import vn.net.zalnenor.base.dbmanager.model.Teams;

public final class DatabaseManager {
    public static List<Matches> getAllMatches() {
        // Only round 1 is returned, in ascending time_order.
        return new Select().from(Matches.class).where("round_id = 1").orderBy("time_order ASC").execute();
    }

    public static List<Scores> getAllScores() {
        // ActiveAndroid places clauses in SQL order regardless of call order, so calling orderBy
        // before where still yields WHERE ... ORDER BY. Scorers with zero goals are left out.
        return new Select().from(Scores.class).orderBy("count_goals DESC").where("count_goals > 0").execute();
    }

    public static List<Stadiums> getAllStadiums() {
        return new Select().from(Stadiums.class).orderBy("Id ASC").execute();
    }

    public static List<Teams> getAllTeams() {
        return new Select().from(Teams.class).orderBy("Id ASC").execute();
    }

    public static List<Teams> getAllTeamsWithGroupID(int group_id) {
        // Teams are sorted by points, highest first; ties fall to ranking ascending, then to Id.
        return new Select().from(Teams.class).where("group_id = ?", group_id).orderBy("points desc, ranking, Id").execute();
    }

    public static List<Matches> getFavouriteMatches() {
        // The join matches a team on either side of a match, so a match between two favourites
        // yields two joined rows; groupBy Matches.mid folds them back into one.
        return new Select().distinct().from(Matches.class).join(Teams.class)
                .on("Matches.team1_id = Teams.Id OR Matches.team2_id = Teams.Id ").where("Teams.favourite = 1")
                .orderBy("Matches.time_order ASC").groupBy("Matches.mid").execute();
    }

    public static List<Teams> getFavouriteTeams() {
        return new Select().from(Teams.class).where("favourite = 1").execute();
    }

    public static Matches getFirstMatch() {
        // Returns the match with the smallest time_order across all rounds.
        return new Select().from(Matches.class).orderBy("time_order ASC").executeSingle();
    }

    public static Matches getMatchWithID(int mid) {
        return new Select().from(Matches.class).where("mid = ?", mid).executeSingle();
    }

    public static List<Matches> getMatcheFinalWithRound(int round_id) {
        // The round number is concatenated into the clause text rather than bound with ?.
        return new Select().from(Matches.class).where("round_id = " + round_id).orderBy("Matches.time_order ASC").execute();
    }

    public static List<Matches> getMatchesWithGoupID(int group_id) {
        // A match is included when either of its teams is in the group.
        return new Select().distinct().from(Matches.class).join(Teams.class)
                .on("Matches.team1_id = Teams.Id OR Matches.team2_id = Teams.Id ").where("Teams.group_id = " + group_id)
                .orderBy("Matches.time_order ASC").groupBy("Matches.mid").execute();
    }

    public static List<Matches> getMatchesWithStadiumID(int stadium_id) {
        return new Select().from(Matches.class).where("stadium_id = ?", stadium_id).orderBy("time_order ASC").execute();
    }

    public static List<Matches> getMatchesWithTeamID(int team_id) {
        return new Select().distinct().from(Matches.class).join(Teams.class)
                .on("Matches.team1_id = Teams.Id OR Matches.team2_id = Teams.Id ").where("Teams.Id = " + team_id)
                .orderBy("Matches.time_order ASC").groupBy("Matches.mid").execute();
    }

    public static int getNumberMatchesNotFinishedWithRound(int round_id) {
        // The count is taken by loading the matching rows and using the size of the list.
        return new Select().from(Matches.class).where("round_id = " + round_id).where("status <> 2").execute().size();
    }

    public static Scores getScoreWithID(int id) {
        return new Select().from(Scores.class).where("Id = ?", id).executeSingle();
    }

    public static Stadiums getStadiumsWithID(int id) {
        return new Select().from(Stadiums.class).where("Id = ?", id).executeSingle();
    }

    public static Teams getTeamsWithID(int id) {
        return new Select().from(Teams.class).where("Id = ?", id).executeSingle();
    }

    public static void setAllTeamNoFavourite() {
        // The clause 1 = 1 matches every row, so every team's favourite flag is cleared.
        new Update(Teams.class).set("favourite = 0").where("1 = 1").execute();
    }
}
