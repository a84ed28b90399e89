/*
 * Plays one video full screen from the url and title extras, using VideoView with a
 * StandardVideoController. onCreate runs initView, which reads the extras and allows drawing into
 * display cutouts, then initData, which builds the controller components and starts playback at
 * once. The lifecycle callbacks pause, resume and release the player. Both back paths, the arrow
 * and the system back, do nothing while the controller is locked.
 */
package com.mirilin.suishoupai.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.base.system.StatusBarUtil;

public class ClassDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "ClassDetailActivity";

    private ImageView ivBack;
    private VideoView dkPlayer;
    private StandardVideoController controller;
    private ImageView currVideoImg;

    private String title = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        initView();
        initData();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        dkPlayer = findViewById(R.id.dk_player);
        currVideoImg = findViewById(R.id.curr_video_img);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        adaptCutoutAboveAndroidP();
    }

    private void initData() {
        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        VodControlView vodControlView = new VodControlView(this);
        // Assumes total_time inside VodControlView sits in a LinearLayout; any other parent type
        // makes this cast throw. The 16dp right margin is applied before the component is added to
        // the controller.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        layoutParams.rightMargin = PlayerUtils.dp2px(this, 16f);
        controller.addControlComponent(vodControlView);
        controller.addControlComponent(new GestureView(this));
        TitleView titleView = new TitleView(this);
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassDetailActivity.this.finish();
            }
        });
        // A null or empty title falls back to showing the url.
        titleView.setTitle(StringUtils.isEmpty(title) ? url : title);
        controller.addControlComponent(titleView);
        dkPlayer.setVideoController(controller);
        dkPlayer.setEnableAudioFocus(false);
        //直接开始全屏
        dkPlayer.startFullScreen();
        // The url is set after full screen is entered and before start, and the cover image is
        // hidden so it does not sit over the video.
        dkPlayer.setUrl(url);
        currVideoImg.setVisibility(View.GONE);
        dkPlayer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                if (!controller.isLocked()) {
                    supportFinishAfterTransition();
                }
                break;
        }
    }


    /**
     * From API 28 on, short-edge cutout mode lets the window extend into the cutout area along the
     * short screen edges; older versions skip this.
     */
    private void adaptCutoutAboveAndroidP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }


    /**
     * super.onBackPressed is not called, so while the controller is locked every back press is
     * swallowed.
     */
    @Override
    public void onBackPressed() {
        if (!controller.isLocked()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Resumes the playback that onPause paused.
        dkPlayer.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Frees the player; nothing in this class starts it again, so it pairs with the single
        // start in initData.
        dkPlayer.release();
    }
}
