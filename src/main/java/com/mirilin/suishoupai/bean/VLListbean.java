/*
 * Plain holder for a violation list query: app identity strings, platform, signing strings, token
 * and the status filter, all stored as text.
 */
package com.mirilin.suishoupai.bean;

/**
 * Violation list query body; status "-1" asks for every audit state.
 */
public class VLListbean {
    /**
     * Every field is a String that stays null until set, and the setters accept any value without
     * checks.
     */
    private String appId;
    private String channelNo;
    private String appCode;
    private String platform;
    /**
     * sign and nonceStr are only stored here; nothing in this class derives them from the other
     * fields.
     */
    private String sign;
    private String nonceStr;
    /**
     * Kept as text, so a filter such as "-1" is set as a string, not a number.
     */
    private String status;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
