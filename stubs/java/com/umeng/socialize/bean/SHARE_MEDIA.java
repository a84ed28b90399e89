// Stand-in for the Umeng share SDK: the platforms to sign in with (only WeChat here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
