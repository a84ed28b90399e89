/*
 * Models one list response as a status message, a code, a total and a list of records, where each
 * record is a RowsBean. A RowsBean stores its values in private fields behind getters and setters,
 * and adds one day-comparison helper, isRemindedOn. It also keeps an itemType so a multi-item
 * RecyclerView adapter can choose a layout per row. RowsBean implements Parcelable, so it can
 * travel between Android components. writeToParcel and the Parcel constructor must read and write
 * the same fields in the same order.
 */
package com.mirilin.suishoupai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top-level wrapper whose fields are filled through setters or reflection-based deserialization;
 * it is not Parcelable itself, so only its RowsBean items can be put into a Parcel.
 */
public class ViolationListBean {
  
    private String msg;
    private int total;
    private int code;
    /**
     * Stays null until setRows is called; getRows hands back this same list reference, so changes
     * made by a caller show up here too.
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
     * One record of the list, usable both as a Parcelable extra and as a multi-type adapter item
     * through getItemType.
     */
    public static class RowsBean implements Parcelable, MultiItemEntity {
        /**
         * Parcelable creator the Android runtime looks up by name; createFromParcel delegates to
         * the protected Parcel constructor, and newArray returns an array whose slots are all
         * null.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
      
        /**
         * Together with remindTime this drives isRemindedOn; a value of 0 or less makes that check
         * false whatever the time is.
         */
        private int remindNum;
        private String appVersion;
        private String submitType;
        private String channelNo;
        private String city; 
        private String submitMsg;
        private String productName;
        private String platform;
        /**
         * Kept as a String but read as a long millisecond timestamp by isRemindedOn, so it must
         * hold only decimal digits when it is non-null.
         */
        private String remindTime;
        private long reqDate;
        private String updateBy; //更新者
        private String operIp;
        private String appId;
        private int id;
        private int productType; //产品类别
        private int voucherType;
        private String dataType;
        private String voucher1;
        private long updateTime;
        private int targetType;
        private String requestNo;
        private String userName;
        private String voucher3;
        private String userId;
        private String voucher2;
        private String dataMsg;
        private String createBy;    //创建者
        private long submitTime;
        private int productValue;
        private String submitAddress;
        private long createTime;    
        private int receiveFlag;
        private int auditStatus;    //审核状态
        private String status;
        /**
         * May be null; that null survives a Parcel round trip, because writeStringList writes a
         * null marker that createStringArrayList turns back into null.
         */
        private List<String> imgList;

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

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        /**
         * Whether this record was already reminded on the calendar day of date (the server time).
         */
        public boolean isRemindedOn(long date) {
            // The null check runs first, so a null remindTime returns false without any parsing;
            // with remindNum above 0, a non-numeric remindTime makes Long.valueOf throw
            // NumberFormatException. Both values are formatted as yyyy/MM/dd in the device's
            // default time zone and the strings are compared. Two instants an hour apart in the
            // same local afternoon give equal strings and true. One just before local midnight and
            // one just after give different strings and false.
            return remindTime != null && remindNum > 0
                    && TimeUtils.millis2String(date, "yyyy/MM/dd").equals(TimeUtils.millis2String(Long.valueOf(remindTime), "yyyy/MM/dd"));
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

        public String getVoucher3() {
            return voucher3;
        }

        public void setVoucher3(String voucher3) {
            this.voucher3 = voucher3;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVoucher2() {
            return voucher2;
        }

        public void setVoucher2(String voucher2) {
            this.voucher2 = voucher2;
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

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        /**
         * No-argument constructor: every field keeps its Java default (0 or null) until a setter
         * runs, and itemType starts at 0.
         */
        public RowsBean() {
        }

        /**
         * Filled only through setItemType, never from any server field set here; the adapter reads
         * it through getItemType to pick a view type, so a row that is never set uses type 0.
         */
        private int itemType;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Returns 0 because none of the fields written to the Parcel is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the wire format; the Parcel constructor below must read the same
         * types in the same sequence, or every value after the first mismatch lands in the wrong
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Primitive fields go through writeInt or writeLong to match their declared type; a
            // mismatch such as writing an int and reading a long would shift all the values after
            // it.
            dest.writeInt(this.remindNum);
            dest.writeString(this.appVersion);
            dest.writeString(this.submitType);
            dest.writeString(this.channelNo);
            dest.writeString(this.city);
            dest.writeString(this.submitMsg);
            dest.writeString(this.productName);
            dest.writeString(this.platform);
            // Written as a String, unparsed, so a remindTime that is not a number survives the
            // round trip, and isRemindedOn only fails later when it is called.
            dest.writeString(this.remindTime);
            dest.writeLong(this.reqDate);
            dest.writeString(this.updateBy);
            dest.writeString(this.operIp);
            dest.writeString(this.appId);
            dest.writeInt(this.id);
            dest.writeInt(this.productType);
            dest.writeInt(this.voucherType);
            dest.writeString(this.dataType);
            dest.writeString(this.voucher1);
            dest.writeLong(this.updateTime);
            dest.writeInt(this.targetType);
            dest.writeString(this.requestNo);
            dest.writeString(this.userName);
            dest.writeString(this.voucher3);
            dest.writeString(this.userId);
            dest.writeString(this.voucher2);
            dest.writeString(this.dataMsg);
            dest.writeString(this.createBy);
            dest.writeLong(this.submitTime);
            dest.writeInt(this.productValue);
            dest.writeString(this.submitAddress);
            dest.writeLong(this.createTime);
            dest.writeInt(this.receiveFlag);
            dest.writeInt(this.auditStatus);
            dest.writeString(this.status);
            // The image list goes near the end, followed only by itemType, and the constructor
            // reads these two in the same order.
            dest.writeStringList(this.imgList);
            // Written last so that a row sent through a Parcel keeps its adapter view type and is
            // shown with the same layout after it is rebuilt.
            dest.writeInt(this.itemType);
        }

        /**
         * Rebuilds a row from a Parcel written by writeToParcel, reading the fields in exactly the
         * order they were written. To add a field, insert the write and the matching read at the
         * same position in both methods.
         */
        protected RowsBean(Parcel in) {
            this.remindNum = in.readInt();
            this.appVersion = in.readString();
            this.submitType = in.readString();
            this.channelNo = in.readString();
            this.city = in.readString();
            this.submitMsg = in.readString();
            this.productName = in.readString();
            this.platform = in.readString();
            this.remindTime = in.readString();
            this.reqDate = in.readLong();
            this.updateBy = in.readString();
            this.operIp = in.readString();
            this.appId = in.readString();
            this.id = in.readInt();
            this.productType = in.readInt();
            this.voucherType = in.readInt();
            this.dataType = in.readString();
            this.voucher1 = in.readString();
            this.updateTime = in.readLong();
            this.targetType = in.readInt();
            this.requestNo = in.readString();
            this.userName = in.readString();
            this.voucher3 = in.readString();
            this.userId = in.readString();
            this.voucher2 = in.readString();
            this.dataMsg = in.readString();
            this.createBy = in.readString();
            this.submitTime = in.readLong();
            this.productValue = in.readInt();
            this.submitAddress = in.readString();
            this.createTime = in.readLong();
            this.receiveFlag = in.readInt();
            this.auditStatus = in.readInt();
            this.status = in.readString();
            // Gives a new ArrayList for a written list, or null when a null list was written.
            this.imgList = in.createStringArrayList();
            // Read last, matching the final writeInt in writeToParcel, so the restored row reports
            // the same item type to the adapter.
            this.itemType = in.readInt();
        }
    }
  
}
