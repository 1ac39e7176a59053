/*
 * Collects a feedback message and a contact, checks both on the main thread, and submits them
 * through MiLinkSuperApi.userFeedback. The request runs on a new thread and its result comes back
 * on the main thread. A progress dialog stays up until either callback runs. The subscription is
 * kept in disposable so onDestroy can cancel a request still pending.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.platform.entity.UserFeedback;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户反馈
 */
public class CustomerFeedbackActivity extends BaseActivity {
    @BindView(R.id.et_feedback_message)
    EditText etFeedbackMessage;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    /**
     * Holds only the latest submission; a second commit replaces the reference.
     */
    private Disposable disposable;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_customer_feedback);
        loadView();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initOnClick() {
    }

    /**
     * The top back control acts like the system back key.
     */
    @OnClick(R.id.back)
    public void onBackClick(View view) {
        onBackPressed();

    }

    @OnClick(R.id.tv_commit_feedback)
    public void onCommitFeedbackClick() {
        //1.验证用户输入的反馈信息和联系方式是否合法 如果不合法提示用户不合法原因
        String feedBack = etFeedbackMessage.getText().toString();
        // Checks run in order and stop at the first failure: empty message, short message, empty
        // contact, then contact format.
        if (TextUtils.isEmpty(feedBack)) {
            ToastUtils.showHintInBottomLong(CustomerFeedbackActivity.this, getString(R.string.please_enter_question));
            return;
        }
        //判断输入的字符是否不超过10个 不超过10个不能上传
        if (feedBack.length()<=10) {
            // The test is length <= 10, so at least 11 characters are needed. A 10-character
            // message is rejected and an 11-character one passes.
            ToastUtils.showHintInBottomLong(CustomerFeedbackActivity.this, getString(R.string.enter_feedback_check_length_hint));
            return;
        }

        String contactInformation = etContactInformation.getText().toString();

        if (TextUtils.isEmpty(etContactInformation.getText().toString())) {
            ToastUtils.showHintInBottomLong(CustomerFeedbackActivity.this, getString(R.string.please_enter_contact_info));
            return;
        }
        // The contact passes if either check accepts it: the lowercase email pattern or
        // HelpUtils.isMobileNO. It is rejected only when both fail.
        if (!checkEmail(contactInformation) && !HelpUtils.isMobileNO(contactInformation)) {
            ToastUtils.showHintInBottomLong(CustomerFeedbackActivity.this, getString(R.string.please_enter_correct_contact));
            return;
        }

        // Dismissed in both the success and the error callback, so the dialog never outlives the
        // reply.
        showDoingDialog(getString(R.string.doingSubmit));

        UserFeedback userFeedback = new UserFeedback();
        userFeedback.setContent(etFeedbackMessage.getText().toString());
        userFeedback.setContact(contactInformation);
        // Joins brand and model with one space.
        userFeedback.setPhoneModel(Build.BRAND + " " + Build.MODEL);//手机型号
        userFeedback.setVersion("1.6.1_20240813");
        disposable = MiLinkSuperApi.userFeedback(userFeedback)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissDoingDialog();
                    if (result.isSuccess()) {
                        DialogUtils.showNormalDialogOne(CustomerFeedbackActivity.this, getString(R.string.feedback_commit_hint),
                                getString(R.string.dialog_sure),
                                v -> {
                                    DialogUtils.dismissNormalDialog();
                                    finish();
                                });
                    } else {
                        ToastUtils.showHintInBottomLong(CustomerFeedbackActivity.this, getString(R.string.up_doing));
                    }
                }, throwable -> {
                    dismissDoingDialog();
                    ToastUtils.showHintInBottomLong(CustomerFeedbackActivity.this, getString(R.string.up_doing));
                });

    }

    public boolean checkEmail(String email) {
        //创建匹配正则的字符串
        String reg = "^[0-9a-z]+\\w*@([0-9a-z]+\\.)+[0-9a-z]+$";
        //通过正则创建正则的模式
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(email);
        // matches tests the whole string, so trailing spaces make it fail.
        return matcher.matches(); //如果满足正则返回true 不满足返回false
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the subscribe callbacks from running after the activity is destroyed.
        // Nulling the field keeps a repeated call from disposing twice.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


}
