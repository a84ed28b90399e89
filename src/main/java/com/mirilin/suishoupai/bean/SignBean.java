/*
 * Holds check-in day rows that a multi-type list adapter can show, each row choosing its own
 * layout.
 */
package com.mirilin.suishoupai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Check-in task response.
 */
public class SignBean {

    /**
     * One check-in day; signFlag "1" means signed. itemType picks the row layout: 1 item_sign,
     * 2 item_sign_7, 3 item_sign_71.
     */
    public static class RowsDTO implements MultiItemEntity {
        /**
         * Read through getItemType, which the BaseRecyclerViewAdapterHelper multi-item adapter
         * calls to pick the row layout; it is 0 when never set.
         */
        private int itemType;
        /**
         * A String, so compare it with "1".equals rather than as a number.
         */
        private String signFlag;
        private int productValue;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public int getProductValue() {
            return productValue;
        }

        public void setProductValue(int productValue) {
            this.productValue = productValue;
        }
    }
}
