package com.seldera.huafou.module.widget.imagebrowse;

import java.io.Serializable;

/**
 * A picture to browse, by its address.
 */
public class ImageBean implements Serializable {
    /**
     * ImageBrowseActivity uses this address as both the url and the local path.
     */
    private final String url;

    public ImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
