/*
 * Shows a screen that no matching remote was found, titled from match_remote_control; the back
 * button in the title bar only closes it.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.horcrux.svg.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class InfraredNoMatchActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView mTvTitle;

  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(com.smarthome.mili.mihome.R.layout.activity_infrared_no_match);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initOnClick() {

  }

  @Override
  protected void initViewData() {
    mTvTitle.setText(com.smarthome.mili.mihome.R.string.match_remote_control);
  }

  @OnClick({R.id.iv_left})
  public void OnClick(View v) {
    // Only iv_left is bound here, so any other id falls through without effect.
    switch (v.getId()) {
      case R.id.iv_left:
        finish();
        break;
    }
  }
}
