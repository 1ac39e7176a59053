/*
 * Shows one light endpoint and lets the user switch it or set its level, sending commands through
 * MiLinkSuperApi and redrawing from device status events. initData loads the endpoint from SQLite
 * using the "endpointId" extra and derives the type, the on/off state and a 0–100 level.
 * initViewData then lays out either the switch view or the slider view and paints the current
 * state. The slider, open and close handlers update isTurnOn, adjustNum and isOperation. The back
 * handler reads these fields to post a scene action when the screen was opened with from "Scene".
 * Status events for this endpoint overwrite the same fields and repaint through refreshViewForSts.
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
import com.pritatec.milink.thing.entities.LightCtrlArgs;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 描述:家庭打开调节灯
 * @PackageName com.pritatec.smartapp.home.elec.activity
 */
public class HomeAdjustLight extends BaseActivity {
    @BindView(R.id.tv_home_adjust_light_hint)
    TextView tvHomeAdjustLightHint;
    @BindView(R.id.tv_home_adjust_light_icon)
    ImageView tvHomeAdjustLightIcon;
    @BindView(R.id.tv_home_adjust_light_num)
    TextView tvHomeAdjustLightNum;
    @BindView(R.id.tv_home_adjust_light_progress)
    SeekBar tvHomeAdjustLightProgress;
    @BindView(R.id.tv_home_adjust_light_open)
    MyTextViewForScale tvHomeAdjustLightOpen;
    @BindView(R.id.tv_home_adjust_light_close)
    MyTextViewForScale tvHomeAdjustLightClose;
    @BindView(R.id.iv_home_adjust_light_back)
    ImageView ivHomeAdjustLightBack;
    @BindView(R.id.tv_home_adjust_light_title)
    TextView tvHomeAdjustLightTitle;
    @BindView(R.id.iv_home_adjust_light_menu)
    ImageView ivHomeAdjustLightMenu;
    @BindView(R.id.ll_home_adjust_lightTxt)
    LinearLayout llHomeAdjustLightTxt;
    @BindView(R.id.tv_home_adjust_lightStsTxt)
    TextView tvHomeAdjustLightStsTxt;
    @BindView(R.id.ll_home_adjust_lightSts)
    LinearLayout llHomeAdjustLightSts;

    /**
     * Default title, replaced by the stored endpoint name in initData and again in every onResume.
     */
    private String name = "Light";
    private ObjEndpoint objLight = null;
    private String endpointId = "";
    private String from = "";
    private ElecStatus mElec;
    /**
     * Slider level on a 0–100 scale. After a drag it is rounded down to a multiple of 10, and
     * refreshViewForSts with code 104 resets it to 0.
     */
    private int adjustNum = 10;
    /**
     * True when the endpoint's devtype is 20. In that case the light is driven as a plain on/off
     * switch with the slider hidden; otherwise it is driven as a dimmer with the slider shown.
     */
    private boolean type = true;
    /**
     * Last known power state. It is set from parsed status, from successful open and close
     * requests, and as a side effect of getLightForPro.
     */
    private boolean isTurnOn = false;
    private boolean isOperation = false;//是用户是否操作过。用于修改场景用

    //初始化界面
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_adjust_light);
        loadView();
    }

    //初始化数据
    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");
        // A missing endpoint only shows a toast. The fields keep their defaults, and the later
        // setup steps still run on them.
        objLight = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        if (objLight == null) {
            showToastB(getString(R.string.lodingFail));
            return;
        }
        type = objLight.getDevtype() == 20;
        name = objLight.getName();
        // Falls back to parsing "0" so that mElec is non-null for the level and power reads below.
        mElec = ElecStatus.parse(objLight.getValue());
        if (mElec == null) {
            mElec = ElecStatus.parse("0");
        }
        adjustNum = DevHelp.getProForLight(mElec.getValue());
        isTurnOn = isBoolean(mElec.isTurnOn());
        LogUtils.d(TAG + "方法--初始化数据", "isTurnOn=" + isTurnOn
                + "==adjustNum==" + adjustNum
                + "==type==" + type
                + "==endpointId==" + endpointId
        );
    }

    //初始化界面数据
    @Override
    protected void initViewData() {
        tvHomeAdjustLightTitle.setText(name);
        if (type) {
            tvHomeAdjustLightHint.setText(R.string.lightStsNow);
            tvHomeAdjustLightIcon.setImageResource(R.drawable.select_img_home_light_big_control);
        } else {
            tvHomeAdjustLightHint.setText(R.string.home_lightNow);
            tvHomeAdjustLightIcon.setImageResource(R.drawable.select_img_home_light_big_adjust);
            tvHomeAdjustLightProgress.setProgress(adjustNum);
            tvHomeAdjustLightNum.setText("" + adjustNum);
        }
        showViewForType();
        // The first paint uses codes 103 and 104, which show the status strings rather than the
        // open and close strings used after a user action. Code 104 also hides the level text and
        // sets adjustNum to 0.
        if (isTurnOn) {
            refreshViewForSts(103, adjustNum);
        } else {
            refreshViewForSts(104, adjustNum);
        }
    }


    //点击事件
    @Override
    protected void initOnClick() {
        tvHomeAdjustLightProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Fires for every step during a drag and for programmatic setProgress calls, so it
                // only updates the display and sends no command.
                setViewRefresh(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int n = seekBar.getProgress();
                // Integer division floors the level to tens; for example, a release at 57 gives
                // 50.
                adjustNum = n / 10 * 10;
                tvHomeAdjustLightNum.setText("" + adjustNum);
                isOperation = true;
                // The two ends of the slider send fixed LightCtrlArgs commands, and any value in
                // between is sent as a level.
                if (n == 100) {
                    LightCtrlArgs lightCtrlArgs = new LightCtrlArgs((byte) 0x09);//调亮
                    MiLinkSuperApi.requestLightControl(endpointId, lightCtrlArgs);
                } else if (n == 0) {
                    LightCtrlArgs lightCtrlArgs = new LightCtrlArgs((byte) 0x0A);//调暗
                    MiLinkSuperApi.requestLightControl(endpointId, lightCtrlArgs);
                } else {
                    // Maps tens onto steps of 3; for example, 50 gives 5*3 = 15, the same value
                    // getLightForPro returns for 50. A release at 1–9 gives adjustNum 0 and sends
                    // 0.
                    int newN = adjustNum / 10 * 3;
                    MiLinkSuperApi.requestLightControl(endpointId, newN);
                }
                LogUtils.d(TAG + "灯光--滑动--结束", "n==" + n);
            }
        });
        //返回
        ivHomeAdjustLightBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivHomeAdjustLightBack.setClickable(false);//防止多次点击
                if (from != null && from.equals("Scene") && isOperation) {//修改场景用
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    // Reloads the endpoint so the posted scene action carries the currently stored
                    // record.
                    objLight = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    String elecStatus;
                    ActionObjEntityCtrl actionObj = new ActionObjEntityCtrl();
                    if (type) {
                        actionObj.setOn(isTurnOn);
                        if (isTurnOn) {
                            elecStatus = "0";
                        } else {
                            elecStatus = "1";
                        }
                    } else {
                        // A dimmer at level 0 that is still marked on is saved at brightness 32.
                        // Otherwise the level is mapped through getLightForPro; for example, 70
                        // gives 21.
                        if (adjustNum == 0 && isTurnOn) {
                            actionObj.setBrightness(32);
                            elecStatus = "32";
                        } else {
                            int pro = getLightForPro(adjustNum);
                            actionObj.setBrightness(pro);
                            elecStatus = pro + "";
                        }
                    }
                    actionObj.setmElec(ElecStatus.parse(elecStatus));
                    SceneHelp.postEvenForSceneAction(objLight, actionObj, elecStatus);
                }
                // The screen closes whether or not a scene action was posted.
                finish();
            }
        });
        //打开
        tvHomeAdjustLightOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ret;
                if (type) {
                    ret = MiLinkSuperApi.requestSwitchControl(endpointId, true);
                } else {
                    if (isTurnOn) {//已经打开，不处理
                        return;
                    }
                    LightCtrlArgs lightCtrlArgs = new LightCtrlArgs((byte) 0x09);//灯全开
                    ret = MiLinkSuperApi.requestLightControl(endpointId, lightCtrlArgs);
                }
                // A return of 0 counts as success, and only then are the local state and the
                // display changed.
                if (ret == 0) {
                    isTurnOn = true;
                    isOperation = true;
                    refreshViewForSts(101, adjustNum);
                } else {
                    showToastB(R.string.openFail);
                }
                LogUtils.d(TAG + "灯光打开", "type=" + type
                        + "==m==" + ret
                        + "==endpointId==" + endpointId
                        + "==adjustNum==" + adjustNum);

            }
        });
        //关闭
        tvHomeAdjustLightClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ret = -1;
                if (type) {
                    ret = MiLinkSuperApi.requestSwitchControl(endpointId, false);
                } else {
                    if (!isTurnOn) {//已经关闭不处理
                        return;
                    }
                    LightCtrlArgs lightCtrlArgs = new LightCtrlArgs((byte) 0x0A);//灯全关(0x0a)
                    ret = MiLinkSuperApi.requestLightControl(endpointId, lightCtrlArgs);
                }
                if (ret == 0) {
                    isTurnOn = false;
                    isOperation = true;
                    // Close always repaints with level 0, which also moves a dimmer's slider and
                    // number to 0.
                    refreshViewForSts(102, 0);
                } else {
                    showToastB(R.string.doingFail);
                }
                LogUtils.d(TAG + "灯光关闭", "type=" + type
                        + "==m==" + ret
                        + "==endpointId==" + endpointId
                        + "==adjustNum==" + adjustNum);

            }
        });
        //菜单
        ivHomeAdjustLightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (objLight == null) {
                    showToastB(getString(R.string.lodingFail));
                    return;
                }
                Intent intent = new Intent(mContext, HomeControlMenuActivity.class);
                // The menu activity receives both the device id from the stored endpoint and this
                // endpoint id.
                intent.putExtra("deviceId", objLight.getFid());
                intent.putExtra("endpointId", endpointId);
                startActivity(intent);
            }
        });
    }

    //生命周期
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the database so that a rename made in the menu activity shows in the title
        // on return.
        objLight = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        if (objLight == null) {
            return;
        }
        name = objLight.getName();
        tvHomeAdjustLightTitle.setText(name);
    }

    /**
     * Runs on every progress change and first shows the level layout. Below 10 it switches to the
     * off display through code 102, which hides that layout again. The number is rewritten only at
     * exact multiples of 10, so 35 leaves the previous text in place.
     */
    private void setViewRefresh(int n) {
        llHomeAdjustLightSts.setVisibility(View.GONE);
        llHomeAdjustLightTxt.setVisibility(View.VISIBLE);
        if (n < 10) {
            refreshViewForSts(102, n);
        } else if (n == 100) {
            tvHomeAdjustLightNum.setText("100");
        } else {
            if (n % 10 == 0) {
                tvHomeAdjustLightNum.setText("" + n);
            }
        }
        // Keeps the icon's selected state in step with whether the level is at least 10, calling
        // setSelected only when the state actually changes.
        if (n >= 10 && !tvHomeAdjustLightIcon.isSelected()) {
            tvHomeAdjustLightIcon.setSelected(true);
        } else if (n < 10 && tvHomeAdjustLightIcon.isSelected()) {
            tvHomeAdjustLightIcon.setSelected(false);
        }
    }

    //刷新显示状态
    private void refreshViewForSts(int n, int proce) {
        // Maps a state code to the status text, colour and icon selection. Codes 101 and 103 give
        // the on look; codes 102 and 104 give the off look and show the status layout; any other
        // code gives only the off text and colour.
        int colorRes;
        int txt;
        boolean isOn;
        switch (n) {
            case 101:
                txt = R.string.ml_open;
                colorRes = R.color.cf18d1e;
                isOn = true;
                break;
            case 102:
                txt = R.string.ml_close;
                colorRes = R.color.caaaaaa;
                isOn = false;
                llHomeAdjustLightSts.setVisibility(View.VISIBLE);
                llHomeAdjustLightTxt.setVisibility(View.GONE);
                break;
            case 103:
                txt = R.string.open_sts;
                colorRes = R.color.cf18d1e;
                isOn = true;
                break;
            case 104:
                adjustNum = 0;
                txt = R.string.close_sts;
                colorRes = R.color.caaaaaa;
                isOn = false;
                llHomeAdjustLightSts.setVisibility(View.VISIBLE);
                llHomeAdjustLightTxt.setVisibility(View.GONE);
                break;
            default:
                txt = R.string.close_sts;
                colorRes = R.color.caaaaaa;
                isOn = false;
                break;
        }
        tvHomeAdjustLightIcon.setSelected(isOn);
        tvHomeAdjustLightStsTxt.setTextColor(AppHolder.getColor(colorRes));
        tvHomeAdjustLightStsTxt.setText(txt);
        // The slider and the number follow proce only for dimmers, and only when proce is not -1.
        if (proce != -1 && !type) {
            tvHomeAdjustLightProgress.setProgress(proce);
            tvHomeAdjustLightNum.setText("" + proce);
        }
    }

    /**
     * Switch-type lights show the status layout and make the slider INVISIBLE, so it still takes
     * up its space. Dimmers show the level layout and the slider.
     */
    private void showViewForType() {
        if (type) {
            llHomeAdjustLightSts.setVisibility(View.VISIBLE);
            llHomeAdjustLightTxt.setVisibility(View.GONE);
            tvHomeAdjustLightProgress.setVisibility(View.INVISIBLE);
        } else {
            llHomeAdjustLightSts.setVisibility(View.GONE);
            llHomeAdjustLightTxt.setVisibility(View.VISIBLE);
            tvHomeAdjustLightProgress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Converts a 0–100 level into brightness steps of 3 per ten, topping out at 32 for exactly
     * 100; for example, 95 gives 27. It also sets isTurnOn to true for 100 and to false below 10,
     * so calling it changes state.
     */
    private int getLightForPro(int proce) {
        if (proce == 100) {
            isTurnOn = true;
            return 32;
        } else if (proce >= 90) {
            return 27;
        } else if (proce >= 80) {
            return 24;
        } else if (proce >= 70) {
            return 21;
        } else if (proce >= 60) {
            return 18;
        } else if (proce >= 50) {
            return 15;
        } else if (proce >= 40) {
            return 12;
        } else if (proce >= 30) {
            return 9;
        } else if (proce >= 20) {
            return 6;
        } else if (proce >= 10) {
            return 3;
        } else {
            isTurnOn = false;
            return 0;
        }
    }

    // 重写 订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        // Each status ID is matched to endpointId by its second "_"-separated segment. An ID with
        // no "_" throws inside the try, and that status is skipped.
        for (EndpointStatus status : event.getArg1()) {
            final String ID = status.getId();
            final String VALUE = status.getValue();
            String ids[] = ID.split("_");
            String id[] = endpointId.split("_");
            try {
                if (ids[1].equals(id[1])) {
                    mElec = ElecStatus.parse(VALUE);
                    if (mElec == null) {
                        continue;
                    }
                    isTurnOn = isBoolean(mElec.isTurnOn());
                    // pnum is the level derived from the reported value. It is passed to
                    // refreshViewForSts so that a dimmer's slider follows the device.
                    int pnum = DevHelp.getProForLight(mElec.getValue());
                    if (!type) {
                        adjustNum = pnum;
                    }
                    if (isTurnOn) {
                        refreshViewForSts(103, pnum);
                    } else {
                        refreshViewForSts(104, pnum);
                    }
                    LogUtils.d("灯光--订阅--更新", "isTurnOn==" + isTurnOn + "==mElec.getValue()==" + mElec.getValue());
                }
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Code 503 closes the screen; every other code only reaches the base class handler.
        if (event.getCode() == 503) {
            finish();
        }
    }
}
