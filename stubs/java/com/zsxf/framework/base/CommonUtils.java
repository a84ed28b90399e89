// Stand-in for the maker's framework: the app id this app has on the API server.
package com.zsxf.framework.base;

public class CommonUtils {

    public static String getMyAppId() {
        return "violation_photos";
    }
}
