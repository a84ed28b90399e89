/*
 * Checks that TaskListActivity's four tabs under task_tab and its ViewPager stay in step in both
 * directions, and that each of the four pages lists five rows. marks turns each tab's text and
 * background colour into one letter, so a single string compares every tab's state.
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {

    /** Each tab as S (selected colours), N (normal colours) or ? (neither). */
    private static String marks(ViewGroup tabs) {
        // Each child must be a TextView with a ColorDrawable background, or the casts throw; with
        // the third tab selected the result is "NNSN".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            int text = tab.getCurrentTextColor();
            int bg = ((ColorDrawable) tab.getBackground()).getColor();
            out.append(text == color(tab, R.color.task_tab_title_s) && bg == color(tab, R.color.task_tab_bg_s) ? 'S'
                    : text == color(tab, R.color.task_tab_title_n) && bg == color(tab, R.color.task_tab_bg_n) ? 'N' : '?');
        }
        return out.toString();
    }

    /**
     * Resolves the resource through the view's own context, so the expected value matches the
     * colour the view was styled with.
     */
    private static int color(View view, int res) {
        return ContextCompat.getColor(view.getContext(), res);
    }

    @Test
    public void taskHallShowsFourTabsOfFiveRows() {
        TaskListActivity hall = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        ViewGroup tabs = hall.findViewById(R.id.task_tab);
        assertEquals("任务大厅|已接单|审核中|已完成|", TestSupport.texts(tabs));
        assertEquals("SNNN", marks(tabs));
        assertEquals(4, hall.getSupportFragmentManager().getFragments().size());
        for (Fragment page : hall.getSupportFragmentManager().getFragments()) {
            // Each page's text is one row's title and action, repeated five times.
            assertEquals("交通随手拍 好评|去完成|".repeat(5), TestSupport.texts(page.getView()));
        }
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        TaskListActivity hall = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        ViewGroup tabs = hall.findViewById(R.id.task_tab);
        ViewPager pager = hall.findViewById(R.id.viewPager);
        // Clicking a tab moves the pager; setting the pager directly below must move the highlight
        // back.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("NNSN", marks(tabs));
        pager.setCurrentItem(3);
        assertEquals("NNNS", marks(tabs));
        pager.setCurrentItem(0);
        assertEquals("SNNN", marks(tabs));
    }
}
