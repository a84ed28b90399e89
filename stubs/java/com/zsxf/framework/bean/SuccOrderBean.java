// Stand-in for the maker's framework: one recent purchase (buyer name, product name) (Gson bean).
package com.zsxf.framework.bean;

public class SuccOrderBean {

    private String userName;
    private String name;

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }
}
