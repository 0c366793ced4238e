package com.seldera.huafou.module.pojo;

/**
 * An uploaded file's address.
 */
public class UploadFilePoJo {
    /**
     * The uploaded file's address.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
