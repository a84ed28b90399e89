// Stand-in for the maker's framework: the code/msg envelope every API answer carries ("0" = success).
package com.zsxf.framework.bean;

public class RespCommon {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
