/*
 * Fetches one match's details. The constructor stores the sender and callback. execute builds the
 * adapter and sends the sender's league id and match id, and the callback receives a single
 * MatchEntity or a failure.
 */
package vn.net.zalnenor.base.api.request;

import retrofit.Callback;

import vn.net.zalnenor.base.api.api.GetMatcheDetailsApi;
import vn.net.zalnenor.base.api.entity.MatchEntity;
import vn.net.zalnenor.base.api.sender.GetMatcheDetailsSender;

public class GetMatchDeailsRequest extends FootballBaseRequest{
	private Callback<MatchEntity> callback;
	GetMatcheDetailsSender sender;

	public GetMatchDeailsRequest(GetMatcheDetailsSender sender, Callback<MatchEntity> callback) {
		this.callback = callback;
		this.sender = sender;
	}

	@Override
	public void execute() {
		// Must come first, because it assigns the restAdapter used on the next line.
		super.execute();
		GetMatcheDetailsApi api = restAdapter.create(GetMatcheDetailsApi.class);
		api.getMatchDetails(sender.getLeague_id(), sender.getMatch_id(), callback);
	}
}
