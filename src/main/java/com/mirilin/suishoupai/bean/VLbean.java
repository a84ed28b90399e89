/*
 * Holds two groups of strings in one object: the request identity and signing fields, then the
 * submission fields that describe one report.
 */
package com.mirilin.suishoupai.bean;

/**
 * Violation request body (add, remind, receive); Gson turns it into the X-Param header. The
 * submit fields are also what DBUtil saves as a local record.
 */
public class VLbean {
    /**
     * Every field is a String that stays null until set; Gson leaves null fields out of its JSON
     * by default, so an unset field is missing from the header instead of appearing as null.
     */
    private String appId;
    private String channelNo;
    private String appCode;
    private String requestNo;
    private String platform;
    /**
     * sign and nonceStr are stored as given; this class never computes them or checks them against
     * the other fields.
     */
    private String sign;
    private String nonceStr;
    private String token;
    /**
     * Submission fields run from submitMsg to dataMsg; submitTime is free text here, with no date
     * type or format check.
     */
    private String submitMsg;
    private String submitTime;
    private String submitAddress;
    /**
     * city is plain text here, unlike MainActivity, which passes a city as an int index in its
     * intent.
     */
    private String city;
    private String submitType;
    private String dataType;
    private String dataMsg;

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

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSubmitMsg() {
        return submitMsg;
    }

    /**
     * Setters keep the value as given, so an empty string stays empty and is still written out,
     * unlike null.
     */
    public void setSubmitMsg(String submitMsg) {
        this.submitMsg = submitMsg;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getSubmitAddress() {
        return submitAddress;
    }

    public void setSubmitAddress(String submitAddress) {
        this.submitAddress = submitAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public void setDataMsg(String dataMsg) {
        this.dataMsg = dataMsg;
    }
}
