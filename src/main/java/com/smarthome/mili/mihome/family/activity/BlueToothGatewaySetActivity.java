/*
 * Shows and edits the settings of one device, found in the local SQLite database by the "deviceId"
 * extra. The screen shows the device name and opens the rename, bound-device list, user list and
 * system settings screens. On every resume it registers with the HttpCallbackHelp singleton and
 * asks MiLinkSuperApi for the device's owners and user device info; the replies fill in the two
 * count labels. A rename goes through InputActivity and comes back in onActivityResult, which
 * sends requestModifyDevice. Only when onModifyDevice reports success is the new name shown, kept
 * in devName and written back to the local record.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.home.lock.activity.LockBundBlueToothList;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述：蓝牙网关设置界面
 */
public class BlueToothGatewaySetActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackUpDevice,
        HttpCallbackHelp.HttpCallbackQueryUserDevInfo, HttpCallbackHelp.HttpCallbackDeviceOwner {
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_blueDevSet_rename)
    TextView tvBlueDevSetRename;
    @BindView(R.id.ll_blueDevSet_rename)
    LinearLayout llBlueDevSetRename;
    @BindView(R.id.tv_blueDevSet_devList)
    TextView tvBlueDevSetDevList;
    @BindView(R.id.ll_blueDevSet_devList)
    LinearLayout llBlueDevSetDevList;
    @BindView(R.id.tv_blueDevSet_userList)
    TextView tvBlueDevSetUserList;
    @BindView(R.id.ll_blueDevSet_userList)
    LinearLayout llBlueDevSetUserList;
    @BindView(R.id.ll_blueDevSet_system)
    LinearLayout llBlueDevSetSystem;

    /**
     * Key for the local lookup, for every server request and for the child screens opened from
     * here.
     */
    private String deviceId;
    private String devName = "";
    /**
     * Holds the name that was submitted but not yet confirmed; onModifyDevice reads it back on
     * success, so it is set before the request is sent.
     */
    private String nameInput = "";
    /**
     * Local device record; stays null when the lookup in initData finds nothing.
     */
    private ObjNetDevice objNet;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_bluetooth_gateway_set);
        loadView();
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        objNet = SQLiteHelpers.getNetDeviceOne(mContext, deviceId);
        // When no record matches, a toast is shown and devName stays empty, so the rename label
        // shows empty text.
        if (objNet == null) {
            showToastB(R.string.initException);
            return;
        }
        devName = objNet.getName();
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.detial);
        tvBlueDevSetRename.setText(devName);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llBlueDevSetRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs five '&'-separated fields: title, button label, hint, "10008" and the
                // current name, e.g. "…&10008&Gateway". onActivityResult accepts only request code
                // 20007 and result code 10008, so these values must stay in step with its check.
                String data = getString(R.string.sceneModifyName) + "&" + getString(R.string.ml_save) + "&" +
                        getString(R.string.inputDeviceName) + "&10008&" + devName;
                goToActivity(InputActivity.class, "data", data, 20007);
            }
        });
        llBlueDevSetDevList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen takes the id under the key "fId", not "deviceId".
                goToActivity(LockBundBlueToothList.class, "fId", deviceId);
            }
        });
        llBlueDevSetUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(BluetoothGatewayUserList.class, "deviceId", deviceId);
            }
        });
        llBlueDevSetSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goToActivity overload takes its extras as a map.
                ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                map.put("deviceId", deviceId);
                goToActivity(HomeControlMenuSystemSetting.class, map);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering before the two requests lets their replies reach this screen. Repeating both
        // on every resume refreshes the counts after child screens change them, e.g. after a user
        // is removed in BluetoothGatewayUserList.
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDevInfo(this);
        HttpCallbackHelp.getInstance().registHttpCallbackDeviceOwner(this);
        MiLinkSuperApi.requestQueryDeviceOwner(deviceId);
        MiLinkSuperApi.requestQueryUserDevInfo(deviceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled or unrelated results and results without an Intent.
        if (requestCode == 20007 && resultCode == 10008 && data != null) {
            nameInput = data.getStringExtra("data");
            // The progress dialog stays up until onModifyDevice dismisses it, on both success and
            // error.
            showDoingDialog(getString(R.string.doingSubmit));
            LogUtils.d(TAG + "请求--修改设备名称", "deviceID=" + deviceId + "==nameInput==" + nameInput);
            MiLinkSuperApi.requestModifyDevice(deviceId, nameInput, "1");
        }
    }

    /**
     * On success the label, devName and the local record take the new name, so a later rename
     * opens with it. On error only the error message is shown and the old name stays.
     */
    @Override
    public void onModifyDevice(int errorCode) {
        LogUtils.d(TAG + "回调--修改设备名称", "");
        if (errorCode == 0) {
            tvBlueDevSetRename.setText(nameInput);
            devName = nameInput;
            if (objNet != null) {
                objNet.setName(devName);
                // Persisting here means initData reads the new name the next time this screen opens.
                SQLiteHelpers.insertOrUpdateNetDevice(mContext, objNet);
            }
        } else {
            getErrorMessage(errorCode);
        }
        dismissDoingDialog();
    }

    @Override
    public void onQueryUserDevInfo(int errorCode, UserDevInfoEntity userDevInfoEntity) {
        // Defaults to 0. The empty catch also covers a null entity or a null sub-device list, so
        // the label then reads "0" plus the suffix; with 3 sub-devices it reads "3" followed by
        // the lock_bound_bluetooth_num text.
        int subNum = 0;
        if (errorCode == 0) {
            try {
                subNum = userDevInfoEntity.getSubdev().size();
            } catch (Exception e) {
            }
        }
        tvBlueDevSetDevList.setText(subNum + getString(R.string.lock_bound_bluetooth_num));
    }

    /**
     * Required by the callback interface; this screen takes no action on it.
     */
    @Override
    public void onDeleteDevice(int errorCode) {
    }

    @Override
    public void onQueryDeviceOwner(int errorCode, ProductOwnerEntity productOwnerEntity) {
        // Same pattern as onQueryUserDevInfo: a count of 0 on error or missing data, otherwise the
        // size of the owner's user list.
        int userNum = 0;
        if (errorCode == 0) {
            try {
                userNum = productOwnerEntity.getUser().size();
            } catch (Exception e) {
            }
        }
        tvBlueDevSetUserList.setText(userNum + getString(R.string.lock_bound_bluetooth_people));
    }

    @Override
    public void onDeleteUserDevice(int errorCode) {
    }

    @Override
    public void onDeleteDeviceOwner(int errorCode) {
    }
}
