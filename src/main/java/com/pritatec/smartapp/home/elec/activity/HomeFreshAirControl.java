/*
 * Shows and controls one fresh-air endpoint. It loads the endpoint record by the intent's
 * endpointId and parses its value into a FreshAirArgs, and turnOn, mode and volume hold the last
 * state the device accepted. Each button tap changes airCtr and sends it through MiLinkSuperApi,
 * then either commits the new value to those fields or restores airCtr from them. Subscription
 * events replace airCtr with the reported state. Every path ends in the refresh methods, which
 * redraw the status text, the mode icons and the fan icon, and start or stop the 500 ms icon cycle
 * on mHandler. When the screen was opened from a scene and a command succeeded, leaving it posts
 * the edited state as a scene action.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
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

import java.util.List;

/**
 * 新风界面
 */

public class HomeFreshAirControl extends BaseActivity {
    /**
     * Runs the fan icon cycle on the main thread. refreshViewFl removes pending posts of r before
     * it decides whether to post again.
     */
    Handler mHandler = new Handler();
    // Cycles the fan icon through all speed levels while the volume is automatic
    Runnable r = new Runnable() {
        @Override
        public void run() {
            // num only grows, so num % 6 walks the six icons in order. For example, the first run
            // makes num 1 and shows breeze, and num 6 shows stop again.
            num++;
            switch (num % 6) {
                case 0:

                    ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_stop);
                    break;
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
                default:
                    break;
            }

            // Reposts itself, so the cycle goes on every 500 ms until refreshViewFl or onDestroy
            // calls removeCallbacks.
            mHandler.postDelayed(this, 500);
        }
    };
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
    private ObjEndpoint objFresh = null;
    private String endpointId = "";

    /**
     * Position 0 to 6 of the current volume in the tap cycle, derived from volume by
     * refreshViewFl; 0 is the automatic setting.
     */
    private int volumeNum = 0;
    private FreshAirArgs airCtr;
    private boolean turnOn;
    private int mode;
    /**
     * Raw out-volume code. Together with turnOn and mode it is the state that failed requests copy
     * back into airCtr.
     */
    private int volume;

    /**
     * Caller tag from the intent; the value "Scene" makes the back button submit a scene action.
     */
    private String from = "";
    private int num = 0;
    /**
     * Set when a command succeeds; together with from it decides whether leaving posts a scene
     * action.
     */
    private boolean isOperation = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_fresh_control);
        loadView();

    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");

        objFresh = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        airCtr = FreshAirArgs.parse(objFresh.getValue());
        // When the stored value does not parse, a default is built: power taken from turnOn, which
        // still has its default false here, mode 0 and both volumes 0.
        if (airCtr == null) {
            airCtr = new FreshAirArgs(turnOn);
            airCtr.setMode(0);
            airCtr.setOutVolume(0);
            airCtr.setInVolume(0);
        }
        // The local fields are seeded from airCtr so that the rollback paths in the click handlers
        // have a known previous state.
        turnOn = airCtr.isTurnOn();
        mode = airCtr.getMode();
        volume = airCtr.getOutVolume();


        LogUtils.d(TAG + "新风初始化数据", "turnOn==" + turnOn + "==mode==" + mode + "==volume==" + volume);
    }

    @Override
    protected void initViewData() {
        tvFreshTitle.setText(objFresh.getName());

        // true selects the status wording for reported state, not the wording for a just-sent
        // command.
        refreshView(true);
    }

    @Override
    protected void initOnClick() {
        ivFreshBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so that a second tap cannot post the scene action twice before finish
                // takes effect.
                ivFreshBack.setClickable(false);
                // Only a screen opened from a scene with a successful command posts the current
                // airCtr; otherwise the back button just closes the screen.
                if (from != null && from.equals("Scene") && isOperation) {
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    // Reloaded so the action is built from the stored record as it is now.
                    objFresh = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    ActionObjEntityCtrl actionObj = new ActionObjEntityCtrl();
                    actionObj.setFresh(airCtr);
                    // For device type 0x35 the value of the endpoint found by the same fid is
                    // added as iraddr. If no endpoint is found, the action is sent without it.
                    if (objFresh.getDevtype() == 0x35) {
                        ObjEndpoint irEndpoint = SQLiteHelpers.getEndpointForIraddres(mContext, objFresh.getFid());
                        if (irEndpoint != null) {
                            actionObj.setIraddr(irEndpoint.getValue());
                        }
                    }
                    SceneHelp.postEvenForSceneAction(objFresh, actionObj, airCtr.toHexValue());
                }
                finish();

            }
        });
        ivFreshMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeControlMenuActivity.gotoHomeControlMenuActivity(HomeFreshAirControl.this, objFresh.getFid(), endpointId, objFresh.getKeytype());
            }
        });

        tvFreshOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pattern shared by all command buttons: change airCtr first and send it. On a 0
                // result the new value is committed to the local field. Any other result copies
                // the old field back, so airCtr never keeps a state the device refused.
                airCtr.setTurnOn(true);
                if (MiLinkSuperApi.requestFreshAirControl(endpointId, airCtr) == 0) {
                    turnOn = true;
                    isOperation = true;
                    // false picks the command-result wording. refreshViewSts also redraws the fan
                    // icon and the mode icons for the new power state.
                    refreshViewSts(false);
                } else {
                    airCtr.setTurnOn(turnOn);
                    showToastB(R.string.failDoing);
                }
            }
        });
        tvFreshClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                airCtr.setTurnOn(false);
                if (MiLinkSuperApi.requestFreshAirControl(endpointId, airCtr) == 0) {
                    turnOn = false;
                    isOperation = true;
                    refreshViewSts(false);
                } else {
                    airCtr.setTurnOn(turnOn);
                    showToastB(R.string.failDoing);
                }

            }
        });
        tvFreshAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode and volume taps are ignored while the device is off, so while off only the
                // power buttons change airCtr.
                if (!turnOn) {
                    return;
                }

                airCtr.setMode(0);
                if (MiLinkSuperApi.requestFreshAirControl(endpointId, airCtr) == 0) {
                    mode = 0;
                    isOperation = true;
                    refreshViewMode();
                } else {
                    airCtr.setMode(mode);
                    showToastB(R.string.failDoing);
                }

            }
        });
        tvFreshHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!turnOn) {
                    return;
                }

                airCtr.setMode(1);
                if (MiLinkSuperApi.requestFreshAirControl(endpointId, airCtr) == 0) {
                    mode = 1;
                    isOperation = true;
                    refreshViewMode();
                } else {
                    airCtr.setMode(mode);
                    showToastB(R.string.failDoing);
                }

            }
        });
        tvFreshFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!turnOn) {
                    return;
                }
                // Advances one step through the seven entries of DevHelp.volumeArray and wraps
                // around: volumeNum 6 gives index 0, and volumeNum 2 gives 3.
                int ii = (volumeNum + 1) % 7;
                airCtr.setOutVolume(DevHelp.volumeArray[ii]);
                if (MiLinkSuperApi.requestFreshAirControl(endpointId, airCtr) == 0) {
                    // volumeNum is not changed here; refreshViewFl derives it again from the new
                    // volume.
                    volume = DevHelp.volumeArray[ii];
                    isOperation = true;
                    refreshViewFl();
                } else {
                    airCtr.setOutVolume(volume);
                    showToastB(R.string.failDoing);
                }

            }
        });
    }


    /**
     * refreshViewSts already calls the other two, so they run twice. refreshViewFl removes pending
     * callbacks first, so the repeat call does not start a second icon cycle.
     */
    private void refreshView(boolean show) {
        refreshViewSts(show);
        refreshViewFl();
        refreshViewMode();
    }


    private void refreshViewMode() {
        // While off, neither icon is selected whatever mode holds. While on, mode 0 selects
        // automatic and any other value selects manual.
        if (turnOn) {
            if (mode == 0) {
                //自动
                ivFreshAutoIcon.setSelected(true);
                ivFreshHandIcon.setSelected(false);
            } else {
                //手动
                ivFreshAutoIcon.setSelected(false);
                ivFreshHandIcon.setSelected(true);
            }
        } else {
            ivFreshAutoIcon.setSelected(false);
            ivFreshHandIcon.setSelected(false);
        }
    }

    private void refreshViewFl() {
        LogUtils.d(TAG + "控制风向", "volume=" + volume + "==volumeNum==" + volumeNum + "==turnOn==" + turnOn);

        // Cleared first so that at most one cycle chain is pending, and so that a change away from
        // volume 0 stops the cycling.
        if (r != null) {
            mHandler.removeCallbacks(r);
        }
        // When off, the stop icon shows whatever volume holds, and volumeNum keeps its previous
        // value.
        if (!turnOn) {
            ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_stop);
            return;
        }
        // 0x00 sets volumeNum to 0 and starts the icon cycle after 500 ms. 0x80 to 0x85 map to
        // volumeNum 1 to 6, each with a fixed icon; for example, 0x82 gives 3 and the low icon.
        switch (volume) {
            case 0x00:
                volumeNum = 0;
                mHandler.postDelayed(r, 500);
                break;
            case 0x80:
                volumeNum = 1;

                ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_stop);
                break;
            case 0x81:
                volumeNum = 2;

                ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_breeze);
                break;
            case 0x82:
                volumeNum = 3;
                ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_low);
                break;
            case 0x83:
                volumeNum = 4;
                ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_middle);
                break;
            case 0x84:
                volumeNum = 5;
                ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_high);
                break;
            case 0x85:
                volumeNum = 6;
                ivFreshFl.setBackgroundResource(R.drawable.icon_air_control_strong);
                break;
            // Any other code leaves volumeNum and the icon unchanged, so the next fan tap steps on
            // from the old position.
            default:

                break;
        }
    }

    /**
     * show true uses the status wording for the first draw and for subscription updates. false
     * uses the wording shown after a command sent from this screen. The colour depends only on
     * turnOn.
     */
    private void refreshViewSts(boolean show) {

        if (turnOn) {
            if (show) {
                tvFreshStsTxt.setText(R.string.open_sts);
            } else {
                tvFreshStsTxt.setText(R.string.home_musicOpen);
            }
            tvFreshStsTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));

        } else {
            if (show) {
                tvFreshStsTxt.setText(R.string.close_sts);
            } else {
                tvFreshStsTxt.setText(R.string.home_airClose);
            }
            tvFreshStsTxt.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        }

        refreshViewFl();
        refreshViewMode();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every return to the screen, so the title shows the stored name as it is now.
        objFresh = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        tvFreshTitle.setText(objFresh.getName());
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe msg) {
        super.onEventMainThread(msg);
        LogUtils.d("新风--订阅--", "arg1" + msg.getArg1());
        // Each reported status whose id has the same second underscore-separated part as
        // endpointId replaces the whole screen state. For example, ids "a_7" and "b_7_c" match on
        // "7".
        List<EndpointStatus> statusList = msg.getArg1();
        for (EndpointStatus rst : statusList) {
            String id = rst.getId();
            String value = rst.getValue();
            String[] statusIdParts = id.split("_");
            String[] endpointIdParts = endpointId.split("_");
            // An id or endpointId without an underscore makes statusIdParts[1] throw. The catch skips
            // that entry and the loop goes on.
            try {
                if (statusIdParts[1].equals(endpointIdParts[1])) {

                    FreshAirArgs fa = FreshAirArgs.parse(value);
                    // Values that fail to parse are ignored, so the last known state stays in
                    // place.
                    if (fa != null) {
                        airCtr = fa;
                        turnOn = airCtr.isTurnOn();
                        mode = airCtr.getMode();
                        volume = airCtr.getOutVolume();
                        // Reports overwrite the local fields directly, so a later failed command
                        // rolls back to the reported state.
                        refreshView(true);
                        LogUtils.d("新风--订阅--更新", "turnOn" + turnOn + "==mode==" + mode + "==volume==" + volume);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 returning RESULT_OK closes this screen as well; all other results are
        // ignored.
        switch (requestCode) {
            case HomeControlMenuActivity.DEVICE_TYPE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
