/*
 * Handles Tuya account registration and lookup, and fetches a user's device list through
 * ApiAction. Each call returns Error_Code_0 once the request is sent. Account results go to the
 * shared MiLinkCallback, while the device list goes to a ResultCallback passed in with each call.
 * A failure carrying the success code becomes Error_Code_1 before it is reported.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.ResultCallback;
import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.api.ApiInterface;
import com.pritatec.milink.https.entity.TuyaAcountEntity;
import com.pritatec.milink.https.entity.TuyaDeviceEntity;
import com.pritatec.util.MD5Utils;

import java.util.List;

/*
 * 涂鸦账号管理
 */
public class MiLinkSuperTuya {

    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;

    MiLinkSuperTuya(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 涂鸦账号注册
     *
     * @param account  注册账号
     * @param password 注册密码
     * @param schema   涂鸦应用schema
     * @return onTuyaAccountRegister(int errorCode, TuyaAcountEntity data)
     */
    int requestTuyaAccountRegister(String account, String password, String schema) {
        // The password is hashed with MD5Utils and lowercased before use. Only this lowercased
        // hash is sent to the server and stored on the response.
        String pwdMD5 = MD5Utils.toMD5String(password).toLowerCase();

        ApiAction.actionTuyaAccountRegister(account, pwdMD5, schema, new ApiInterface.IRequestListener<TuyaAcountEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback == null)
                    return;
                if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                    mMiLinkCallback.onTuyaAccountRegister(ErrorCodeType.Error_Code_1.getId(), null);
                } else {
                    mMiLinkCallback.onTuyaAccountRegister(errorCode, null);
                }
            }

            @Override
            public void onSuccess(TuyaAcountEntity response) {
                if (mMiLinkCallback != null) {
                    if (response != null) {
                        // Fills in the account and hashed password from the request, so the entity
                        // handed to the callback holds the credentials it was registered with,
                        // whatever the response body held.
                        response.setAccount(account);
                        response.setPassword(pwdMD5);
                        mMiLinkCallback.onTuyaAccountRegister(ErrorCodeType.Error_Code_0.getId(), response);
                    } else {
                        mMiLinkCallback.onTuyaAccountRegister(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 涂鸦账号查询
     *
     * @param account  注册账号
     * @param schema   涂鸦应用schema
     * @return onTuyaAccountQuery(int errorCode, TuyaAcountEntity data)
     */
    int requestTuyaAccountQuery(String account, String schema) {
        // The schema is passed to the server as given; unlike registration, no password is
        // involved.
        ApiAction.actionTuyaAccountQuery(account, schema, new ApiInterface.IRequestListener<TuyaAcountEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback == null)
                    return;
                if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                    mMiLinkCallback.onTuyaAccountQuery(ErrorCodeType.Error_Code_1.getId(), null);
                } else {
                    mMiLinkCallback.onTuyaAccountQuery(errorCode, null);
                }
            }

            @Override
            public void onSuccess(TuyaAcountEntity response) {
                if (mMiLinkCallback != null) {
                    if (response != null) {
                        // Only the account is copied onto the response; the password field keeps
                        // whatever the response entity held.
                        response.setAccount(account);
                        mMiLinkCallback.onTuyaAccountQuery(ErrorCodeType.Error_Code_0.getId(), response);
                    } else {
                        mMiLinkCallback.onTuyaAccountQuery(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 查询用户的设备列表
     *
     * @param tuyaId   涂鸦id
     * @param schema   涂鸦应用schema
     * @param pageNo   页数
     * @param pageSize 每页记录数
     */
    int requestTuyaUserDevice(String tuyaId, String schema, Integer pageNo, Integer pageSize, ResultCallback<List<TuyaDeviceEntity>> resultCallback) {
        ApiAction.actionTuyaUserDevice(tuyaId, schema, pageNo, pageSize, new ApiInterface.IRequestListener<List<TuyaDeviceEntity>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (resultCallback == null)
                    return;
                if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                    // The server's errorMsg is not forwarded; resultCallback always receives null
                    // as its second argument.
                    resultCallback.onFailure(ErrorCodeType.Error_Code_1.getId(), null);
                } else {
                    resultCallback.onFailure(errorCode, null);
                }
            }

            @Override
            public void onSuccess(List<TuyaDeviceEntity> response) {
                if (resultCallback == null)
                    return;
                // The list is forwarded as is, null included. Unlike the MiLinkCallback methods, a
                // missing body is not turned into an error code here.
                resultCallback.onSuccess(response);
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

}
