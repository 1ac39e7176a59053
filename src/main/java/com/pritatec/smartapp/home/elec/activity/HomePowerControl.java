/*
 * Shows and switches one power-socket endpoint named by the "endpointId" intent extra. initData
 * reads the endpoint from the local database and turns its stored value into isTurnOn, and
 * initViewData draws the title and state from those fields. Open and close send MiLinkSuperApi
 * switch requests, and only a return of 0 changes isTurnOn, sets isOperation and repaints.
 * Matching status events keep the state current. When opened with from equal to "Scene" and after
 * a successful switch, back posts the final state as a scene action, then closes.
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
 * 【情景模式】--电源插座控制界面
 */
public class HomePowerControl extends BaseActivity {

    @BindView(R.id.iv_power_back)
    ImageView ivPowerBack;
    @BindView(R.id.iv_power_menu)
    ImageView ivPowerMenu;
    @BindView(R.id.tv_power_title)
    TextView tvPowerTitle;
    @BindView(R.id.tv_power_icon)
    ImageView tvPowerIcon;
    @BindView(R.id.tv_power_stsTxt)
    TextView tvPowerStsTxt;
    @BindView(R.id.tv_power_open)
    MyTextViewForScale tvPowerOpen;
    @BindView(R.id.tv_power_hint)
    TextView tvPowerHint;
    @BindView(R.id.tv_power_close)
    MyTextViewForScale tvPowerClose;

    private String name="";

    private ObjEndpoint objPower = null;//电源
    private String endpointId = "";


    /**
     * State shown on screen and sent to the scene on back. Only initData, successful switch
     * requests and matching status events change it.
     */
    private boolean isTurnOn=false;
    private ElecStatus mElec;


    /**
     * Null when the "from" extra is absent; the back handler checks for null first.
     */
    private String from = "";
    /**
     * Stays false until a switch request succeeds, and gates posting the scene action on back.
     */
    private boolean isOperation=false;//是有改变状态 标识


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_power_control);
        loadView();
    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");

        objPower = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        name = objPower.getName();
        // When parse yields null, the code parses "0" instead, so the later isTurnOn call never
        // runs on a null status.
        mElec = ElecStatus.parse(objPower.getValue());
        if (mElec == null) {
            mElec = ElecStatus.parse("0");
        }
        isTurnOn = isBoolean(mElec.isTurnOn());

    }

    @Override
    protected void initViewData() {
        // Depends on name and isTurnOn from initData. The starting state uses codes 103/104 rather
        // than the 101/102 used by the buttons.
        tvPowerTitle.setText(name);
        if (isTurnOn) {
            refreshViewForSts(103);
        } else {
            refreshViewForSts(104);

        }
    }

    @Override
    protected void initOnClick() {

        ivPowerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off immediately so repeated taps cannot post the scene action more than
                // once before the activity finishes.
                ivPowerBack.setClickable(false);
                if (from != null && from.equals("Scene") && isOperation) {
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    // Fetched again so the action is built from the endpoint as stored at the
                    // moment of leaving.
                    objPower = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    //赋值
                    String sstr = "0";
                    // true becomes "1" and false stays "0". The string is passed to SceneHelp and
                    // also parsed into the action's ElecStatus.
                    if (isTurnOn) {
                        sstr = "1";
                    }
                    ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                    actionObjEntityCtrl.setOn(isTurnOn);
                    actionObjEntityCtrl.setmElec(ElecStatus.parse(sstr));

                    SceneHelp.postEvenForSceneAction(objPower,actionObjEntityCtrl,sstr);
                }

                // Finishes on every back tap, scene action or not.
                finish();//返回
            }
        });

        ivPowerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeControlMenuActivity.class);
                // The menu screen gets getFid of the loaded endpoint as "deviceId" plus this
                // endpoint id.
                intent.putExtra("deviceId", objPower.getFid());
                intent.putExtra("endpointId", endpointId);
                startActivity(intent);
            }
        });

        tvPowerOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any return other than 0 is treated as failure: state and isOperation stay as
                // they were and a toast is shown.
                int msts = MiLinkSuperApi.requestSwitchControl(endpointId, true);
                if (msts == 0) {
                    isTurnOn = true;
                    isOperation = true;
                    refreshViewForSts(101);
                } else {
                    showToastB(R.string.doingFail);
                }
            }
        });

        tvPowerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int msts = MiLinkSuperApi.requestSwitchControl(endpointId, false);
                if (msts == 0) {
                    isTurnOn = false;
                    isOperation = true;
                    refreshViewForSts(102);
                } else {
                    showToastB(R.string.doingFail);
                }

            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        // Code 503 finishes this screen. Everything else is handled only by the base-class call
        // above.
        if (msg.getCode() == 503) {
            finish();
        }
    }

    /**
     * Codes 103/101 select the icon with colour c3fa1ed, and 104/102 deselect it with caaaaaa.
     * 103/104 use open_sts/close_sts text, while 101/102 use ml_open/ml_close. Unknown codes
     * change nothing.
     */
    private void refreshViewForSts(int sts) {

        if (104 == sts) {
            tvPowerIcon.setSelected(false);
            tvPowerStsTxt.setText(R.string.close_sts);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        } else if (103 == sts) {
            tvPowerIcon.setSelected(true);
            tvPowerStsTxt.setText(R.string.open_sts);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        } else if (102 == sts) {
            tvPowerIcon.setSelected(false);
            tvPowerStsTxt.setText(R.string.ml_close);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        } else if (101 == sts) {
            tvPowerIcon.setSelected(true);
            tvPowerStsTxt.setText(R.string.ml_open);
            tvPowerStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        }


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the title reflects the stored name after returning from
        // another screen. Unlike the gas screen, the name field itself is not updated.
        objPower = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        tvPowerTitle.setText(objPower.getName());
    }



    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe msg) {
        super.onEventMainThread(msg);

        LogUtils.d("电源--订阅--", "arg1" + msg.getArg1());

        for ( EndpointStatus status : msg.getArg1()) {
            String subId = status.getId();
            String subValue = status.getValue();

            // Matching compares the second "_"-separated segment of both ids; for example, "a_7_2"
            // and "b_7" give "7" and "7" and match. An id lacking that segment throws inside the
            // try and is ignored.
            String[] statusIdParts = subId.split("_");
            String[] endpointIdParts = endpointId.split("_");
            try {
                if (statusIdParts[1].equals(endpointIdParts[1])) {
                    // If subValue does not parse, mElec becomes null while isTurnOn and the views
                    // keep their previous values.
                    mElec = ElecStatus.parse(subValue);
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
            }catch (Exception e){

            }


        }
    }


}
