/*
 * Plain entity mapped by greenDAO to a table; each field becomes a column, and the image list is
 * kept as a single text column through a converter.
 */
package com.mirilin.suishoupai.Entity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;
import java.util.List;

/**
 * A report saved on the device; date is the insert time and the sort key of the record list.
 */
@Entity
public class RecordBean {
    /**
     * A null id lets the database pick the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String desc;
    /**
     * The list is written as JSON text and read back by StringListConverter, so the whole list is
     * one column value and cannot be queried item by item.
     */
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> imgs;
    private String vtime;
    private String address;
    private String evidence;
    private String type;
    private String car;
    private String carNum;
    /**
     * A java.util.Date, which greenDAO stores as milliseconds since the epoch.
     */
    private Date date;

    /**
     * All-fields constructor, the form greenDAO uses when it builds an entity from a row;
     * arguments are stored without copying, the list included.
     */
    public RecordBean(Long id, String title, String desc, List<String> imgs, String vtime,
            String address, String evidence, String type, String car, String carNum, Date date) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.imgs = imgs;
        this.vtime = vtime;
        this.address = address;
        this.evidence = evidence;
        this.type = type;
        this.car = car;
        this.carNum = carNum;
        this.date = date;
    }

    /**
     * Empty constructor for building a record field by field before inserting it.
     */
    public RecordBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the given list itself, so later changes to that list show in this record until it is
     * saved.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getVtime() {
        return vtime;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
