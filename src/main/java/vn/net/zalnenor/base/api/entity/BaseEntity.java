package vn.net.zalnenor.base.api.entity;

import java.io.Serializable;

/**
 * Serializable, so an entity can travel in an Intent.
 */
public class BaseEntity implements Serializable {
}
