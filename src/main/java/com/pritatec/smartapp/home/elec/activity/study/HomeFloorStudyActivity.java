/*
 * Lets a user teach and send infrared commands for a floor-heating endpoint. It keeps an on/off
 * flag, a mode (0 auto, 1 manual) and a temperature from 16 to 30. initData loads that state from
 * the endpoint value, or uses defaults when parsing fails. initStudyEndpointData derives the study
 * endpoint id from an infrared-address record. Buttons and the seek bar change the state, and the
 * refresh methods redraw the digit images, mode icons and bar. The study and control buttons pass
 * an index built from the current FloorHeatingArgs to inherited send methods.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

/**
 * objEndpoint, studyEndpointId, mActivity and the send and index methods are inherited from
 * BaseInfraredStudyActivity. This class only fills in the hooks it overrides.
 */
public class HomeFloorStudyActivity extends BaseInfraredStudyActivity implements View.OnClickListener {

    @BindView(R.id.iv_floor_back)
    ImageView ivFloorBack;
    @BindView(R.id.tv_floor_title)
    TextView tvFloorTitle;
    @BindView(R.id.iv_floor_menu)
    ImageView ivFloorMenu;
    @BindView(R.id.tv_floor_hint)
    TextView tvFloorHint;
    @BindView(R.id.iv_floor_auto_icon)
    ImageView ivFloorAutoIcon;
    @BindView(R.id.iv_floor_hand_icon)
    ImageView ivFloorHandIcon;
    @BindView(R.id.iv_home_air_control_numLeft)
    ImageView ivHomeAirControlNumLeft;
    @BindView(R.id.iv_home_air_control_numRight)
    ImageView ivHomeAirControlNumRight;
    @BindView(R.id.ll_home_air_control_num)
    LinearLayout llHomeAirControlNum;
    @BindView(R.id.sb_floor_progress)
    SeekBar sbFloorProgress;
    @BindView(R.id.tv_floor_open)
    MyTextViewForScale tvFloorOpen;
    @BindView(R.id.tv_floor_mode)
    MyTextViewForScale tvFloorMode;
    @BindView(R.id.tv_floor_close)
    MyTextViewForScale tvFloorClose;
    @BindView(R.id.tv_floor_study)
    MyTextViewForScale tvFloorStudy;
    @BindView(R.id.tv_floor_cancel_study)
    TextView tvFloorCancelStudy;
    @BindView(R.id.tv_floor_control)
    MyTextViewForScale tvFloorControl;
    /**
     * 参数
     */
    private FloorHeatingArgs floorArgs;
    /**
     * The starting value 11 is below the minimum. initData always overwrites it, and any
     * refreshTemperature call clamps it to 16 first.
     */
    private int temperature = 11;
    // 0 = 自动, 1 = 手动
    private int mode;

    /**
     * Seek bar progress is the offset from this minimum. Progress 0 means 16, and progress 14
     * means the maximum of 30.
     */
    private static final int TEMPERATURE_MIN = 16;
    private static final int TEMPERATURE_MAX = 30;

    /**
     * A null context does nothing. The id travels under the "endpointId" extra.
     */
    public static void gotoHomeFloorStudyActivity(Context context, String endpointId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeFloorStudyActivity.class);
        intent.putExtra("endpointId", endpointId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_floor_study);
        loadView();
    }

    @Override
    protected void initStudyEndpointData() {
        // Looks up the infrared-address record of the same fid. With no record or an empty value,
        // studyEndpointId keeps whatever it held before.
        ObjEndpoint endpointForIraddres = SQLiteHelpers.getEndpointForIraddres(this, objEndpoint.getFid());
        if (endpointForIraddres != null && !TextUtils.isEmpty(endpointForIraddres.getValue())) {
            // The hex byte is read at offset 36 for values of 38 or more characters, and at offset
            // 4 otherwise. Two characters must exist after that offset, and they must be hex
            // digits, or substring or Integer.valueOf throws.
            int valueIndex = 4;
            if (endpointForIraddres.getValue().length() >= 38) {
                valueIndex = 36;
            } else {
                valueIndex = 4;
            }
            String subString = endpointForIraddres.getValue().substring(valueIndex, valueIndex + 2);
            // The two hex digits plus 601 become the item id. For example, "1A" gives 26 + 601 =
            // 627.
            int itemNumber = Integer.valueOf(subString, 16).intValue() + 601;
            String itemId = String.valueOf(itemNumber);
            studyEndpointId = EndpointId.create(ClassId.NetDevice, objEndpoint.getFid(), itemId).toString();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // If parsing fails, the defaults are off, 25 degrees and mode 0.
        floorArgs = FloorHeatingArgs.parse(objEndpoint.getValue());
        if (floorArgs == null) {
            floorArgs = new FloorHeatingArgs(false);
            floorArgs.setTemperature(25);
            floorArgs.setMode(0);
        }
        // The temperature and mode fields drive the UI. floorArgs receives the temperature only
        // when a drag ends, while mode changes are written at once.
        temperature = floorArgs.getTemperature();
        mode = floorArgs.getMode();
    }

    @Override
    protected void initViewData() {
        tvFloorTitle.setText(objEndpoint.getName());
        refreshAllView();
    }

    @Override
    protected void initOnClick() {
        ivFloorBack.setOnClickListener(this);
        // 开启
        tvFloorOpen.setOnClickListener(this);
        // 关闭
        tvFloorClose.setOnClickListener(this);
        // 模式选择
        tvFloorMode.setOnClickListener(this);
        // 学习
        tvFloorStudy.setOnClickListener(this);
        // 取消学习
        tvFloorCancelStudy.setOnClickListener(this);
        // 控制
        tvFloorControl.setOnClickListener(this);
        sbFloorProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Maps progress back to degrees. For example, progress 9 gives 9 + 16 = 25.
                temperature = progress + TEMPERATURE_MIN;
                // Any nonzero progress switches the device on. The full refresh runs only on the
                // off-to-on change, so the mode icons are redrawn once.
                if(progress > 0) {
                    if(!floorArgs.isTurnOn()){
                        floorArgs.setTurnOn(true);
                        refreshAllView();
                    } else {
                        refreshTemperature();
                    }
                } else {
                    // Progress 0 (16 degrees) redraws the digits without switching the device on.
                    refreshTemperature();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar commits the chosen temperature and forces the device on, even
                // at 16 degrees.
                floorArgs.setTurnOn(true);
                floorArgs.setTemperature(temperature);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_floor_back:
                finish();
                break;
            case R.id.tv_floor_open:
                // Open and close only act on a real state change, so repeated taps do not redraw
                // anything.
                if (!floorArgs.isTurnOn()) {
                    floorArgs.setTurnOn(true);
                    refreshAllView();
                }
                break;
            case R.id.tv_floor_mode:
                // The previous on state is saved so a full refresh runs when the mode tap also
                // switches the device on.
                boolean on = floorArgs.isTurnOn();
                if (!on) {
                    floorArgs.setTurnOn(true);
                }
                // Any value other than 0 flips to 0, so an unexpected mode becomes auto on the
                // first tap.
                mode = mode == 0 ? 1 : 0;
                floorArgs.setMode(mode);
                if (!on) {
                    refreshAllView();
                } else {
                    refreshMode();
                }
                break;
            case R.id.tv_floor_close:
                if (floorArgs.isTurnOn()) {
                    floorArgs.setTurnOn(false);
                    refreshAllView();
                }
                break;
            case R.id.tv_floor_study:
                // The index comes from floorArgs, so a temperature dragged but not yet released is
                // not included.
                sendStudyCmd(getFloorIndex(floorArgs));
                break;
            case R.id.tv_floor_cancel_study:
                stopStudy();
                break;
            case R.id.tv_floor_control:
                sendControlCmd(getFloorIndex(floorArgs));
                break;
        }
    }

    /**
     * 刷新所有数据到view上
     */
    private void refreshAllView() {
        refreshTemperature();
        refreshMode();
    }

    /**
     * 刷新温度数据到View上
     */
    private void refreshTemperature() {
        // Clamps to 16..30. This also keeps the digit drawables and the bar progress in range.
        if (temperature < TEMPERATURE_MIN) {
            temperature = TEMPERATURE_MIN;
        } else if (temperature > TEMPERATURE_MAX) {
            temperature = TEMPERATURE_MAX;
        }
        // The tens digit goes to the left image and the units digit to the right. For example, 25
        // gives 2 on the left and 5 on the right.
        int numright = temperature / 10;
        int numleft = temperature % 10;
        // On and off states use different drawable name prefixes for the same digits.
        if (floorArgs.isTurnOn()) {
            int righSource = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + numright);
            int leftSource = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + numleft);
            ivHomeAirControlNumLeft.setBackgroundResource(righSource);
            ivHomeAirControlNumRight.setBackgroundResource(leftSource);
        } else {
            int righSource = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + numright);
            int leftSource = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + numleft);
            ivHomeAirControlNumLeft.setBackgroundResource(righSource);
            ivHomeAirControlNumRight.setBackgroundResource(leftSource);
        }
        // Keeps the bar in step with the clamped value, for example 25 gives progress 9.
        sbFloorProgress.setProgress(temperature - TEMPERATURE_MIN);
    }

    /**
     * 刷新模式数据到View上
     */
    private void refreshMode() {
        // When off, both mode icons are shown unselected, whatever the mode.
        if (floorArgs.isTurnOn()) {
            if (mode == 0) {
                ivFloorAutoIcon.setSelected(true);
                ivFloorHandIcon.setSelected(false);
            } else if (mode == 1) {
                ivFloorAutoIcon.setSelected(false);
                ivFloorHandIcon.setSelected(true);
            } else {
                ivFloorAutoIcon.setSelected(true);
                ivFloorHandIcon.setSelected(false);
                // An out-of-range mode shows as auto and resets the field to 0, but floorArgs
                // keeps its old mode.
                mode = 0;
            }
        } else {
            ivFloorAutoIcon.setSelected(false);
            ivFloorHandIcon.setSelected(false);
        }
    }
}
