package com.seldera.huafou.share.bean;

/**
 * What is shared: a web page (url, title, text, image), a picture (image holds its local path)
 * or plain text; headerH5 is a page shown above the share targets.
 */
public class ShareEntity {
    /**
     * Any field may be null; nothing here checks them.
     */
    private String title;
    private String text;
    private String url;
    private String image;
    private String headerH5;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHeaderH5() {
        return headerH5;
    }

    @Override
    public String toString() {
        return "ShareEntity{title=" + title + ", text=" + text + ", url=" + url + ", image=" + image + "}";
    }
}
