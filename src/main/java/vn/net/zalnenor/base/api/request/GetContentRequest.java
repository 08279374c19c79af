/*
 * Sends the content call through BaseRequest's adapter. The constructor only stores the sender and
 * callback. execute builds the adapter, creates the API proxy and hands the callback to Retrofit,
 * which reports the response or the failure asynchronously.
 */
package vn.net.zalnenor.base.api.request;

import retrofit.Callback;

import vn.net.zalnenor.base.api.api.GetContentApi;
import vn.net.zalnenor.base.api.response.GetContentResponse;
import vn.net.zalnenor.base.api.sender.GetContentSender;

/**
 * cateid and pageindex are read from the sender when execute runs.
 */
public class GetContentRequest extends BaseRequest{
	private Callback<GetContentResponse> callback;
	GetContentSender sender;

	public GetContentRequest(GetContentSender sender,Callback<GetContentResponse> callback) {
		this.callback = callback;
		this.sender = sender;
	}

	@Override
	public void execute() {
		// Must come first, because it is what assigns restAdapter.
		super.execute();
		GetContentApi api = restAdapter.create(GetContentApi.class);
		api.getContent(sender.getCateid(), sender.getPageindex(), callback);
	}
}
