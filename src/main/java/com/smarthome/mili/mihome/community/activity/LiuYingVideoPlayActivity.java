/*
 * Plays one sample video with play/pause, mute and back controls. startLiuYingVideo puts the
 * chosen object into the intent as "model", and initData reads it back. initViewData then gives
 * the object's key to the VideoPlayer as the media source and its device name as the title, and
 * starts playback. The player reports state changes through the OnListnerState callback, which
 * relabels the play button and closes the screen when playback completes. onPause releases all Jzvd
 * players, and a back press goes to Jzvd first.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.EventOssFileListBeam;
import com.smarthome.mili.mihome.family.view.MyLinearLayout;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.view.VideoPlayer;

/**
 * 留样视频播放
 */

public class LiuYingVideoPlayActivity extends BaseActivity implements VideoPlayer.OnListnerState {

    @BindView(R.id.video)
    VideoPlayer video;

    @BindView(R.id.tv_play)
    TextView tvPlay;

    @BindView(R.id.ml_play)
    MyLinearLayout mlPlay;

    @BindView(R.id.tv_stop)
    TextView tvStop;

    @BindView(R.id.ml_stop)
    MyLinearLayout mlStop;

    @BindView(R.id.tv_music_mute)
    TextView tvMusicMute;

    @BindView(R.id.ml_music_mute)
    MyLinearLayout mlMusicMute;
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;


    /**
     * Set only from the "model" extra. It is null when the screen is launched through the overload
     * without an object, and initViewData then throws on its first use.
     */
    private EventOssFileListBeam.EventOssObjectBeam objectBeam;

    public static void startLiuYingVideo(Activity activity, EventOssFileListBeam.EventOssObjectBeam cameraBase) {
        Intent intent = new Intent(activity, LiuYingVideoPlayActivity.class);
        intent.putExtra("model", cameraBase);
        activity.startActivity(intent);
    }

    public static void startLiuYingVideo(Activity activity) {
        Intent intent = new Intent(activity, LiuYingVideoPlayActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
        // Turns off fitsSystemWindows on the root and tints the status bar the same colour as the
        // title background set in initViewData.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarColor(this, AppHolder.getColor(R.color.cfcfcf));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white_jinrushi);
        setContentLayout(R.layout.activity_liu_ying_video_play);
        loadView();
    }

    @Override
    protected void initData() {
        objectBeam = (EventOssFileListBeam.EventOssObjectBeam) getIntent().getSerializableExtra("model");
    }

    @Override
    protected void initViewData() {
        titleImgLayout.setBackgroundResource(R.color.cfcfcf);
        video.setOnListnerState(this);
        //设置播放的内核，默认是系统内核MediaPlayer
        video.setMediaInterface(JZMediaSystem.class);
        //设置标题
        titleItiText.setText(objectBeam.getDeviceName());
        // The key serves as the playable address both for setUp and setUrl, and the device name
        // becomes the player's title.
        video.setUp(objectBeam.getKey(), objectBeam.getDeviceName(), 0, JZMediaSystem.class);
        video.setUrl(objectBeam.getKey());
        video.startVideo();
    }


    @Override
    protected void initOnClick() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the screen leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled back itself, and the activity then
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.ml_music_mute, R.id.ml_play, R.id.title_iti_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ml_music_mute:
                video.isShengYin();
                break;
            case R.id.ml_play:
                // The player's state codes decide the action: 3 pauses, 5 resumes and 6 starts
                // over; any other state ignores the tap. Both the media interface and the player's
                // state methods are called, so the player's state and the state callback stay in
                // step with the real playback.
                if (video.state == 3) {
                    video.mediaInterface.pause();
                    video.onStatePause();
                } else if (video.state == 5) {
                    video.mediaInterface.start();
                    video.onStatePlaying();
                } else if (video.state == 6) {
                    video.startVideo();
                }
                break;
            case R.id.title_iti_back_img:
                finish();
                break;
        }
    }

    /**
     * 播放
     */
    public void isPlayToUI() {
        // The label shows the action a tap will take. While the video plays, a tap pauses it, so
        // the stop text is shown.
        tvPlay.setText(getString(R.string.desc_music_stop));
    }

    /**
     * 播放暂停
     */
    public void isPlayPauseToUI() {
        tvPlay.setText(getString(R.string.desc_music_play));
    }

    /**
     * 播放完成
     */
    public void isPlayStopToUI() {
        tvPlay.setText(getString(R.string.desc_music_repeat));
    }

    /**
     * 播放错误
     */
    public void isPlayErrorToUI() {
        tvPlay.setText(getString(R.string.desc_music_repeat));
    }


    //监听Jzvd
    @Override
    public void state(int state) {
        switch (state) {
            case 3: {
                isPlayToUI();
                break;
            }
            case 7: {
                isPlayErrorToUI();
                break;
            }
            case 6: {
                isPlayStopToUI();
                finish();
                break;
            }
            default:
                isPlayPauseToUI();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
