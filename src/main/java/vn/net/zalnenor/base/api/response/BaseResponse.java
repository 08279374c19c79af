package vn.net.zalnenor.base.api.response;

import java.io.Serializable;

/**
 * Base of the replies that wrap their entities in an object.
 */
public class BaseResponse implements Serializable {
}
