/*
 * Carries client metadata sent alongside request parameters: client id, token, app version and a
 * timestamp.
 */
package com.seldera.huafou.module.http.request;

import com.base.AppConfigLib;
import com.seldera.huafou.utils.AppUtils;
import com.seldera.huafou.utils.GlobalData;

import java.util.Map;

public class BaseParams {
    public String clientId;
    public int source;
    public String token = "";
    public long timestamp;
    public String appVersion;
    public Map<String, Object> extra;

    public BaseParams() {
    }

    /**
     * Fills clientId, token and appVersion from app state. Source and extra are never set here, so
     * they stay 0 and null.
     */
    public BaseParams(long timestamp) {
        this.timestamp = timestamp;
        this.clientId = AppConfigLib.getImei();
        token = GlobalData.getInstance().getToken();
        appVersion = AppUtils.getVersionName();
    }

    /**
     * Takes the token from the caller instead of GlobalData and leaves clientId null.
     */
    public BaseParams(long timestamp, String authorization) {
        this.timestamp = timestamp;
        this.token = authorization;
        appVersion = AppUtils.getVersionName();
    }

}
