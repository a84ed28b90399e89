// Stand-in for the maker's framework: sign-in with a third-party account identity; answers the user's token.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

public class RequestLogin {

    public static void login(ReqLoginBean req, StringCallback callback) {
        RequestBase.postJson("user/login", req, null, callback);
    }
}
