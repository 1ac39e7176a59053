/*
 * Screen for teaching and testing the infrared codes of a TV endpoint. Tapping a key button
 * records that key's IRCode TV code in curInfraredIndex and shows the key's label in the status
 * text. The study and control buttons then pass the last recorded code to sendStudyCmd or
 * sendControlCmd. The open and close keys also change isOpen and redraw the power icon and status
 * through refreshSwitchState. initViewData also calls refreshSwitchState once, while isOpen is
 * still true.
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

public class HomeTVStudyActivity extends BaseInfraredStudyActivity implements View.OnClickListener{
    /**
     * Starts this screen with the endpoint id in the extra named endpointId. A null context makes
     * it return without starting anything.
     */
    public static void gotoHomeTVStudy(Context context, String endpointId){
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeTVStudyActivity.class);
        intent.putExtra("endpointId", endpointId);
        context.startActivity(intent);
    }
    /**
     * Each annotated field receives the view with that id through HomeTVStudyActivity_ViewBinding
     * and is null again after unbind.
     */
    @BindView(R.id.iv_tv_back)
    ImageView ivTvBack;
    @BindView(R.id.tv_tv_title)
    TextView tvTvTitle;
    @BindView(R.id.iv_tv_menu)
    ImageView ivTvMenu;
    @BindView(R.id.tv_tv_hint)
    TextView tvTvHint;
    @BindView(R.id.tv_tv_icon)
    ImageView tvTvIcon;
    @BindView(R.id.tv_tv_sts)
    TextView tvTvSts;
    @BindView(R.id.tv_tv_open)
    MyTextViewForScale tvTvOpen;
    @BindView(R.id.tv_tv_mute)
    MyTextViewForScale tvTvMute;
    @BindView(R.id.tv_tv_close)
    MyTextViewForScale tvTvClose;
    @BindView(R.id.tv_tv_voluUp)
    MyTextViewForScale tvTvVoluUp;
    @BindView(R.id.tv_tv_av)
    MyTextViewForScale tvTvAv;
    @BindView(R.id.tv_tv_channelUp)
    MyTextViewForScale tvTvChannelUp;
    @BindView(R.id.tv_tv_voluDown)
    MyTextViewForScale tvTvVoluDown;
    @BindView(R.id.tv_tv_self)
    MyTextViewForScale tvTvSelf;
    @BindView(R.id.tv_tv_channelDown)
    MyTextViewForScale tvTvChannelDown;
    @BindView(R.id.tv_tv_study)
    MyTextViewForScale tvTvStudy;
    @BindView(R.id.tv_tv_cancel_study)
    TextView tvTvCancelStudy;
    @BindView(R.id.tv_tv_control)
    MyTextViewForScale tvTvControl;

    /**
     * Power state shown by the icon and status text. It starts as on and only the open and close
     * keys change it.
     */
    private boolean isOpen = true;
    /**
     * IR code of the last key tapped. It stays -1 until a key is chosen, and that -1 is what study
     * or control would pass if tapped first.
     */
    private  int curInfraredIndex = -1;
    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout is set before loadView, so the bound views exist by the time the other hooks
        // touch them.
        setContentLayout(R.layout.activity_tv_study);
        loadView();
    }

    @Override
    protected void initStudyEndpointData() {
        // The study target is the endpoint's own device id.
        studyEndpointId = objEndpoint.getDevid();
    }

    @Override
    protected void initViewData() {
        // Shows the endpoint name as the title, then draws the initial power state.
        tvTvTitle.setText(objEndpoint.getName());
        refreshSwitchState();
    }

    @Override
    protected void initOnClick() {
        // Every listener is this activity, so onClick tells the buttons apart by view id.
        ivTvBack.setOnClickListener(this);
        tvTvOpen.setOnClickListener(this);
        tvTvMute.setOnClickListener(this);
        tvTvClose.setOnClickListener(this);
        tvTvVoluUp.setOnClickListener(this);
        tvTvVoluDown.setOnClickListener(this);
        tvTvAv.setOnClickListener(this);
        tvTvChannelUp.setOnClickListener(this);
        tvTvSelf.setOnClickListener(this);
        tvTvChannelDown.setOnClickListener(this);
        tvTvStudy.setOnClickListener(this);
        tvTvCancelStudy.setOnClickListener(this);
        tvTvControl.setOnClickListener(this);
    }

    /**
     * Key buttons only record a code and update the status text; nothing is sent until study or
     * control is tapped. Example: tapping volume up sets curInfraredIndex to VOLUME_IN's code, and
     * a later tap on study calls sendStudyCmd with that same code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tv_back:
                finish();
                break;
            // Open and close are the only keys that change isOpen, so only they call
            // refreshSwitchState.
            case R.id.tv_tv_open:
                isOpen = true;
                tvTvSts.setText(tvTvOpen.getText());
                curInfraredIndex = IRCode.TvCode.OPEN.getCode();
                refreshSwitchState();
                break;
            case R.id.tv_tv_mute:
                tvTvSts.setText(tvTvMute.getText());
                curInfraredIndex = IRCode.TvCode.MUTE.getCode();
                break;
            case R.id.tv_tv_close:
                isOpen = false;
                tvTvSts.setText(tvTvClose.getText());
                curInfraredIndex = IRCode.TvCode.CLOSE.getCode();
                refreshSwitchState();
                break;
            // This key and the ones after it set the status color explicitly before showing their
            // own label.
            case R.id.tv_tv_voluUp:
                tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
                tvTvSts.setText(tvTvVoluUp.getText());
                curInfraredIndex = IRCode.TvCode.VOLUME_IN.getCode();
                break;
            case R.id.tv_tv_av:
                tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
                tvTvSts.setText(tvTvAv.getText());
                curInfraredIndex = IRCode.TvCode.AV_TV.getCode();
                break;
            case R.id.tv_tv_channelUp:
                tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
                tvTvSts.setText(tvTvChannelUp.getText());
                curInfraredIndex = IRCode.TvCode.CHANNEL_IN.getCode();
                break;
            case R.id.tv_tv_voluDown:
                tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
                tvTvSts.setText(tvTvVoluDown.getText());
                curInfraredIndex = IRCode.TvCode.VOLUME_DE.getCode();
                break;
            case R.id.tv_tv_self:
                tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
                tvTvSts.setText(tvTvSelf.getText());
                curInfraredIndex = IRCode.TvCode.CUSTOM.getCode();
                break;
            case R.id.tv_tv_channelDown:
                tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
                tvTvSts.setText(tvTvChannelDown.getText());
                curInfraredIndex = IRCode.TvCode.CHANNEL_DE.getCode();
                break;
            // Study and control both read the same stored code, so a key can be learned and then
            // tested without being picked again.
            case R.id.tv_tv_study:
                sendStudyCmd(curInfraredIndex);
                break;
            case R.id.tv_tv_cancel_study:
                stopStudy();
                break;
            case R.id.tv_tv_control:
                sendControlCmd(curInfraredIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the icon selected when on, and sets the status to the on or off string with its
     * matching color.
     */
    private void refreshSwitchState() {
        tvTvIcon.setSelected(isOpen);
        if (isOpen) {
            tvTvSts.setText(R.string.home_musicOpen);
            tvTvSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        } else {
            tvTvSts.setText(R.string.ml_close);
            tvTvSts.setTextColor(AppHolder.getColor(R.color.caaaaaa));
        }

    }
}
