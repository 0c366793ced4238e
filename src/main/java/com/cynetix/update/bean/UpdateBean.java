package com.cynetix.update.bean;

import com.cynetix.update.utils.UpdateUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The newest version, from GET /update/check. UpdateUtil reads the same fields under its own
 * names: version, url and updateMsg (the change log, a line each).
 */
public class UpdateBean {
    private String versionName;
    private String changeLog;
    /** -1 skip, 0 optional, 1 forced. */
    private int forceUpdate;
    private String downloadUrl;
    private String size;
    /**
     * Gson skips transient fields, so this is never filled from the reply.
     */
    private transient UpdateUtil.OnNextTimeListener onNextTimeListener;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return versionName;
    }

    public String getUrl() {
        return downloadUrl;
    }

    public List<String> getUpdateMsg() {
        // "a\nb" gives [a, b]; trailing empty lines are dropped, and with "\r\n" each line keeps
        // its "\r". The list is fixed-size.
        return changeLog == null ? Collections.<String>emptyList() : Arrays.asList(changeLog.split("\n"));
    }

    public UpdateUtil.OnNextTimeListener getOnNextTimeListener() {
        return onNextTimeListener;
    }
}
