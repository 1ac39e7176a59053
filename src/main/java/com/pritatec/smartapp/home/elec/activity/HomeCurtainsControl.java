/*
 * Drives one curtain endpoint. initData loads the stored endpoint named by the "endpointId" extra,
 * parses its value into a status and shows it. The open, close and stop buttons send a command
 * through MiLinkSuperApi and update the display at once, without waiting for a reply. Status
 * pushes arriving on the event bus overwrite the display for the matching endpoint. When the
 * screen is opened with from equal to "Scene" and a button has been pressed, leaving it posts the
 * last status through SceneHelp as a scene action before finishing. The fields sts, mElec and
 * objCurtain are shared between these paths.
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
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCurtainsControl extends BaseActivity {

    @BindView(R.id.iv_curtain_back)
    ImageView ivCurtainBack;
    @BindView(R.id.tv_curtain_title)
    TextView tvCurtainTitle;
    @BindView(R.id.iv_curtain_menu)
    ImageView ivCurtainMenu;
    @BindView(R.id.tv_curtain_hint)
    TextView tvCurtainHint;
    @BindView(R.id.iv_curtain_icon)
    ImageView ivCurtainIcon;
    @BindView(R.id.tv_curtain_sts)
    TextView tvCurtainSts;
    @BindView(R.id.tv_curtain_open)
    MyTextViewForScale tvCurtainOpen;
    @BindView(R.id.tv_curtain_stop)
    MyTextViewForScale tvCurtainStop;
    @BindView(R.id.tv_curtain_close)
    MyTextViewForScale tvCurtainClose;

    private String endpointId = ""; //电器Id
    /**
     * Display code read by refreshViewForSts: 0 is closed, 255 is open and anything else is
     * stopped. The open and close buttons set it; stop does not.
     */
    private int sts;  //状态

    private ObjEndpoint objCurtain;
    private ElecStatus mElec;//电器状态

    /**
     * Compared with "Scene" in the back handler, which checks for null, so a missing extra just
     * finishes the screen.
     */
    private String from = "";// 控制来源--（设备、场景）
    /**
     * Set by any of the three control buttons and read only by the back handler, to decide whether
     * a scene action is posted.
     */
    private boolean isOperation = false;  // 是否操作了

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_curtains_control);
        loadView();
    }

    @Override
    protected void initData() {

        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");
        objCurtain = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        // If ElecStatus.parse returns null for the stored value, the code falls back to parsing
        // "0", so sts starts at 0 and the closed view is shown.
        if ((mElec = ElecStatus.parse(objCurtain.getValue())) == null) {
            mElec = ElecStatus.parse("0");
        }

        sts = mElec.getValue();
        refreshViewForSts(sts);
        LogUtils.d(TAG + "初始化数据", "sts=" + sts + "==endpointId==" + endpointId);
    }

    @Override
    protected void initViewData() {
        tvCurtainTitle.setText(objCurtain.getName());
    }

    @Override
    protected void initOnClick() {

        ivCurtainBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot post the scene action twice while the
                // screen is closing.
                ivCurtainBack.setClickable(false);

                if (from != null && from.equals("Scene") && isOperation) {
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    // Reloads the endpoint so the action carries the current stored record, not
                    // the one read at start.
                    objCurtain = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    ActionObjEntityCtrl objCtrl = new ActionObjEntityCtrl();
                    // Mode and status both come from sts, the last value set by open (255) or
                    // close (0); stop leaves it at its earlier value.
                    objCtrl.setMode(sts);
                    objCtrl.setmElec(ElecStatus.parse("" + sts));
                    SceneHelp.postEvenForSceneAction(objCurtain, objCtrl, "" + sts);
                }
                finish();
            }
        });

        tvCurtainOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Command 1 opens. The view switches to 255 right away, then the status text is
                // replaced with ml_open in place of open_sts.
                MiLinkSuperApi.requestCurtainControl(endpointId, 1);
                sts = 255;
                refreshViewForSts(sts);
                tvCurtainSts.setText(R.string.ml_open);
                isOperation = true;
            }
        });

        tvCurtainClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Command 2 closes. Setting sts to 0 shows the closed icon, and the text is then
                // replaced with ml_close.
                MiLinkSuperApi.requestCurtainControl(endpointId, 2);
                sts = 0;
                refreshViewForSts(sts);
                tvCurtainSts.setText(R.string.ml_close);
                isOperation = true;
            }
        });

        tvCurtainStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Command 3 stops. The value 3 reaches the default branch of refreshViewForSts and
                // shows the stop icon, but sts keeps its previous value.
                MiLinkSuperApi.requestCurtainControl(endpointId, 3);
                refreshViewForSts(3);
                tvCurtainSts.setText(R.string.home_musicStop);
                isOperation = true;
            }
        });
        ivCurtainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeControlMenuActivity.class);
                // The menu screen receives the parent device id from getFid along with the
                // endpoint id.
                intent.putExtra("deviceId", objCurtain.getFid());
                intent.putExtra("endpointId", endpointId);
                startActivity(intent);
            }
        });
    }

    /**
     * 根据状态刷新view
     *
     * @param sts
     */
    private void refreshViewForSts(int sts) {

        // Only 0 and 255 have their own branches. Every other value, including 3 from the stop
        // button or any other parsed value, shows the stopped icon, text and colour.
        switch (sts) {
            case 0:
                tvCurtainSts.setText(R.string.close_sts);
                ivCurtainIcon.setImageResource(R.drawable.icon_curtain_ctrol_close);
                tvCurtainSts.setTextColor(AppHolder.getColor(R.color.caaaaaa));
                break;
            case 255:
                tvCurtainSts.setText(R.string.open_sts);
                ivCurtainIcon.setImageResource(R.drawable.icon_curtain_ctrol_open);
                tvCurtainSts.setTextColor(AppHolder.getColor(R.color.c3fa9f5));
                break;
            default:
                tvCurtainSts.setText(R.string.stop_sts);
                ivCurtainIcon.setImageResource(R.drawable.icon_curtain_ctrol_stop);
                tvCurtainSts.setTextColor(AppHolder.getColor(R.color.cc1272d));
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored endpoint on every resume, so a name changed while this screen was
        // hidden is shown.
        objCurtain = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        tvCurtainTitle.setText(objCurtain.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        LogUtils.d("窗帘--订阅--", "arg1" + event.getArg1());
        // Each pushed status is matched only on the second "_"-separated part of its id. For
        // example, an id of "a_12_1" matches an endpointId of "b_12_0", because both give "12".
        for (EndpointStatus endpointStatus : event.getArg1()) {

            String key = endpointStatus.getId();
            String value = endpointStatus.getValue();
            String[] pKeys = key.split("_");
            String[] pbKeys = endpointId.split("_");
            // An id without "_" puts index 1 out of range; the empty catch swallows that and skips
            // the entry. A value for which parse returns null also leaves the display unchanged.
            try {
                if (pKeys[1].equals(pbKeys[1])) {
                    mElec = ElecStatus.parse(value);
                    if (mElec != null) {
                        sts = mElec.getValue();
                        refreshViewForSts(sts);
                        LogUtils.d(TAG + "窗帘--订阅--更新", "key==" + key + "==value==" + value + "==sts==" + sts);
                    }
                }
            } catch (Exception e) {

            }

        }
    }

}
