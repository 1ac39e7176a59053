/*
 * Final step after adding a sub-device: it shows a success notice, lets the user edit the device's
 * name and submits that name to the server. The device arrives serialized in an Intent bundle
 * built by open, and initViewData fills the title and the name field from it. Pressing the confirm
 * button sends a modify request, and the reply arrives through onModifyDevice. On code 0 that
 * method stores the new name locally, posts two EventBus messages, requests the device
 * subscription again and closes the screen.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import org.greenrobot.eventbus.EventBus;

public class Add433DevNameActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackUpDevice {

    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.img_addDveName_success)
    ImageView ivAddDveNameSuccess;
    @BindView(R.id.tv_addDveName_success)
    TextView tvAddDveNameSuccess;
    @BindView(R.id.edt_addDveName_name)
    EditText etAddDveNameName;
    @BindView(R.id.iv_addGwComplete_edit)
    ImageView ivAddGwCompleteEdit;
    @BindView(R.id.tv_addDveName_sure)
    TextView tvAddDveNameSure;

    private ObjSubDevice subDevice;

    /**
     * Callers must start the screen through this method, since initViewData reads the device back
     * using the same "bundle" and "subObj" keys.
     */
    public static void open(Activity activity, ObjSubDevice subDevice) {
        Intent intent = new Intent(activity, Add433DevNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subObj", subDevice);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_add433_dev_name);
        loadView();
    }

    @Override
    protected void initData() {
        showToastB(R.string.addDeviceSuccess);
        // Registering makes this activity receive onModifyDevice for the request sent from the
        // confirm button.
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
    }


    @Override
    protected void initViewData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        subDevice = (ObjSubDevice) bundle.getSerializable("subObj");
        titleNormalHint.setText("添加" + subDevice.getName());
        tvAddDveNameSuccess.setText(getString(R.string.addDeviceSecond_fplSuccess));

        etAddDveNameName.setText(subDevice.getName());
        // Puts the cursor after the existing name; for a name of length 4 the selection index is
        // 4.
        etAddDveNameName.setSelection(subDevice.getName().length());
    }

    @Override
    protected void initOnClick() {

    }



    @OnClick({R.id.title_backBack, R.id.tv_addDveName_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backBack:
                finish();
                break;
            case R.id.tv_addDveName_sure:
                showDoingDialog(mContext.getText(R.string.doingSubmit).toString(), true);
                // The edited text is sent as typed; the name on subDevice is not changed until the
                // server replies.
                MiLinkSuperApi.requestModifyDevice(subDevice.getDevid(), etAddDveNameName.getText().toString(), "");
                break;
        }
    }


    @Override
    public void onModifyDevice(int code) {
        dismissDoingDialog();
        // Any non-zero code only closes the progress dialog, leaving the screen open with the
        // typed name so the user can try again.
        if (code == 0) {
            subDevice.setName(etAddDveNameName.getText().toString());
            // The object is updated before it is saved, so the stored copy carries the new name.
            SQLiteHelpers.insertOrUpdateSubDevice(mContext, subDevice);

            EventBus.getDefault().post(new EventMessage("房屋刷新网络请求后", 607));
            EventBus.getDefault().post(new EventMessage("添加设备成功", 707));
            MiLinkSuperApi.requestSubscribeDevice();
            finish();
        }
    }

    @Override
    public void onDeleteDevice(int code) {

    }

    @Override
    public void onDeleteUserDevice(int code) {

    }


}
