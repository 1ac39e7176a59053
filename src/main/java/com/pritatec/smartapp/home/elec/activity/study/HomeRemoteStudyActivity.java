/*
 * Lets the user pick one remote key and then study or send it. Open, close and six custom buttons
 * each store an IRCode.CustomCode value in the inherited curInfraredIndex and show their own label
 * as status. The study and control buttons pass that selection to sendStudyCmd or sendControlCmd.
 * No other state is kept, so the last key pressed decides what is used. studyEndpointId is simply
 * the endpoint's device id.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.thing.enums.IRCode;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeRemoteStudyActivity extends BaseInfraredStudyActivity implements View.OnClickListener {

    @BindView(R.id.iv_remote_back)
    ImageView ivRemoteBack;
    @BindView(R.id.tv_remote_title)
    TextView tvRemoteTitle;
    @BindView(R.id.iv_remote_menu)
    ImageView ivRemoteMenu;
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
    @BindView(R.id.tv_remote_study)
    MyTextViewForScale tvRemoteStudy;
    @BindView(R.id.tv_remote_cancel_study)
    TextView tvRemoteCancelStudy;
    @BindView(R.id.tv_remote_control)
    MyTextViewForScale tvRemoteControl;

    /**
     * A null context makes this a no-op; the id travels under the "endpointId" extra unchanged.
     */
    public static void gotoHomeRemoteControlStudy(Context mContext, String endpointId) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, HomeRemoteStudyActivity.class);
        intent.putExtra("endpointId", endpointId);
        mContext.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_remote_control_study);
        loadView();
    }

    @Override
    protected void initStudyEndpointData() {
        // Overwrites studyEndpointId with objEndpoint's device id directly, with no lookup or
        // derivation.
        studyEndpointId=objEndpoint.getDevid();
    }

    @Override
    protected void initViewData() {
        // The status starts as the normal text in the highlight colour with the icon selected, and
        // is tied to no key until one is pressed.
        tvRemoteTitle.setText(objEndpoint.getName());
        tvRemoteSts.setText(R.string.normal);
        tvRemoteSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        tvRemoteIcon.setSelected(true);
    }

    @Override
    protected void initOnClick() {
        ivRemoteBack.setOnClickListener(this);
        tvRemoteOpen.setOnClickListener(this);
        tvRemoteClose.setOnClickListener(this);
        tvRemoteSelf1.setOnClickListener(this);
        tvRemoteSelf2.setOnClickListener(this);
        tvRemoteSelf3.setOnClickListener(this);
        tvRemoteSelf4.setOnClickListener(this);
        tvRemoteSelf5.setOnClickListener(this);
        tvRemoteSelf6.setOnClickListener(this);
        tvRemoteStudy.setOnClickListener(this);
        tvRemoteCancelStudy.setOnClickListener(this);
        tvRemoteControl.setOnClickListener(this);
    }

    /**
     * Key buttons only select; nothing is sent until study or control is pressed, and each new key
     * replaces the previous selection.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_remote_back:
                finish();
                break;
            case R.id.tv_remote_open:
                // The status repeats the pressed button's own text, so it follows whatever label
                // the layout gives that button.
                tvRemoteSts.setText(tvRemoteOpen.getText().toString());
                curInfraredIndex = IRCode.CustomCode.OPEN.getCode();
                break;
            case R.id.tv_remote_close:
                tvRemoteSts.setText(tvRemoteClose.getText().toString());
                curInfraredIndex = IRCode.CustomCode.CLOSE.getCode();
                break;
            case R.id.tv_remote_self1:
                tvRemoteSts.setText(tvRemoteSelf1.getText().toString());
                curInfraredIndex = IRCode.CustomCode.C_03.getCode();
                break;
            case R.id.tv_remote_self2:
                tvRemoteSts.setText(tvRemoteSelf2.getText().toString());
                curInfraredIndex = IRCode.CustomCode.C_04.getCode();
                break;
            case R.id.tv_remote_self3:
                tvRemoteSts.setText(tvRemoteSelf3.getText().toString());
                curInfraredIndex = IRCode.CustomCode.C_05.getCode();
                break;
            case R.id.tv_remote_self4:
                tvRemoteSts.setText(tvRemoteSelf4.getText().toString());
                curInfraredIndex = IRCode.CustomCode.C_06.getCode();
                break;
            case R.id.tv_remote_self5:
                tvRemoteSts.setText(tvRemoteSelf5.getText().toString());
                curInfraredIndex = IRCode.CustomCode.C_07.getCode();
                break;
            case R.id.tv_remote_self6:
                tvRemoteSts.setText(tvRemoteSelf6.getText().toString());
                curInfraredIndex = IRCode.CustomCode.C_08.getCode();
                break;
            case R.id.tv_remote_study:
                // Uses the last selected code; if no key has been pressed yet, whatever
                // curInfraredIndex already held is sent.
                sendStudyCmd(curInfraredIndex);
                break;
            case R.id.tv_remote_cancel_study:
                stopStudy();
                break;
            case R.id.tv_remote_control:
                sendControlCmd(curInfraredIndex);
                break;
        }
    }
}
