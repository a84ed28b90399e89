/*
 * Robolectric tests for the feedback history screen, which pages through rows on the test API
 * server. Rows are seeded for this device's UUID from DeviceUuidFactory, plus one row for another
 * device that must never appear. scrollToEnd moves the list to its top and then to its last row,
 * so the screen sees a fresh scroll to the end each time. endNotice looks for the "没有更多数据..." text
 * anywhere in the window.
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.base.DeviceUuidFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackResultActivityTest {

    private FeedBackResultActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    private void open() {
        activity = Robolectric.buildActivity(FeedBackResultActivity.class).setup().get();
        list = activity.findViewById(R.id.feedback_list_rec_view);
    }

    private boolean endNotice() {
        return TestSupport.texts(activity.getWindow().getDecorView()).contains("没有更多数据...");
    }

    /**
     * Scrolling to position 0 first makes the second scroll a real movement even when the list
     * already sits at its last row; each scroll gets 1000 ms of looper time.
     */
    private void scrollToEnd() {
        list.smoothScrollToPosition(0);
        TestSupport.run(1000);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.run(1000);
    }

    /** 12 rows: page 1 shows 10, scrolling to the last row loads page 2, the next scroll says "no more" once. */
    @Test
    public void pagesThroughThisDevicesFeedback() {
        String imei = DeviceUuidFactory.getInstance(RuntimeEnvironment.getApplication()).getDeviceUuid().toString();
        for (int i = 1; i <= 12; i++) {
            // Only row 12 gets a reply ("已处理"); the check below finds that reply within the first
            // page of 10 rows.
            ApiServer.addFeedBack(imei, "意见" + i, i == 12 ? "已处理" : "");
        }
        ApiServer.addFeedBack("other-device", "别人的意见", "");
        open();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_message).getVisibility());
        assertTrue(TestSupport.texts(list).contains("|意见12|回复：|已处理|"));
        scrollToEnd();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        assertFalse(endNotice());
        scrollToEnd();
        assertTrue(TestSupport.texts(list).contains("意见1|"));
        assertFalse(TestSupport.texts(list).contains("别人的意见"));
        TestSupport.await(this::endNotice);
        // After the notice has shown, 3000 ms pass before the next scroll; that scroll then shows
        // no notice and loads nothing, so the count stays at 12.
        TestSupport.run(3000);
        scrollToEnd();
        assertFalse(endNotice());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void noFeedbackShowsTheEmptyBlock() {
        open();
        TestSupport.run(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.data_message).getVisibility());
        assertTrue(TestSupport.texts(activity.findViewById(R.id.no_message)).contains("暂无反馈记录"));
    }
}
