/*
 * Shows the legal-info screen: two rows open the use-agreement and privacy pages, and two account
 * actions are wired through the generated binding class. Revoking authorization clears the stored
 * auth flag and logs out after one confirmation. Cancelling the account runs a confirm dialog,
 * then a password dialog checked against the most recently stored local user, then a server
 * request. That request's subscription is kept in disposable so onDestroy can cancel it.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.main.app.AccountManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.main.db.dao.UserDao;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.activity.WebActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.SPUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LowInfoActivity extends BaseActivity {

    /**
     * Holds the subscription started by cancelAccount; each new call overwrites it, so only the
     * latest request is cancelled in onDestroy.
     */
    private Disposable disposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_law_info);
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

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Disposing drops the pending callbacks, so a late server result cannot dismiss dialogs,
        // show toasts or log out through a destroyed activity.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View v) {
        onBackPressed();
    }

    @OnClick(R.id.fl_use_agreement)
    public void onUseAgreementClick(View v) {
        WebActivity.startUseAgreement(this);
    }

    @OnClick(R.id.fl_privacy_policy)
    public void onPrivacyPolicyClick(View v) {
        WebActivity.startPrivacyPolicy(this);
    }

    @OnClick(R.id.tv_revoke_auth)
    public void onRevokeAuthClick(View v) {
        showNormalDialog(getString(R.string.revoke_auth_hint), getString(R.string.dialog_sure), view -> {
            // Repeated taps caught by the quick-click check are ignored, so logout runs once per
            // confirmation.
            if (HelpUtils.isQuickClick()) {
                return;
            }
            dismissNormalDialog();
            SPUtils.setUserAuth(false);
            AccountManager.logout(this);
        });
    }

    @OnClick(R.id.fl_cancel_account)
    public void onCancelAccountClick(View v) {
        // In the first dialog the cancel button only closes it; the confirm button closes it and
        // opens the password input dialog.
        DialogUtils.showNormalDialog(mContext, getString(R.string.cancel_account), getString(R.string.cancel_account_hint), getString(R.string.ml_cancel), getString(R.string.dialog_sure), view -> {
            DialogUtils.dismissNormalDialog();
        }, view -> {
            DialogUtils.dismissNormalDialog();
            DialogUtils.showInputDialog(mActivity, getString(R.string.cancel_account), null, getString(R.string.cancel_accout_hint), 12, getString(R.string.dialog_clean), getString(R.string.dialog_sure), view1 -> {
                DialogUtils.dismissInputDialog();
            }, view1 -> {
                // The typed password arrives as the confirm view's tag; null or empty shows the
                // password hint and leaves the input dialog open for another try.
                String password = (String) view1.getTag();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showHintInBottomLong(mActivity, getString(R.string.login_pwdHint));
                    return;
                }
                //其意通过数据库的密码进行判断
                if (!new UserDao(mContext).queryForLastTime().getPassword().equals(password)) {
                    ToastUtils.showHintInBottomLong(mActivity, getString(R.string.registre_hint3));
                    return;
                }
                // Reached only after both checks pass; the input dialog closes before the request
                // starts.
                DialogUtils.dismissInputDialog();

                cancelAccount();
            });
        });
    }

    private void cancelAccount() {
        showDoingDialog(getString(R.string.doing_cancel_account), true);
        // The request runs on a fresh thread and its results come back on the main thread, where
        // the dialogs and toasts are touched.
        disposable = MiLinkSuperApi.cancelAccount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissDoingDialog();
                    // Success logs out and removes the local user row matching the cached user
                    // name; a failed result shows the server's own error message.
                    if (result.isSuccess()) {
                        AccountManager.logout(mActivity);
                        SQLiteHelpers.deleteUserByName(mActivity, UserCache.getUserName());
                    } else {
                        ToastUtils.showHintInBottomLong(mActivity, result.getErrorMsg());
                    }
                }, throwable -> {
                    // Any thrown error, as opposed to a failed result, shows a fixed failure
                    // message instead.
                    dismissDoingDialog();
                    ToastUtils.showHintInBottomLong(mActivity, getString(R.string.cancel_account_fail));
                });
    }

}
