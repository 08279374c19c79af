/*
 * Holds one match as read from JSON: ids, league, stadium, the two team ids, their goal counts,
 * start time, status and text fields. With the UPPER_CAMEL_CASE policy, each capitalized field
 * name is its own JSON key, for example Team_id_1. A key that is absent leaves 0, false or null in
 * its field.
 */
package vn.net.zalnenor.base.api.entity;

public class MatchEntity extends BaseEntity {
	/**
	 * Id and MatchId are separate fields, each filled from its own key.
	 */
	private int Id;
	private int MatchId;
	private int League_id;
	/**
	 * Kept as the raw string from the response; this class does no date parsing.
	 */
	private String StartDate;
	/**
	 * An int here, unlike the boolean Status in GetContentEntity.
	 */
	private int Status;
	private int Stadium_id;
	private int Team_id_1;
	private int Team_id_2;
	private int Goals_1;
	private int Goals_2;
	private boolean IsNew;
	private String Penanty;
	private String Player_goal_1;

	public int getGoals_1() {
		return Goals_1;
	}

	public int getGoals_2() {
		return Goals_2;
	}

	public int getId() {
		return Id;
	}

	public int getLeague_id() {
		return League_id;
	}

	public int getMatchId() {
		return MatchId;
	}

	public String getPenanty() {
		return Penanty;
	}

	public String getPlayer_goal_1() {
		return Player_goal_1;
	}

	public String getPlayer_goal_2() {
		return Player_goal_2;
	}

	public int getStadium_id() {
		return Stadium_id;
	}

	public String getStartDate() {
		return StartDate;
	}

	public int getStatus() {
		return Status;
	}

	public int getTeam_id_1() {
		return Team_id_1;
	}

	public int getTeam_id_2() {
		return Team_id_2;
	}

	public boolean isNew() {
		return IsNew;
	}

	public void setGoals_1(int goals_1) {
		Goals_1 = goals_1;
	}

	public void setGoals_2(int goals_2) {
		Goals_2 = goals_2;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setLeague_id(int league_id) {
		League_id = league_id;
	}

	public void setMatchId(int matchId) {
		MatchId = matchId;
	}

	/**
	 * Writes IsNew, the flag that isNew reads.
	 */
	public void setNew(boolean isNew) {
		IsNew = isNew;
	}

	public void setPenanty(String penanty) {
		Penanty = penanty;
	}

	public void setPlayer_goal_1(String player_goal_1) {
		Player_goal_1 = player_goal_1;
	}

	public void setPlayer_goal_2(String player_goal_2) {
		Player_goal_2 = player_goal_2;
	}

	public void setStadium_id(int stadium_id) {
		Stadium_id = stadium_id;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public void setTeam_id_1(int team_id_1) {
		Team_id_1 = team_id_1;
	}

	public void setTeam_id_2(int team_id_2) {
		Team_id_2 = team_id_2;
	}

	/**
	 * Declared after the methods but mapped like the other fields; Gson does not depend on field
	 * order.
	 */
	private String Player_goal_2;
}
