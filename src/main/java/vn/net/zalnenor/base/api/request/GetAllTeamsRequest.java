/*
 * Sends the all-teams call. The constructor stores the sender and callback. execute builds the
 * adapter, reads the league id from the sender and starts the asynchronous request, whose result
 * or failure goes to the callback.
 */
package vn.net.zalnenor.base.api.request;

import java.util.List;

import retrofit.Callback;

import vn.net.zalnenor.base.api.api.GetAllTeamsApi;
import vn.net.zalnenor.base.api.entity.TeamEntity;
import vn.net.zalnenor.base.api.sender.GetAllTeamsSender;

public class GetAllTeamsRequest extends FootballBaseRequest{
	private Callback<List<TeamEntity>> callback;
	GetAllTeamsSender sender;

	public GetAllTeamsRequest(GetAllTeamsSender sender,Callback<List<TeamEntity>> callback) {
		this.callback = callback;
		this.sender = sender;
	}

	@Override
	public void execute() {
		// Must run first, because restAdapter is null until it does.
		super.execute();
		GetAllTeamsApi api = restAdapter.create(GetAllTeamsApi.class);
		api.getAllTeams(sender.getLeague_id(), callback);
	}
}
