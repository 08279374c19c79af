/*
 * Holds app-wide flags and integer codes for task status, tables, tournament rounds and groups,
 * plus display-name arrays. MAIN_FEATURES and MAIN_FEATURES_ID are parallel: the label at index i
 * belongs to the id at the same index. Both must keep the same order and the same length of 11.
 */
package vn.net.zalnenor.base.utility;

public class Constant {
	public static final boolean DEBUG = false;
	public static final boolean IS_VIETNAMESE = false;
	public static final int DELAY_TOUCH = 2000; // 2s
	public static final boolean IS_ONLINE_VERSION = true;

	// Status follow
	public static final int STATUS_TODO = 0,
			STATUS_DOING = 1,
			STATUS_DONE = 2,
			STATUS_DELAY = 3;

	// Database Table
	public static final int STADIUM = 100;
	public static final int TEAM = 101;
	public static final int FAVOURITE = 0;

	// Round
	public static final int ROUND_GROUP_STAGE = 1;
	public static final int ROUND_OF_16 = 2;
	public static final int ROUND_FINAL_QUARTER = 3;
	public static final int ROUND_FINAL_SEMI = 4;
	public static final int ROUND_FINAL = 5;

	/**
	 * Group codes 11 to 16 do not overlap round codes 1 to 5, so a single int in MAIN_FEATURES_ID
	 * identifies either kind.
	 */
	public static final int GROUP_A = 11;
	public static final int GROUP_B = 12;
	public static final int GROUP_C = 13;
	public static final int GROUP_D = 14;
	public static final int GROUP_E = 15;
	public static final int GROUP_F = 16;

	public static final int CURRENT_YEAR = 2021;

	public static final String[] LIST_STADIUM = {
			"", "Stade de France", "Stade Vélodrome", "Parc Olympique Lyonnais", "Stade Pierre-Mauroy",
	"Parc des Princes", "Stade de Bordeaux", "Stade Geoffroy-Guichard", "Allianz Riviera", "Stade Bollaert-Delelis", "Stadium de Toulouse"
	};

	public static final String[] MAIN_FEATURES = {
			"Group Stage", "Round of 16", "Quarter-finals", "Semi finals", "Final",
			"Group A", "Group B", "Group C", "Group D", "Group E", "Group F",
	};

	public static final int[] MAIN_FEATURES_ID = {
			ROUND_GROUP_STAGE, ROUND_OF_16, ROUND_FINAL_QUARTER, ROUND_FINAL_SEMI, ROUND_FINAL,
			GROUP_A, GROUP_B, GROUP_C, GROUP_D, GROUP_E, GROUP_F
	};

}
