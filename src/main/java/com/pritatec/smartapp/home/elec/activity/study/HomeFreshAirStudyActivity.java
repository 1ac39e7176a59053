/*
 * Lets the user build a fresh-air device state (power, auto or manual mode, fan level) and hands
 * the index that getFreshIndex derives from it to the inherited study or control command. initData
 * parses the endpoint's stored value into freshAirArgs, the one mutable state that every click
 * handler edits and every refresh method reads. Clicks change that state and then redraw through
 * refreshAllView or a narrower refresh method. refreshVolume keeps volumeNum in step with volume,
 * so the fan button cycles on from the level shown. At level 0 while on, it starts freshRunnable,
 * a 500 ms icon loop that onDestroy cancels.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class HomeFreshAirStudyActivity extends BaseInfraredStudyActivity implements View.OnClickListener {
    @BindView(R.id.iv_fresh_back)
    ImageView ivFreshBack;
    @BindView(R.id.tv_fresh_title)
    TextView tvFreshTitle;
    @BindView(R.id.iv_fresh_menu)
    ImageView ivFreshMenu;
    @BindView(R.id.tv_fresh_hint)
    TextView tvFreshHint;
    @BindView(R.id.iv_fresh_fl)
    ImageView ivFreshFl;
    @BindView(R.id.iv_fresh_auto_icon)
    ImageView ivFreshAutoIcon;
    @BindView(R.id.iv_fresh_hand_icon)
    ImageView ivFreshHandIcon;
    @BindView(R.id.tv_fresh_stsTxt)
    TextView tvFreshStsTxt;
    @BindView(R.id.tv_fresh_open)
    MyTextViewForScale tvFreshOpen;
    @BindView(R.id.tv_fresh_close)
    MyTextViewForScale tvFreshClose;
    @BindView(R.id.tv_fresh_auto)
    MyTextViewForScale tvFreshAuto;
    @BindView(R.id.tv_fresh_hand)
    MyTextViewForScale tvFreshHand;
    @BindView(R.id.tv_fresh_fl)
    MyTextViewForScale tvFreshFl;
    @BindView(R.id.tv_fresh_air_study)
    MyTextViewForScale tvFreshAirStudy;
    @BindView(R.id.tv_fresh_air_cancel_study)
    TextView tvFreshAirCancelStudy;
    @BindView(R.id.tv_fresh_air_control)
    MyTextViewForScale tvFreshAirControl;


    /**
     * A null context makes this a no-op; otherwise the id is carried under the "endpointId" extra
     * exactly as given, null included.
     */
    public static void gotoHomeFreshAirStudyActivity(Context mContext, String endpointId) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, HomeFreshAirStudyActivity.class);
        intent.putExtra("endpointId", endpointId);
        mContext.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_fresh_study);
        loadView();
    }

    /**
     * Looks up a second endpoint by this endpoint's fid and builds studyEndpointId from a
     * two-character hex code in its value; if nothing is found or the value is empty,
     * studyEndpointId keeps whatever it held before.
     */
    @Override
    protected void initStudyEndpointData() {
        ObjEndpoint irEndpoint = SQLiteHelpers.getEndpointForIraddres(this, objEndpoint.getFid());
        if (irEndpoint != null && !TextUtils.isEmpty(irEndpoint.getValue())) {
            // short values carry the study code at offset 2 instead of 34
            int start = 34;
            if (irEndpoint.getValue().length() < 36) {
                start = 2;
            }
            // Example: a 40-character value with "1F" at offsets 34 and 35 gives start 34,
            // studyCode "1F" and infraredIndex 601 + 31 = 632. The substring needs at least start
            // + 2 characters.
            String studyCode = irEndpoint.getValue().substring(start, start + 2);
            // Radix 16 reads the code as hex, so the index runs from 601 for "00" to 856 for "FF".
            int infraredIndex=601+Integer.valueOf(studyCode,16);
            // The id combines ClassId.NetDevice, the same fid and the decimal string of
            // infraredIndex.
            studyEndpointId = EndpointId.create(ClassId.NetDevice,objEndpoint.getFid(),infraredIndex+"").toString();
        }
    }

    /**
     * freshAirArgs is the working state that clicks edit and getFreshIndex reads; volume mirrors
     * its out and in volume, volumeNum is the position in the six-step fan cycle, and num counts
     * freshRunnable ticks.
     */
    private FreshAirArgs freshAirArgs;
    private int mode;
    private int volume;
    private int volumeNum = 0;
    private int num = 0; // 控制闪烁状态

    @Override
    protected void initData() {
        super.initData();
        // When parse returns null, a default of off, mode 0 and volume 0 is used, so later code
        // can dereference freshAirArgs without checks.
        freshAirArgs=FreshAirArgs.parse(objEndpoint.getValue());
        if (freshAirArgs == null) {
            freshAirArgs = new FreshAirArgs(false);
            freshAirArgs.setMode(0);
            freshAirArgs.setOutVolume(0);
            freshAirArgs.setInVolume(0);
        }
        mode = freshAirArgs.getMode();
        // An out volume of 0x80 is reset to 0 in both directions, so refreshVolume treats it as
        // level 0 and starts the blinking icon instead of falling into its default branch.
        if (freshAirArgs.getOutVolume() == 0x80) {
            volume = 0;
            freshAirArgs.setOutVolume(0);
            freshAirArgs.setInVolume(0);
        } else {
            volume = freshAirArgs.getOutVolume();
        }
    }

    @Override
    protected void initViewData() {
        // refreshAllView reads freshAirArgs with no null check, so initData must already have run.
        tvFreshTitle.setText(objEndpoint.getName());
        refreshAllView();
    }

    @Override
    protected void initOnClick() {
        ivFreshBack.setOnClickListener(this);
        tvFreshOpen.setOnClickListener(this);
        tvFreshClose.setOnClickListener(this);
        tvFreshAuto.setOnClickListener(this);
        tvFreshHand.setOnClickListener(this);
        tvFreshFl.setOnClickListener(this);
        tvFreshAirStudy.setOnClickListener(this);
        tvFreshAirCancelStudy.setOnClickListener(this);
        tvFreshAirControl.setOnClickListener(this);
    }

    /**
     * Open and close redraw only when they actually change power. Auto, manual and fan clicks
     * first write their setting. If the device was off, they switch it on and redraw everything,
     * because power also changes the status text and fan icon. If it was already on, only the
     * affected part is redrawn.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fresh_back:
                finish();
                break;
            case R.id.tv_fresh_open:
                if (!freshAirArgs.isTurnOn()) {//关
                    freshAirArgs.setTurnOn(true);
                    refreshAllView();
                }
                break;
            case R.id.tv_fresh_close:
                if (freshAirArgs.isTurnOn()) {//开
                    freshAirArgs.setTurnOn(false);
                    refreshAllView();
                }
                break;
            case R.id.tv_fresh_auto:
                freshAirArgs.setMode(0);
                if (!freshAirArgs.isTurnOn()) {//关
                    freshAirArgs.setTurnOn(true);
                    refreshAllView();
                } else {
                    refreshModel();
                }
                break;
            case R.id.tv_fresh_hand:
                freshAirArgs.setMode(1);
                if (!freshAirArgs.isTurnOn()) {//关
                    freshAirArgs.setTurnOn(true);
                    refreshAllView();
                } else {
                    refreshModel();
                }
                break;
            case R.id.tv_fresh_fl:
                // Steps through the six entries of DevHelp.StudyVolumeArrayFresh and wraps at 6;
                // e.g. volumeNum 5 becomes 6, which is index 0. refreshVolume then rewrites
                // volumeNum from the chosen volume.
                volumeNum++;
                int index = volumeNum % 6;
                volume = DevHelp.StudyVolumeArrayFresh[index];
                freshAirArgs.setOutVolume(volume);
                freshAirArgs.setInVolume(volume);
                if (!freshAirArgs.isTurnOn()) {//关
                    freshAirArgs.setTurnOn(true);
                    refreshAllView();
                } else {
                    refreshVolume();
                }
                break;
            case R.id.tv_fresh_air_study:
                // Study and control both use the index derived from the current freshAirArgs, so
                // the state shown on screen decides which code is involved.
                sendStudyCmd(getFreshIndex(freshAirArgs));
                break;
            case R.id.tv_fresh_air_cancel_study:
                stopStudy();
                break;
            case R.id.tv_fresh_air_control:
                sendControlCmd(getFreshIndex(freshAirArgs));
                break;
        }
    }

    /**
     * Redraws status text, mode icons and fan icon together; used whenever power changes, since
     * all three depend on it.
     */
    private void refreshAllView() {
        refreshSwitchState();
        refreshModel();
        refreshVolume();
    }

    private void refreshSwitchState() {
        if (freshAirArgs.isTurnOn()) {
            tvFreshStsTxt.setText(R.string.home_musicOpen);
            tvFreshStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        } else {
            tvFreshStsTxt.setText(R.string.home_airClose);
            tvFreshStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        }
    }

    /**
     * While off, both mode icons are cleared; while on, mode 0 selects auto and any other mode
     * selects manual.
     */
    private void refreshModel() {
        if (freshAirArgs.isTurnOn()) {
            if (freshAirArgs.getMode() == 0) {
                ivFreshAutoIcon.setSelected(true);
                ivFreshHandIcon.setSelected(false);
            } else {
                ivFreshAutoIcon.setSelected(false);
                ivFreshHandIcon.setSelected(true);
            }
        } else {
            ivFreshAutoIcon.setSelected(false);
            ivFreshHandIcon.setSelected(false);
        }
    }

    /**
     * Any running blink loop is stopped and num reset first, so at most one loop is ever posted
     * and each restart begins from the first frame.
     */
    private void refreshVolume() {
        if (freshRunnable != null) {
            num = 0;
            mHandler.removeCallbacks(freshRunnable);
        }
        if (freshAirArgs.isTurnOn()) {
            // Each known level sets volumeNum to its place in the fan cycle and shows a fixed
            // icon; e.g. 0x83 sets volumeNum 3, so the next fan click uses index 4. Level 0 starts
            // the blink loop at once. Unknown values reset volume and volumeNum to 0 and leave the
            // icon unchanged.
            switch (volume) {
                case 0:
                    volumeNum = 0;
                    mHandler.postDelayed(freshRunnable, 0);
                    break;
                case 0x81:
                    volumeNum = 1;
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_breeze);
                    break;
                case 0x82:
                    volumeNum = 2;
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_low);
                    break;
                case 0x83:
                    volumeNum = 3;
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_middle);
                    break;
                case 0x84:
                    volumeNum = 4;
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_high);
                    break;
                case 0x85:
                    volumeNum = 5;
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_strong);
                    break;
                default:
                    volumeNum = 0;
                    volume = 0;
                    break;

            }
        } else {
            // While off, the stop icon is shown whatever the level, and no loop is started.
            ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_stop);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * runnable updates views on the main thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Shows stop and the five level icons in turn using num % 6, reposting itself every 500 ms;
     * e.g. num 7 shows the breeze icon. It runs until refreshVolume or onDestroy removes it.
     */
    Runnable freshRunnable = new Runnable() {
        @Override
        public void run() {
            num++;
            switch (num % 6) {
                case 1:
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_breeze);
                    break;
                case 2:
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_low);
                    break;
                case 3:
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_middle);
                    break;
                case 4:
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_high);
                    break;
                case 5:
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_strong);
                    break;
                case 0:
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_stop);
                    break;
                default:
                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_strong);
                    break;
            }
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback, including the self-reposting freshRunnable, so no icon
        // update runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
