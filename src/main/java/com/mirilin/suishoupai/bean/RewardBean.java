/*
 * Plain holder for one reward request: three identity strings, five numeric codes, and three
 * strings named sign, nonceStr and token, each set through its setter.
 */
package com.mirilin.suishoupai.bean;

/**
 * Reward request body (add, exchange); the coin fields are numeric codes of the reward service.
 */
public class RewardBean {
    /**
     * All setters store values as given, with no range or null checks, so any code in the int
     * fields is accepted here.
     */
    private String appId;
    private String channelNo;
    private String appCode;
    /**
     * The five int codes default to 0 when unset; unlike the strings they are never null, so a
     * serializer always has a number to write for them.
     */
    private int coinNum;
    private int coinType;
    private int coinUnit;
    private int formType;
    private int type;
    /**
     * This class computes neither sign nor nonceStr; whatever the caller sets is kept unchanged.
     */
    private String sign;
    private String nonceStr;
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

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public int getCoinUnit() {
        return coinUnit;
    }

    public void setCoinUnit(int coinUnit) {
        this.coinUnit = coinUnit;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
