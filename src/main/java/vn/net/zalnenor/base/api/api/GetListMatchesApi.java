/*
 * Declares a form-encoded POST to URL_GET_LIST_MATCHES that sends league_id and list_match_id,
 * which is one string field; the callback receives a list of MatchEntity.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.MatchEntity;

public interface GetListMatchesApi {
	public static final String url = ConfigApi.URL_GET_LIST_MATCHES;
	@FormUrlEncoded
	@POST(url)
	public void getListMatches(@Field("league_id") int league_id,
					  @Field("list_match_id") String list_match_id, Callback<List<MatchEntity>> callback);
}
