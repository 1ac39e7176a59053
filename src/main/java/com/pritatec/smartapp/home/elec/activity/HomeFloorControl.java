/*
 * Floor-heating control panel for a single endpoint. It parses the stored state string and shows
 * on/off, auto/manual mode and a 16–30 temperature as two digit images plus a SeekBar. Each change
 * is sent with MiLinkSuperApi.requestFloorHeatingControl. floorArgs holds the state that is sent,
 * and isTurnOn, mode and tem mirror it for drawing. Handlers change floorArgs first and roll it
 * back when the request returns non-zero, while pushed status events overwrite all four values and
 * redraw. When launched with "from" equal to "Scene", the back button also posts the edited state
 * as a scene action.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 控制面板--地暖
 */
public class HomeFloorControl extends BaseActivity {
    @BindView(R.id.iv_floor_back)
    ImageView ivFloorBack;
    @BindView(R.id.iv_floor_menu)
    ImageView ivFloorMenu;
    @BindView(R.id.tv_floor_title)
    TextView tvFloorTitle;
    @BindView(R.id.sb_floor_progress)
    SeekBar sbFloorProgress;
    @BindView(R.id.iv_floor_auto_icon)
    ImageView ivFloorAutoIcon;
    @BindView(R.id.iv_floor_hand_icon)
    ImageView ivFloorHandIcon;
    @BindView(R.id.tv_floor_hint)
    TextView tvFloorHint;
    @BindView(R.id.tv_floor_open)
    MyTextViewForScale tvFloorOpen;
    @BindView(R.id.tv_floor_close)
    MyTextViewForScale tvFloorClose;
    @BindView(R.id.tv_floor_mode)
    MyTextViewForScale tvFloorMode;
    @BindView(R.id.iv_home_air_control_numLeft)
    ImageView ivHomeAirControlNumLeft;//数字动画--左
    @BindView(R.id.iv_home_air_control_numRight)
    ImageView ivHomeAirControlNumRight;//数字动画--右
    @BindView(R.id.ll_home_air_control_num)
    LinearLayout llHomeAirControlNum;//数字动画--整体
    /**
     * Id passed by the caller; status events are matched against its second "_"-separated part.
     */
    private String endpointId = "";
    private ObjEndpoint objFloor = null;
    /**
     * State sent with every control request; replaced whenever an event with a parseable value
     * arrives.
     */
    private FloorHeatingArgs floorArgs;
    private boolean isTurnOn;
    /**
     * Displayed temperature, clamped to 16..30 by refreshViewTem; SeekBar progress is always tem
     * minus 16.
     */
    private int tem = 11;
    /**
     * 0 shows the auto icon and 1 the manual icon, per refreshViewMode.
     */
    private int mode;
    private String from = "";
    /**
     * Set by any control made on this page; the back button posts a scene action only when it is
     * true.
     */
    private boolean isOperation=false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_floor_control);
        loadView();
    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");
        objFloor = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        // An unparseable stored value falls back to 25 degrees and mode 0. isTurnOn is still false
        // at this point, so the fallback starts switched off.
        floorArgs = FloorHeatingArgs.parse(objFloor.getValue());
        if (floorArgs == null) {
            floorArgs = new FloorHeatingArgs(isTurnOn);
            floorArgs.setTemperature(25);
            floorArgs.setMode(0);
        }
        // Copied after the fallback so the drawing fields match what the next request will send.
        isTurnOn = floorArgs.isTurnOn();
        tem = floorArgs.getTemperature();
        mode = floorArgs.getMode();
    }

    @Override
    protected void initViewData() {
        tvFloorTitle.setText(objFloor.getName());
        refreshView();
    }

    @Override
    protected void initOnClick() {
        ivFloorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button keeps a second tap from posting the scene action twice
                // while the page closes.
                ivFloorBack.setClickable(false);

                if (from != null && from.equals("Scene") && isOperation) {
                    showDoingDialog(HomeFloorControl.this.getString(R.string.doingSubmit), 3000);
                    // Reloaded so the scene action uses the current row rather than the one read
                    // at start.
                    objFloor = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    ActionObjEntityCtrl ctrl = new ActionObjEntityCtrl();
                    ctrl.setFloor(floorArgs);
                    // For devtype 54 the action also carries the value of the infrared address
                    // endpoint under the same fid, when one exists.
                    if (objFloor.getDevtype().intValue() == 54) {
                        ObjEndpoint objControl = SQLiteHelpers.getEndpointForIraddres(mContext, objFloor.getFid());
                        if (objControl != null)
                            ctrl.setIraddr(objControl.getValue());
                    }
                    SceneHelp.postEvenForSceneAction(objFloor, ctrl,floorArgs.toHexValue());
                }
                finish();
            }
        });

        //菜单
        ivFloorMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeControlMenuActivity.gotoHomeControlMenuActivity(HomeFloorControl.this, objFloor.getFid(), endpointId, objFloor.getKeytype());
            }
        });

        sbFloorProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs when refreshViewTem calls setProgress, but only a user drag switches
                // the display on. Setting the same progress again does not fire the listener, so
                // the two calls do not loop.
                LogUtils.d("地暖--进度条--滑动", "==progress==" + progress + "==tem==" + tem);
                // Dragging above the minimum while off switches the display to on. Nothing is sent
                // until the drag ends.
                if (fromUser && progress > 0 && !isTurnOn) {
                    //开启
                    isTurnOn = true;
                    refreshViewMode();
                }
                // Progress 0..14 maps to 16..30; for example, progress 9 gives tem 25.
                tem = progress + 16;

                refreshViewTem();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A finished drag always sends the heater as on with the current tem and mode. It
                // marks the page as operated only when the request succeeds.
                int oldTem = floorArgs.getTemperature();
                boolean oldOn = floorArgs.isTurnOn();
                int oldMode = floorArgs.getMode();
                try {
                    floorArgs.setTemperature(tem);
                    floorArgs.setTurnOn(true);
                    floorArgs.setMode(mode);
                } catch (Exception e) {
                }
                int ret = MiLinkSuperApi.requestFloorHeatingControl(endpointId, floorArgs);
                if (ret != 0) {
                    floorArgs.setTemperature(oldTem);
                    floorArgs.setTurnOn(oldOn);
                    floorArgs.setMode(oldMode);
                    isTurnOn = oldOn;
                    tem = oldTem;
                    refreshViewSts();
                    showToastB(R.string.failDoing);
                } else {
                    isOperation=true;
                }

            }
        });

        tvFloorOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // floorArgs changes before the request. On success the drawing fields follow it; on
               // failure it is set back to the old isTurnOn, so later requests don't carry the
               // rejected state.
               floorArgs.setTurnOn(true);
                int ret = MiLinkSuperApi.requestFloorHeatingControl(endpointId, floorArgs);
                if (ret == 0) {
                    isTurnOn = true;
                    isOperation=true;
                    refreshViewSts();
                } else {
                    floorArgs.setTurnOn(isTurnOn);
                    showToastB(R.string.failDoing);
                }
            }
        });

        tvFloorClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Same pattern as the open button, with false.
               floorArgs.setTurnOn(false);
                int ret = MiLinkSuperApi.requestFloorHeatingControl(endpointId, floorArgs);
                if (ret == 0) {
                    isTurnOn = false;
                    isOperation=true;
                    refreshViewSts();
                } else {
                    floorArgs.setTurnOn(isTurnOn);
                    showToastB(R.string.failDoing);
                }
            }
        });

        tvFloorMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode changes only while the heater is on.
                if (!isTurnOn) return;
                // Flips between 0 and 1, and any other stored mode becomes 0.
                int m = mode == 0 ? 1 : 0;
                floorArgs.setMode(m);
                int ret = MiLinkSuperApi.requestFloorHeatingControl(endpointId, floorArgs);
                if (ret == 0) {
                    mode = m;
                    isOperation=true;
                    refreshViewMode();
                } else {
                    floorArgs.setMode(mode);
                    showToastB(R.string.failDoing);
                }
            }
        });

    }

    //刷新界面
    private void refreshView() {
        //刷入温度
        refreshViewTem();
        //刷入交互状态
        refreshViewMode();

    }

    //刷入交互状态
    private void refreshViewMode() {
        LogUtils.d(TAG + "控制模式", "mode=" + mode + "==isTurnOn==" + isTurnOn);
        // Both icons are cleared while off. When on, an unexpected mode shows auto and resets the
        // mode field to 0, but floorArgs keeps its own value.
        if (isTurnOn) {
            if (mode == 0) {
                //自动
                ivFloorAutoIcon.setSelected(true);
                ivFloorHandIcon.setSelected(false);
            } else if (mode == 1) {
                //手动
                ivFloorAutoIcon.setSelected(false);
                ivFloorHandIcon.setSelected(true);
            } else {
                //默认自动
                ivFloorAutoIcon.setSelected(true);
                ivFloorHandIcon.setSelected(false);
                mode = 0;
            }
        } else {
            //关闭
            ivFloorAutoIcon.setSelected(false);
            ivFloorHandIcon.setSelected(false);
        }
    }

    //刷入温度
    private void refreshViewTem() {
        LogUtils.d(TAG + "控制温度", "tem=" + tem + "==isTurnOn==" + isTurnOn);
        // The clamp keeps the digits and the SeekBar in range; for example, a stored 35 shows as
        // 30.
        if (tem < 16) tem = 16;
        else if (tem > 30) tem = 30;
        if (isTurnOn) {
            //打开
            int numLeft = tem / 10;
            int numRight = tem % 10;
            int resourceIdLeft = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + numLeft);
            int resourceIdRight = ResourcesUtils.getDrawableId(mActivity, "icon_air_control_num_" + numRight);
            ivHomeAirControlNumLeft.setBackgroundResource(resourceIdLeft);
            ivHomeAirControlNumRight.setBackgroundResource(resourceIdRight);
        } else {
            //关闭
            int numLeft = tem / 10;
            int numRight = tem % 10;
            int resourceIdLeft = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + numLeft);
            int resourceIdRight = ResourcesUtils.getDrawableId(mActivity, "icon_air_close_num_" + numRight);
            ivHomeAirControlNumLeft.setBackgroundResource(resourceIdLeft);
            ivHomeAirControlNumRight.setBackgroundResource(resourceIdRight);
        }
        // Runs in both states so the SeekBar always matches tem.
        sbFloorProgress.setProgress(tem - 16);
    }

    private void refreshViewSts() {
        refreshViewMode();
        refreshViewTem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read every time the page comes back to the front, so a name changed elsewhere shows
        // in the title.
        objFloor = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        tvFloorTitle.setText(objFloor.getName());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        LogUtils.d("地暖--订阅--", "arg1" + event.getArg1());
        // One event can carry many endpoints. A status matches when the second "_"-separated parts
        // of the ids are equal; for example, "x_abc" matches "y_abc_1". An id without "_" throws,
        // and the catch skips that entry.
        for (EndpointStatus endpointStatus : event.getArg1()) {
            String pointid = endpointStatus.getId();
            String value = endpointStatus.getValue();
            String[] strsthis = pointid.split("_");
            String[] strsendid = endpointId.split("_");
            try {
                if (strsthis[1].equals(strsendid[1])) {

                    // A parseable value replaces all state and redraws. An unparseable one only
                    // rebuilds floorArgs from the shown isTurnOn, tem and mode, leaving the
                    // screen unchanged.
                    floorArgs = FloorHeatingArgs.parse(value);
                    if (floorArgs != null) {
                        isTurnOn = floorArgs.isTurnOn();
                        mode = floorArgs.getMode();
                        tem = floorArgs.getTemperature();

                        refreshView();
                        LogUtils.d("地暖--订阅--更新", "tem" + tem + "==mode==" + mode + "==isTurnOn==" + isTurnOn);
                    } else {
                        LogUtils.d("地暖--订阅--更新", "===value==" + value + "==floorArgs==" + floorArgs);
                        floorArgs = new FloorHeatingArgs(isTurnOn);
                        floorArgs.setTemperature(tem);
                        floorArgs.setMode(mode);
                    }

                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for request code 2000 from a page launched from here also closes this
        // panel.
        if (requestCode == HomeControlMenuActivity.DEVICE_TYPE_REQUEST_CODE && resultCode == RESULT_OK) {
            this.finish();
        }
    }

}
