/*
 * Container for product rows; the outer class declares no fields, and each row is a plain holder
 * filled by its setters.
 */
package com.mirilin.suishoupai.bean;

/**
 * Reward product list response.
 */
public class ProductBean {

    /**
     * One product; productValue is in hundredths (500 is 5.0) and each "aa" in tags is a line break.
     */
    public static class RowsBean {
        private String name;
        /**
         * Primitive ints stay 0 when never set, so a missing value reads as 0.
         */
        private int useValue;
        private String coverImage;
        /**
         * Example: 1250 means 12.5 after dividing by 100.
         */
        private int productValue;
        /**
         * Example: "first lineaasecond line" splits into "first line" and "second line".
         */
        private String tags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUseValue() {
            return useValue;
        }

        public void setUseValue(int useValue) {
            this.useValue = useValue;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getProductValue() {
            return productValue;
        }

        public void setProductValue(int productValue) {
            this.productValue = productValue;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}
