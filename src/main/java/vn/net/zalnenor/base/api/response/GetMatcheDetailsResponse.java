/*
 * Holds a single match entity on top of whatever BaseResponse carries.
 */
package vn.net.zalnenor.base.api.response;

import vn.net.zalnenor.base.api.entity.MatchEntity;

public class GetMatcheDetailsResponse extends BaseResponse {
    private MatchEntity matchEntity;
}
