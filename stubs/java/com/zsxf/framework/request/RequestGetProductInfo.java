// Stand-in for the maker's framework: the VIP product list.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {

    public static void getData(ReqRechageBean req, StringCallback callback) {
        RequestBase.postJson("product/list", req, req.getToken(), callback);
    }
}
