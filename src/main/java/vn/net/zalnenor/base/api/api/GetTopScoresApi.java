/*
 * Declares a form-encoded POST to URL_GET_TOP_SCORES that sends league_id; Retrofit runs it
 * asynchronously and passes the scorer list to the callback.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.TopScoreEntity;

public interface GetTopScoresApi {
	public static final String url = ConfigApi.URL_GET_TOP_SCORES;
	@FormUrlEncoded
	@POST(url)
	public void getTopScores(@Field("league_id") int league_id,
				Callback<List<TopScoreEntity>> callback);
}
