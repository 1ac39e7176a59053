/*
 * Shows one infrared device endpoint and sends infrared codes for its open, close and six custom
 * keys through MiLinkSuperApi. The endpoint is loaded from the local database by the id passed in
 * the launching intent. The base-class hooks set the layout, read the intent extras, fill in the
 * title and status, and register this activity as the click listener for every button. onClick
 * maps each button to a custom code, shows that key's label as the status and sends the code. When
 * the screen is opened with from equal to "Scene", the back button can first post the last code as
 * a scene action and then close.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.enums.IRCode;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

/**
 * 描述：红外控制
 */
public class HomeRemoteControl extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_remote_back)
    ImageView ivRemoteBack;
    @BindView(R.id.iv_remote_menu)
    ImageView ivRemoteMenu;
    @BindView(R.id.tv_remote_title)
    TextView tvRemoteTitle;
    @BindView(R.id.tv_remote_hint)
    TextView tvRemoteHint;
    @BindView(R.id.tv_remote_icon)
    ImageView tvRemoteIcon;
    @BindView(R.id.tv_remote_sts)
    TextView tvRemoteSts;
    @BindView(R.id.tv_remote_open)
    MyTextViewForScale tvRemoteOpen;
    @BindView(R.id.tv_remote_close)
    MyTextViewForScale tvRemoteClose;
    @BindView(R.id.tv_remote_self1)
    MyTextViewForScale tvRemoteSelf1;
    @BindView(R.id.tv_remote_self2)
    MyTextViewForScale tvRemoteSelf2;
    @BindView(R.id.tv_remote_self3)
    MyTextViewForScale tvRemoteSelf3;
    @BindView(R.id.tv_remote_self4)
    MyTextViewForScale tvRemoteSelf4;
    @BindView(R.id.tv_remote_self5)
    MyTextViewForScale tvRemoteSelf5;
    @BindView(R.id.tv_remote_self6)
    MyTextViewForScale tvRemoteSelf6;
    /**
     * Controls both the status shown in initViewData and whether key presses in onClick go on to
     * send a code.
     */
    private boolean isOpen = true;
    /**
     * Read from the database in initData, and read again in onResume and before a scene action is
     * posted.
     */
    private ObjEndpoint objRemote = null;
    private String endpointId = "";
    private String from = "";
    /**
     * Last code set by a key press; stays -1 until a key has been pressed.
     */
    private int infrared = -1;
    /**
     * Set only when the SDK returns 0 for a key press; the back button posts a scene action only
     * while it is true.
     */
    private boolean isOperation = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_remote_control);
        loadView();
    }

    @Override
    protected void initData() {
        // Replaces the empty default with the intent extra, which is null if the extra was not
        // supplied.
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");
        objRemote = SQLiteHelpers.getEndpointOne(mContext, endpointId);
    }

    @Override
    protected void initViewData() {
        // Needs objRemote from initData, so initData must run before this method.
        tvRemoteTitle.setText(objRemote.getName());
        if (isOpen) {
            tvRemoteSts.setText(R.string.normal);
            tvRemoteSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        } else {
            tvRemoteSts.setText(R.string.exception);
            tvRemoteSts.setTextColor(AppHolder.getColor(com.horcrux.svg.R.color.red));
        }
        tvRemoteIcon.setSelected(isOpen);
    }

    @Override
    protected void initOnClick() {
        ivRemoteBack.setOnClickListener(this);
        ivRemoteMenu.setOnClickListener(this);
        tvRemoteOpen.setOnClickListener(this);
        tvRemoteClose.setOnClickListener(this);
        tvRemoteSelf1.setOnClickListener(this);
        tvRemoteSelf2.setOnClickListener(this);
        tvRemoteSelf3.setOnClickListener(this);
        tvRemoteSelf4.setOnClickListener(this);
        tvRemoteSelf5.setOnClickListener(this);
        tvRemoteSelf6.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // These defaults are used only if no case matches; each of the ten views that get this
        // listener has its own case.
        String remoteKey = "";
        int code = -1;
        switch (view.getId()) {
            case R.id.iv_remote_back:
                // Disabling the back button stops repeated taps from running this branch again
                // before the activity has finished.
                ivRemoteBack.setClickable(false);
                // The null check comes first because the "from" extra may be missing.
                if (from != null && from.equals("Scene")) {    //向场景返回数值
                    if (isOperation) {
                        showDoingDialog(getString(R.string.doingSubmit), 3000);
                        // Reloads the endpoint so that the scene action carries the record as it
                        // is stored now.
                        objRemote = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                        ActionObjEntityCtrl entity = new ActionObjEntityCtrl();
                        entity.setInfrared(infrared);
                        // The code goes both into the entity and as its decimal text; for example,
                        // -1 becomes "-1".
                        SceneHelp.postEvenForSceneAction(objRemote, entity, infrared + "");
                    }
                }
                // Returning here skips the sending code below, so the back button never sends an
                // infrared code.
                this.finish();
                return;
            case R.id.iv_remote_menu: //菜单
                // Opens the menu screen for this endpoint with its fid, id and key type; as with
                // back, the return skips sending.
                HomeControlMenuActivity.gotoHomeControlMenuActivity(HomeRemoteControl.this, objRemote.getFid(), endpointId , objRemote.getKeytype());
                return;
            case R.id.tv_remote_open:
                remoteKey = tvRemoteOpen.getText().toString();
                code = IRCode.CustomCode.OPEN.getCode();
                break;
            case R.id.tv_remote_close:
                remoteKey = tvRemoteClose.getText().toString();
                code = IRCode.CustomCode.CLOSE.getCode();
                break;
            // The six custom buttons map in order onto C_03 through C_08, so self1 sends C_03 and
            // self6 sends C_08.
            case R.id.tv_remote_self1:
                remoteKey = tvRemoteSelf1.getText().toString();
                code = IRCode.CustomCode.C_03.getCode();
                break;
            case R.id.tv_remote_self2:
                remoteKey = tvRemoteSelf2.getText().toString();
                code = IRCode.CustomCode.C_04.getCode();
                break;
            case R.id.tv_remote_self3:
                remoteKey = tvRemoteSelf3.getText().toString();
                code = IRCode.CustomCode.C_05.getCode();
                break;
            case R.id.tv_remote_self4:
                remoteKey = tvRemoteSelf4.getText().toString();
                code = IRCode.CustomCode.C_06.getCode();
                break;
            case R.id.tv_remote_self5:
                remoteKey = tvRemoteSelf5.getText().toString();
                code = IRCode.CustomCode.C_07.getCode();
                break;
            case R.id.tv_remote_self6:
                remoteKey = tvRemoteSelf6.getText().toString();
                code = IRCode.CustomCode.C_08.getCode();
                break;
        }
        // While isOpen is false, a key press changes nothing: the status text and infrared keep
        // their values and no code is sent.
        if (!isOpen) {
            return;
        }
        // The status line shows the label of the pressed button in place of the normal or
        // exception text.
        tvRemoteSts.setText(remoteKey);
        // Stored before sending, so infrared holds the last code tried even when the send fails.
        infrared = code;
        //SDK红外控制
        int sf = MiLinkSuperApi.requestInfraredControl(endpointId, code);
        if (sf != 0) {
            showToastB(R.string.failDoing);
        } else {
            isOperation = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the title follow changes stored for this endpoint while
        // the screen was hidden.
        objRemote = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        tvRemoteTitle.setText(objRemote.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 together with RESULT_OK closes this screen; every other result is
        // ignored.
        if (requestCode == HomeControlMenuActivity.DEVICE_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            this.finish();
        }
    }
}
