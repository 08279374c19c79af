package vn.net.zalnenor.base.api.sender;

/**
 * Request parameters for a league. league_id stays 0 until it is set.
 */
public class GetAllTeamsSender {

    private int league_id;

    public int getLeague_id() {
        return league_id;
    }

    public void setLeague_id(int league_id) {
        this.league_id = league_id;
    }

    @Override
    public String toString() {
        return "GetAllTeamsSender{" +
                "league_id=" + league_id +
                '}';
    }
}
