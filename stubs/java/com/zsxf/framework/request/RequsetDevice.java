// Stand-in for the maker's framework: device report (sic: Requset).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqAddDevice;

public class RequsetDevice {

    public static void addData(ReqAddDevice req, StringCallback callback) {
        RequestBase.postJson("device/add", req, null, callback);
    }
}
