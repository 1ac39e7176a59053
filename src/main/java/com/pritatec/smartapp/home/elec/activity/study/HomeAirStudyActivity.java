/*
 * Screen for studying and sending air-conditioner infrared codes through the base class. It keeps
 * an AirCtrlArgs built from the endpoint's stored value and lets the power, mode, volume and
 * temperature controls edit it. The current arguments are turned into an index for the study or
 * control request. Each edit redraws the affected part (temperature digits and slider, mode icon,
 * volume icon), choosing the open or closed image set by power state. A volume of 0 or 128 starts
 * a Handler loop that cycles the volume icon every 500 ms until that view is refreshed again or
 * the screen is destroyed.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

public class HomeAirStudyActivity extends BaseInfraredStudyActivity implements View.OnClickListener{


    @BindView(R.id.iv_home_air_control_back)
    ImageView ivHomeAirControlBack;
    @BindView(R.id.iv_home_air_control_menu)
    ImageView ivHomeAirControlMenu;
    @BindView(R.id.iv_home_air_control_icon)
    ImageView ivHomeAirControlIcon;
    @BindView(R.id.iv_home_air_control_numLeft)
    ImageView ivHomeAirControlNumLeft;
    @BindView(R.id.iv_home_air_control_numRight)
    ImageView ivHomeAirControlNumRight;
    @BindView(R.id.tv_home_air_control_title)
    TextView tvHomeAirControlTitle;
    @BindView(R.id.tv_home_air_control_hint)
    TextView tvHomeAirControlHint;
    @BindView(R.id.tv_home_air_control_progress)
    SeekBar tvHomeAirControlProgress;
    @BindView(R.id.tv_home_air_control_open)
    MyTextViewForScale tvHomeAirControlOpen;
    @BindView(R.id.tv_home_air_control_close)
    MyTextViewForScale tvHomeAirControlClose;
    @BindView(R.id.tv_home_air_control_model)
    MyTextViewForScale tvHomeAirControlModel;
    @BindView(R.id.tv_home_air_volume_plus)
    MyTextViewForScale tvHomeAirVolumePlus;
    @BindView(R.id.tv_home_air_volume_minus)
    MyTextViewForScale tvHomeAirVolumeMinus;
    @BindView(R.id.tv_home_air_control)
    MyTextViewForScale tvHomeAirControl;
    @BindView(R.id.tv_home_air_study)
    MyTextViewForScale tvHomeAirStudy;
    @BindView(R.id.tv_home_air_cancel_study)
    TextView tvHomeAirCancelStudy;
    @BindView(R.id.iv_home_air_control_fx)
    ImageView ivHomeAirControlFx;
    @BindView(R.id.iv_home_air_control_fl)
    ImageView ivHomeAirControlFl;
    @BindView(R.id.ll_home_air_control_num)
    LinearLayout llHomeAirControlNum;

    /**
     * The slider maps progress 0 to 14 onto 16 to 30 degrees, and every redraw clamps temperature
     * into this range.
     */
    private static final int TEMPERATURE_MIN = 16;
    private static final int TEMPERATURE_MAX = 30;

    private int mode;
    private int temperature = 0x0B;
    private int volume;
    /**
     * Position in DevHelp.InfraredStudyModel for the mode button. refreshMode resets it to 1 for
     * mode 2 and to 0 otherwise.
     */
    private int modeNum;
    /**
     * Position in DevHelp.InfraredStudyVolumeArray for the volume buttons, kept in step with
     * volume by setVolumeConfig and refreshVolume.
     */
    private int volumeNum = 0;

    private AirCtrlArgs airCtrlArgs;
    private final Handler mHandler = new Handler();
    /**
     * Starts this screen for the given endpoint id; a null context does nothing.
     */
    public static void gotoHomeAirControlStudy(Context activity, String endpointId) {
        if (activity == null) return;
        Intent intent = new Intent(activity, HomeAirStudyActivity.class);
        intent.putExtra(ENDPOINT_ID, endpointId);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_air_control_study);
        loadView();
    }

    @Override
    protected void initStudyEndpointData() {
        // Derives studyEndpointId from the infrared driver endpoint that shares this endpoint's
        // fid. With no such endpoint, or an empty value, the id is left as it was.
        ObjEndpoint driverEndpoint = SQLiteHelpers.getEndpointForIraddres(this, objEndpoint.getFid());
        if (driverEndpoint == null || TextUtils.isEmpty(driverEndpoint.getValue())) return;
        int start = 0;
        // Two hex characters are read at offset 32 when the value is long enough, else at offset
        // 0, so the value needs at least start + 2 characters.
        if (driverEndpoint.getValue().length() >= 34) {
            start = 32;
        }
        String substring = driverEndpoint.getValue().substring(start, start + 2);
        int indexInt = Integer.valueOf(substring, 16);
        // Example: characters "0A" parse to 10, and 10 + 601 gives the decimal text "611", which
        // becomes the endpoint part of the id.
        String mainEndpointHex = String.valueOf(indexInt + 601);
        studyEndpointId = EndpointId.create(ClassId.NetDevice, objEndpoint.getFid(), mainEndpointHex).toString();
    }

    @Override
    protected void initData() {
        // The base call loads objEndpoint, which the parse below reads.
        super.initData();
        airCtrlArgs = AirCtrlArgs.parse(objEndpoint.getValue());
        if (airCtrlArgs == null) {
            // When the stored value cannot be parsed, start from an off state with mode 1, 25
            // degrees and volume 0.
            airCtrlArgs = new AirCtrlArgs(false);
            airCtrlArgs.setMode(1);
            airCtrlArgs.setTemperature(25);
            airCtrlArgs.setVolume(0);
        }
        mode = airCtrlArgs.getMode();
        temperature = airCtrlArgs.getTemperature();
        // Normalizes the stored volume to a value the volume buttons can step through.
        setVolumeConfig(airCtrlArgs.getVolume());
    }

    @Override
    protected void initViewData() {
        tvHomeAirControlTitle.setText(objEndpoint.getName());
        refreshAllView();
    }

    @Override
    protected void initOnClick() {
        tvHomeAirControl.setOnClickListener(this);
        tvHomeAirCancelStudy.setOnClickListener(this);
        tvHomeAirControlClose.setOnClickListener(this);
        tvHomeAirControlModel.setOnClickListener(this);
        tvHomeAirControlOpen.setOnClickListener(this);
        tvHomeAirVolumeMinus.setOnClickListener(this);
        tvHomeAirVolumePlus.setOnClickListener(this);
        tvHomeAirStudy.setOnClickListener(this);
        ivHomeAirControlBack.setOnClickListener(this);
        tvHomeAirControlProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 9 gives 25 degrees. Only the field changes here; airCtrlArgs
                // gets the value when the drag ends.
                temperature = progress + TEMPERATURE_MIN;
                if (progress > 0){
                    // Moving off the lowest position powers the state on. The full redraw then
                    // switches every image to the open set and redraws the temperature as well.
                    if (!airCtrlArgs.isTurnOn()){
                        airCtrlArgs.setTurnOn(true);
                        refreshAllView();
                        return;
                    }
                }
                refreshTemperature();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                airCtrlArgs.setTurnOn(true);
                airCtrlArgs.setTemperature(temperature);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_air_control_back:
                finish();
                break;
            case R.id.tv_home_air_control:
                // Sends the stored code for the current settings without entering study mode.
                sendControlCmd(getAirIndex(airCtrlArgs));
                break;
            case R.id.tv_home_air_control_close:
                if (airCtrlArgs.isTurnOn()){
                    airCtrlArgs.setTurnOn(false);
                    refreshAllView();
                }
                break;
            case R.id.tv_home_air_control_model:
                modeNum++;
                // Cycles through the mode table. Because refreshMode resets modeNum, the next
                // press steps from 1 when mode is 2 and from 0 otherwise.
                mode = DevHelp.InfraredStudyModel[modeNum % DevHelp.InfraredStudyModel.length];
                airCtrlArgs.setMode(mode);
                if (!airCtrlArgs.isTurnOn()){
                    airCtrlArgs.setTurnOn(true);
                    refreshAllView();
                    return;
                }
                refreshMode();
                break;
            case R.id.tv_home_air_control_open:
                if (!airCtrlArgs.isTurnOn()){
                    airCtrlArgs.setTurnOn(true);
                    refreshAllView();
                }
                break;
            case R.id.tv_home_air_volume_minus:
                boolean isTurnOn1 = airCtrlArgs.isTurnOn();
                // Any volume press powers the state on. The old power state decides between a full
                // redraw and a volume-only redraw.
                if (!isTurnOn1) airCtrlArgs.setTurnOn(true);
                // Steps down with wrap-around: from position 0 it jumps to the last entry, so with
                // four entries 0 becomes 3.
                if (volumeNum <= 0){
                    volumeNum = DevHelp.InfraredStudyVolumeArray.length;
                }
                volumeNum--;
                volume = DevHelp.InfraredStudyVolumeArray[volumeNum % DevHelp.InfraredStudyVolumeArray.length];
                airCtrlArgs.setVolume(volume);
                if (!isTurnOn1){
                    refreshAllView();
                    return;
                }
                refreshVolume();
                break;
            case R.id.tv_home_air_volume_plus:
                boolean isTurnOn = airCtrlArgs.isTurnOn();
                if (!isTurnOn) airCtrlArgs.setTurnOn(true);
                // Steps up with wrap-around: from the last entry it goes back to 0, so with four
                // entries 3 becomes 0.
                if (volumeNum >= DevHelp.InfraredStudyVolumeArray.length - 1){
                    volumeNum = -1;
                }
                volumeNum++;
                volume = DevHelp.InfraredStudyVolumeArray[volumeNum % DevHelp.InfraredStudyVolumeArray.length];
                airCtrlArgs.setVolume(volume);
                if (!isTurnOn){
                    refreshAllView();
                    return;
                }
                refreshVolume();
                break;
            case R.id.tv_home_air_study:
                // Study and control both call getAirIndex on the same airCtrlArgs, so the control
                // button targets the index studied for the same settings.
                sendStudyCmd(getAirIndex(airCtrlArgs));
                break;
            case R.id.tv_home_air_cancel_study:
                stopStudy();
                break;
        }
    }

    /**
     * Redraws temperature, mode and volume together. Used whenever the power state changes,
     * because each part picks its image set from it.
     */
    private void refreshAllView(){
        refreshTemperature();
        refreshMode();
        refreshVolume();
    }

    private void refreshTemperature(){
        if (temperature < TEMPERATURE_MIN) {
            temperature = TEMPERATURE_MIN;
        } else if (temperature > TEMPERATURE_MAX) {
            temperature = TEMPERATURE_MAX;
        }
        // Example: 25 degrees shows drawables icon_air_control_num_2 and icon_air_control_num_5
        // when on, and the icon_air_close_num_ pair when off.
        if (airCtrlArgs.isTurnOn()) {
            int tens = temperature / 10;
            int units = temperature % 10;
            int leftDrawableId = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + tens);
            int rightDrawableId = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + units);
            ivHomeAirControlNumLeft.setBackgroundResource(leftDrawableId);
            ivHomeAirControlNumRight.setBackgroundResource(rightDrawableId);
        } else {
            int tens = temperature / 10;
            int units = temperature % 10;
            int leftDrawableId = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + tens);
            int rightDrawableId = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + units);
            ivHomeAirControlNumLeft.setBackgroundResource(leftDrawableId);
            ivHomeAirControlNumRight.setBackgroundResource(rightDrawableId);
        }

        // Setting progress moves the slider back in line with a clamped temperature.
        tvHomeAirControlProgress.setProgress(temperature - TEMPERATURE_MIN);
    }

    /**
     * Mode 2 shows the hot icon and every other mode shows the cool icon, in open or closed form
     * according to the power state.
     */
    private void refreshMode(){
        modeNum = mode == 2 ? 1 : 0;
        if (airCtrlArgs.isTurnOn()) {
            if (mode == 2) {
                ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_hot);
            } else {
                ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_cool);
            }
        } else {
            if (mode == 2) {
                ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_hot_close);
            } else {
                ivHomeAirControlIcon.setBackgroundResource(R.drawable.icon_air_control_cool_close);
            }
        }
    }

    private void refreshVolume(){
        // Stops any running icon loop and restarts its counter, so each redraw begins from a still
        // state.
        if (airRunnable != null) {
            num = 0;
            mHandler.removeCallbacks(airRunnable);
        }
        if (airCtrlArgs.isTurnOn()) {
            switch (volume) {
                // Unknown values reset volume and its position to 0 without changing the icon.
                default:
                    volumeNum = 0;
                    volume = 0;
                    break;
                case 0:
                case 128:
                    volumeNum = 0;
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_stop);
                    // Volume 0 or 128 starts the icon loop at once instead of showing a fixed
                    // icon.
                    mHandler.postDelayed(airRunnable,0);
                    break;
                case 129:
                case 130:
                    volumeNum = 1;
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_breeze);
                    break;
                case 131:
                    volumeNum = 2;
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_middle);
                    break;
                case 132:
                case 133:
                    volumeNum = 3;
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_strong);
                    break;
            }
        } else {
            ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_stop);
        }
    }

    /**
     * Maps a stored volume to the value the buttons use; for example 130 becomes 129 at position 1
     * and 133 becomes 132 at position 3, while 128 and unknown values become 0.
     */
    private void setVolumeConfig(int volume){
        switch (volume) {
            default:
                this.volumeNum = 0;
                this.volume = 0;
                break;
            case 0:
            case 128:
                this.volumeNum = 0;
                this.volume = 0;
                break;
            case 129:
            case 130:
                this.volume = 129;
                this.volumeNum = 1;
                break;
            case 131:
                this.volume = volume;
                this.volumeNum = 2;
                break;
            case 132:
            case 133:
                this.volume = 132;
                this.volumeNum = 3;
                break;
        }
    }

    private int num = 0;
    /**
     * Shows one of six icons per call, chosen by counter modulo 6, and re-posts itself after 500
     * ms, so it runs until refreshVolume or onDestroy removes it.
     */
    Runnable airRunnable = new Runnable() {
        @Override
        public void run() {
            num++;
            switch (num % 6) {
                default:
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_strong);
                    break;
                case 0:
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_stop);
                    break;
                case 1:
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_breeze);
                    break;
                case 2:
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_low);
                    break;
                case 3:
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_middle);
                    break;
                case 4:
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_high);
                    break;
                case 5:
                    ivHomeAirControlFl.setBackgroundResource(R.drawable.icon_air_control_strong);
                    break;
            }
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending icon loop so it does not touch views after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
