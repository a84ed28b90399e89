// Stand-in for the maker's framework (com.zsxf.framework): unwraps a raw answer body to its JSON text.
package com.zsxf.framework.bean;

public class ResponseBaseUtils {

    /** The API server answers plain JSON; the body trimmed, null as "". */
    public static String getRealResponse(String response) {
        return response == null ? "" : response.trim();
    }
}
