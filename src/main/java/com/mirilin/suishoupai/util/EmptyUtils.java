package com.mirilin.suishoupai.util;

/**
 * Null-or-empty checks: null and "" are empty.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || obj.toString().length() == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
