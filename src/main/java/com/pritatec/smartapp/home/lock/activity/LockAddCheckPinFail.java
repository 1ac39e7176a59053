/*
 * Shows the failure screen after a lock query fails. The "try" button returns result 10000, which
 * LockAddCheckPinActivity (request 20000) turns into a new query. The back button closes the
 * screen without a result, so no retry follows.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class LockAddCheckPinFail extends BaseActivity {
	@BindView(R.id.tv_lockAddCheckFail_try)
	TextView tvLockAddCheckFailTry;
	@BindView(R.id.title_normalHint)
	TextView titleNormalHint;
	@BindView(R.id.title_backBack)
	ImageView titleBackBack;

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_lock_add_check_pin_fail);
		loadView();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViewData() {
		titleNormalHint.setText(R.string.lock_addTitle);
	}

	@Override
	protected void initOnClick() {
		titleBackBack.setOnClickListener(view -> finish());
		tvLockAddCheckFailTry.setOnClickListener(view -> {
			setResult(10000);
			finish();
		});
	}
}
