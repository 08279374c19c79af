/*
 * Bean carrying a league id and a match id, with a getter and setter for each and a toString that
 * prints both. Both fields are ints, so they read as 0 until set.
 */
package vn.net.zalnenor.base.api.sender;

public class GetMatcheDetailsSender {

    private int league_id;
    private int match_id;

    public int getLeague_id() {
        return league_id;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setLeague_id(int league_id) {
        this.league_id = league_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    @Override
    public String toString() {
        return "GetMatcheDetailsSender{" +
                "league_id=" + league_id +
                ", match_id=" + match_id +
                '}';
    }
}
