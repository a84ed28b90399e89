/*
 * Plain holder for list query values: a material id, a search keyword, a coupon flag and paging
 * numbers.
 */
package com.mirilin.suishoupai.bean;

/**
 * Query of the shopping material and product lists.
 */
public class TaobaoBean {
    private String materialId;
    private String keyword;
    /**
     * False when never set, so the flag reads false unless a caller sets it.
     */
    private boolean hasCoupon;
    /**
     * Paging values stay 0 until set; the underscored names also name their getters and setters.
     */
    private int page_index;
    private int page_size;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
