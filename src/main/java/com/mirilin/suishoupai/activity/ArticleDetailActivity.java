/*
 * Downloads a web article on a background thread, strips a set of blocks from its body and shows
 * the remaining HTML in a RichEditor. initView reads the sourceLink and title extras, shows the
 * title only when it is not empty, and passes the link to getArticleDetail. That method's worker
 * thread hands the trimmed HTML back to the UI thread.
 */
package com.mirilin.suishoupai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.util.EmptyUtils;
import com.mirilin.suishoupai.view.RichEditor;

import me.leefeng.promptlibrary.PromptDialog;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "ArticleDetailActivity";

    private ImageView ivBack;

    private PromptDialog promptDialog;
    private RichEditor richEditor;
    private TextView txt_show_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        promptDialog = new PromptDialog(this);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
        }
    }


    private void initView() {
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        richEditor = findViewById(R.id.rich_Editor);
        txt_show_title = findViewById(R.id.txt_show_title);
        String url = getIntent().getStringExtra("sourceLink");
        String title = getIntent().getStringExtra("title");
        if(EmptyUtils.isNotEmpty(title)){
            txt_show_title.setText(title);
        }
        getArticleDetail(url);
    }

    /**
     * Jsoup's get() does network I/O, which Android forbids on the main thread, so it runs on a
     * new thread and the views are only touched inside runOnUiThread. Any exception, including a
     * failed download, is only printed, and the editor then stays empty.
     */
    private void getArticleDetail(String url) {
        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(url).get();
                if(doc == null){return;}
                // All later steps work on this element set. select searches within it, and remove
                // detaches the matches from the parsed document, so the later toString no longer
                // contains them.
                Elements contentElements = doc.getElementsByClass("BodyDiv BodyDivtop");
                Elements leftTags = contentElements.select("div.addiv");
                leftTags.remove();
                // Also drops div.BodyDiv blocks found within the collected content, not only the
                // ad, footer and author blocks listed around it.
                leftTags = contentElements.select("div.BodyDiv");
                leftTags.remove();
                leftTags = contentElements.select("div.addiv");
                leftTags.remove();
                leftTags = contentElements.select("div.addiv");
                leftTags.remove();
                leftTags = contentElements.select("div.div_bq");
                leftTags.remove();
                leftTags = contentElements.select("div.footer");
                leftTags.remove();
                leftTags = contentElements.select("div.show-all-content");
                leftTags.remove();
                leftTags = contentElements.select("div.titleBottom");
                leftTags.remove();
                leftTags = contentElements.select("div.zuozheDiv");
                leftTags.remove();

                // The editor receives the outer HTML of whatever is left, and input is then
                // switched off so the article is only displayed.
                runOnUiThread(() -> {
                    richEditor.setHtml(contentElements.toString());
                    richEditor.setInputEnabled(false);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }


}
