package com.mirilin.suishoupai.util;

import com.zsxf.framework.util.codec.DigestUtils;

/**
 * Request signing: lowercase hex MD5 of the content followed by the key.
 */
public class Md5 {

    public static String md5(String content, String key) {
        return DigestUtils.md5Hex(content + key);
    }
}
