/*
 * Account calls of the platform (implemented by AccountRetrofit).
 */
package com.pritatec.milink.platform;

import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.Response;
import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.entity.UserInfoDTO;
import com.pritatec.milink.platform.entity.UserLoginDTO;
import com.pritatec.milink.platform.entity.UserRegisterDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;

import io.reactivex.Single;

public interface AccountClient {

    /**
     * smsType is the int code of an SmsType, for example SmsType.REGISTER.getValue() gives 1.
     */
    Single<Response<BasicTradeDTO>> querySmsCode(String phoneNumber, int smsType);

    Single<Response<UserTokenDTO>> userLogin(UserLoginDTO userLoginDTO);

    /**
     * This is the only member that returns a plain value instead of a Single.
     */
    long getLoginUserPK();

    /**
     * Logout and unregister return a bare Result, so callers check isSuccess, where only error
     * code 1 counts as success.
     */
    Single<Result> userLogout();

    Single<Response<UserInfoDTO>> userRegister(UserRegisterDTO userRegisterDTO);

    Single<Result> userUnregister();
}
