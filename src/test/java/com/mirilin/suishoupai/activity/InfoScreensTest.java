/*
 * Robolectric tests for the information screens: about us, article detail, cases, declaration and
 * the lesson video. Each test starts from the test API server's seed state. start builds an
 * activity with string extras given as name and value pairs, and text reads a TextView. The
 * about-us tests set config rows with ApiServer.putConfig and expect the server's contacts to
 * replace the screen's built-in texts, which stay when the rows are empty or the server is down.
 * The article test serves its own HTML page, and the lesson test registers a fake media file with
 * ShadowMediaPlayer.
 */
package com.mirilin.suishoupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.TestSupport;
import com.mirilin.suishoupai.view.RichEditor;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /**
     * extras must hold an even number of strings, read as name then value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheContactsAndOpensTheQqGroup() {
        // Only the first value of the "app.contact.url" row is set here; the QQ number "800000001"
        // expected below comes from the server's seed data, because the built-in number is
        // "QQ123456789".
        ApiServer.putConfig("app.contact.url", "help@mail.example", "", "", "");
        AboutUsActivity about = start(AboutUsActivity.class);
        TestSupport.await(() -> text(about, R.id.about_contact_email).equals("help@mail.example"));
        TestSupport.await(() -> text(about, R.id.about_contact_qq).equals("800000001"));
        assertEquals("1.5.1", text(about, R.id.about_app_version));
        // Each pass taps the group entry again and checks the newest started intent, so the test
        // waits until the group link from the server is in place.
        TestSupport.await(() -> about.findViewById(R.id.about_qq_group).performClick() && shadowOf(about)
                .getNextStartedActivity().getDataString().endsWith("%26jump_from%3Dwebapi%26k%3DLOCAL_QQ_GROUP_KEY"));
    }

    /** No rows keep the built-in texts; a down server too, and the group tap then tells QQ is missing. */
    @Test
    public void aboutUsKeepsTheBuiltInContacts() {
        // null values and the empty strings in the group row both leave the built-in email, QQ
        // number and group key in use.
        ApiServer.putConfig("app.contact.url", null, null, null, null);
        ApiServer.putConfig("app.contact.qq.url", null, null, null, null);
        ApiServer.putConfig("app.contact.qq.group.url", "", "", "", "");
        AboutUsActivity about = start(AboutUsActivity.class);
        TestSupport.run(1000);
        assertEquals("support@mail.example", text(about, R.id.about_contact_email));
        assertEquals("QQ123456789", text(about, R.id.about_contact_qq));
        about.findViewById(R.id.about_qq_group).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().endsWith("%3DYOUR_QQ_GROUP_KEY"));

        // The server is down only while the offline screen loads, and it is started again before
        // the asserts.
        ApiServer.stop();
        AboutUsActivity offline = start(AboutUsActivity.class);
        TestSupport.run(1000);
        ApiServer.start();
        assertEquals("support@mail.example|QQ123456789", text(offline, R.id.about_contact_email) + "|"
                + text(offline, R.id.about_contact_qq));
        // checkActivities(true) makes starting an activity that nothing resolves fail, so the
        // group tap starts nothing and the screen shows its "QQ missing" dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        offline.findViewById(R.id.about_qq_group).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertEquals("未安装手Q或安装的版本不支持|", TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void articleShowsTheServedBodyReadOnly() throws Exception {
        // The page has a head block outside the article body and seven marked blocks inside it;
        // the screen is expected to keep the paragraph and drop the head and every block whose
        // text contains "去掉".
        StringBuilder page = new StringBuilder("<html><body><div class=\"head\">页头</div><div class=\"BodyDiv BodyDivtop\"><p>正文段落</p>");
        for (String block : new String[]{"addiv", "BodyDiv", "div_bq", "footer", "show-all-content", "titleBottom", "zuozheDiv"}) {
            page.append("<div class=\"").append(block).append("\">去掉").append(block).append("</div>");
        }
        byte[] body = page.append("</div></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        // The article is served by a server of the test's own on a free port, and finally stops it
        // even when an assert fails.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a", ex -> {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            ArticleDetailActivity article = start(ArticleDetailActivity.class, "sourceLink",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/a", "title", "举报须知");
            RichEditor editor = article.findViewById(R.id.rich_Editor);
            TestSupport.await(() -> !editor.getHtml().isEmpty());
            assertEquals("举报须知", text(article, R.id.txt_show_title));
            String html = editor.getHtml();
            assertTrue(html, html.contains("<p>正文段落</p>") && !html.contains("去掉") && !html.contains("页头"));
            // The editor's page is loaded with contenteditable false, so the article is read-only.
            assertTrue(shadowOf(editor).getLastLoadDataWithBaseURL().data.contains("contenteditable=\"false\""));
        } finally {
            server.stop(0);
        }
        // The request to port 1 on the local host is expected to fail; the screen then keeps its
        // default title "文章详情" and an empty body, and stays open.
        ArticleDetailActivity dead = start(ArticleDetailActivity.class, "sourceLink", "http://127.0.0.1:1/a");
        TestSupport.run(1500);
        assertEquals("文章详情", text(dead, R.id.txt_show_title));
        assertEquals("", ((RichEditor) dead.findViewById(R.id.rich_Editor)).getHtml());
        assertFalse(dead.isFinishing());
    }

    @Test
    public void casesListSuccessesAndFailuresOnTwoTabs() {
        CaseActivity cases = start(CaseActivity.class);
        SlidingTabLayout tabs = cases.findViewById(R.id.tl_7);
        ViewPager pager = cases.findViewById(R.id.vp);
        assertEquals("成功案例|失败案例|", TestSupport.texts(tabs));
        // Walks the tabs from the second to the first, so each tap changes the page; the first tab
        // lists 7 cases and the second lists 4.
        for (int page = 1; page >= 0; page--) {
            ((View) tabs.getTitleView(page).getParent()).performClick();
            TestSupport.run(200);
            assertEquals(page, pager.getCurrentItem());
            RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            assertEquals(page == 0 ? 7 : 4, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void declareShowsTheStatementAndGoesBack() {
        DeclareActivity declare = start(DeclareActivity.class);
        assertTrue(TestSupport.texts(declare.findViewById(android.R.id.content)).startsWith("声明|1. 本应用是帮助用户"));
        declare.findViewById(R.id.iv_back).performClick();
        assertTrue(declare.isFinishing());
    }

    /** Plays full screen, pauses and resumes with the screen; back is refused while the controller is locked. */
    @Test
    public void classDetailPlaysTheLessonFullScreen() {
        String url = "http://127.0.0.1:1/v.mp4";
        // The fake media info gives the URL a 60000 ms duration and no preparation delay, so
        // playback is under way within the 300 ms run below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class);
        ActivityController<ClassDetailActivity> screen = Robolectric.buildActivity(ClassDetailActivity.class,
                intent.putExtra("url", url).putExtra("title", "第一课")).setup();
        ClassDetailActivity lesson = screen.get();
        VideoView player = lesson.findViewById(R.id.dk_player);
        TestSupport.run(300);
        assertTrue(player.isFullScreen());
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertEquals("第一课", ((TextView) lesson.findViewById(xyz.doikki.videocontroller.R.id.title)).getText().toString());
        screen.pause();
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
        screen.resume();
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        // The first lock tap locks the controller, so the back button and onBackPressed both leave
        // the screen open; the second tap unlocks it, and the back tap then finishes the screen.
        lesson.findViewById(xyz.doikki.videocontroller.R.id.lock).performClick();
        lesson.findViewById(R.id.iv_back).performClick();
        lesson.onBackPressed();
        assertFalse(lesson.isFinishing());
        lesson.findViewById(xyz.doikki.videocontroller.R.id.lock).performClick();
        lesson.findViewById(R.id.iv_back).performClick();
        assertTrue(lesson.isFinishing());
        // Without a "title" extra, the player title shows the URL.
        ClassDetailActivity untitled = start(ClassDetailActivity.class, "url", url);
        assertEquals(url, ((TextView) untitled.findViewById(xyz.doikki.videocontroller.R.id.title)).getText().toString());
    }
}
