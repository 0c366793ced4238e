/*
 * Holds six String values for an about-us page. Each is read and written through a getter and
 * setter pair with no checks, so any of them stays null until it is set.
 */
package com.seldera.huafou.module.pojo;

public class AboutUsPoJo {
    

    /**
     * verson : 版本号
     * suppertWeChat : 公众号
     * weIconUrl : 微信
     * busineCooperate : 商务合作
     * contribute : 投稿
     * feedback : 疑问反馈
     */

    private String verson;
    private String suppertWeChat;
    private String weIconUrl;
    private String busineCooperate;
    private String contribute;
    private String feedback;

    public String getBusineCooperate() {
        return busineCooperate;
    }

    public void setBusineCooperate(String busineCooperate) {
        this.busineCooperate = busineCooperate;
    }

    public String getContribute() {
        return contribute;
    }

    public void setContribute(String contribute) {
        this.contribute = contribute;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getSuppertWeChat() {
        return suppertWeChat;
    }

    public void setSuppertWeChat(String suppertWeChat) {
        this.suppertWeChat = suppertWeChat;
    }

    /**
     * Getter and setter names carry the field spellings as they stand, so renaming a field also
     * changes the property name that bean-style code sees.
     */
    public String getVerson() {
        return verson;
    }

    public void setVerson(String verson) {
        this.verson = verson;
    }

    public String getWeIconUrl() {
        return weIconUrl;
    }

    public void setWeIconUrl(String weIconUrl) {
        this.weIconUrl = weIconUrl;
    }
}
