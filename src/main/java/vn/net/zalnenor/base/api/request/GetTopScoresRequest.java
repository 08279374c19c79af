/*
 * Sends the top-scorers call. The constructor stores the sender and callback. execute builds the
 * adapter, reads the league id from the sender and starts the asynchronous request, which reports
 * the scorer list or a failure to the callback.
 */
package vn.net.zalnenor.base.api.request;

import java.util.List;

import retrofit.Callback;

import vn.net.zalnenor.base.api.api.GetTopScoresApi;
import vn.net.zalnenor.base.api.entity.TopScoreEntity;
import vn.net.zalnenor.base.api.sender.GetTopScoreSender;

public class GetTopScoresRequest extends FootballBaseRequest {
	private Callback<List<TopScoreEntity>> callback;
	GetTopScoreSender sender;

	public GetTopScoresRequest(GetTopScoreSender sender, Callback<List<TopScoreEntity>> callback) {
		this.callback = callback;
		this.sender = sender;
	}

	@Override
	public void execute() {
		// Must come first, because restAdapter is null until it runs.
		super.execute();
		GetTopScoresApi api = restAdapter.create(GetTopScoresApi.class);
		api.getTopScores(sender.getLeague_id(), callback);
	}
}
