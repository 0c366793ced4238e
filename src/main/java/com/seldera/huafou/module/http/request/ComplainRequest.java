package com.seldera.huafou.module.http.request;

/**
 * A report of a resource (type 0) for one of the reasons from GET /complain/reason.
 */
public class ComplainRequest {
    /**
     * 0 means a resource is reported.
     */
    private int type;
    private String resourceId;
    /**
     * One of the reasons from GET /complain/reason.
     */
    private int reason;

    public ComplainRequest(int type, String resourceId, int reason) {
        this.type = type;
        this.resourceId = resourceId;
        this.reason = reason;
    }
}
