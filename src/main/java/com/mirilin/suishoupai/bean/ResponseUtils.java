/*
 * Keeps the signed-in user's session and profile in SharedPreferences through SPUtils under fixed
 * string keys, and checks server JSON replies for success. isLogin, isVipUser and the expiry
 * helpers read what the setters or updateLogin stored; loginOut resets the token, user type and
 * expiry. updateLogin re-fetches the profile asynchronously and either refreshes the stored fields
 * or logs the user out. The remaining helpers turn a third-party login map into a ReqLoginBean and
 * read simple "1"/"0" flags.
 */
package com.mirilin.suishoupai.bean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.mirilin.suishoupai.base.DateUtils;
import com.mirilin.suishoupai.util.EmptyUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class ResponseUtils {

    /**
     * A reply counts as success only when it is non-empty, parses as RespCommon and its code is
     * the string "0"; a parse error or a null parse result lands in the catch and gives false.
     */
    public static boolean isSuccess(String response) {
        try {
            if (!EmptyUtils.isEmpty(response)) {
                RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                if ("0".equals(respCommon.getCode())) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put("login_token", token);
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString("login_token", "");
    }

    /**
     * Uses the same key as getUserToken; the empty token written by loginOut fails this non-empty
     * check.
     */
    public static boolean isLogin() {
        String loginToken = SPUtils.getInstance().getString("login_token", "");
        return EmptyUtils.isNotEmpty(loginToken);
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put("user_type", userType);
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put("user_name", userName);
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString("user_name", "");
    }

    public static void setLoginName(String loginName) {
        SPUtils.getInstance().put("loginName", loginName);
    }

    public static String getLoginName() {
        return SPUtils.getInstance().getString("loginName", "");
    }

    public static void setPhoneNumber(String phoneNumber) {
        SPUtils.getInstance().put("phoneNumber", phoneNumber);
    }

    public static String getPhoneNumber() {
        return SPUtils.getInstance().getString("phoneNumber", "");
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put("user_avatar", avatar);
    }

    public static String getUserAvatar() {
        return SPUtils.getInstance().getString("user_avatar", "");
    }

    public static void setCity(String city) {
        SPUtils.getInstance().put("city", city);
    }

    /**
     * Defaults to "未定位" rather than "" when no city was saved.
     */
    public static String getCity() {
        return SPUtils.getInstance().getString("city", "未定位");
    }

    /**
     * Defaults to "0", which never equals a yyyy/MM/dd string, so isUpload returns true until
     * setTodayDate has run.
     */
    public static String getTodayDate() {
        return SPUtils.getInstance().getString("todayDate", "0");
    }

    /**
     * Stores only the day part, so two millisecond values on the same day in the device's time
     * zone compare equal in isUpload.
     */
    public static void setTodayDate(long date) {
        SPUtils.getInstance().put("todayDate", TimeUtils.millis2String(date, "yyyy/MM/dd"));
    }

    /**
     * 日期与已记录的当天日期不同时返回 true
     */
    public static boolean isUpload(long uploadDate) {
        // Both sides use the same pattern, so the check compares calendar days, not exact times.
        String uploadDate1 = TimeUtils.millis2String(uploadDate, "yyyy/MM/dd");
        String todayDate = getTodayDate();
        return !uploadDate1.equals(todayDate);
    }

    public static void setExpiresDate(String date) {
        SPUtils.getInstance().put("expires_date", date);
    }

    /**
     * @param format 日期格式，如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getExpiresDate(String format) {
        try {
            // A missing or empty value skips conversion and returns "", which is also what
            // loginOut leaves behind.
            String date = SPUtils.getInstance().getString("expires_date");
            if (EmptyUtils.isNotEmpty(date)) {
                return DateUtils.dateToString(date, format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats the stored expiry as a full timestamp, parses it back to a Date and asks
     * DateUtils.differentDays for the day count from now; returns "0" when no expiry is stored or
     * any step throws.
     */
    public static String getExpiresDateDays() {
        try {
            String expiresDate = getExpiresDate("yyyy-MM-dd HH:mm:ss");
            if (EmptyUtils.isNotEmpty(expiresDate)) {
                //获取当前时间
                Date currentDate = new Date();
                Date expiresDate1 = DateUtils.parseDate(expiresDate, "yyyy-MM-dd HH:mm:ss");
                long days = DateUtils.differentDays(currentDate, expiresDate1);
                return String.valueOf(days);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Only the exact value "1" counts; loginOut writes "0", which makes this false.
     */
    public static boolean isVipUser() {
        String userType = SPUtils.getInstance().getString("user_type", "");
        if (EmptyUtils.isNotEmpty(userType) && "1".equals(userType)) return true;
        else return false;
    }

    /**
     * Clears the token so isLogin becomes false, and resets user type and expiry so isVipUser and
     * getExpiresDate report a non-VIP user with no end date; the other profile keys keep their
     * values.
     */
    public static void loginOut() {
        setUserToken("");
        setUserType("0");
        setExpiresDate("");
    }

    /**
     * Does nothing when not logged in; the request runs asynchronously, so stored fields change
     * later in a callback, and this try only covers building and sending the request, not the
     * callbacks.
     */
    public static void updateLogin() {
        try {
            //更新登录信息
            boolean isLogin = isLogin();
            if (isLogin) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("violation_photos");
                reqUser.setToken(getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {

                    // Any request failure signs the user out, not only a rejected token.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String responseBody, int id) {
                        // The body is unwrapped by ResponseBaseUtils before the success check and
                        // the parse.
                        String response = ResponseBaseUtils.getRealResponse(responseBody);
                        if (isSuccess(response)) { //更新登录信息成功
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            // Each profile field from the reply overwrites the value stored by the
                            // earlier login.
                            setUserType(userInfo.getUserType());
                            setLoginName(userInfo.getLoginName());
                            setPhoneNumber(userInfo.getPhonenumber());
                            setExpiresDate(userInfo.getEndDate());
                            setUserName(userInfo.getUserName());
                            setUserAvatar(userInfo.getAvatar());
                        } else {
                            ResponseUtils.loginOut();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //封装第三方登录获取的用户信息
    public static ReqLoginBean getUserInfo(Map<String, String> info, String accountType) {
        // Reads the uid, gender, iconurl and screen_name keys; a missing key gives null for that
        // field, and any gender other than the two matched values, including null, maps to "2".
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        String uid = info.get("uid");
        String sex = info.get("gender");
        String iconurl = info.get("iconurl");
        String nickname = info.get("screen_name");

        reqLoginBean.setAccountType(accountType);
        reqLoginBean.setAvatar(iconurl);
        reqLoginBean.setLoginAccount(uid);
        reqLoginBean.setNickName(nickname);

        //0=男，1=女，2隐藏
        if ("男".equals(sex)) {
            reqLoginBean.setSex("0");
        } else if ("女".equals(sex)) {
            reqLoginBean.setSex("1");
        } else {
            reqLoginBean.setSex("2");
        }
        return reqLoginBean;
    }

    public static void setUserDataUpdate(String update) {
        SPUtils.getInstance().put("user_data_update", update);
    }

    /**
     * Resets to "0", the same value the getter treats as no update needed.
     */
    public static void clearUserDataUpdate() {
        SPUtils.getInstance().put("user_data_update", "0");
    }

    /**
     * 个人中心数据是否需要更新
     */
    public static boolean isUserDataUpdate() {
        // Only "1" means an update is pending; an unset key reads as "0".
        String userDataUpdate = SPUtils.getInstance().getString("user_data_update", "0");
        if ("1".equals(userDataUpdate)) return true;
        else
            return false;

    }

    public static boolean isAgreement() {
        // Only "1" counts as accepted; nothing in this class writes this key, so an unset key
        // gives false.
        String ysxy = SPUtils.getInstance().getString("ysxy", "0");
        if ("1".equals(ysxy)) return true;
        else
            return false;
    }


}
