// Stand-in for the maker's framework: one ad config as the API server answers it (Gson bean),
// handed to AdCommonUtils.sendAdRequest.
package com.zsxf.framework.ad;

/**
 * AdCommonUtils reads type, code id, width and height in dp (0 or less means fallback), the reward
 * flag and the permission flag; its other fields go unread there.
 */
public class ReqAdParamBean {

    private String adPlatform;
    private String adType;
    private String adAppId;
    private String adKey;
    private String remark;
    private String adCodeId;
    private String adPosition;
    private String adSetting;
    private boolean rewardValid;
    private boolean downloadPopup;
    private boolean reqPermission;
    private int width;
    private int height;

    /** "toponad", "csjad" or "customad". */
    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getRemark() {
        return remark;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdSetting() {
        return adSetting;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }

    public boolean isDownloadPopup() {
        return downloadPopup;
    }

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public boolean isReqPermission() {
        return reqPermission;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
