/*
 * Declares a form-encoded POST to URL_GET_CONTENT that sends cateid and pageindex; Retrofit runs
 * it asynchronously and gives the parsed GetContentResponse to the callback.
 */
package vn.net.zalnenor.base.api.api;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.response.GetContentResponse;

public interface GetContentApi {
	public static final String url = ConfigApi.URL_GET_CONTENT;
	@FormUrlEncoded
	@POST(url)
	public void getContent(@Field("cateid") int cateid,
					  @Field("pageindex") int pageindex, Callback<GetContentResponse> callback);
}
