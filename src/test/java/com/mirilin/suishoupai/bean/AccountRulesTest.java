/*
 * Robolectric tests of the account rules kept in ResponseUtils, and of the date, signing and
 * string helpers around them. Sign-in, token checks and server time go through the local ApiServer
 * and are awaited, because their callbacks run asynchronously. The other checks read and write
 * SPUtils storage directly. setUp gives every test a fresh server through TestSupport.
 */
package com.mirilin.suishoupai.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.base.DateUtils;
import com.mirilin.suishoupai.util.EmptyUtils;
import com.mirilin.suishoupai.util.LoginUtils;
import com.mirilin.suishoupai.util.Md5;
import com.mirilin.suishoupai.util.RandomUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Millisecond constants; DAY is 86,400,000 and is used below to align times to UTC midnight.
     */
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** WeChat sign-in stores the token, then the server's user info replaces a stale VIP state. */
    @Test
    public void signInStoresTheLoginAndTheServersUserInfo() {
        // Seeds a VIP user type, so the test can see the server's user info overwrite it.
        ResponseUtils.setUserType("1");
        new LoginUtils(Robolectric.buildActivity(Activity.class).setup().get()).authLogin();
        // Waits for the user name the server returns for a WeChat sign-in; it arrives after the
        // token is stored.
        TestSupport.await(() -> "微信用户".equals(ResponseUtils.getUserName()));
        assertTrue(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        // The server's answer carries no expiry, so the day count reads "0".
        assertEquals("0", ResponseUtils.getExpiresDateDays());
    }

    /** A token the server refuses logs out: token, VIP and expiry are cleared together. */
    @Test
    public void refusedTokenLogsOut() {
        ResponseUtils.setUserToken("stale");
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-01-01 00:00:00");
        assertTrue(ResponseUtils.isVipUser());
        // Asks the server to confirm the stored token. "stale" is unknown to it, so the await
        // passes only once the login has been cleared.
        ResponseUtils.updateLogin();
        TestSupport.await(() -> !ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        // The formatted expiry comes back empty, showing that the date was cleared along with the
        // token.
        assertEquals("", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
    }

    /** Expiry days count calendar days (UTC) to the stored date, one across midnight; none or a bad date is "0". */
    @Test
    public void expiryDaysAcrossADate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Integer division followed by multiplication truncates to the last UTC midnight; for
        // example, a clock 1.5 days after the epoch gives exactly 1 day.
        long today = System.currentTimeMillis() / DAY * DAY;
        // Three and a half days after midnight counts as 3, because only whole calendar days are
        // counted.
        ResponseUtils.setExpiresDate(format.format(new Date(today + 3 * DAY + 12 * HOUR)));
        assertEquals("3", ResponseUtils.getExpiresDateDays());
        // One hour before and one hour after the same midnight fall on different dates, so they
        // differ by 1 although they are two hours apart.
        assertEquals(1, DateUtils.differentDays(new Date(today - HOUR), new Date(today + HOUR)));
        // Both times fall on the same date, so the result is 0 although they are almost a day
        // apart.
        assertEquals(0, DateUtils.differentDays(new Date(today + HOUR), new Date(today + DAY - HOUR)));
        ResponseUtils.setExpiresDate("2030-05-06 07:08:09");
        assertEquals("2030-05-06", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
        // An unparseable stored date yields "0" rather than an exception, while parseDate throws
        // on the same input.
        ResponseUtils.setExpiresDate("soon");
        assertEquals("0", ResponseUtils.getExpiresDateDays());
        // With an empty pattern argument, a date-time given without seconds comes back as its
        // yyyy-MM-dd date part.
        assertEquals("2030-05-06", DateUtils.dateToString("2030-05-06 07:08", ""));
        assertThrows(RuntimeException.class, () -> DateUtils.parseDate("soon", "yyyy-MM-dd"));
    }

    /** Upload once a day, agreement, data-update flag, the success code and the sign-in map's sex code. */
    @Test
    public void storedFlagsAndAnswers() {
        long now = System.currentTimeMillis();
        // No upload is recorded yet, so one is allowed. After setTodayDate(now) the same time is
        // refused, but a time one day earlier is still allowed.
        assertTrue(ResponseUtils.isUpload(now));
        ResponseUtils.setTodayDate(now);
        assertFalse(ResponseUtils.isUpload(now));
        assertTrue(ResponseUtils.isUpload(now - DAY));
        assertFalse(ResponseUtils.isAgreement());
        SPUtils.getInstance().put("ysxy", "1");
        assertTrue(ResponseUtils.isAgreement());
        ResponseUtils.setUserDataUpdate("1");
        assertTrue(ResponseUtils.isUserDataUpdate());
        ResponseUtils.clearUserDataUpdate();
        assertFalse(ResponseUtils.isUserDataUpdate());
        // Only a JSON body with code "0" counts as success; another code, non-JSON text and null
        // all give false.
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"66\"}"));
        assertFalse(ResponseUtils.isSuccess("<html>"));
        assertFalse(ResponseUtils.isSuccess(null));
        Map<String, String> info = new HashMap<>();
        info.put("uid", "u1");
        // Each gender input paired with the sex code it must become; a null gender maps to "2".
        String[][] sexes = {{"男", "0"}, {"女", "1"}, {null, "2"}};
        for (String[] sex : sexes) {
            info.put("gender", sex[0]);
            // The bean is turned back into JSON so its fields can be checked by their serialized
            // names.
            JsonObject bean = new Gson().toJsonTree(ResponseUtils.getUserInfo(info, "wechat")).getAsJsonObject();
            assertEquals(sex[1], bean.get("sex").getAsString());
            assertEquals("u1", bean.get("loginAccount").getAsString());
        }
    }

    /** util.DateUtils: the server's Date header (whole seconds); with the server down, the device clock. */
    @Test
    public void serverTimeOrDeviceClock() {
        long[] got = {0};
        // getDate reports through a callback. With the server up, the time comes from the Date
        // header, which has whole-second precision, so it divides by 1000 with no remainder.
        new com.mirilin.suishoupai.util.DateUtils().getDate(t -> got[0] = t);
        TestSupport.await(() -> got[0] != 0);
        assertEquals(0, got[0] % 1000);
        assertTrue(Math.abs(got[0] - System.currentTimeMillis()) < 10000);
        // With the server stopped the helper falls back to the device clock, so the result must
        // lie between the times read around the call.
        ApiServer.stop();
        got[0] = 0;
        long before = System.currentTimeMillis();
        new com.mirilin.suishoupai.util.DateUtils().getDate(t -> got[0] = t);
        TestSupport.await(() -> got[0] != 0);
        assertTrue(got[0] >= before && got[0] <= System.currentTimeMillis());
        ApiServer.start();
    }

    /** The sign is the lower-case hex MD5 of content then key; random codes and emptiness keep their rules. */
    @Test
    public void signAndStrings() {
        // The second case splits "abc" across content and key, which checks that the two are
        // joined content first before hashing.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5.md5("", ""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5.md5("ab", "c"));
        // Six characters drawn from the digits set. The no-argument constructor gives 21
        // characters, and a length of 0 is rejected.
        assertTrue(new RandomUtils(6, new Random(), RandomUtils.digits).getString().matches("[0-9]{6}"));
        assertEquals(21, new RandomUtils().getString().length());
        assertThrows(IllegalArgumentException.class, () -> new RandomUtils(0));
        assertTrue(EmptyUtils.isEmpty(""));
        // Whitespace alone does not count as empty.
        assertFalse(EmptyUtils.isEmpty(" "));
    }
}
