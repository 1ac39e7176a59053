/*
 * Runs a two-step login: login sends the credentials through MiLinkSuperApi, and a success code
 * triggers a user-info query whose result is saved to the database with the account, password and
 * token before the view is told. Both replies arrive through one callback object, which is
 * registered on HttpCallbackHelp on each login call. The constructor fills the view with the last
 * stored user. destroy drops the view and context.
 */
package com.pritatec.smartapp.main.account.presenter;

import android.content.Context;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.smartapp.main.account.LoginContract;
import com.pritatec.smartapp.main.db.dao.UserDao;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

/**
 * 登录业务逻辑层
 */
public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;
    private Context mContext;
    private String mAccount;
    private String mPassword;
    private String mToken;

    /**
     * onUserLogin and onQueryUserInfo run in sequence for one login, so state from the first reply
     * is kept in fields for the second.
     */
    private HttpCallbackHelp.HttpCallbackUserLogin httpCallbackUserLogin = new HttpCallbackHelp.HttpCallbackUserLogin() {
        @Override
        public void onUserLogin(int code, String token) {
            LogUtils.d("onUserLogin: code={}", code);
            if (mView == null) {
                return;
            }
            // Only code 0 counts as success; any other code goes unchanged to the view's onError.
            if (code == 0) {
                // The token comes only with the login reply, so it is kept here for the save that
                // happens after the user-info query.
                mToken = token;
                MiLinkSuperApi.requestQueryUserInfo();
            } else {
                mView.onError(code);
            }
        }

        @Override
        public void onQueryUserInfo(int code, UserInfoEntity user) {
            LogUtils.d("onQueryUserInfo: code={}, user={}", code, user);
            if (mView == null) {
                return;
            }
            if (code == 0) {
                // Uses the account and password captured in login, so login must run before this
                // reply arrives.
                SaveDataUtils.saveUserInfoToDB(mContext, user, mAccount, mPassword, mToken);
                mView.onLogin();
            } else {
                mView.onError(code);
            }
        }
    };

    public LoginPresenter(LoginContract.View view) {
        mView = view;
        mContext = mView.getContext();
        loadData();
    }

    private void loadData() {
        UserDao dao = new UserDao(mContext);
        mView.setUserForLastTime(dao.queryForLastTime());
    }

    @Override
    public void destroy() {
        mContext = null;
        mView = null;
    }

    @Override
    public void login(String account, String password) {
        mAccount = account;
        mPassword = password;
        // Registered before the request is sent, so the reply has a listener to reach.
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(httpCallbackUserLogin);
        LogUtils.d("requestUserLogin: account={}", account);
        MiLinkSuperApi.requestUserLogin(account, password, "", "", "CN");
    }
}
