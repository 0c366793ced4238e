package com.seldera.huafou.module.bean;

/**
 * An article that the web editor hands over: its title and its HTML.
 */
public class SaveNewsBean {
    private String title;
    /**
     * The article's HTML, as the editor hands it over.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
