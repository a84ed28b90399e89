/*
 * Robolectric test that taps each entry of the main screen by its text and checks the activity it
 * starts. An entry paired with a class must open that class; an entry paired with an integer must
 * open CityDetailActivity with that integer as the "city" extra and the entry text as "title".
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mirilin.suishoupai.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.findViewById(android.R.id.content);
        Object[][] entries = {{"违章案例", CaseActivity.class}, {"城市规则", CityActivity.class},
                {"免责声明", DeclareActivity.class}, {"关于我们", AboutUsActivity.class},
                {"我的反馈", FeedBackResultActivity.class}, {"开通会员", RechargeActivity.class},
                {"任务大厅", TaskListActivity.class}, {"北京", 0}, {"上海", 1}, {"广州", 2}, {"深圳", 3}, {"更多城市", 4}};
        // click returns false when no view under root has the text, so a missing entry fails here
        // before the started intent is read.
        for (Object[] entry : entries) {
            assertTrue(TestSupport.click(root, (String) entry[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            boolean city = entry[1] instanceof Integer;
            assertEquals(city ? CityDetailActivity.class.getName() : ((Class<?>) entry[1]).getName(),
                    next.getComponent().getClassName());
            if (city) {
                assertEquals(entry[1], next.getIntExtra("city", -1));
                assertEquals(entry[0], next.getStringExtra("title"));
            }
        }
    }
}
