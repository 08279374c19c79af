package vn.net.zalnenor.base.api;

public class ConfigApi {

	/**
	 * In seconds. It is applied as the connect timeout with TimeUnit.SECONDS.
	 */
	public static final int CONNECTION_TIME_OUT = 30;

	/**
	 * Base for the football requests. The relative paths below are appended to it and keep their
	 * leading slash. The system property football.host points it at another server.
	 */
	public static final String URL_HOST_FOOTBALL = System.getProperty("football.host", "https://api.football.example/api");

	//Bong Da
	//Get content
	public final static String URL_GET_CONTENT = "/GetContent";


	//Get All Teams
	public final static String URL_GET_ALL_TEAMS = "/getallteams";


	//Get Top Scores
	public final static String URL_GET_TOP_SCORES = "/gettopscores";

	//Get List Match
	public final static String URL_GET_LIST_MATCHES = "/getlistmatches";

	public static final int LEAGUE_ID = 33;

	//Get Match Detail
	public final static String URL_GET_MATCHE_DETAILS = "/getmatchdetails";


	public final static int GET_VIDEO = 831;

}
