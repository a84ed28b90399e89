/*
 * Robolectric tests of the app's own API requests (violation reports, rewards and Taobao listings)
 * against the local ApiServer. Each call goes through TestSupport.ask, which hands the request a
 * StringCallback and returns the answer as a JsonObject; tests then read code, msg, data or rows
 * from it. Request beans come from bean, which fills the common signed fields and then applies
 * named overrides. setUp starts a fresh server and registers one user, whose token most calls
 * carry.
 */
package com.mirilin.suishoupai.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.bean.RewardBean;
import com.mirilin.suishoupai.bean.TaobaoBean;
import com.mirilin.suishoupai.bean.VLListbean;
import com.mirilin.suishoupai.bean.VLbean;
import com.mirilin.suishoupai.util.Md5;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.util.codec.Base64;
import com.zsxf.framework.util.codec.DigestUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import apiserver.ApiServer;
import okhttp3.MediaType;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    /**
     * Token of the user registered in setUp; it owns the reports and coins that the assertions
     * count.
     */
    private String token;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        token = ApiServer.addUser("甲");
    }

    @Test
    public void violationLifecycle() {
        // Two reports by the same user. Their request numbers are kept to check list order and for
        // the later actions.
        String first = TestSupport.ask(cb -> RequestGetViolation.Add(bean(VLbean.class, token, "submitMsg", "违停"), cb))
                .getAsJsonObject("data").get("requestNo").getAsString();
        String second = TestSupport.ask(cb -> RequestGetViolation.Add(bean(VLbean.class, token, "submitMsg", "逆行"), cb))
                .getAsJsonObject("data").get("requestNo").getAsString();
        // Status "-1" returns both pending reports, newest first, so the second report is row 0.
        JsonArray rows = list("-1");
        assertEquals(2, rows.size());
        assertEquals(second, rows.get(0).getAsJsonObject().get("requestNo").getAsString());
        assertEquals("违停", rows.get(1).getAsJsonObject().get("submitMsg").getAsString());

        // A reminder succeeds once; a second on the same day gets the already-reminded message.
        // Claiming the reward for an unapproved report fails with code 1.
        assertEquals("0", code(cb -> RequestGetViolation.VlRemind(record(first), cb)));
        assertEquals("今日已催促，明日看看", TestSupport.ask(cb -> RequestGetViolation.VlRemind(record(first), cb)).get("msg").getAsString());
        assertEquals("1", code(cb -> RequestGetViolation.VlReceive(record(first), cb)));

        // Approved reports are inserted directly on the server, one of them for another user, so
        // the status "1" list must hold only this user's.
        String approved = ApiServer.addViolation(token, "1");
        String othersApproved = ApiServer.addViolation(ApiServer.addUser("乙"), "1");
        rows = list("1");
        assertEquals(1, rows.size());
        assertEquals(approved, rows.get(0).getAsJsonObject().get("requestNo").getAsString());
        JsonObject totals = TestSupport.ask(cb -> RequestGetViolation.getTotal(bean(VLListbean.class, token), cb)).getAsJsonObject("data");
        // Totals cover only this user's three reports: two still under review and one passed.
        assertEquals(3, totals.get("total").getAsInt());
        assertEquals(2, totals.get("auditing").getAsInt());
        assertEquals(1, totals.get("passed").getAsInt());

        // Reminding is refused once a report is approved. Its reward of 10 coins can be claimed
        // once; a second claim fails.
        assertEquals("1", code(cb -> RequestGetViolation.VlRemind(record(approved), cb)));
        assertEquals(10, TestSupport.ask(cb -> RequestGetViolation.VlReceive(record(approved), cb))
                .getAsJsonObject("data").get("coin").getAsInt());
        assertEquals("1", code(cb -> RequestGetViolation.VlReceive(record(approved), cb)));

        // The history list, queried with an empty token, holds approved reports from every user
        // but no pending one.
        String history = TestSupport.ask(cb -> RequestGetViolation.getHistoryList(bean(VLListbean.class, ""), cb)).toString();
        assertTrue(history.contains(approved) && history.contains(othersApproved));
        assertFalse(history.contains(first));
    }

    @Test
    public void rewardsAndExchange() {
        // Reward type 7 credits 10 coins and an unknown type fails. Exchanging 6 coins leaves 4,
        // so a later exchange of 5 exceeds the balance and fails.
        assertEquals(10, TestSupport.ask(cb -> RequestGetReward.postData(bean(RewardBean.class, token, "type", "7"), cb))
                .getAsJsonObject("data").get("coin").getAsInt());
        assertEquals("1", code(cb -> RequestGetReward.postData(bean(RewardBean.class, token, "type", "99"), cb)));
        assertEquals(4, TestSupport.ask(cb -> RequestGetReward.toExchange(bean(RewardBean.class, token, "coinNum", "6"), cb))
                .getAsJsonObject("data").get("coin").getAsInt());
        assertEquals("1", code(cb -> RequestGetReward.toExchange(bean(RewardBean.class, token, "coinNum", "5"), cb)));
    }

    @Test
    public void taobaoPages() {
        // The Taobao bean carries no token here, so the token is first put in storage under
        // "login_token".
        SPUtils.getInstance().put("login_token", token);
        TaobaoBean tb = new TaobaoBean();
        tb.setMaterialId("17004");
        tb.setPage_size(2);
        tb.setPage_index(2);
        // Page 2 with a page size of 2, over a three-item material list, leaves the third item,
        // 60003, as its first row.
        JsonObject page = TestSupport.ask(cb -> RequestGetTaobaoList.material(tb, cb));
        assertEquals(3, page.get("total").getAsInt());
        assertEquals("60003", page.getAsJsonArray("rows").get(0).getAsJsonObject().get("item_id").getAsString());
        tb.setKeyword("车");
        tb.setHasCoupon(true);
        tb.setPage_index(1);
        // A keyword search limited to items with coupons also totals 3, and item 60003 is not in
        // its first page.
        page = TestSupport.ask(cb -> RequestGetTaobaoList.product(tb, cb));
        assertEquals(3, page.get("total").getAsInt());
        assertFalse(page.toString().contains("60003"));
    }

    @Test
    public void unknownTokenIsRefused() {
        // An unknown token is refused with 401, and so is an empty token on the list call.
        assertEquals("401", code(cb -> RequestGetViolation.Add(bean(VLbean.class, "nope", "submitMsg", "违停"), cb)));
        assertEquals("401", code(cb -> RequestGetViolation.getList(bean(VLListbean.class, ""), cb)));
        assertEquals("401", code(cb -> RequestGetReward.postData(bean(RewardBean.class, "nope", "type", "7"), cb)));
    }

    @Test
    public void wrongChecksumOrSignIsRefused() {
        // Hand-built request: the bean's JSON is Base64-encoded into X-Param. X-CheckSum is the
        // MD5 hex of appId, the time in seconds and that param, joined in that order.
        String param = new String(Base64.encodeBase64(new Gson().toJson(bean(VLListbean.class, token)).getBytes()));
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String sum = DigestUtils.md5Hex("violation_photos" + time + param);
        // The second checksum differs only in its first character. Only the exact sum gets code 0;
        // the altered one gets 1.
        for (String checkSum : new String[]{sum, "0" + sum.substring(1)}) {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-Param", param);
            headers.put("X-AppId", "violation_photos");
            headers.put("X-CurTime", time);
            headers.put("X-CheckSum", checkSum);
            assertEquals(checkSum.equals(sum) ? "0" : "1", code(cb -> OkHttpUtils.postString()
                    .url("https://api.service.example/api/taskManage/violationList").content("{}")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(headers).addHeader("token", token).build().execute(cb)));
        }
        // Overriding the bean's sign field makes the server reject the signature with its
        // sign-error message.
        assertEquals("签名错误", TestSupport.ask(cb -> RequestGetViolation.getList(bean(VLListbean.class, token, "sign", "x"), cb))
                .get("msg").getAsString());
    }

    private JsonArray list(String status) {
        // Lists this user's reports with the given status and returns just the rows.
        return TestSupport.ask(cb -> RequestGetViolation.getList(bean(VLListbean.class, token, "status", status), cb)).getAsJsonArray("rows");
    }

    private VLbean record(String requestNo) {
        return bean(VLbean.class, token, "requestNo", requestNo);
    }

    /** A request bean signed as the app signs it (util.Md5 over appId, channel, version and nonce). */
    private static <T> T bean(Class<T> type, String token, String... fields) {
        // Common fields are set first, then the name/value pairs from fields, read two at a time,
        // so a pair can override any common field such as token or sign.
        JsonObject o = new JsonObject();
        o.addProperty("appId", "violation_photos");
        o.addProperty("channelNo", "Umeng");
        o.addProperty("appCode", "1.5.1");
        o.addProperty("platform", "android");
        o.addProperty("nonceStr", "1700000000");
        // Md5.md5 over appId, channelNo, appCode and nonceStr concatenated, with the key as the
        // second argument; it matches only while those four values stay as set above.
        o.addProperty("sign", Md5.md5("violation_photosUmeng1.5.11700000000", "YOUR_SIGN_KEY"));
        o.addProperty("token", token);
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        // Gson maps the JSON onto the bean by field name and drops names the bean does not
        // declare.
        return new Gson().fromJson(o, type);
    }

    /**
     * Keeps only the response's code, as a string.
     */
    private static String code(Consumer<StringCallback> request) {
        return TestSupport.ask(request).get("code").getAsString();
    }
}
