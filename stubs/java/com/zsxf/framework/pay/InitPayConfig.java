// Stand-in for the maker's framework (com.zsxf.framework): which pay methods the pay page offers.
// Both WeChat app pay and Alipay are offered (their stand-ins answer unpaid); WeChat H5 pay is off,
// the order's mwebUrl still decides whether the H5 page is used.
package com.zsxf.framework.pay;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG = true;
    public static boolean WX_INIT_FLAG = true;
    public static boolean WX_H5_INIT_FLAG = false;
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
