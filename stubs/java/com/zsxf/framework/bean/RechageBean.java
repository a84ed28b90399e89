// Stand-in for the maker's framework: a VIP product of the product list (Gson bean).
// price is a primitive double and salePrice an int (whole yuan), as RechargeActivity computes with them.
package com.zsxf.framework.bean;

public class RechageBean {

    private String productId;
    private String name;
    private String description;
    private double price;
    private int salePrice;
    private Integer signType;
    private String singleAmount;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getSalePrice() {
        return salePrice;
    }

    /** 1 = auto-renew product. */
    public Integer getSignType() {
        return signType;
    }

    public String getSingleAmount() {
        return singleAmount;
    }
}
