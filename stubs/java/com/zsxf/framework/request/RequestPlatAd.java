// Stand-in for the maker's framework: the ad config for an ad type and adsense code.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean req, StringCallback callback) {
        RequestBase.postJson("ad/adsense", req, req.getToken(), callback);
    }
}
