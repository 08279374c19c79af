/*
 * Sends the match-list call. The constructor stores the sender and callback. execute builds the
 * adapter, then passes the sender's league id and match-id string to the API, and the list or
 * failure arrives on the callback.
 */
package vn.net.zalnenor.base.api.request;

import java.util.List;

import retrofit.Callback;

import vn.net.zalnenor.base.api.api.GetListMatchesApi;
import vn.net.zalnenor.base.api.entity.MatchEntity;
import vn.net.zalnenor.base.api.sender.GetListMatchesSender;

public class GetListMatchesRequest extends FootballBaseRequest {
	private Callback<List<MatchEntity>> callback;
	GetListMatchesSender sender;

	public GetListMatchesRequest(GetListMatchesSender sender, Callback<List<MatchEntity>> callback) {
		this.callback = callback;
		this.sender = sender;
	}

	@Override
	public void execute() {
		// Must come first, because restAdapter is null until it runs.
		super.execute();
		GetListMatchesApi api = restAdapter.create(GetListMatchesApi.class);
		api.getListMatches(sender.getLeague_id(), sender.getList_match_id(), callback);
	}
}
