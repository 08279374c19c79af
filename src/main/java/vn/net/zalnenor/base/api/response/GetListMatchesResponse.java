/*
 * Holds a list of match entities on top of whatever BaseResponse carries.
 */
package vn.net.zalnenor.base.api.response;

import java.util.List;

import vn.net.zalnenor.base.api.entity.MatchEntity;

public class GetListMatchesResponse extends BaseResponse {
    private List<MatchEntity> ListAll;
}
