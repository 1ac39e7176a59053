/*
 * Shows the scene-adding screen: initView installs the shared back-title header and the scene
 * layout and binds the views, and initViewData sets the header text. No data is loaded and no
 * listeners are attached, so the bound name row and action image have no behavior in this class.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class SceneAddActivity extends BaseActivity {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_sceneAdd_name)
    TextView tvSceneAddName;
    @BindView(R.id.ll_sceneAdd_name)
    LinearLayout llSceneAddName;
    @BindView(R.id.iv_sceneAdd_action)
    ImageView ivSceneAddAction;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_scene_add);
        loadView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.sceneAddMode);
    }

    /**
     * Left empty; this class sets no listener on any bound view.
     */
    @Override
    protected void initOnClick() {

    }
}
