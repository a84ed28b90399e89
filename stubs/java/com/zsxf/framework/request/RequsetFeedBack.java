// Stand-in for the maker's framework: a page of "my feedback" rows (sic: Requset).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBackList;

public class RequsetFeedBack {

    public static void getData(ReqFeedBackList req, StringCallback callback) {
        RequestBase.postJson("feedback/list", req, req.getToken(), callback);
    }
}
