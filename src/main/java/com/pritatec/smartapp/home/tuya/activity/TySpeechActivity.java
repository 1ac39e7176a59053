/*
 * Runs a hold-to-talk voice assistant screen. Pressing the SpeechView starts the speech
 * recognizer, whose plain-text results pile up in speechText; releasing schedules MSG_SPEECH_END
 * on mHandler, which stops listening and sends the text with the current home id to ThingHomeSdk's
 * speech instance. iTuyaDataCallback then stops the animation and rolls a two-line transcript:
 * older text moves to tvMessage1 in small dim type, and the newest line sits in tvMessage2.
 * isInitSpeech is set later by mInitListener, which also closes the loading dialog that initView
 * shows.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.pritatec.smartapp.home.tuya.adapter.TySpeechHintAdapter;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.util.ShortcutUtils;
import com.pritatec.smartapp.home.tuya.view.SpeechView;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.SPUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.VoiceCommandBean;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.util.ScreenUtil;

/**
 * @description: 语音助手
 */
public class TySpeechActivity extends BaseActivity {

    @BindView(R.id.tvMessage1)
    TextView tvMessage1;
    @BindView(R.id.tvMessage2)
    TextView tvMessage2;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tvOperationHint)
    TextView tvOperationHint;
    @BindView(R.id.recyOperationHint)
    RecyclerView recyOperationHint;
    @BindView(R.id.speechView)
    SpeechView speechView;
    @BindView(R.id.tvAddShortcut)
    TextView tvAddShortcut;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    TySpeechHintAdapter tySpeechHintAdapter;

    // 语音听写对象
    private SpeechRecognizer mIat;
    /**
     * The only message code mHandler acts on; onIdentify schedules it, and onIdentify and
     * onListener remove it.
     */
    private final int MSG_SPEECH_END = 1;
    // 语音识别的文本
    private StringBuffer speechText = new StringBuffer();
    // 结果格式
    private String resultType = "plain";
    /**
     * Time the current press began; onIdentify compares it with the release time to choose an
     * immediate or a delayed stop.
     */
    private long lastClickTime;
    private boolean isInitSpeech;
    /**
     * Return code of the latest startListening call; together with isInitSpeech it gates both the
     * press handling and the release handling.
     */
    private int initSpeechListener;

    /**
     * Built on the looper of the thread that creates the activity (the main thread), so
     * handleMessage can touch the views directly.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SPEECH_END:
                    // Listening is stopped first; the text sent below is whatever onResult has
                    // appended up to this moment.
                    mIat.stopListening();
                    if (!TextUtils.isEmpty(speechText.toString())) {
                        tvMessage2.setText("\"" + speechText.toString() + "\"");
                    }
                    // Sent even when speechText is empty; the reply comes back through
                    // iTuyaDataCallback.
                    ThingHomeSdk.getSpeechInstance().executeCommandWithSpeechText(speechText.toString(),
                            FamilyManager.getInstance().getCurrentHomeId(), iTuyaDataCallback);
                    break;
                default:
                    break;
            }
        }
    };

    private SpeechView.onButtonTouchListener buttonTouchListener = new SpeechView.onButtonTouchListener() {

        @Override
        public void onListener() {
            // A stop still pending from the previous hold is run now, before the new hold starts.
            if (mHandler.hasMessages(MSG_SPEECH_END)) {
                mHandler.removeMessages(MSG_SPEECH_END);
                mHandler.handleMessage(Message.obtain(mHandler, MSG_SPEECH_END));
            }
            // Recognizer parameters are reapplied on every press, just before startListening.
            setParam();
            lastClickTime = System.currentTimeMillis();
            speechView.onListenAnimation();
            initSpeechListener = mIat.startListening(mRecognizerListener);
            // The code is stored before this check, so on release onIdentify sees the same failure
            // and only restores the animation. The toast appends the raw code to the message.
            if (!isInitSpeech || initSpeechListener != ErrorCode.SUCCESS) {
                ToastUtils.showHintInBottomShot(mContext, AppHolder.getString(R.string.speech_init_listener_failed) + initSpeechListener);
                return;
            }
            speechText.setLength(0);
            tvOperationHint.setVisibility(View.GONE);
            recyOperationHint.setVisibility(View.GONE);
            // On the first press the empty tvMessage1 gets the large listening prompt. On later
            // presses the last tvMessage2 line moves up in 18-size dim text and tvMessage2 shows
            // the prompt.
            if (TextUtils.isEmpty(tvMessage1.getText().toString())) {
                tvMessage1.setText(AppHolder.getString(R.string.i_am_listening));
                tvMessage1.setTextSize(26);
            } else {
                if (!TextUtils.isEmpty(tvMessage2.getText().toString())) {
                    tvMessage1.setText(tvMessage2.getText().toString());
                }
                tvMessage1.setTextSize(18);
                tvMessage1.setTextColor(AppHolder.getColor(R.color.white60));
                tvMessage2.setText(AppHolder.getString(R.string.i_am_listening));
            }
            tvMessage2.setTextColor(AppHolder.getColor(R.color.white60));
        }

        @Override
        public void onIdentify() {
            if (!isInitSpeech || initSpeechListener != ErrorCode.SUCCESS) {
                speechView.onRecoverAnimation();
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Dropping any pending stop means repeated releases yield a single stop and a single
            // command.
            mHandler.removeMessages(MSG_SPEECH_END);

            // Example: press at 10000 ms and release at 10500 gives 500 < 800, so the stop runs at
            // once; release at 11200 gives 1200, so the stop waits 1000 ms.
            if (currentTimeMillis - lastClickTime < 800) {
                mHandler.sendEmptyMessage(MSG_SPEECH_END);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_SPEECH_END, 1000);
            }
        }
    };

    /**
     * 语音配置初始化回调方法
     */
    private InitListener mInitListener = code -> {
        // Runs once the recognizer from initData reports its setup result, and closes the dialog
        // on success and failure alike.
        dismissDoingDialog();
        if (code != ErrorCode.SUCCESS) {
            isInitSpeech = false;
            ToastUtils.showHintInBottomShot(mContext, AppHolder.getString(R.string.speech_init_failed) + code);
        } else {
            isInitSpeech = true;
        }
    };

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            LogUtils.v("语音控制--->开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            LogUtils.v("语音控制--->语音识别失败={}：" + error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils.d("语音控制--->结束说话：speechText={}", speechText.toString());
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // resultType is always "plain" here. Each partial result is appended in arrival order,
            // and isLast is ignored.
            if ("plain".equals(resultType)) {
                speechText.append(results.getResultString());
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    IThingDataCallback<VoiceCommandBean> iTuyaDataCallback = new IThingDataCallback<VoiceCommandBean>() {
        @Override
        public void onSuccess(VoiceCommandBean result) {
            // Replies that arrive while the screen is closing are dropped, so views are not
            // updated.
            if (isFinishing()) return;
            speechView.onRecoverAnimation();
            // An empty dialogue text is replaced by a fallback string, so the transcript always
            // gets a line.
            String speech = TextUtils.isEmpty(result.getDmText()) ? AppHolder.getString(R.string.ml_voice_time_error) : result.getDmText();
            LogUtils.d("涂鸦语音控制成功--->speech={}", speech);

            // First exchange with nothing recognized: tvMessage1 still holds the prompt and
            // tvMessage2 is empty, so the reply takes the prompt's place in large white text.
            if (AppHolder.getString(R.string.i_am_listening).equals(tvMessage1.getText().toString()) && TextUtils.isEmpty(tvMessage2.getText().toString())) {
                tvMessage1.setText(speech);
                tvMessage1.setTextSize(26);
                tvMessage1.setTextColor(AppHolder.getColor(com.horcrux.svg.R.color.white));
                return;
            }
            // If tvMessage2 holds the quoted recognized text, it moves up into tvMessage1. If it
            // still shows the prompt (empty speech), tvMessage1 keeps its older line and only the
            // prompt is replaced.
            if (!(AppHolder.getString(R.string.i_am_listening).equals(tvMessage2.getText().toString()))) {
                tvMessage1.setText(tvMessage2.getText().toString());
                tvMessage1.setTextSize(18);
                tvMessage1.setTextColor(AppHolder.getColor(R.color.white60));
            }
            tvMessage2.setText(speech);
            tvMessage2.setTextColor(AppHolder.getColor(com.horcrux.svg.R.color.white));
        }

        @Override
        public void onError(String code, String error) {
            if (isFinishing()) return;
            // On failure only the animation is restored; the transcript is left as is, so
            // tvMessage2 may keep showing the prompt.
            speechView.onRecoverAnimation();
            LogUtils.i("涂鸦语音控制失败--->errCode={},errMessage={}", code, error);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_ty_speech);
        initSpeechSDK();
        loadView();
        // The dialog stays up until mInitListener runs.
        showDoingDialog(AppHolder.getString(R.string.doingLoding), true);
        ScreenUtil.setFullScreen(this);
        verifyPermissions();
    }

    private void initSpeechSDK() {
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
    }

    @Override
    protected void initData() {
        // Setup completes asynchronously; isInitSpeech stays false until mInitListener reports
        // success.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        initAdapterData();
        speechView.setTouchListener(buttonTouchListener);
    }

    @Override
    protected void initOnClick() {
        imgClose.setOnClickListener(view -> finish());

        tvAddShortcut.setOnClickListener(view -> {
            // The shortcut launches TyTransparentActivity with ACTION_MAIN. The hint popup appears
            // only while the "sp_shortcut" preference is false, which is also its default when
            // unset.
            Intent intent = new Intent(mContext, TyTransparentActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            ShortcutUtils.createShortcut(mContext, intent, getString(R.string.app_speech_assistant), R.drawable.icon_ty_speech_shortcut);
            if (!SPUtils.getSp("sp_shortcut", false)) {
                DialogUtils.showPopupShortCutHint(this);
            }
        });
    }

    @Override
    protected void initViewData() {
    }

    /**
     * Sets how dark the content behind this window is (0 none, 1 black); FLAG_DIM_BEHIND makes the
     * window apply it.
     */
    private void setDimAmount(float dimAmount) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = dimAmount;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Example commands shown before the first press; onListener hides both the label and this
     * list.
     */
    private void initAdapterData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("\"打开客厅插座\"");
        dataList.add("\"把客厅灯调暖些\"");
        dataList.add("\"把空调温度调到24度\"");
        dataList.add("\"把净化器设置成自动模式\"");

        tySpeechHintAdapter = new TySpeechHintAdapter(dataList);
        recyOperationHint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyOperationHint.setAdapter(tySpeechHintAdapter);
    }

    /**
     * 参数设置
     */
    public void setParam() {
        if (mIat == null) return;
        // 清空语法和业务参数
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点
        mIat.setParameter("vad_bos", "4000");
        // 设置语音后端点
        mIat.setParameter("vad_eos", "800");
        // 设置标点符号
        mIat.setParameter("asr_ptt", "0");
    }

    private void verifyPermissions() {
        // The flag is true when RECORD_AUDIO is not yet held, and only then is it requested with
        // request code 1.
        boolean permissionMissing = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        if (permissionMissing) {
            String[] PERMISSIONS = new String[]{
                    Manifest.permission.RECORD_AUDIO
            };
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS, 1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the shortcut hint popup is showing, the first Back press closes the popup instead
        // of the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && DialogUtils.isShowPopupShortCutHint()) {
            DialogUtils.dismissPopupShortCutHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is shown, every touch is refused, so nothing underneath reacts.
        if (DialogUtils.isShowPopupShortCutHint()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any listed permission still not granted shows a toast and closes the screen. An empty
        // array from a cancelled request skips the loop and leaves the screen open.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showHintInBottomShot(mContext, AppHolder.getString(R.string.speech_permissions));
                finish();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissPopupShortCutHint();
        if (mIat != null) {
            // The recognizer is cancelled before it is destroyed.
            mIat.cancel();
            mIat.destroy();
        }

        if (speechView != null) {
            speechView.onCancelAnimation();
        }
        // Pending MSG_SPEECH_END messages are removed so that none runs after the recognizer is
        // destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }
}
