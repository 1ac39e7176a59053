package com.pritatec.smartapp.main.account;

import android.content.Context;

import com.pritatec.smartapp.mvp.presenter.IPresenter;
import com.pritatec.smartapp.mvp.view.IView;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;

/**
 * 登录
 */
public interface LoginContract {

    /**
     * 视图
     */
    interface View extends IView {

        /**
         * 获取上下文
         */
        Context getContext();

        /**
         * 登录
         */
        void onLogin();

        /**
         * 错误
         *
         * @param resId 错误信息
         */
        void onError(int resId);


        /**
         *
         * 设置上一次登陆用户
         */
        void setUserForLastTime(ObjUser objUser);

    }

    /**
     * 控制层
     */
    interface Presenter extends IPresenter {

        /**
         * 登录
         *
         * @param username 用户名
         * @param password 密码
         */
        void login(String username, String password);

    }

}
