/*
 * Sends account requests to the cloud and reports each outcome later through one shared callback
 * field. The requests cover SMS codes, registration, password reset, login, child login, logout,
 * push registration, user info, photo upload and version checks. SMS, login and logout go through
 * the Rx Single returned by IotPlatform.accountClient(); the rest go through static ApiAction
 * methods that take an IRequestListener. Every method except requestQueryUserIdSuper returns
 * Error_Code_0 at once, which means only that the request was started. A successful login opens
 * the MQTT connection through MiDeviceCommImpl, and any logout response closes it.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.api.ApiInterface;
import com.pritatec.milink.https.entity.PushEntity;
import com.pritatec.milink.https.entity.RegisterInfoEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.platform.IotPlatform;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.Response;
import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.entity.UserLoginDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 系统账号服务接口（包括登陆相关，用户信息相关，用户子账号相关）.
 *
 */
public class MiLinkSuperAccount {

    /**
     * Shared by every request. Each handler reads this field when its response arrives, not when
     * the request is made. So a setCallback call made while a request is pending decides who gets
     * that result. When the field is null, every handler drops its result without reporting it.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;

    /**
     * The callback may be null. Requests still run and their results are then discarded.
     */
    MiLinkSuperAccount(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * Replaces the listener for future requests and for responses that have not arrived yet,
     * because handlers read the field late.
     */
    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 查询短信验证码接口.
     *
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestSmsAuthSuper(int type, String phone) {
        // querySmsCode takes the phone first and the type second, the reverse of this method's
        // parameter order. The call runs on the io scheduler and the handlers run on the Android
        // main thread, so callback code can touch the UI. The Disposable given to onSubscribe is
        // not stored.
        IotPlatform.accountClient().querySmsCode(phone, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<BasicTradeDTO>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Response<BasicTradeDTO> response) {
                if (mMiLinkCallback == null) {
                    return;
                }
                // A response that arrives but reports failure is turned into a code by
                // ErrorCodeType.getCode(response). Thrown errors are mapped separately in onError.
                if (response.isSuccess()) {
                    mMiLinkCallback.onSmsAuth(ErrorCodeType.Error_Code_0.getId());
                } else {
                    mMiLinkCallback.onSmsAuth(ErrorCodeType.getCode(response));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mMiLinkCallback == null) {
                    return;
                }
                // Network, timeout or parsing failures arrive here as a Throwable and are mapped
                // by the Throwable overload of getCode.
                mMiLinkCallback.onSmsAuth(ErrorCodeType.getCode(e));
            }
        });
        // The return value is fixed. The real outcome is known only when onSmsAuth is called.
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户注册接口.
     *
     * @param account    账号（手机号）
     * @param verifyCode 验证码
     * @param password   密码（加密-见.密码加密包）
     * @param nickname   昵称
     * @param country    国家
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestRegistUserSuper(String account, String verifyCode, String password,
                               String nickname, String country) {
        // The client id and secret are read from the MLConfig singleton for each call and sent
        // along with the user's registration fields.
        ApiAction.actionUserRegisterSuper(account, verifyCode, password,
                nickname, MLConfig.getInstance().getClientId(), MLConfig.getInstance().getClientSecret(),
                country, new ApiInterface.IRequestListener<RegisterInfoEntity>() {

                    @Override
                    public void onFailure(int errorCode, String error) {
                        if (mMiLinkCallback != null) {
                            // A failure that carries the same id as Error_Code_0 is reported as
                            // Error_Code_1 instead. This way onRegistUser never receives the
                            // success code for a failed request. For example,
                            // onFailure(Error_Code_0's id, msg) becomes
                            // onRegistUser(Error_Code_1's id), and any other code is passed
                            // through unchanged.
                            if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                                mMiLinkCallback.onRegistUser(ErrorCodeType.Error_Code_1.getId());
                            } else {
                                mMiLinkCallback.onRegistUser(errorCode);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(RegisterInfoEntity registerInfoEntity) {
                        // The RegisterInfoEntity is not forwarded; the callback gets only the
                        // success code.
                        if (mMiLinkCallback != null) {
                            mMiLinkCallback.onRegistUser(ErrorCodeType.Error_Code_0.getId());
                        }
                    }
                });
        // Returned before the server replies. Callers must wait for onRegistUser.
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户注册接口.
     *
     * @param account  账号（手机号）
     * @param password 密码（加密-见.密码加密包）
     * @param nickname 昵称
     * @param country  国家
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestRegistUserSuper(String account, String password,
                               String nickname, String country) {
        // Same flow as the verify-code overload, but it calls the action that takes no
        // verification code. Both overloads report through onRegistUser, so the caller cannot tell
        // them apart by the callback.
        ApiAction.actionUserRegisterNoVerifyCodeSuper(account, password, nickname,
                MLConfig.getInstance().getClientId(), MLConfig.getInstance().getClientSecret(),
                country, new ApiInterface.IRequestListener<RegisterInfoEntity>() {

                    @Override
                    public void onFailure(int errorCode, String error) {
                        if (mMiLinkCallback != null) {
                            // Same remapping: a failure carrying the success id becomes
                            // Error_Code_1.
                            if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                                mMiLinkCallback.onRegistUser(ErrorCodeType.Error_Code_1.getId());
                            } else {
                                mMiLinkCallback.onRegistUser(errorCode);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(RegisterInfoEntity registerInfoEntity) {
                        if (mMiLinkCallback != null) {
                            mMiLinkCallback.onRegistUser(ErrorCodeType.Error_Code_0.getId());
                        }
                    }
                });
        return ErrorCodeType.Error_Code_0.getId();
    }


    /**
     * 用户设置密码接口.
     *
     * @param account     账号（手机号）
     * @param verifyCode  验证码
     * @param newPassword 新密码 (加密-见.密码加密包)
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestSetPasswordSuper(String account, String verifyCode, String newPassword) {
        // Resets the password through the password-found action, using the SMS verification code
        // together with the configured client credentials.
        ApiAction.actionUserPasswordFoundSuper(account, verifyCode, newPassword,
                MLConfig.getInstance().getClientId(), MLConfig.getInstance().getClientSecret(),
                new ApiInterface.IRequestListener<Object>() {

                    @Override
                    public void onFailure(int errorCode, String error) {
                        if (mMiLinkCallback != null) {
                            // A failure carrying the success id is reported as Error_Code_1, so
                            // onSetPassword sees a success code only from onSuccess.
                            if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                                mMiLinkCallback.onSetPassword(ErrorCodeType.Error_Code_1.getId());
                            } else {
                                mMiLinkCallback.onSetPassword(errorCode);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        // The response body is ignored; only the success code is reported.
                        if (mMiLinkCallback != null) {
                            mMiLinkCallback.onSetPassword(ErrorCodeType.Error_Code_0.getId());
                        }
                    }
                });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户设置密码接口.
     *
     * @param account     账号（手机号）
     * @param newPassword 新密码 (加密-见.密码加密包)
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestSetPasswordSuper(String account, String newPassword) {
        // Variant of the reset without a verification code. Its results also reach onSetPassword,
        // the same as the overload above.
        ApiAction.actionUserPasswordFoundNoVerifyCodeSuper(account, newPassword,
                MLConfig.getInstance().getClientId(), MLConfig.getInstance().getClientSecret(),
                new ApiInterface.IRequestListener<Object>() {
                    @Override
                    public void onFailure(int errorCode, String error) {
                        if (mMiLinkCallback != null) {
                            // Same remapping of a success-valued failure code to Error_Code_1.
                            if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                                mMiLinkCallback.onSetPassword(ErrorCodeType.Error_Code_1.getId());
                            } else {
                                mMiLinkCallback.onSetPassword(errorCode);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (mMiLinkCallback != null) {
                            mMiLinkCallback.onSetPassword(ErrorCodeType.Error_Code_0.getId());
                        }
                    }
                });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户登陆接口.
     *
     * @param loginAccount 登陆账号（手机号或其他）
     * @param loginPWD     登陆密码（加密-见.密码加密包）
     * @param lng          当前坐标经度
     * @param lat          当前坐标纬度
     * @param country      当前坐标国家
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestUserLoginSuper(String loginAccount, String loginPWD, String lng, String lat, String country) {
        // The credentials go into the constructor, and the location and country are set afterwards
        // on the same DTO.
        UserLoginDTO entity = new UserLoginDTO(loginAccount, loginPWD);
        entity.setLng(lng);
        entity.setLat(lat);
        entity.setCountry(country);

        IotPlatform.accountClient().userLogin(entity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<UserTokenDTO>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Response<UserTokenDTO> response) {
                // The MQTT connection opens before the null-callback check, so a successful login
                // connects even when no callback is registered. The login account is passed as
                // both of the last two arguments of mqttConnect.
                if (response.isSuccess()) {
                    MiDeviceCommImpl.getInstance().mqttConnect(MLConfig.MQTT_HOST,
                            MLConfig.MQTT_PORT, loginAccount, loginAccount);
                }

                if (mMiLinkCallback == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // getBody() is read only on success, and the access token from it is passed to
                    // the callback.
                    mMiLinkCallback.onUserLogin(ErrorCodeType.Error_Code_0.getId(), response.getBody().getAccessToken());
                } else {
                    // A server-side failure forwards the response's error message. A thrown error
                    // in onError passes an empty string instead.
                    mMiLinkCallback.onUserLogin(ErrorCodeType.getCode(response), response.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mMiLinkCallback == null) {
                    return;
                }
                mMiLinkCallback.onUserLogin(ErrorCodeType.getCode(e), "");
            }
        });

        // Returned immediately. The token and the MQTT connection come later in the success
        // handler.
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户子账号登陆接口.
     *
     * @param loginAccount 登陆账号（手机号或其他）
     * @param loginPWD     登陆密码（加密-见.密码加密包）
     * @param lng          当前坐标经度
     * @param lat          当前坐标纬度
     * @param country      当前坐标国家
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestUserLoginSuper(String loginAccount, String loginPWD, String lng, String lat,
                              String country, int type, String uniqueId) {
        // Builds the same DTO as the plain login. setChild(true) and setUniqueId mark it as a
        // child-account login.
        UserLoginDTO entity = new UserLoginDTO(loginAccount, loginPWD);
        entity.setLng(lng);
        entity.setLat(lat);
        entity.setCountry(country);
        entity.setChild(true);
        entity.setUniqueId(uniqueId);

        IotPlatform.accountClient().userLogin(entity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<UserTokenDTO>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Response<UserTokenDTO> response) {
                // The body is read before the success check, but it is dereferenced only inside
                // the success branches.
                UserTokenDTO userTokenDTO = response.getBody();
                if (response.isSuccess()) {
                    // Unlike the plain login, MQTT connects with the child account returned by the
                    // server, not with loginAccount.
                    MiDeviceCommImpl.getInstance().mqttConnect(MLConfig.MQTT_HOST,
                            MLConfig.MQTT_PORT, userTokenDTO.getChildAccount(), userTokenDTO.getChildAccount());
                }

                if (mMiLinkCallback == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // Both the token and the server-assigned child account are reported, so the
                    // caller learns which child identity is now connected.
                    mMiLinkCallback.onUserChildLogin(ErrorCodeType.Error_Code_0.getId(),
                            userTokenDTO.getAccessToken(), userTokenDTO.getChildAccount());
                } else {
                    // Failures report empty strings for the token and the child account, never
                    // null.
                    mMiLinkCallback.onUserChildLogin(ErrorCodeType.getCode(response), "", "");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mMiLinkCallback == null) {
                    return;
                }
                mMiLinkCallback.onUserChildLogin(ErrorCodeType.getCode(e), "", "");
            }
        });

        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户退出登陆接口.
     *
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestUserLogoutSuper() {
        // Logout takes no arguments. What the session refers to is left to accountClient().
        IotPlatform.accountClient().userLogout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Result>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Result response) {
                // Disconnects for any response that arrives, successful or not, and before the
                // callback check. The onError path does not disconnect, so a failed network call
                // leaves the MQTT connection open.
                MiDeviceCommImpl.getInstance().mqttDisconnect();
                if (mMiLinkCallback == null) {
                    return;
                }
                // A Result whose isSuccess() is false is mapped by getCode(response), in the same
                // way as the other Rx responses.
                if (response.isSuccess()) {
                    mMiLinkCallback.onUserLogout(ErrorCodeType.Error_Code_0.getId());
                } else {
                    mMiLinkCallback.onUserLogout(ErrorCodeType.getCode(response));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mMiLinkCallback == null) {
                    return;
                }
                mMiLinkCallback.onUserLogout(ErrorCodeType.getCode(e));
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 将APP推送数据上传至云端.
     *
     * @param regionId   地区标识 取值为：cn，xm，de，us，ru，sg
     * @param appId      APP的ID，目前暂定为APP包名
     * @param appKey     APP与服务器约定的KEY，可以校验APP的注册
     * @param appType    APP类型 iOS:1 Android:2
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestPushSetSuper(String registerId, String regionId,
                            String userAccount, String appId, String appKey, String appType) {
        // All push fields are packed into one PushEntity in constructor order. Unlike
        // registration, no client id or secret is sent.
        ApiAction.actionBasicRegisterAppPushSuper(new PushEntity(registerId, regionId,
                        userAccount, appId, appKey, appType),
                new ApiInterface.IRequestListener<Object>() {

                    @Override
                    public void onFailure(int errorCode, String error) {
                        if (mMiLinkCallback != null) {
                            // A failure carrying the success id becomes Error_Code_1 before it
                            // reaches onPushSet.
                            if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                                mMiLinkCallback.onPushSet(ErrorCodeType.Error_Code_1.getId());
                            } else {
                                mMiLinkCallback.onPushSet(errorCode);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (mMiLinkCallback != null) {
                            mMiLinkCallback.onPushSet(ErrorCodeType.Error_Code_0.getId());
                        }
                    }
                });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 查询用户信息接口.
     *
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestQueryUserInfoSuper() {
        // The query takes no arguments; which user it covers is decided inside ApiAction.
        ApiAction.actionUserQuerySuper(new ApiInterface.IRequestListener<UserInfoEntity>() {
            @Override
            public void onFailure(int errorCode, String error) {
                if (mMiLinkCallback != null) {
                    // On failure the callback always receives a null entity. A failure code equal
                    // to the success id is rewritten to Error_Code_1.
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onQueryUserInfo(ErrorCodeType.Error_Code_1.getId(), null);
                    } else {
                        mMiLinkCallback.onQueryUserInfo(errorCode, null);
                    }
                }
            }

            @Override
            public void onSuccess(UserInfoEntity result) {
                if (mMiLinkCallback != null) {
                    // A successful call with a null entity is treated as a failure, Error_Code_1
                    // with null. So receiving code 0 guarantees a non-null UserInfoEntity.
                    if (result != null) {
                        mMiLinkCallback.onQueryUserInfo(ErrorCodeType.Error_Code_0.getId(), result);
                    } else {
                        mMiLinkCallback.onQueryUserInfo(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });

        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * Unlike the other requests, this one is synchronous. It returns ApiAction's long directly and
     * does not use the callback.
     */
    long requestQueryUserIdSuper() {
        return ApiAction.actionUserQueryIdSuper();
    }

    /**
     * 修改用户信息接口.
     *
     * @param nickname 昵称
     * @param realname 真实姓名
     * @param sex      性别 男:1 女:0
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestModifyUserInfoSuper(String nickname, String realname, String sex) {
        // The three fields are passed to ApiAction exactly as given; the sex value follows the 1/0
        // encoding in the doc comment.
        ApiAction.actionUserModifySuper(nickname, realname, sex, new ApiInterface.IRequestListener<Object>() {
            @Override
            public void onFailure(int errorCode, String error) {
                if (mMiLinkCallback != null) {
                    // A failure carrying the success id is reported as Error_Code_1, so
                    // onModifyUserInfo gets code 0 only from onSuccess.
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onModifyUserInfo(ErrorCodeType.Error_Code_1.getId());
                    } else {
                        mMiLinkCallback.onModifyUserInfo(errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (mMiLinkCallback != null) {
                    mMiLinkCallback.onModifyUserInfo(ErrorCodeType.Error_Code_0.getId());
                }
            }
        });

        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 上传用户照片接口.
     *
     * @param path 图片路径
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestUploadUserImageSuper(String path) {
        // The image file path is passed straight to ApiAction. This method neither checks nor
        // reads the file.
        ApiAction.actionUserPhotoUploadSuper(path, new ApiInterface.IRequestListener<Object>() {
            @Override
            public void onFailure(int errorCode, String error) {
                if (mMiLinkCallback != null) {
                    // Same remapping: a success-valued failure code becomes Error_Code_1.
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onUploadUserImage(ErrorCodeType.Error_Code_1.getId());
                    } else {
                        mMiLinkCallback.onUploadUserImage(errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (mMiLinkCallback != null) {
                    mMiLinkCallback.onUploadUserImage(ErrorCodeType.Error_Code_0.getId());
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 查询最新APP接口.
     *
     * @param modelId    型号ID
     * @param version    当前版本
     * @param clientType 客户端类型
     * @param verType    版本类型
     * @return 调用成功或者失败的错误码
     * @see ErrorCodeType#Error_Code_0
     */
    int requestQueryVersionSuper(String modelId, String version, int clientType, int verType) {
        // The model, current version, client type and version type are forwarded unchanged to the
        // version query.
        ApiAction.actionBasicQueryVersionSuper(modelId, version, clientType, verType, new ApiInterface.IRequestListener<VersionEntity>() {
            @Override
            public void onFailure(int errorCode, String error) {
                if (mMiLinkCallback != null) {
                    // Failures always carry a null VersionEntity. A code equal to the success id
                    // is rewritten to Error_Code_1.
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onQueryVersion(ErrorCodeType.Error_Code_1.getId(), null);
                    } else {
                        mMiLinkCallback.onQueryVersion(errorCode, null);
                    }
                }
            }

            @Override
            public void onSuccess(VersionEntity versionEntity) {
                if (mMiLinkCallback != null) {
                    // A success with no entity is reported as Error_Code_1, so code 0 always comes
                    // with a non-null VersionEntity.
                    if (versionEntity != null) {
                        mMiLinkCallback.onQueryVersion(ErrorCodeType.Error_Code_0.getId(), versionEntity);
                    } else {
                        mMiLinkCallback.onQueryVersion(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });

        return ErrorCodeType.Error_Code_0.getId();
    }
}
