// Stand-in for the maker's framework: answer of a user info request (userType "1" = VIP).
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

public class RespUserInfoBean extends RespCommon {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public static class UserInfo {
        private String userName;
        private String userType;
        private String loginName;
        private String phonenumber;
        private String endDate;
        private String avatar;

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        /** Expiry as "yyyy-MM-dd HH:mm:ss". */
        public String getEndDate() {
            return endDate;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
