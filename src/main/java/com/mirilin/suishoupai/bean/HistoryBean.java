/*
 * Models a list response with a message, a total count, a numeric code and a list of RowsBean
 * records, plus the record type itself. RowsBean carries many request, product, audit and image
 * fields, each exposed through a plain getter and setter, and can be passed between Android
 * components as a Parcelable. Its writeToParcel and its Parcel constructor must handle the same 45
 * values in the same order. It also implements MultiItemEntity so a multi-type list adapter can
 * pick a layout per record through getItemType.
 */
package com.mirilin.suishoupai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The outer holder has no parcel support; only the nested RowsBean records can be written to a
 * Parcel.
 */
public class HistoryBean {

    private String msg;
    /**
     * Nothing ties total to rows.size(); the two are stored independently and can differ.
     */
    private int total;
    private int code;
    /**
     * Null until setRows is called; getRows hands back this same list object, so callers that
     * change it change the bean.
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each field has a matching getter and setter with no checks, so any value, including null
     * strings, is stored as given.
     */
    public static class RowsBean implements Parcelable, MultiItemEntity {

        /**
         * int and long fields default to 0 and String fields to null when never set, so a 0 here
         * cannot be told apart from an unset value.
         */
        private int remindNum;
        private String appVersion;
        private String submitType;
        private String channelNo;
        private String city;
        private String submitMsg;
        private String productName;
        private String platform;
        private String remindTime;
        /**
         * The long fields (reqDate, updateTime, submitTime, createTime, auditTime) go through
         * writeLong/readLong; changing one to int means changing both its write and its read call.
         */
        private long reqDate;
        private String updateBy;
        private String operIp;
        private String appId;
        private int id;
        private int productType;
        private int voucherType;
        private String dataType;
        private String voucher1;
        private long updateTime;
        private int targetType;
        private String requestNo;
        private String userName;
        private String userId;
        private String dataMsg;
        private String createBy;
        private long submitTime;
        private int productValue;
        private String submitAddress;
        private long createTime;
        private int receiveFlag;
        private int auditStatus;
        private String status;
        private String remark;
        private String auditMsg;
        /**
         * The vouchers are written and read in the order 7, 6, 9, 8, 3, 2, 5, 4 after voucher1;
         * reordering these declarations is harmless, but reordering the write or read calls alone
         * is not.
         */
        private String voucher7;
        private String voucher6;
        private String voucher9;
        private String voucher8;
        private String voucher3;
        private String voucher2;
        private String voucher5;
        private String voucher4;
        private long auditTime;
        /**
         * May be null; the parcel code carries a null list through as null.
         */
        private List<String> imgList;
        /**
         * Only the Parcel constructor and setItemType assign it; otherwise it stays 0.
         */
        private int itemType;

        public int getRemindNum() {
            return remindNum;
        }

        public void setRemindNum(int remindNum) {
            this.remindNum = remindNum;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getSubmitType() {
            return submitType;
        }

        public void setSubmitType(String submitType) {
            this.submitType = submitType;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSubmitMsg() {
            return submitMsg;
        }

        public void setSubmitMsg(String submitMsg) {
            this.submitMsg = submitMsg;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public long getReqDate() {
            return reqDate;
        }

        public void setReqDate(long reqDate) {
            this.reqDate = reqDate;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getOperIp() {
            return operIp;
        }

        public void setOperIp(String operIp) {
            this.operIp = operIp;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(int voucherType) {
            this.voucherType = voucherType;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getVoucher1() {
            return voucher1;
        }

        public void setVoucher1(String voucher1) {
            this.voucher1 = voucher1;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public String getRequestNo() {
            return requestNo;
        }

        public void setRequestNo(String requestNo) {
            this.requestNo = requestNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public long getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(long submitTime) {
            this.submitTime = submitTime;
        }

        public int getProductValue() {
            return productValue;
        }

        public void setProductValue(int productValue) {
            this.productValue = productValue;
        }

        public String getSubmitAddress() {
            return submitAddress;
        }

        public void setSubmitAddress(String submitAddress) {
            this.submitAddress = submitAddress;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getReceiveFlag() {
            return receiveFlag;
        }

        public void setReceiveFlag(int receiveFlag) {
            this.receiveFlag = receiveFlag;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAuditMsg() {
            return auditMsg;
        }

        public void setAuditMsg(String auditMsg) {
            this.auditMsg = auditMsg;
        }

        public String getVoucher7() {
            return voucher7;
        }

        public void setVoucher7(String voucher7) {
            this.voucher7 = voucher7;
        }

        public String getVoucher6() {
            return voucher6;
        }

        public void setVoucher6(String voucher6) {
            this.voucher6 = voucher6;
        }

        public String getVoucher9() {
            return voucher9;
        }

        public void setVoucher9(String voucher9) {
            this.voucher9 = voucher9;
        }

        public String getVoucher8() {
            return voucher8;
        }

        public void setVoucher8(String voucher8) {
            this.voucher8 = voucher8;
        }

        public String getVoucher3() {
            return voucher3;
        }

        public void setVoucher3(String voucher3) {
            this.voucher3 = voucher3;
        }

        public String getVoucher2() {
            return voucher2;
        }

        public void setVoucher2(String voucher2) {
            this.voucher2 = voucher2;
        }

        public String getVoucher5() {
            return voucher5;
        }

        public void setVoucher5(String voucher5) {
            this.voucher5 = voucher5;
        }

        public String getVoucher4() {
            return voucher4;
        }

        public void setVoucher4(String voucher4) {
            this.voucher4 = voucher4;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        /**
         * Returns the stored list object itself, not a copy, so edits by the caller show up in
         * this record.
         */
        public List<String> getImgList() {
            return imgList;
        }

        /**
         * Keeps the caller's list reference; later changes to that list are seen here.
         */
        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        /**
         * MultiItemEntity only declares getItemType; this setter is how the view type gets
         * assigned.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Read by the multi-item adapter to pick which layout to bind; returns whatever
         * setItemType or the parcel stored, 0 by default.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Parcelable requires this static field named CREATOR; the framework calls
         * createFromParcel to rebuild a record through the protected constructor, which reads
         * values in writeToParcel's order.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            // Allocates an array of nulls for the framework to fill.
            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        /**
         * 0 means the record holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 45 values in a fixed sequence; the Parcel stores no field names, so the Parcel
         * constructor must read the same types in the same order, and any field added or removed
         * has to be changed in both places at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Positions 1 to 9: remindNum as an int, then eight strings from appVersion through
            // remindTime.
            dest.writeInt(remindNum);
            dest.writeString(appVersion);
            dest.writeString(submitType);
            dest.writeString(channelNo);
            dest.writeString(city);
            dest.writeString(submitMsg);
            dest.writeString(productName);
            dest.writeString(platform);
            dest.writeString(remindTime);
            // Position 10 is a long; if it were written as an int, the reader's readLong would
            // consume bytes belonging to updateBy and shift every later value.
            dest.writeLong(reqDate);
            dest.writeString(updateBy);
            dest.writeString(operIp);
            dest.writeString(appId);
            // Positions 14 to 16 are three ints: id, productType and voucherType.
            dest.writeInt(id);
            dest.writeInt(productType);
            dest.writeInt(voucherType);
            dest.writeString(dataType);
            dest.writeString(voucher1);
            dest.writeLong(updateTime);
            dest.writeInt(targetType);
            dest.writeString(requestNo);
            dest.writeString(userName);
            dest.writeString(userId);
            dest.writeString(dataMsg);
            dest.writeString(createBy);
            // Position 26, submitTime, is the third long, followed by productValue as an int at
            // 27.
            dest.writeLong(submitTime);
            dest.writeInt(productValue);
            dest.writeString(submitAddress);
            dest.writeLong(createTime);
            dest.writeInt(receiveFlag);
            dest.writeInt(auditStatus);
            dest.writeString(status);
            dest.writeString(remark);
            dest.writeString(auditMsg);
            // Positions 35 to 42 are the eight remaining vouchers in the declared 7, 6, 9, 8, 3,
            // 2, 5, 4 order.
            dest.writeString(voucher7);
            dest.writeString(voucher6);
            dest.writeString(voucher9);
            dest.writeString(voucher8);
            dest.writeString(voucher3);
            dest.writeString(voucher2);
            dest.writeString(voucher5);
            dest.writeString(voucher4);
            dest.writeLong(auditTime);
            // writeStringList writes a length before the strings, or a null marker when imgList is
            // null, which createStringArrayList turns back into null.
            dest.writeStringList(imgList);
            // itemType goes last, so the adapter's view type survives the trip through the parcel.
            dest.writeInt(itemType);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this one keeps new RowsBean() available with every field at its default.
         */
        public RowsBean() {

        }

        /**
         * Rebuilds a record by reading exactly what writeToParcel wrote, one call per position;
         * reading one value too many or too few shifts all later fields.
         */
        protected RowsBean(Parcel in) {
            remindNum = in.readInt();
            appVersion = in.readString();
            submitType = in.readString();
            channelNo = in.readString();
            city = in.readString();
            submitMsg = in.readString();
            productName = in.readString();
            platform = in.readString();
            remindTime = in.readString();
            // Position 10 is read back as a long to match writeLong(reqDate).
            reqDate = in.readLong();
            updateBy = in.readString();
            operIp = in.readString();
            appId = in.readString();
            id = in.readInt();
            productType = in.readInt();
            voucherType = in.readInt();
            dataType = in.readString();
            voucher1 = in.readString();
            updateTime = in.readLong();
            targetType = in.readInt();
            requestNo = in.readString();
            userName = in.readString();
            userId = in.readString();
            dataMsg = in.readString();
            createBy = in.readString();
            submitTime = in.readLong();
            productValue = in.readInt();
            submitAddress = in.readString();
            createTime = in.readLong();
            receiveFlag = in.readInt();
            auditStatus = in.readInt();
            status = in.readString();
            remark = in.readString();
            auditMsg = in.readString();
            // Same 7, 6, 9, 8, 3, 2, 5, 4 order as the writer; swapping two of these lines would
            // swap voucher contents with no error, since all are strings.
            voucher7 = in.readString();
            voucher6 = in.readString();
            voucher9 = in.readString();
            voucher8 = in.readString();
            voucher3 = in.readString();
            voucher2 = in.readString();
            voucher5 = in.readString();
            voucher4 = in.readString();
            auditTime = in.readLong();
            // Returns a new ArrayList of the written strings, or null if a null list was written.
            imgList = in.createStringArrayList();
            // Last value, matching the final writeInt(itemType).
            itemType = in.readInt();
        }
    }
}
