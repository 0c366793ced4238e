/*
 * Holds the signed-in user's session key, token, phone and user id as a process-wide singleton
 * backed by preferences through PrefsUtil. Each of these setters writes the preference first and
 * then the field, and each getter reloads from preferences only while its field is empty, so
 * values survive a restart without reading storage on every call. The registration id is the
 * exception: it lives only in memory and is lost when the process ends.
 */
package com.seldera.huafou.utils;

import android.text.TextUtils;

import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.baselib.util.PrefsUtil;
import com.seldera.huafou.module.constant.SpConstant;

public class GlobalData {

    private String sessionKey;
    private String token;
    private String phone;

    private int userId;
    private String regID;

    public static GlobalData getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is created on the first getInstance() call, and class initialization
     * guarantees a single instance.
     */
    private static class SingletonInstance {
        private static final GlobalData INSTANCE = new GlobalData();
    }

    public String getSessionKey() {
        if (TextUtils.isEmpty(sessionKey)) {
            sessionKey = PrefsUtil.getString(GlobalAppContext.getApplicationContext(), SpConstant.SP_SESSIONKEY);
        }
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        PrefsUtil.setString(GlobalAppContext.getApplicationContext(), SpConstant.SP_SESSIONKEY, sessionKey);
        this.sessionKey = sessionKey;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PrefsUtil.getString(GlobalAppContext.getApplicationContext(), SpConstant.SP_TOKEN);
        }
        return token;
    }

    public void setToken(String token) {
        PrefsUtil.setString(GlobalAppContext.getApplicationContext(), SpConstant.SP_TOKEN, token);
        this.token = token;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = PrefsUtil.getString(GlobalAppContext.getApplicationContext(), SpConstant.SP_PHONE);
        }
        return phone;
    }

    public void setPhone(String phone) {
        PrefsUtil.setString(GlobalAppContext.getApplicationContext(), SpConstant.SP_PHONE, phone);
        this.phone = phone;
    }

    public void setUserId(int userId) {
        PrefsUtil.setInt(GlobalAppContext.getApplicationContext(), SpConstant.SP_USER_ID, userId);
        this.userId = userId;
    }

    /**
     * Zero counts as unset, so a stored id of 0 makes every call read preferences again.
     */
    public int getUserId() {
        if (this.userId == 0) {
            userId = PrefsUtil.getInt(GlobalAppContext.getApplicationContext(), SpConstant.SP_USER_ID);
        }
        return userId;
    }

    public String getRegID() {
        return regID;
    }

    public void setRegID(String regID) {
        this.regID = regID;
    }
}
