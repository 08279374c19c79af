/*
 * Declares a form-encoded POST to URL_GET_MATCHE_DETAILS that sends league_id and match_id; the
 * callback receives one MatchEntity, not a list.
 */
package vn.net.zalnenor.base.api.api;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.MatchEntity;

public interface GetMatcheDetailsApi {
	public static final String url = ConfigApi.URL_GET_MATCHE_DETAILS;
	@FormUrlEncoded
	@POST(url)
	public void getMatchDetails(@Field("league_id") int league_id,
					  @Field("match_id") int match_id, Callback<MatchEntity> callback);
}
