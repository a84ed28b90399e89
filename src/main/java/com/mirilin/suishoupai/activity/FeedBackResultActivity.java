/*
 * Shows the device's submitted feedback entries as a paged list fetched from a server. initView
 * sets up the RecyclerView and asks for page 1. After that, the scroll listener asks for the next
 * page whenever the last row comes into view. The StringCallback replaces or appends rows in both
 * dataList and the adapter. pageIndex, totalPage, loadFlag and showMore are shared between the
 * listener and the callback, and they decide whether another request may go out.
 */
package com.mirilin.suishoupai.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.adapter.FeedBackListAdapter;
import com.mirilin.suishoupai.base.DeviceUuidFactory;
import com.mirilin.suishoupai.base.system.StatusBarUtil;
import com.mirilin.suishoupai.bean.ResponseUtils;
import com.mirilin.suishoupai.util.EmptyUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.resp.RespFeedBackListBean;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackResultActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "FeedBackResultActivity";

    private ImageView ivBack;

    private FeedBackListAdapter fbAdapter;

    /**
     * Rows shown so far: page 1 replaces this list with the server's rows, and later pages append
     * to it.
     */
    private List<FeedBackBean> dataList = new ArrayList<>();
    //页码 总条数 总页数
    private int pageIndex = 1;
    /**
     * Used both as the request's page size and as the divisor for totalPage, so changing it
     * changes both.
     */
    private int pageSize = 10;
    private int total = 0;
    /**
     * Starts at 1, so until page 1 reports a total, totalPage > pageIndex is false and no further
     * page is requested.
     */
    private int totalPage = 1;
    //控制数据加载
    private boolean loadFlag = true;
    /**
     * Lets the no-more-data prompt fire once; after that, the last-page branch is skipped for the
     * rest of the activity's life.
     */
    private boolean showMore = true;

    private RecyclerView feedback_list_rec_view;

    private LinearLayout data_message;
    private LinearLayout no_message;

    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);

        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);

        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        feedback_list_rec_view = findViewById(R.id.feedback_list_rec_view);
        data_message = findViewById(R.id.data_message);
        no_message = findViewById(R.id.no_message);

        // A one-column grid acts as a vertical list, and its findLastVisibleItemPosition drives
        // the paging check below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        feedback_list_rec_view.setLayoutManager(gridLayoutManager);
        fbAdapter = new FeedBackListAdapter(this, dataList);
        feedback_list_rec_view.setAdapter(fbAdapter);
        feedback_list_rec_view.setFocusable(false);
        feedback_list_rec_view.setNestedScrollingEnabled(false);
        feedback_list_rec_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This runs on each scroll state change, such as when a fling settles, not on
                // every pixel scrolled.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + dataList.size());
                // Paging triggers only when the last row is visible, and position 0 is excluded,
                // so a one-row list never asks for more. Example: with 10 rows and last visible
                // position 9, 9 + 1 == 10 passes.
                if (currentPos > 0 && currentPos + 1 == dataList.size()) {
                    // loadFlag blocks a second request while one is in flight. It is cleared right
                    // after the call is issued and set again by the response, or by a network error
                    // on a further page, which steps pageIndex back so the page is asked for again.
                    if (loadFlag && totalPage > pageIndex) {
                        pageIndex++;
                        getFeedBackListData();
                        loadFlag = false;
                    } else if (loadFlag && pageIndex >= totalPage && showMore) {
                        promptDialog.showInfo("没有更多数据...");
                        showMore = false;
                    }
                }
            }
        });
        // The first load runs with pageIndex 1 while loadFlag is still true.
        getFeedBackListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes the screen the same way as the back arrow, running any exit
        // transition first.
        supportFinishAfterTransition();
    }

    /**
     * Builds the request from the current pageIndex and pageSize, the device UUID as imei, and the
     * user token, then sends it asynchronously. The callback reads pageIndex when the reply
     * arrives, so it must not change in between.
     */
    public void getFeedBackListData() {
        try {
            ReqFeedBackList reqFeedBackList = new ReqFeedBackList();
            reqFeedBackList.setImei(String.valueOf(DeviceUuidFactory.getInstance(FeedBackResultActivity.this).getDeviceUuid()));
            reqFeedBackList.setPageSize(String.valueOf(pageSize));
            reqFeedBackList.setPageIndex(String.valueOf(pageIndex));
            reqFeedBackList.setAppId("violation_photos");
            reqFeedBackList.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.getData(reqFeedBackList, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    // On page 1 nothing is rolled back, so pageIndex stays 1 and loadFlag keeps
                    // its value.
                    if (pageIndex > 1) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }


                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "返回:" + response);
                    // The raw reply is unwrapped before the success check; if isSuccess is false,
                    // nothing else runs and loadFlag is not reset.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespFeedBackListBean feedBackListBean = new Gson().fromJson(realResponse, RespFeedBackListBean.class);
                        if (feedBackListBean != null && "0".equals(feedBackListBean.getCode())) {
                            // The total is read only from page 1, so totalPage stays fixed for
                            // later pages.
                            if (EmptyUtils.isNotEmpty(feedBackListBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(feedBackListBean.getTotal());
                                // Ceiling division: total 23 gives 23 / 10 = 2, plus 1 for the
                                // remainder 3, so 3 pages; total 20 gives exactly 2.
                                totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            // loadFlag is set back only when the code is "0"; any other code shows
                            // the no-more-data prompt instead.
                            loadFlag = true;
                            // Null or empty rows leave the list and both message views unchanged.
                            if (feedBackListBean.getRows() != null && feedBackListBean.getRows().size() > 0) {
                                data_message.setVisibility(View.VISIBLE);
                                no_message.setVisibility(View.GONE);
                                // Both branches apply the same rows to dataList and the adapter,
                                // so dataList.size() matches what the scroll check compares
                                // against.
                                if (pageIndex == 1) {
                                    dataList = feedBackListBean.getRows();
                                    fbAdapter.updateData(feedBackListBean.getRows());
                                } else {
                                    dataList.addAll(feedBackListBean.getRows());
                                    fbAdapter.addData(feedBackListBean.getRows());
                                }
                            }
                        } else {
                            promptDialog.showInfo("没有更多数据...");
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

}
