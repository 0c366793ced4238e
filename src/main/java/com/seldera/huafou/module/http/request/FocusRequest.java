/*
 * Carries the target of a focus request and an action code.
 */
package com.seldera.huafou.module.http.request;

public class FocusRequest {
    public int focusAt;
    public int action;

    public FocusRequest(int focusAt, int action) {
        this.focusAt = focusAt;
        this.action = action;
    }
}
