// Stand-in for the maker's framework codec: standard Base64 (java.util.Base64).
package com.zsxf.framework.util.codec;

public class Base64 {

    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
