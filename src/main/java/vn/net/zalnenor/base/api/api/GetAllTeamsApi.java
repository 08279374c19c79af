/*
 * Declares a form-encoded POST to the relative path URL_GET_ALL_TEAMS that sends league_id;
 * Retrofit runs it asynchronously and passes the team list to the callback.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.TeamEntity;

public interface GetAllTeamsApi {
	public static final String url = ConfigApi.URL_GET_ALL_TEAMS;
	@FormUrlEncoded
	@POST(url)
	public void getAllTeams(@Field("league_id") int league_id,
				Callback<List<TeamEntity>> callback);
}
