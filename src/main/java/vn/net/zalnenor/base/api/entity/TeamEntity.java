/*
 * Holds one team's standing as read from JSON: match and goal counters, group, league, points,
 * ranking, id and two name fields. The UPPER_CAMEL_CASE policy keeps each capitalized field name
 * as its JSON key, for example Count_matches. Absent keys leave 0 or null.
 */
package vn.net.zalnenor.base.api.entity;

public class TeamEntity extends BaseEntity {

	/**
	 * Each counter is stored as received; nothing here derives one from another.
	 */
	private int Count_matches;
	private int Goals_less;
	private int Goals_win;
	private int Group_id;
	private int League_id;
	private int Matches_less;
	private int Matches_win;
	/**
	 * Name and TeamName come from two separate keys, and each stays null if its key is absent.
	 */
	private String Name;
	private int Points;
	/**
	 * Stored as received; this class does not compute it from Points.
	 */
	private int Ranking;
	private int TeamId;
	private String TeamName;

	public int getCount_matches() {
		return Count_matches;
	}

	public int getGoals_less() {
		return Goals_less;
	}

	public int getGoals_win() {
		return Goals_win;
	}

	public int getGroup_id() {
		return Group_id;
	}

	public int getLeague_id() {
		return League_id;
	}

	public int getMatches_less() {
		return Matches_less;
	}

	public int getMatches_win() {
		return Matches_win;
	}

	public String getName() {
		return Name;
	}

	public int getPoints() {
		return Points;
	}

	public int getRanking() {
		return Ranking;
	}

	public int getTeamId() {
		return TeamId;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setCount_matches(int count_matches) {
		Count_matches = count_matches;
	}

	public void setGoals_less(int goals_less) {
		Goals_less = goals_less;
	}

	public void setGoals_win(int goals_win) {
		Goals_win = goals_win;
	}

	public void setGroup_id(int group_id) {
		Group_id = group_id;
	}

	public void setLeague_id(int league_id) {
		League_id = league_id;
	}

	public void setMatches_less(int matches_less) {
		Matches_less = matches_less;
	}

	public void setMatches_win(int matches_win) {
		Matches_win = matches_win;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPoints(int points) {
		Points = points;
	}

	public void setRanking(int ranking) {
		Ranking = ranking;
	}

	public void setTeamId(int teamId) {
		TeamId = teamId;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

}
