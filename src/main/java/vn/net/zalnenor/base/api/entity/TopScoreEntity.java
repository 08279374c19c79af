/*
 * Holds one scorer entry read from JSON: id, player name, team id and goal count. Each capitalized
 * field name is its own JSON key under the UPPER_CAMEL_CASE policy, and an absent key leaves 0 or
 * null.
 */
package vn.net.zalnenor.base.api.entity;

public class TopScoreEntity extends BaseEntity {

	private int CountGoals;
	private int Id;
	private String PlayerName;
	private int TeamId;

	public int getCountGoals() {
		return CountGoals;
	}

	public int getId() {
		return Id;
	}

	public String getPlayerName() {
		return PlayerName;
	}

	public int getTeamId() {
		return TeamId;
	}

	public void setCountGoals(int countGoals) {
		CountGoals = countGoals;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public void setTeamId(int teamId) {
		TeamId = teamId;
	}

}
