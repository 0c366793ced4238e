package com.base.network.base;

/**
 * The callback that a queued request reports to.
 */
public interface BaseEnqueueCallback {
}
