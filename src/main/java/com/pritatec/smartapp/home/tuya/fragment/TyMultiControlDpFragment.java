/*
 * Shows one switch data point as a background image with its name under it. Both values are given
 * to the constructor, read back from the arguments in initView and applied only in initData, after
 * the views are bound. The other lifecycle hooks are left empty.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseFragment;

/**
 * 多控 dp 点界面
 */
public class TyMultiControlDpFragment extends BaseFragment {

    @BindView(R.id.img_switch_background)
    ImageView imgSwitchBackground;
    @BindView(R.id.tv_switchName)
    TextView tvSwitchName;
    private String switchName;
    /**
     * A drawable resource id, handed to setBackgroundResource in initData.
     */
    private int switchBackground;

    /**
     * Both values are kept in the arguments, so a page the system recreates shows the same.
     */
    public TyMultiControlDpFragment(String switchName, int switchBackground) {
        this.switchName = switchName;
        this.switchBackground = switchBackground;
        Bundle args = new Bundle();
        args.putString("switchName", switchName);
        args.putInt("switchBackground", switchBackground);
        setArguments(args);
    }

    /**
     * The system recreates the page with this constructor; both values then come from the
     * arguments it restores.
     */
    public TyMultiControlDpFragment() {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            switchName = getArguments().getString("switchName");
            switchBackground = getArguments().getInt("switchBackground");
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_multi_control_dp;
    }

    @Override
    protected void initData() {
        imgSwitchBackground.setBackgroundResource(switchBackground);
        tvSwitchName.setText(switchName);
    }

    @Override
    protected void onInvisible() {

    }
}
