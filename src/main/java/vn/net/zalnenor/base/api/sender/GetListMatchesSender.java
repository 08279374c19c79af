/*
 * Bean carrying a league id and a match-id string, with a getter and setter for each. The string
 * is kept as given, with no parsing or splitting here.
 */
package vn.net.zalnenor.base.api.sender;

public class GetListMatchesSender {

    private int league_id;
    private String list_match_id;

    public int getLeague_id() {
        return league_id;
    }

    public String getList_match_id() {
        return list_match_id;
    }

    public void setLeague_id(int league_id) {
        this.league_id = league_id;
    }

    public void setList_match_id(String list_match_id) {
        this.list_match_id = list_match_id;
    }

    /**
     * The string is wrapped in single quotes, so an unset value prints as list_match_id='null' and
     * an empty one as list_match_id=''.
     */
    @Override
    public String toString() {
        return "GetListMatchesSender{" +
                "league_id=" + league_id +
                ", list_match_id='" + list_match_id + '\'' +
                '}';
    }
}
