/*
 * Holds four Strings for a recommend-a-friend screen: two share URLs, a QR code value and
 * invateCode. Each is exposed only through a getter and setter pair without checks, so any of them
 * may be null until set.
 */
package com.seldera.huafou.module.pojo;

public class RecommendFriendPoJo {
    private String shareUrl;
    private String shareUrl2;
    private String qrCode;
    private String invateCode;
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl2() {
        return shareUrl2;
    }

    public void setShareUrl2(String shareUrl2) {
        this.shareUrl2 = shareUrl2;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getInvateCode() {
        return invateCode;
    }

    public void setInvateCode(String invateCode) {
        this.invateCode = invateCode;
    }
}
