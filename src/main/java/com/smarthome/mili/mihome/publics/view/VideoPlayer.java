/*
 * A video player view built on the JZVD standard player that swaps in its own layout and adds
 * mute, play/pause, back and screenshot buttons. It keeps two groups of custom views: one shown in
 * the small screen mode (screen 0) and one in the big mode (screen 1). Every inherited state and
 * UI callback runs the parent logic first and then calls setAllVisiblity to reapply the group that
 * fits the current screen. State changes are passed on to an optional OnListnerState after the
 * parent has updated state, so the listener always reads the new value. The handler redraws the
 * layout when the controls are dismissed.
 */
package com.smarthome.mili.mihome.publics.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

public class VideoPlayer extends JzvdStd implements View.OnClickListener {
    private Context mContext;
    /**
     * Video address passed to ImageLoadUtils.savePlayerImg when a screenshot is taken. setUrl must
     * be called before the screenshot buttons are used.
     */
    private String url;
    private boolean isJingYin; //是否为静音
    /**
     * Stream volume saved just before muting and written back on unmute. Muting always saves it
     * first, so the zero default is never restored.
     */
    private int yinLiang; //音量大小
    /**
     * Last seek bar position converted to the player's duration scale; see onProgressChanged.
     */
    private long progressTime;
    LinearLayout linLayout; //少
    LinearLayout linBigWith; //多
    ImageView imgBigPlayOrStop; //中间播放暂停按钮
    ImageView imgBigAudioOrMute,imgScreenShots,imgBigScreen,imgBack;
    /**
     * Callback for the host. onClick is only forwarded for the R.id.back view, and state receives
     * the inherited state value after each change reported here.
     */
    public interface OnListnerState {
        void onClick(View v);
        void state(int state);
    }
    OnListnerState onListnerState;

    public void setOnListnerState(OnListnerState onListnerState) {
        this.onListnerState = onListnerState;
    }

    public VideoPlayer(Context context) {
        super(context);
        mContext = context;
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Toggles mute on the music stream. The button is selected while sound is on and unselected
     * while muted. A volume change made elsewhere while muted is lost, because unmute writes back
     * the value saved here.
     */
    public void isShengYin(){ //设置是否静音
        if(!isJingYin){
            yinLiang=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,0,0);
            imgBigAudioOrMute.setSelected(false);
            isJingYin = true;
        }else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,yinLiang,0);
            imgBigAudioOrMute.setSelected(true);
            isJingYin = false;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.video_play_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        linLayout = findViewById(R.id.lin_layout);
        linBigWith = findViewById(R.id.lin_big_with);
        imgBigPlayOrStop = findViewById(R.id.img_big_PlayOrStop);
        imgBigAudioOrMute = findViewById(R.id.img_big_audioOrMute);
        imgScreenShots = findViewById(R.id.img_screen_shots);
        imgBigScreen = findViewById(R.id.img_big_screen);
        imgBack = findViewById(R.id.img_back);
        //控件注册事件
        imgBack.setOnClickListener(this);
        imgScreenShots.setOnClickListener(this);
        imgBigScreen.setOnClickListener(this);
        imgBigPlayOrStop.setOnClickListener(this);
        imgBigAudioOrMute.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own controls first, then the switch handles the custom ids.
        super.onClick(v);
        switch (v.getId()){
            case R.id.back:
                if(onListnerState!=null){
                    onListnerState.onClick(v);
                }
                break;
            case R.id.img_back:
                backPress();
                break;
            case R.id.img_screen_shots:
            // Both screenshot buttons share this branch. progressTime is scaled by 1000 before it
            // is passed on; for example, progressTime 10000 becomes 10000000. The toast is shown
            // right after the save call, whatever the outcome of that call.
            case R.id.img_big_screen:
                //截图并保存
                String imagePath = AppFileManager.getInstance().getPictureFile().getAbsolutePath();
                ImageLoadUtils.savePlayerImg(mContext,url,progressTime*1000,imagePath);
                LogUtils.d("progressTime","progressTime:"+progressTime*1000);
                ToastUtils.showHintInBottomShot(mContext,mContext.getResources().getString(R.string.hint_collection_bitmap));
                break;
            case R.id.img_big_PlayOrStop:
                // Selected means paused (set in onStatePause). If the inherited state is 6,
                // playback starts over through startVideo; otherwise the media resumes and the
                // playing UI is applied by hand. When the button is unselected, playback pauses.
                if (imgBigPlayOrStop.isSelected()){
                    if (state==6){
                        startVideo();
                    }else{
                        mediaInterface.start();
                        onStatePlaying();
                    }
                }else{
                    mediaInterface.pause();
                    onStatePause();
                }
                break;
            case R.id.img_big_audioOrMute:
                isShengYin();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (mChangePosition) {

                        Log.i("JZVD", "Touch screen seek position");
                    }
                    if (mChangeVolume) {

                        Log.i("JZVD", "Touch screen change volume");
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        Log.i("JZVD", "startVideo");
        // Unselects the play/pause button so that its next click pauses.
        imgBigPlayOrStop.setSelected(false);
        if(onListnerState!=null){
            onListnerState.state(state);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Keeps the inherited back button visible in normal mode. After that, the small-mode group
        // is applied.
        backButton.setVisibility(View.VISIBLE);
        fullscreenButton.setImageResource(R.drawable.ic_full_screen);
        //小模式
        setAllVisiblity(VISIBLE, GONE, GONE, GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(R.drawable.ic_full_screen);
        //大模式
        setAllVisiblity(GONE, VISIBLE, VISIBLE,VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        Log.i("JZVD", "goto Fullscreen");
        //大模式
        setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
    }

    @Override
    public void gotoScreenNormal() {
        super.gotoScreenNormal();
        Log.i("JZVD", "quit Fullscreen");
        //小模式
        setAllVisiblity(VISIBLE, GONE, GONE, GONE);
    }

    @Override
    public void autoFullscreen(float x) {
        super.autoFullscreen(x);
        Log.i("JZVD", "auto Fullscreen");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if(onListnerState!=null){
            onListnerState.state(state);
        }
        setAllVisiblity(VISIBLE, GONE, GONE, GONE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if(onListnerState!=null){
            onListnerState.state(state);
        }
        // Screen 0 gets the small group and screen 1 the big group. updateStartImage then
        // reapplies the group for some states.
        switch (screen) {
            case 0://小模式
                setAllVisiblity(VISIBLE, GONE, GONE, GONE);
                updateStartImage();
                break;
            case 1://大模式
                setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The button state must mirror playback so that the next click in onClick pauses rather
        // than resumes.
        imgBigPlayOrStop.setSelected(false);
        if(onListnerState!=null){
            onListnerState.state(state);
        }
        // Same resets as setAllVisiblity, without touching the custom groups.
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        bottomProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        replayTextView.setVisibility(View.GONE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // Selected makes the next click resume playback.
        imgBigPlayOrStop.setSelected(true);
        if(onListnerState!=null){
            onListnerState.state(state);
        }
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        bottomProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        replayTextView.setVisibility(View.GONE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if(onListnerState!=null){
            onListnerState.state(state);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if(onListnerState!=null){
            onListnerState.state(state);
        }
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        switch (screen) {
            case 0:
                setAllVisiblity(VISIBLE, GONE, GONE, GONE);
                updateStartImage();
                break;
            case 1:
                setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        // Screen values other than 0 or 1 return before any view is changed. Both handled cases
        // then go on to the shared visibility calls below.
        switch (screen) {
            case 0:
                setAllVisiblity(VISIBLE, GONE, GONE, GONE);
                break;
            case 1:
                break;
            default:
                return;
        }
        setAllControlsVisiblity(INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        if (screen == 1) setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        switch (screen) {
            case 0:
                // The seven-argument parent call sets the inherited controls, and updateStartImage
                // then applies the custom group for the state. Only screen 1 also reapplies the
                // big group here.
                setAllControlsVisiblity(VISIBLE,VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE, INVISIBLE);
                updateStartImage();
                break;
            case 1:
                setAllControlsVisiblity(GONE,VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE, INVISIBLE);
                updateStartImage();
                setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                break;
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        switch (screen) {
            case 0:
                setAllVisiblity(VISIBLE, GONE, GONE, GONE);
                break;
            case 1:
                setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                break;
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        switch (screen) {
            case 0:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE, INVISIBLE);
                updateStartImage();
                break;
            case 1:
                setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE, INVISIBLE);
                updateStartImage();
                setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                break;
        }
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        // Only screen 1 changes views in this callback; other screen values keep what the parent
        // set.
        switch (screen) {
            case 1:
                //大模式
                setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                break;
        }
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        switch (screen) {
            case 0:
                // Differs from the playing layout only in the fifth argument, which here is
                // VISIBLE.
                setAllControlsVisiblity(VISIBLE, VISIBLE,  VISIBLE, INVISIBLE, VISIBLE, GONE, INVISIBLE);
                updateStartImage();
                break;
            case 1:
                setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, GONE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // Runs after the parent has set the start image. State 3 only hides the replay text.
        // States 7 and 6 reapply the screen's group, and other states keep the parent result.
        if (state == 3) {
            replayTextView.setVisibility(View.GONE);
        } else if (state == 7) {
            switch (screen) {
                case 0:
                    setAllVisiblity(VISIBLE, GONE, GONE, GONE);
                    break;
                case 1:
                    setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                    break;
            }
        } else if (state == 6) {
            switch (screen) {
                case 0:
                    setAllVisiblity(VISIBLE, GONE, GONE, GONE);
                    break;
                case 1:
                    setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The message is sent from a new thread, but the handler was created with the view, so
        // handleMessage runs on the thread that built the view rather than the worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(257);
            }
        }).start();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Hides the thin bottom bar whenever the parent shows it, so only the bottom container's
        // progress is visible.
        if (bottomProgressBar.getVisibility() == VISIBLE) {
            bottomProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // The product is computed before the division, so integer division cuts off only the final
        // result. For example, progress 33 with duration 1000 gives 33000 / 100 = 330. A zero
        // duration gives 0.
        progressTime = progress * getDuration()/100;
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        // Same hiding as in onProgress, because buffer updates can also show the bottom bar.
        if (bottomProgressBar.getVisibility() == VISIBLE) {
            bottomProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }


    //控件状态设置
    public void setAllVisiblity(int title,int lin_layout,int img_big_screen,int img_back){
        // The first four arguments set the small group, the big group, the big-screen button and
        // the back image, in that order. Small mode passes (VISIBLE, GONE, GONE, GONE) and big
        // mode passes (GONE, VISIBLE, VISIBLE, VISIBLE). The fixed resets after them always run,
        // so any parent layout of these inherited views is overwritten.
        linLayout.setVisibility(title);
        linBigWith.setVisibility(lin_layout);
        imgBigScreen.setVisibility(img_big_screen);
        imgBack.setVisibility(img_back);
        bottomContainer.setVisibility(View.VISIBLE);
        topContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        replayTextView.setVisibility(View.GONE);
    }

    /**
     * Handler built without a Looper, so it uses the looper of the thread that constructs the
     * view.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //执行一些view的逻辑
            if (msg.what==257){
                // Screen values other than 0 or 1 skip the group change. The container lines below
                // still run for them.
                switch (screen) {
                    case 0://小模式
                        setAllVisiblity(VISIBLE, GONE, GONE, GONE);
                        break;
                    case 1://大模式
                        setAllVisiblity(GONE, VISIBLE, VISIBLE, VISIBLE);
                        break;
                }
                bottomContainer.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.GONE);
            }
        }
    };
}
