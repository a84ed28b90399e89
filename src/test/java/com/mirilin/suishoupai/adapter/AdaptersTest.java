/*
 * Binds each list adapter to a RecyclerView inside a bare AppCompatActivity and checks the text or
 * child views it produces. bind lays the list out synchronously, texts flattens it into
 * "|"-terminated entries through TestSupport, json builds mutable bean lists with Gson, and
 * tapImage clicks into a row's nested image grid and returns the intent the host started. The
 * report-row test also checks that each image tap opens the matching detail screen with that row
 * attached.
 */
package com.mirilin.suishoupai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.mirilin.suishoupai.Entity.RecordBean;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.activity.Handle222Activity;
import com.mirilin.suishoupai.activity.HandleActivity;
import com.mirilin.suishoupai.bean.HistoryBean;
import com.mirilin.suishoupai.bean.ProductBean;
import com.mirilin.suishoupai.bean.SignBean;
import com.mirilin.suishoupai.bean.ViolationListBean;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.SuccOrderBean;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private static final long T = 1714616400000L;
    /**
     * Formatted with the same pattern the rows use, so expected text stays right in any time zone.
     */
    private static final String TIME = TimeUtils.millis2String(T, "yyyy-MM-dd HH:mm:ss");
    private static final List<String> IMGS = Arrays.asList("https://img.example/1.jpg", "https://img.example/2.jpg");
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // setup takes the host through its lifecycle so bind can set its content view and lay
        // views out.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private RecyclerView bind(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The list must be attached as content to be laid out; idle then runs the pending layout
        // so child views exist before any assertion.
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private String texts(RecyclerView.Adapter<?> adapter) {
        return TestSupport.texts(bind(adapter));
    }

    private static <B> List<B> json(String rows, Class<B[]> type) {
        // Gson's default lenient parsing accepts the unquoted keys and single quotes used here.
        // Wrapping the result in an ArrayList makes the list resizable, unlike the fixed-size
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(rows, type)));
    }

    private static ProductBean.RowsBean product(String name, int useValue, int productValue, String tags) {
        ProductBean.RowsBean p = new ProductBean.RowsBean();
        p.setName(name);
        p.setUseValue(useValue);
        p.setProductValue(productValue);
        p.setTags(tags);
        return p;
    }

    private static SignBean.RowsDTO day(int type, String flag, int value) {
        SignBean.RowsDTO d = new SignBean.RowsDTO();
        d.setItemType(type);
        d.setSignFlag(flag);
        d.setProductValue(value);
        return d;
    }

    /** Taps the first image of the first row's grid and returns the intent it started. */
    private Intent tapImage(RecyclerView list, int gridId) {
        ((RecyclerView) list.getChildAt(0).findViewById(gridId)).getChildAt(0).performClick();
        // Takes the started intent off the host's queue, so each call sees only the newest start.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void textRowsBindTheirFields() {
        VideoInfoBean video = new VideoInfoBean();
        video.setTitle("违停拍摄教程");
        List<VideoInfoBean> videos = Arrays.asList(video);
        assertTrue(texts(new ClassListAdapter(videos)).contains("违停拍摄教程|"));
        assertTrue(texts(new FindAdapter(R.layout.item_find, videos)).contains("违停拍摄教程|"));
        assertTrue(texts(new TaskListAdapter(videos)).contains("违停拍摄教程|"));
        // The first product has tags containing "aa" and a productValue different from its
        // useValue; the second has empty tags and equal values.
        List<ProductBean.RowsBean> products = Arrays.asList(product("话费10元", 1000, 500, "热门aa推荐"), product("话费20元", 2000, 2000, ""));
        assertTrue(texts(new MoneyListAdapter(products)).contains("话费10元|1000|"));
        assertTrue(texts(new ShopListAdapter(products)).contains("话费10元|1000|"));
        String withdrawal = texts(new WitnDrawalListAdapter(products));
        // A productValue of 500 shows as "5.0" and 2000 as "20.0", and the tag "热门aa推荐" shows with
        // "aa" replaced by a line break.
        assertTrue(withdrawal, withdrawal.matches("5\\.0\\|.*1000\\|.*热门\n推荐\\|20\\.0\\|.*2000\\|.*"));
        assertTrue(texts(new OrderAdapter(R.layout.item_order, json("[{userName:'13812345678',name:'年度会员'}]",
                SuccOrderBean[].class))).matches("138\\*{4}5678.+购买了年度会员\\|"));
        String feedback = texts(new FeedBackListAdapter(host, json("[{phone:'13812345678',opinion:'上传慢',reply:'已优化'},"
                + "{phone:'',opinion:'加城市',reply:''}]", FeedBackBean[].class)));
        // Here the phone keeps only its first three and last two digits, and the row with an empty
        // reply ends after its opinion, with no reply part.
        assertTrue(feedback, feedback.matches("138\\*{6}78\\|.*上传慢\\|回复：\\|已优化\\|.*加城市\\|"));
        String recharge = texts(new RechageProductDataAdapter(host, json("[{name:'月度会员',description:'',price:30,salePrice:20}]",
                RechageBean[].class)));
        // price 30 shows as "原价：¥30.0" and salePrice 20 as "¥20"; "史上最低" appears for this row,
        // whose description is empty.
        assertTrue(recharge, recharge.contains("月度会员|") && recharge.contains("史上最低|") && recharge.contains("¥20|")
                && recharge.contains("原价：¥30.0|"));
        // Each sign-in day shows its value, then a "第N天" label numbered from 1 by position.
        assertTrue(texts(new SignAdapter(Arrays.asList(day(1, "1", 5), day(2, "0", 30)))).matches("5\\|.*第1天\\|30\\|.*第2天\\|"));
    }

    @Test
    public void imageGridsBindEachImage() {
        List<Object> res = Arrays.asList(R.mipmap.complete, R.mipmap.error, R.mipmap.wait);
        assertEquals(2, bind(new Image1ListAdapter(IMGS)).getChildCount());
        assertEquals(2, bind(new ImageListAdapter(IMGS)).getChildCount());
        // The third child exists and holds its image view, so all three resource ids were bound.
        assertTrue(bind(new Image2ListAdapter(res)).getChildAt(2).findViewById(R.id.item_report_img) != null);
        assertTrue(bind(new ImageAdapter(res)).getChildAt(2).findViewById(R.id.item_img) != null);
    }

    /** Report rows show their own submit time, and tapping an image opens the detail screen with the row. */
    @Test
    public void reportRowsBindAndOpenTheirRecord() {
        HistoryBean.RowsBean h = new HistoryBean.RowsBean();
        h.setSubmitMsg("路口违停");
        h.setSubmitTime(T);
        h.setCity("北京");
        h.setSubmitType("违停");
        h.setImgList(IMGS);
        h.setItemType(1);
        // Message, the city inside a fixed phrase, the formatted submit time, then the type
        // prefixed with "#".
        String row = "路口违停|来自北京的侠客|" + TIME + "|#违停|";
        RecyclerView list = bind(new ClassAdapter(R.layout.item_report, Arrays.asList(h)));
        assertEquals(row, TestSupport.texts(list));
        Intent open = tapImage(list, R.id.report_img_rv);
        assertEquals(Handle222Activity.class.getName(), open.getComponent().getClassName());
        // The detail screen receives the same row that was bound.
        assertEquals(h, open.getParcelableExtra("recordBean"));
        HistoryBean.RowsBean ad = new HistoryBean.RowsBean();
        // A second row of itemType 2 with no data; the mixed list must still give two children and
        // leave the first row unchanged.
        ad.setItemType(2);
        list = bind(new ReportListAdapter(host, new ArrayList<>(Arrays.asList(h, ad))));
        assertEquals(2, list.getChildCount());
        assertTrue(TestSupport.texts(list).startsWith(row));
        assertEquals(h, tapImage(list, R.id.report_img_rv).getParcelableExtra("recordBean"));

        ViolationListBean.RowsBean mine = new ViolationListBean.RowsBean();
        mine.setAuditStatus(1);
        mine.setSubmitTime(T);
        mine.setSubmitType("违停");
        mine.setImgList(IMGS);
        list = bind(new RecordListAdapter(new ArrayList<>(Arrays.asList(mine))));
        // Audit status 1 shows "审核通过" first and makes the reward view visible.
        assertTrue(TestSupport.texts(list).startsWith("审核通过|"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_record_reward).getVisibility());
        open = tapImage(list, R.id.item_record_img_rv);
        assertEquals(HandleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mine, open.getParcelableExtra("recordBean"));

        RecordBean local = new RecordBean();
        local.setDesc("本地记录");
        local.setType("违停");
        local.setDate(new Date(T));
        local.setImgs(IMGS);
        list = bind(new RecordAdapter(R.layout.item_report, Arrays.asList(local)));
        // A local record shows a fixed phrase in place of the city line, with time and
        // "#"-prefixed type laid out as in report rows.
        assertEquals("本地记录|我的侠客记录|" + TIME + "|#违停|", TestSupport.texts(list));
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.report_img_rv)).getChildCount());
    }
}
