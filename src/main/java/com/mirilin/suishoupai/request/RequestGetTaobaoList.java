/*
 * Posts form-encoded listing requests for materials and products. Paging values come from the
 * given bean, and the token header holds the value stored in SPUtils under login_token. Responses
 * go to the caller's StringCallback.
 */
package com.mirilin.suishoupai.request;

import com.blankj.utilcode.util.SPUtils;
import com.mirilin.suishoupai.bean.TaobaoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestGetTaobaoList {

    public static void material(TaobaoBean tb, StringCallback call) {
        // materialId, page_index and page_size come from the bean, while appId, deviceValue and
        // adzoneId are fixed values.
        OkHttpUtils.post().url("https://api.service.example/api/taobao/material")
                .addParams("appId", "violation_photos")
                .addParams("deviceValue", "")
                .addParams("adzoneId", "YOUR_MATERIAL_ADZONE_ID")
                .addParams("materialId", tb.getMaterialId())
                .addParams("page_index", String.valueOf(tb.getPage_index()))
                .addParams("page_size", String.valueOf(tb.getPage_size()))
                .addHeader("token", SPUtils.getInstance().getString("login_token", ""))
                .build()
                .execute(call);
    }

    public static void product(TaobaoBean tb, StringCallback call) {
        // Unlike material, this call sends the bean's keyword and hasCoupon but a fixed
        // materialId, so any materialId set on the bean is ignored.
        OkHttpUtils.post().url("https://api.service.example/api/taobao/product")
                .addParams("appId", "violation_photos")
                .addParams("deviceValue", "")
                .addParams("adzoneId", "YOUR_PRODUCT_ADZONE_ID")
                .addParams("keyword", tb.getKeyword())
                .addParams("hasCoupon", String.valueOf(tb.isHasCoupon()))
                .addParams("materialId", "17004")
                .addParams("page_index", String.valueOf(tb.getPage_index()))
                .addParams("page_size", String.valueOf(tb.getPage_size()))
                .addHeader("token", SPUtils.getInstance().getString("login_token", ""))
                .build()
                .execute(call);
    }

}
