/*
 * Robolectric tests for the city guide and city detail screens, run against the test API server in
 * its seed state. CityDetailActivity is opened through detail with the "city" index and "title"
 * extras. The tests check the title, whether the picture or the "more" block shows for each index,
 * and when the top banner shows, which depends on the "app.pay.switch" setting and the user type
 * in ResponseUtils.
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.bean.ResponseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /**
     * setup() drives create, start and resume, so the returned controller holds a visible page
     * that later pause and resume calls can cycle.
     */
    private static ActivityController<CityDetailActivity> detail(int city, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityDetailActivity.class);
        return Robolectric.buildActivity(CityDetailActivity.class, intent.putExtra("city", city).putExtra("title", title)).setup();
    }

    @Test
    public void cityPagesShowTheGuideAndUnlockOpensVip() {
        CityActivity guide = Robolectric.buildActivity(CityActivity.class).setup().get();
        assertTrue(TestSupport.texts(guide.findViewById(android.R.id.content)).startsWith("城市举报指南|已开通随手拍举报的城市|"));
        guide.findViewById(R.id.iv_back).performClick();
        assertTrue(guide.isFinishing());

        // Setting "app.pay.switch" to "0" is what makes the banner visible for this non-VIP user;
        // with the settings cleared by freshServer, the banner stays hidden.
        SPUtils.getInstance().put("app.pay.switch", "0");
        CityDetailActivity beijing = detail(0, "北京").get();
        assertEquals("北京", TestSupport.texts(beijing.findViewById(R.id.title)).replace("|", ""));
        assertEquals(View.VISIBLE, beijing.findViewById(R.id.top_container).getVisibility());
        // The btn_lock tap is checked only by the class of the activity it starts.
        beijing.findViewById(R.id.btn_lock).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(beijing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityIndexPicksTheImageOrTheMoreBlock() {
        int[] images = {R.mipmap.beijing1, R.mipmap.shanghai1, R.mipmap.guangzhou1, R.mipmap.shenzhen1};
        // Indexes 0 to 3 each show their own picture with the more block gone; index 4 hides the
        // picture and shows the more block instead.
        for (int city = 0; city <= 4; city++) {
            CityDetailActivity page = detail(city, "城市").get();
            ImageView img = page.findViewById(R.id.img);
            assertEquals(city == 4 ? View.VISIBLE : View.GONE, page.findViewById(R.id.more_container).getVisibility());
            assertEquals(city == 4 ? View.GONE : View.VISIBLE, img.getVisibility());
            if (city < 4) {
                assertEquals(images[city], shadowOf(img.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** The banner needs pay on and a non-VIP user, and is checked again on each resume. */
    @Test
    public void bannerShowsOnlyWhenPayIsOnForNonVip() {
        View banner = detail(1, "上海").get().findViewById(R.id.top_container);
        assertEquals(View.GONE, banner.getVisibility());
        SPUtils.getInstance().put("app.pay.switch", "0");
        ActivityController<CityDetailActivity> page = detail(1, "上海");
        banner = page.get().findViewById(R.id.top_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ResponseUtils.setUserType("1");
        // Pause then resume re-runs the banner check on the same page with the new user type,
        // without recreating the page.
        page.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
        ResponseUtils.setUserType("0");
        page.pause().resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
