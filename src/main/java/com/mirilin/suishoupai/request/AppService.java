/*
 * Declares Retrofit endpoints for sign-in and reward calls. Retrofit turns each method into a
 * Call, and nothing is sent until the caller executes or enqueues it. Every method passes the
 * caller's token in a token header. The POST methods send a request object as the body, while the
 * two GET methods send app and channel identifiers plus integer type codes as query parameters.
 */
package com.mirilin.suishoupai.request;

import com.mirilin.suishoupai.bean.AllJiFenBean;
import com.mirilin.suishoupai.bean.CheckSignBean;
import com.mirilin.suishoupai.bean.JiFenBean;
import com.mirilin.suishoupai.bean.ProductBean;
import com.mirilin.suishoupai.bean.RewardListBean;
import com.mirilin.suishoupai.bean.SignBean;
import com.mirilin.suishoupai.bean.SignRequestBody;
import com.mirilin.suishoupai.bean.SignSuccessBean;
import com.mirilin.suishoupai.bean.SubmitTaskResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL has.
 */
public interface AppService {

    // 签到任务
    @Headers("content-type: application/json")
    @POST("/api/signin/signTask")
    Call<SignBean> getSignTask(@Header("token") String token, @Body SignRequestBody body);

    // 签到执行
    @POST("/api/signin/add")
    Call<SignSuccessBean> oneDaySign(@Header("token") String token, @Body SignRequestBody body);

    @POST("/api/signin/checkSignIn")
    Call<CheckSignBean> isTodaySign(@Header("token") String token, @Body SignRequestBody body);

    /**
     * submitJifenTask and submitTaskOfFunction, declared below, use the same path, body type and
     * result type, so either one sends an identical request.
     */
    @Headers("content-type: application/json")
    @POST("/api/reward/productList")
    Call<ProductBean> getProductList(@Header("token") String token, @Body SignRequestBody body);

    //submit Jifen
    @POST("/api/reward/add")
    Call<JiFenBean> submitJifenTask(@Header("token") String token, @Body SubmitTaskResponse response);

    //submit Jifen
    @POST("/api/reward/add")
    Call<JiFenBean> submitTaskOfFunction(@Header("token") String token, @Body SubmitTaskResponse response);

    //get reward list
    @GET("/api/reward/list")
    Call<RewardListBean> getReWardList(@Header("token") String token,
                                       @Query("appCode") String appCode,
                                       @Query("appId") String appId,
                                       @Query("channelNo") String channelNo,
                                       @Query("type") int type,
                                       @Query("coinType") int coinType);

    //get All kind of jifen
    @GET("/api/reward/info")
    Call<AllJiFenBean> getAllJiFen(@Header("token") String token,
                                   @Query("appCode") String appCode,
                                   @Query("appId") String appId,
                                   @Query("channelNo") String channelNo,
                                   @Query("type") int type);

}
