/*
 * Robolectric round trip through DBUtil: two reports with image path lists are stored, then read
 * back as RecordBean rows. The test checks every field, the image lists and newest-first order by
 * date.
 */
package com.mirilin.suishoupai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirilin.suishoupai.Entity.RecordBean;
import com.mirilin.suishoupai.bean.VLbean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {

    /**
     * Time, address, car and plate are fixed. Only the message and type differ, so those tell the
     * two rows apart.
     */
    private static VLbean report(String msg, String type) {
        VLbean v = new VLbean();
        v.setSubmitMsg(msg);
        v.setSubmitType(type);
        v.setSubmitTime("2024-05-02 10:20:00");
        v.setSubmitAddress("北京市东城区");
        v.setDataType("小汽车");
        v.setDataMsg("京A12345");
        return v;
    }

    /** The only test touching the database: starts empty, keeps every field, lists newest first. */
    @Test
    public void recordsComeBackNewestFirst() throws InterruptedException {
        // Expects no rows before the first insert.
        assertTrue(DBUtil.getAllRecord().isEmpty());
        DBUtil.insertRecord(report("第一条", "违停"), Arrays.asList("/a.jpg", "/b.jpg"));
        // The 20 ms pause keeps the two records' dates apart, so the strict after() check and the
        // order do not hinge on one clock tick.
        Thread.sleep(20);
        DBUtil.insertRecord(report("第二条", "压线"), Arrays.asList("/c.jpg"));
        // A null report with null images must store nothing, so the count stays 2.
        DBUtil.insertRecord(null, null);
        List<RecordBean> all = DBUtil.getAllRecord();
        assertEquals(2, all.size());
        RecordBean newest = all.get(0);
        // Joins the fields with "|" so that one assertion covers them all; getImgs() prints as
        // "[/c.jpg]".
        assertEquals("第二条|压线|2024-05-02 10:20:00|北京市东城区|小汽车|京A12345|[/c.jpg]", String.join("|", newest.getDesc(),
                newest.getType(), newest.getVtime(), newest.getAddress(), newest.getCar(), newest.getCarNum(),
                newest.getImgs().toString()));
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), all.get(1).getImgs());
        assertTrue(all.get(0).getDate().after(all.get(1).getDate()));
    }
}
