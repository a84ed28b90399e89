/*
 * Reads and writes RecordBean rows through the shared DBManager DAO session. Reads return all
 * records newest first; writes turn a VLbean and its image list into one new record stamped with
 * the current time.
 */
package com.mirilin.suishoupai.util;

import com.mirilin.suishoupai.Entity.DBManager;
import com.mirilin.suishoupai.Entity.RecordBean;
import com.mirilin.suishoupai.Entity.RecordBeanDao;
import com.mirilin.suishoupai.bean.VLbean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBUtil {

    private static final String TAG = "TAG";

    /**
     * Records are sorted by their Date field in descending order, which puts the newest inserts
     * first. On any exception the result is null rather than an empty list.
     */
    public static List<RecordBean> getAllRecord() {
        try{
            return DBManager.getInstance().getmDaoSession().queryBuilder(RecordBean.class).orderDesc(RecordBeanDao.Properties.Date).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void insertRecord(VLbean vLbean, List<String> places){
        if(vLbean!=null){
            // The image list is copied into a new ArrayList, so places must not be null. A null
            // vLbean inserts nothing and reports nothing.
            ArrayList<String> imgs = new ArrayList<>(places);
            RecordBean recordBean = new RecordBean();
            // Title and description both take the submit message. Evidence comes from the city,
            // car from the data type, and carNum from the data message.
            recordBean.setTitle(vLbean.getSubmitMsg());
            recordBean.setDesc(vLbean.getSubmitMsg());
            recordBean.setImgs(imgs);
            recordBean.setVtime(vLbean.getSubmitTime());
            recordBean.setAddress(vLbean.getSubmitAddress());
            recordBean.setEvidence(vLbean.getCity());
            recordBean.setType(vLbean.getSubmitType());
            recordBean.setCar(vLbean.getDataType());
            recordBean.setCarNum(vLbean.getDataMsg());
            // The insert time set here is the field getAllRecord sorts on.
            recordBean.setDate(new Date());
            DBManager.getInstance().getmDaoSession().insert(recordBean);
        }
    }
}
