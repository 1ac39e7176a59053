/*
 * Remote-control screen for an infrared-controlled TV endpoint. The endpoint id and the caller tag
 * come from the launching intent, and the endpoint record is loaded from the local database for
 * its title. Each button sends one infrared code through MiLinkSuperApi and shows the button's
 * label as the status. Return value 0 counts as success; any other value shows a failure toast.
 * Open and close also switch an on/off flag that the other buttons check first. When the screen
 * was opened from "Scene" and at least one command succeeded, pressing back posts the last code as
 * a scene action before finishing.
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
import com.smarthome.mili.mihome.publics.utils.LogUtils;

public class HomeTVControl extends BaseActivity {

    @BindView(R.id.iv_tv_back)
    ImageView ivTvBack;
    @BindView(R.id.iv_tv_menu)
    ImageView ivTvMenu;
    @BindView(R.id.tv_tv_title)
    TextView tvTvTitle;
    @BindView(R.id.tv_tv_hint)
    TextView tvTvHint;
    @BindView(R.id.tv_tv_icon)
    ImageView tvTvIcon;
    @BindView(R.id.tv_tv_sts)
    TextView tvTvSts;
    @BindView(R.id.tv_tv_open)
    MyTextViewForScale tvTvOpen;
    @BindView(R.id.tv_tv_close)
    MyTextViewForScale tvTvClose;
    @BindView(R.id.tv_tv_av)
    MyTextViewForScale tvTvAv;
    @BindView(R.id.tv_tv_mute)
    MyTextViewForScale tvTvMute;
    @BindView(R.id.tv_tv_voluUp)
    MyTextViewForScale tvTvVoluUp;
    @BindView(R.id.tv_tv_voluDown)
    MyTextViewForScale tvTvVoluDown;
    @BindView(R.id.tv_tv_channelUp)
    MyTextViewForScale tvTvChannelUp;
    @BindView(R.id.tv_tv_channelDown)
    MyTextViewForScale tvTvChannelDown;
    @BindView(R.id.tv_tv_self)
    MyTextViewForScale tvTvSelf;

    /**
     * Endpoint record for the TV; it is reloaded from the database in initData, onResume and the
     * Scene branch of back, and the title and menu code read it without a null check.
     */
    private ObjEndpoint objTv = null;
    private String endpointId = "";
    /**
     * Assumed on until close succeeds, so every button works right after the screen opens; a
     * successful open sets it back to true.
     */
    private boolean isOpen = true;
    /**
     * Caller tag from the intent extra "from"; only the value "Scene" changes what back does, and
     * null is allowed.
     */
    private String from = "";
    /**
     * Last infrared code assigned by a button; -1 until one is pressed. Most buttons assign it
     * before the request is sent, so it keeps the code even when that request fails.
     */
    private int infrared=-1;
    /**
     * Becomes true after the first successful request and never turns false again; it gates the
     * scene post on back.
     */
    private boolean isOperation = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_tv_control);
        loadView();
    }

    @Override
    protected void initData() {
        // Both extras may be absent; getStringExtra then returns null, which overwrites the ""
        // defaults.
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");
        objTv = SQLiteHelpers.getEndpointOne(mContext,endpointId);
    }

    @Override
    protected void initViewData() {
        // objTv must already be loaded by initData at this point, otherwise getName() throws.
        tvTvTitle.setText(objTv.getName());
        refreshViewSts();

    }

    @Override
    protected void initOnClick() {
        ivTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back view is made unclickable at once, so a second tap cannot repeat the
                // scene post while the activity finishes.
                ivTvBack.setClickable(false);
                // The scene post only happens when the screen was opened with "Scene" and at least
                // one request returned 0; otherwise back just finishes.
                if (from!=null && from.equals("Scene") && isOperation){
                    // The progress dialog is given 3 * 1000 = 3000 ms.
                    showDoingDialog(getString(R.string.doingSubmit), 3 * 1000);
                    objTv = SQLiteHelpers.getEndpointOne(mContext,endpointId);
                    ActionObjEntityCtrl acObj = new ActionObjEntityCtrl();
                    acObj.setInfrared(infrared);
                    // The code is passed as its decimal text, for example 12 becomes "12"; if no
                    // button was pressed the check above has already skipped this branch.
                    String sts = ""+infrared;
                    SceneHelp.postEvenForSceneAction(objTv,acObj,sts);
                }
                finish();
            }
        });
        ivTvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu screen gets the endpoint's fid and keytype from objTv, so it depends on
                // the record loaded earlier.
                HomeControlMenuActivity.gotoHomeControlMenuActivity(HomeTVControl.this,objTv.getFid(),endpointId,objTv.getKeytype());
            }
        });

        tvTvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open sends its request before it stores the code, and unlike the other buttons
                // it is not gated on isOpen.
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, IRCode.TvCode.OPEN.getCode());
                // The button label is shown at once; if the request succeeds, refreshViewSts
                // replaces it with the standard open text and colour, and on failure the label
                // stays.
                tvTvSts.setText(tvTvOpen.getText());
                infrared = IRCode.TvCode.OPEN.getCode();
                LogUtils.d("电视控制--开", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.OPEN.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOpen = true;
                    isOperation = true;
                    refreshViewSts();
                }
            }
        });
        tvTvMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button except open and close does nothing while the TV is marked off, so
                // it sends no request and changes no status.
                if (!isOpen){
                    return;
                }
                tvTvSts.setText(tvTvMute.getText());
                infrared = IRCode.TvCode.MUTE.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--静音", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.MUTE.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOperation = true;
                }
            }
        });

        // Close is not gated on isOpen, so it can be sent again when the TV is already marked off.
        tvTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTvSts.setText(tvTvClose.getText());
                infrared = IRCode.TvCode.CLOSE.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--关闭", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.CLOSE.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    // Only a successful close marks the TV off; this disables the gated buttons
                    // until an open succeeds.
                    isOpen = false;
                    isOperation = true;
                    refreshViewSts();
                }
            }
        });

        tvTvVoluUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                    return;
                }
                tvTvSts.setText(tvTvVoluUp.getText());
                infrared = IRCode.TvCode.VOLUME_IN.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--音量加", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.VOLUME_IN.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOperation = true;
                }
            }
        });

        tvTvAv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                    return;
                }
                tvTvSts.setText(tvTvAv.getText());
                infrared = IRCode.TvCode.AV_TV.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--TV/AV", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.AV_TV.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOperation = true;
                }
            }
        });

        tvTvChannelUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                    return;
                }
                tvTvSts.setText(tvTvChannelUp.getText());
                infrared = IRCode.TvCode.CHANNEL_IN.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--频道加", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.CHANNEL_IN.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOperation = true;
                }
            }
        });

        tvTvVoluDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                    return;
                }
                tvTvSts.setText(tvTvVoluDown.getText());
                infrared = IRCode.TvCode.VOLUME_DE.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--音量减", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.VOLUME_DE.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOperation = true;
                }
            }
        });

        tvTvSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                    return;
                }
                tvTvSts.setText(tvTvSelf.getText());
                infrared = IRCode.TvCode.CUSTOM.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--自定义", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.CUSTOM.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOperation = true;
                }
            }
        });

        tvTvChannelDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                    return;
                }
                tvTvSts.setText(tvTvChannelDown.getText());
                infrared = IRCode.TvCode.CHANNEL_DE.getCode();
                int m = MiLinkSuperApi.requestInfraredControl(endpointId, infrared);
                LogUtils.d("电视控制--频道减", "m==" + m + "==endpointId==" + endpointId + "==getCode==" + IRCode.TvCode.CHANNEL_DE.getCode());
                if (m != 0) {
                    showToastB(R.string.failDoing);
                }else {
                    isOperation = true;
                }
            }
        });

    }

    /**
     * Draws the on/off state from isOpen alone: it sets the icon's selected state and shows the
     * open or close text in blue or grey. It overwrites whatever button label was shown in the
     * status view.
     */
    private void refreshViewSts() {
        tvTvIcon.setSelected(isOpen);
        if (isOpen){
            tvTvSts.setText(R.string.home_musicOpen);
            tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        }else {
            tvTvSts.setText(R.string.ml_close);
            tvTvSts.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is reloaded on every resume, so a name changed while this screen was hidden
        // appears in the title; this also runs on first show, after initData.
        objTv = SQLiteHelpers.getEndpointOne(mContext,endpointId);
        tvTvTitle.setText(objTv.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 2000 and RESULT_OK closes this screen too; any other result
        // is ignored.
        if (requestCode == HomeControlMenuActivity.DEVICE_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
