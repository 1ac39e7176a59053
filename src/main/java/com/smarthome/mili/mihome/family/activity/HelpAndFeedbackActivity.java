/*
 * Shows a screen with three entries: back, help center and customer feedback, each wired through
 * @OnClick. The help-center path depends on ConstantClass.AccountType. When it is 2, the activity
 * first asks TuyaUserManager for all business domains and opens the help center from the callback.
 * For any other value, it opens WebActivity's help page directly.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.pritatec.smartapp.home.tuya.sdk.TuyaUserManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.activity.WebActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.user.api.IQurryDomainCallback;

public class HelpAndFeedbackActivity extends BaseActivity {

    /**
     * Shared callback for the domain query. On success it opens the help center using the
     * application context from AppHolder; on error it shows the returned error message as a bottom
     * toast.
     */
    private IQurryDomainCallback iQurryDomainCallback = new IQurryDomainCallback() {
        @Override
        public void onSuccess(String domain) {
            TuyaUserManager.getInstance().gotoHelpCenter(AppHolder.getContext());
        }
        @Override
        public void onError(String errorCode, String errorMessage) {
            ToastUtils.showHintInBottomShot(AppHolder.getContext(),errorMessage);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_help_and_feedback);
        loadView();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.fl_help_center)
    public void onHelpCenterClick(View view) {
        // Only AccountType 2 goes through the asynchronous domain query. Any other value opens the
        // web help page straight away, without waiting on a callback.
        if (ConstantClass.AccountType == 2)
            TuyaUserManager.getInstance().queryAllBizDomains(iQurryDomainCallback);
        else {
            WebActivity.startHelp(this);
        }

    }

    @OnClick(R.id.fl_customer_feedback)
    public void onCustomerFeedbackClick(View view) {
        // Starts CustomerFeedbackActivity on top of this screen without finishing it, so Back
        // returns here.
        Intent intent = new Intent(this, CustomerFeedbackActivity.class);
        startActivity(intent);
    }
}
