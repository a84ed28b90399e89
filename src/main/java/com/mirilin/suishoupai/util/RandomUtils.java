/*
 * Builds random strings of a fixed length by drawing each character on its own from a symbol set.
 * By default it makes 21 characters from letters and digits using SecureRandom.
 */
package com.mirilin.suishoupai.util;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class RandomUtils {
    //配置要随机的内容
    public static final String digits = "0123456789";
    public static final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String lower = upper.toLowerCase(Locale.ROOT);
    /**
     * 62 symbols: 26 uppercase letters, 26 lowercase letters and 10 digits.
     */
    public static final String alphanum = upper + lower + digits;
    private final Random random;
    private final char[] symbols;
    /**
     * A character buffer reused by every getString call; the returned String is built from it.
     */
    private final char[] buf;
    public RandomUtils(int length, Random random, String symbols) {
        // The length must be at least 1 and the symbol set at least 2 characters.
        if (length < 1) throw new IllegalArgumentException();
        if (symbols.length() < 2) throw new IllegalArgumentException();
        this.random = Objects.requireNonNull(random);
        this.symbols = symbols.toCharArray();
        this.buf = new char[length];
    }
    public RandomUtils(int length, Random random) {
        this(length, random, alphanum);
    }
    public RandomUtils(int length) {
        this(length, new SecureRandom());
    }
    public RandomUtils() {
        this(21);
    }

    public String getString(){
        for (int idx = 0; idx < buf.length; ++idx)
            buf[idx] = symbols[random.nextInt(symbols.length)];
        return new String(buf);
    }
}
