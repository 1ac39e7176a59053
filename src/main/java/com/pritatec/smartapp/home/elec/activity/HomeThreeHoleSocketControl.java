/*
 * Shows one three-hole socket endpoint loaded from the local database and lets the user switch it
 * on or off through MiLinkSuperApi. Pushed status events keep the icon and status text in step
 * with the device. initData reads the endpoint id and the "from" extra, loads the endpoint, and
 * parses its stored value into ElecStatus. The on and off buttons change isTurnOn and isOperation
 * only when the control request returns 0. When the screen was opened from a scene, the back
 * button uses both flags to hand the chosen state back to the scene editor.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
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
 * Description:三孔插座控制，设备状态值为ElecStatus
 */
public class HomeThreeHoleSocketControl extends BaseActivity {
    /**
     * These fields are filled from the annotated ids by HomeThreeHoleSocketControl_ViewBinding and
     * reset to null on unbind, so they are only usable between those two points.
     */
    @BindView(R.id.iv_power_back)
    ImageView ivPowerBack;
    @BindView(R.id.tv_power_title)
    TextView tvPowerTitle;
    @BindView(R.id.iv_power_menu)
    ImageView ivPowerMenu;
    @BindView(R.id.tv_power_hint)
    TextView tvPowerHint;
    @BindView(R.id.tv_power_icon)
    ImageView tvPowerIcon;
    @BindView(R.id.tv_power_stsTxt)
    TextView tvPowerStsTxt;
    @BindView(R.id.tv_power_open)
    MyTextViewForScale tvPowerOpen;
    @BindView(R.id.tv_power_close)
    MyTextViewForScale tvPowerClose;
    /**
     * 设备名称
     */
    private String name = "";
    /**
     * 电源控制设备状态
     */
    private ElecStatus mElec;
    /**
     * 电源设备实体
     */
    private ObjEndpoint objPower = null;
    /**
     * 设备端点
     */
    private String endpointId = "";
    /**
     * true开
     */
    private boolean isTurnOn = false;
    /**
     * 场景传递过来的
     */
    private String from = "";
    /**
     * 记录用户是否是操作
     */
    private boolean isOperation = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_power_control);
        loadView();
    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");
        // getName and getValue are called on the result directly, so an endpoint must exist in the
        // database for the id passed in the intent.
        objPower = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        name = objPower.getName();
        //获取电源设备状态值
        mElec = ElecStatus.parse(objPower.getValue());
        // If the stored value cannot be parsed, the status parsed from "0" is used instead, so a
        // device with an unreadable value starts out shown as off.
        if (mElec == null) {
            mElec = ElecStatus.parse("0");
        }
        isTurnOn = isBoolean(mElec.isTurnOn());
    }

    @Override
    protected void initViewData() {
        tvPowerTitle.setText(name);
        tvPowerIcon.setImageResource(R.drawable.select_img_threehole_socket_control);
        //刷新UI界面状态
        if (isTurnOn) {
            refreshViewForSts(103);
        } else {
            refreshViewForSts(104);
        }
    }

    @Override
    protected void initOnClick() {
        //返回
        ivPowerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the back button first stops a second tap from posting the scene action
                // again while the submit dialog is showing.
                ivPowerBack.setClickable(false);
                // from can be null when the extra is absent. The state is returned only when the
                // screen was opened from "Scene" and at least one on/off command succeeded;
                // otherwise the screen just finishes.
                if(from !=null && from.equals("Scene") && isOperation){
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    objPower = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    //用户操作后发送指令到场景编辑界面
                    ActionObjEntityCtrl mAction = new ActionObjEntityCtrl();
                    // isTurnOn maps to status "1" or "0". For example, after a successful tap on
                    // open the status is "1", and that same string is both parsed into the
                    // action's ElecStatus and passed to postEvenForSceneAction.
                    String status = "0";
                    if (isTurnOn) {
                        status = "1";
                    }
                    mAction.setOn(isTurnOn);
                    mAction.setmElec(ElecStatus.parse(status));
                    //User did operation
                    SceneHelp.postEvenForSceneAction(objPower, mAction, status);
                }
                finish();
            }
        });
        //控制记录
        ivPowerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, HomeControlMenuActivity.class);
                // The endpoint's fid goes out as deviceId together with endpointId, so the menu
                // screen receives both the device and the endpoint.
                mIntent.putExtra("deviceId", objPower.getFid());
                mIntent.putExtra("endpointId", endpointId);
                startActivity(mIntent);
            }
        });
        //开
        tvPowerOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a return of 0 counts as success. On any other value the flags and the view
                // keep their previous state, and a toast is shown instead.
                int sts = MiLinkSuperApi.requestSwitchControl(endpointId, true);
                if (sts == 0) {
                    isTurnOn = true;
                    isOperation = true;
                    refreshViewForSts(101);
                } else {
                    showToastB(R.string.doingFail);
                }
            }
        });
        //关
        tvPowerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sts = MiLinkSuperApi.requestSwitchControl(endpointId, false);
                if (sts == 0) {
                    isTurnOn = false;
                    isOperation = true;
                    refreshViewForSts(102);

                } else {
                    showToastB(R.string.doingFail);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Event code 503 closes this screen; every other code is handled only by the base class.
        if (event.getCode() == 503) {
            finish();
        }
    }

    /**
     * 刷新UI展示：101开，102关，103已开，104已关
     */
    private void refreshViewForSts(int what) {
        if (104 == what) {
            tvPowerIcon.setSelected(false);
            tvPowerStsTxt.setText(R.string.close_sts);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        }else if (103 == what) {
            tvPowerIcon.setSelected(true);
            tvPowerStsTxt.setText(R.string.open_sts);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        } else if (102 == what) {
            tvPowerIcon.setSelected(false);
            tvPowerStsTxt.setText(R.string.ml_close);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        } else if (101 == what) {
            tvPowerIcon.setSelected(true);
            tvPowerStsTxt.setText(R.string.ml_open);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the endpoint on every resume refreshes the title with the name currently
        // stored in the database.
        objPower = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        tvPowerTitle.setText(objPower.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        LogUtils.d("电源--订阅--", "arg1" + event.getArg1());
        // Each EndpointStatus in the batch is checked against this endpoint by the second
        // underscore-separated part of its id. For example, "a_123_1" and "b_123_2" both yield
        // "123" and count as the same device.
        for (EndpointStatus esl : event.getArg1()) {
            String rt_eid = esl.getId();
            String rt_status = esl.getValue();
            String rt_eid_like[] = rt_eid.split("_");
            String current_eid_like[] = endpointId.split("_");
            // An id with no underscore makes index 1 out of range. The empty catch then skips that
            // entry, as it does any other exception, and the loop goes on to the next status.
            try {
                if (rt_eid_like[1].equals(current_eid_like[1])) {
                    //与现在设备相同
                    mElec = ElecStatus.parse(rt_status);
                    // When the pushed value does not parse, isTurnOn and the display stay as they
                    // were.
                    if (mElec != null) {
                        isTurnOn = isBoolean(mElec.isTurnOn());
                        if (isTurnOn) {
                            refreshViewForSts(103);
                        } else {
                            refreshViewForSts(104);
                        }
                        LogUtils.d("电源--订阅--更新", "==isTurnOn==" + isTurnOn);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
