/*
 * Shows and switches one gas endpoint, identified by the "endpointId" intent extra. initData loads
 * the endpoint record from the local database and derives isTurnOn from its stored value, and
 * initViewData then paints the title and the state. The open and close buttons send switch
 * requests through MiLinkSuperApi and update isTurnOn and isOperation only when the request
 * returns 0. Status events for the same endpoint repaint the state as it changes. When launched
 * with from equal to "Scene" and after at least one successful switch, back posts the final on/off
 * state as a scene action before closing.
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
* 【情景模式】--煤气控制界面
 */
public class HomeGasControl extends BaseActivity {

    @BindView(R.id.iv_gas_back)
    ImageView ivGasBack;
    @BindView(R.id.iv_gas_menu)
    ImageView ivGasMenu;
    @BindView(R.id.tv_gas_title)
    TextView tvGasTitle;
    @BindView(R.id.tv_gas_icon)
    ImageView tvGasIcon;
    @BindView(R.id.tv_gas_stsTxt)
    TextView tvGasStsTxt;
    @BindView(R.id.tv_gas_open)
    MyTextViewForScale tvGasOpen;
    @BindView(R.id.tv_gas_hint)
    TextView tvGasHint;
    @BindView(R.id.tv_gas_close)
    MyTextViewForScale tvGasClose;

    private String name="";

    private ObjEndpoint objGas = null;//煤气端点类型
    private String endpointId = "";


    /**
     * Current on/off state on screen. It is written by initData, by successful button presses and
     * by matching status events, and the back handler reads it to build the scene action.
     */
    private boolean isTurnOn=false;
    private ElecStatus mElec;

    /**
     * Null when the intent carries no "from" extra, which is why the back handler null-checks it
     * before equals.
     */
    private String from = "";
    /**
     * Set only after a successful switch request. Opening and leaving the screen from a scene
     * without switching therefore posts no scene action.
     */
    private boolean isOperation=false;//是有改变状态 标识


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_gas_control);
        loadView();

    }

    @Override
    protected void initData() {
        // getStringExtra returns null for an absent extra. Neither value gets a default here.
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");

        objGas = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        name = objGas.getName();
        // If the stored value does not parse into an ElecStatus, the code parses "0" instead, so
        // isTurnOn is always derived from a non-null status at this point.
        mElec = ElecStatus.parse(objGas.getValue());
        if (mElec == null) {
            mElec = ElecStatus.parse("0");
        }
        isTurnOn = isBoolean(mElec.isTurnOn());

    }

    @Override
    protected void initViewData() {
        // Reads name and isTurnOn, so initData must already have run. The first paint uses codes
        // 103/104, while button presses use 101/102.
        tvGasTitle.setText(name);
        if (isTurnOn) {
            refreshViewForSts(103);
        } else {
            refreshViewForSts(104);

        }

    }

    @Override
    protected void initOnClick() {

        ivGasBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap during finishing cannot post the scene action
                // twice.
                ivGasBack.setClickable(false);
                if (from != null && from.equals("Scene") && isOperation) {
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    // Re-read so the posted action carries the endpoint record as currently stored
                    // in the database.
                    objGas = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    //赋值
                    String sstr = "0";
                    // The state becomes the string sent with the action: true gives "1" and false
                    // keeps "0". The same string is parsed into the action's ElecStatus.
                    if (isTurnOn) {
                        sstr = "1";
                    }
                    ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                    actionObjEntityCtrl.setOn(isTurnOn);
                    actionObjEntityCtrl.setmElec(ElecStatus.parse(sstr));

                    SceneHelp.postEvenForSceneAction(objGas,actionObjEntityCtrl,sstr);
                }

                // Runs whether or not a scene action was posted.
                finish();//返回
            }
        });

        ivGasMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeControlMenuActivity.class);
                // The menu screen receives the endpoint's getFid value as "deviceId" along with
                // the endpoint id.
                intent.putExtra("deviceId", objGas.getFid());
                intent.putExtra("endpointId", endpointId);
                startActivity(intent);
            }
        });

        tvGasOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a return of 0 counts as success. Any other value leaves isTurnOn and
                // isOperation unchanged and shows a failure toast.
                int msts=MiLinkSuperApi.requestSwitchControl(endpointId, true);
                if (msts == 0) {
                    isTurnOn = true;
                    isOperation = true;
                    refreshViewForSts(101);
                }else{
                    showToastB( R.string.doingFail);
                }
            }
        });

        tvGasClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int msts=MiLinkSuperApi.requestSwitchControl(endpointId, false);
                if (msts == 0) {
                    isTurnOn = false;
                    isOperation = true;
                    refreshViewForSts(102);
                }else{
                   showToastB( R.string.doingFail);
                }

            }
        });

    }


    /**
     * Maps a code to the icon's selected state and the status text and colour. Codes 103 and 101
     * select the icon with colour c3fa1ed, and 104 and 102 clear it with caaaaaa. 103/104 show
     * open_sts/close_sts, while 101/102 show ml_open/ml_close. Any other code leaves the views
     * untouched.
     */
    private void refreshViewForSts(int sts) {

        if (104 == sts) {
            tvGasIcon.setSelected(false);
            tvGasStsTxt.setText(R.string.close_sts);
            tvGasStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        } else if (103 == sts) {
            tvGasIcon.setSelected(true);
            tvGasStsTxt.setText(R.string.open_sts);
            tvGasStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        } else if (102 == sts) {
            tvGasIcon.setSelected(false);
            tvGasStsTxt.setText(R.string.ml_close);
            tvGasStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        } else if (101 == sts) {
            tvGasIcon.setSelected(true);
            tvGasStsTxt.setText(R.string.ml_open);
            tvGasStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the record each time the screen returns to the foreground, so a name stored
        // while another screen was on top shows in the title.
        objGas = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        name = objGas.getName();
        tvGasTitle.setText(name);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        // Code 503 closes this screen. Other codes get only the base-class handling called just
        // above.
        if (msg.getCode() == 503) {
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe msg) {
        super.onEventMainThread(msg);
        LogUtils.d("煤气--订阅--", "arg1" + msg.getArg1());

        // An entry matches when the second underscore-separated segment of its id equals that of
        // endpointId; for example, "x_12_1" and "y_12" both give "12". An id with fewer than two
        // segments throws inside the try, and that entry is skipped.
        for ( EndpointStatus status : msg.getArg1()) {

            String subId = status.getId();
            String subValue = status.getValue();
            String[] statusIdParts = subId.split("_");
            String[] endpointIdParts = endpointId.split("_");
            try {
                if (statusIdParts[1].equals(endpointIdParts[1])) {
                    // An unparseable value leaves isTurnOn and the views unchanged, but mElec is
                    // still overwritten with null.
                    mElec = ElecStatus.parse(subValue);
                    if (mElec != null) {
                        isTurnOn = isBoolean(mElec.isTurnOn());
                        if (isTurnOn) {
                            refreshViewForSts(103);
                        } else {
                            refreshViewForSts(104);
                        }
                        LogUtils.d("煤气--订阅--更新", "isTurnOn" + isTurnOn);
                    }
                }

            } catch (Exception e) {

            }


        }
    }
}
