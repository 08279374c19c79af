package vn.net.zalnenor.base.api.response;

import java.util.List;

import vn.net.zalnenor.base.api.entity.GetContentEntity;

/**
 * Holds one page of content items in ListAll.
 */
public class GetContentResponse extends BaseResponse {
    private List<GetContentEntity> ListAll;

    public List<GetContentEntity> getListAll() {
        return ListAll;
    }
}
