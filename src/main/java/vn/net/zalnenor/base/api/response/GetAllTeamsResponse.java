/*
 * Holds a list of team entities on top of whatever BaseResponse carries.
 */
package vn.net.zalnenor.base.api.response;

import java.util.List;

import vn.net.zalnenor.base.api.entity.TeamEntity;

public class GetAllTeamsResponse extends BaseResponse {
    private List<TeamEntity> ListAll;
}
