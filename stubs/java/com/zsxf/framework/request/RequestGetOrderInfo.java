// Stand-in for the maker's framework: places a VIP order (order number, prepay id).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean req, StringCallback callback) {
        RequestBase.postJson("order/create", req, req.getToken(), callback);
    }
}
