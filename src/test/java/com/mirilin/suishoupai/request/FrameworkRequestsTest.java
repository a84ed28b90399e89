/*
 * Robolectric tests of the framework library's requests against the local ApiServer: config,
 * device report, login, user info, products, orders, feedback and ad config. Each test builds its
 * request bean with req, sends it through TestSupport.ask and checks the parsed answer. setUp
 * gives each test a fresh server.
 */
package com.mirilin.suishoupai.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirilin.suishoupai.TestSupport;
import com.zsxf.framework.bean.req.ReqAddDevice;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.request.RequsetDevice;
import com.zsxf.framework.request.RequsetFeedBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FrameworkRequestsTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void configByKeyword() {
        // A known keyword returns config rows whose configValue holds the value. An unknown
        // keyword is still a success, with an empty data array.
        JsonObject known = TestSupport.ask(cb -> RequestConfig.getData(req(ReqConfig.class, "keyword", "app.privacy.url"), cb));
        assertEquals("https://docs.example/doc/privacy-policy",
                known.getAsJsonArray("data").get(0).getAsJsonObject().get("configValue").getAsString());
        JsonObject unknown = TestSupport.ask(cb -> RequestConfig.getData(req(ReqConfig.class, "keyword", "app.none"), cb));
        assertEquals("0", unknown.get("code").getAsString());
        assertEquals(0, unknown.getAsJsonArray("data").size());
    }

    @Test
    public void deviceReportKeptPerDeviceNumber() {
        // Two reports with the same deviceNo leave a single entry holding the later name, so
        // reports are keyed by device number and the last one wins.
        TestSupport.ask(cb -> RequsetDevice.addData(req(ReqAddDevice.class, "deviceNo", "dev-1", "deviceName", "A"), cb));
        TestSupport.ask(cb -> RequsetDevice.addData(req(ReqAddDevice.class, "deviceNo", "dev-1", "deviceName", "B"), cb));
        assertEquals(1, ApiServer.devices().size());
        assertTrue(ApiServer.devices().get("dev-1").contains("\"B\""));
    }

    @Test
    public void loginAndUserInfo() {
        String[] login = {"accountType", "wx", "loginAccount", "uid-1", "nickName", "小明"};
        // Logging in twice with the same account returns the same token, so the second login finds
        // the existing user.
        String token = TestSupport.ask(cb -> RequestLogin.login(req(ReqLoginBean.class, login), cb)).get("token").getAsString();
        assertEquals(token, TestSupport.ask(cb -> RequestLogin.login(req(ReqLoginBean.class, login), cb)).get("token").getAsString());
        JsonObject info = TestSupport.ask(cb -> RequestGetUserInfo.getUserInfo(req(ReqUser.class, "token", token), cb)).getAsJsonObject("data");
        assertEquals("小明", info.get("userName").getAsString());
        // A new account starts with user type "0", and an unknown token gets a non-zero code.
        assertEquals("0", info.get("userType").getAsString());
        assertNotEquals("0", TestSupport.ask(cb -> RequestGetUserInfo.getUserInfo(req(ReqUser.class, "token", "nope"), cb))
                .get("code").getAsString());
    }

    @Test
    public void productsAndOrder() {
        JsonArray products = TestSupport.ask(cb -> RequestGetProductInfo.getData(req(ReqRechageBean.class), cb)).getAsJsonArray("data");
        JsonObject first = products.get(0).getAsJsonObject();
        // Five fields are joined into one string so that one assertion checks the first product.
        // The price fields use their raw JSON form, while the id and singleAmount are read as
        // strings.
        assertEquals("1001 30 20 0 20", first.get("productId").getAsString() + " " + first.get("price") + " "
                + first.get("salePrice") + " " + first.get("signType") + " " + first.get("singleAmount").getAsString());
        String token = ApiServer.addUser("甲");
        // Pay type 1 returns a trade number and a prepay id starting with "wx", and no mwebUrl.
        // Without a token the same order is refused with 401.
        JsonObject order = TestSupport.ask(cb -> RequestGetOrderInfo.getData(
                req(ReqOrderBean.class, "productId", "1001", "payType", "1", "token", token), cb)).getAsJsonObject("data");
        assertFalse(order.get("outTradeNo").getAsString().isEmpty());
        assertTrue(order.get("prepayid").getAsString().startsWith("wx"));
        assertFalse(order.has("mwebUrl"));
        assertEquals("401", TestSupport.ask(cb -> RequestGetOrderInfo.getData(
                req(ReqOrderBean.class, "productId", "1001", "payType", "1"), cb)).get("code").getAsString());
    }

    @Test
    public void feedbackPages() {
        for (int i = 1; i <= 3; i++) {
            // Three feedback entries stored for one imei.
            ApiServer.addFeedBack("imei-1", "意见" + i, "");
        }
        // Page 2 of size 2 over three entries holds one row, and total is sent as a JSON string,
        // not a number.
        JsonObject page = TestSupport.ask(cb -> RequsetFeedBack.getData(
                req(ReqFeedBackList.class, "imei", "imei-1", "pageIndex", "2", "pageSize", "2"), cb));
        assertTrue(page.get("total").getAsJsonPrimitive().isString());
        assertEquals("3", page.get("total").getAsString());
        assertEquals(1, page.getAsJsonArray("rows").size());
    }

    @Test
    public void platAdConfig() {
        // The splash adsense code returns its ad code id; the same code asked for as a banner gets
        // code "66".
        assertEquals("local-splash-1", TestSupport.ask(cb -> RequestPlatAd.getAdsenseData(req(ReqPlatAdBean.class,
                "adType", "splash", "adsenseCode", "YOUR_SPLASH_ADSENSE_CODE"), cb)).getAsJsonObject("data")
                .get("adCodeId").getAsString());
        assertEquals("66", TestSupport.ask(cb -> RequestPlatAd.getAdsenseData(req(ReqPlatAdBean.class,
                "adType", "banner", "adsenseCode", "YOUR_SPLASH_ADSENSE_CODE"), cb)).get("code").getAsString());
    }

    /**
     * Unlike the signed bean in ApiRequestsTest, this sets only appId, then applies the given
     * name/value pairs two at a time.
     */
    private static <T> T req(Class<T> type, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("appId", "violation_photos");
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        return new Gson().fromJson(o, type);
    }
}
