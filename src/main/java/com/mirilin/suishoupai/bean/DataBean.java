/*
 * Holds one displayable list entry (an optional drawable resource id, an image URL, a title, a
 * description and a view type) and supplies fixed sample lists: boxed mipmap ids for example,
 * error and success images, title-only entries, and random hex colour strings. Every static helper
 * builds a new list on each call, so callers may change the result freely.
 */
package com.mirilin.suishoupai.bean;

import com.mirilin.suishoupai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataBean {
    /**
     * Boxed so a title-only entry can leave it null rather than 0; imageUrl and desc are not set
     * by any constructor here.
     */
    public Integer  imageRes;
    public String imageUrl;
    public String title;
    public String desc;

    /**
     * Stays 0 when the title-only constructor is used.
     */
    public int viewType;

    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public DataBean(String title) {
        this.title = title;
    }

    public DataBean(Integer imageRes, String title, String desc, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.desc = desc;
        this.viewType = viewType;
    }

    /**
     * Items are mipmap resource ids boxed to Integer and typed as Object; the list keeps this
     * insertion order.
     */
    public static List<Object> getExample() {
        List<Object> data = new ArrayList<>();
        data.add(R.mipmap.example1);
        data.add(R.mipmap.example2);
        data.add(R.mipmap.example3);
        return data;
    }

    public static List<Object> getError() {

        List<Object> data = new ArrayList<>();
        data.add(R.mipmap.error1);
        data.add(R.mipmap.error2);
        data.add(R.mipmap.error3);
        data.add(R.mipmap.error4);
        return data;
    }

    public static List<Object> getSuccess() {
        List<Object> data = new ArrayList<>();
        data.add(R.mipmap.success1);
        data.add(R.mipmap.success2);
        data.add(R.mipmap.success3);
        data.add(R.mipmap.success4);
        data.add(R.mipmap.success5);
        data.add(R.mipmap.success6);
        data.add(R.mipmap.success7);

        return data;
    }

    public static List<DataBean> getSearchHot() {
        List<DataBean> data = new ArrayList<>();
        data.add(new DataBean("海棠"));
        data.add(new DataBean("杜鹃"));
        data.add(new DataBean("玫瑰"));
        data.add(new DataBean("茉莉"));
        data.add(new DataBean("君子兰"));
        data.add(new DataBean("兰花"));
        data.add(new DataBean("月季"));

        return data;
    }

    /**
     * A count of zero or less skips the loop and returns an empty list; each entry is drawn
     * independently, so duplicates can occur.
     */
    public static List<String> getColors(int count){
        List<String> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            data.add(getRandColor());
        }
        return data;
    }

    /**
     * Builds #RRGGBB in upper case: each channel is 0–255, e.g. 10 gives "A", padded to "0A", and
     * 255 gives "FF", so a result looks like "#0AFF3C" and is always seven characters.
     */
    public static String getRandColor() {
        Random random = new Random();
        String red, green, blue;
        red = Integer.toHexString(random.nextInt(256)).toUpperCase();
        green = Integer.toHexString(random.nextInt(256)).toUpperCase();
        blue = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // toHexString drops leading zeros, so values below 16 yield one digit and need the pad to
        // keep each channel at two characters.
        red = red.length() == 1 ? "0" + red : red;
        green = green.length() == 1 ? "0" + green : green;
        blue = blue.length() == 1 ? "0" + blue : blue;

        return "#" + red + green + blue;
    }
}
