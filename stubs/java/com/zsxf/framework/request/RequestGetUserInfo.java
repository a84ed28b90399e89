// Stand-in for the maker's framework: the signed-in user's info by token.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser req, StringCallback callback) {
        RequestBase.postJson("user/info", req, req.getToken(), callback);
    }
}
