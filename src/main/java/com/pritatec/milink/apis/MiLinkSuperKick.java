/*
 * Token validation and refresh for the kick flow (MQTT loss or another login). Both answers go to
 * the MiLinkKickCallback; a failure carrying the success code is reported as Error_Code_1.
 */
package com.pritatec.milink.apis;

import android.text.TextUtils;

import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.api.ApiInterface;
import com.pritatec.milink.https.entity.TokenEntity;
import com.pritatec.milink.https.entity.TokenRefreshEntity;

/*
 * 令牌校验与刷新
 */
public class MiLinkSuperKick {

    /**
     * Receives both answers. It is read when an answer arrives, not when the request starts, so a
     * setCallback in between redirects a pending answer, and a null callback drops it.
     */
    private MiLinkApiCallback.MiLinkKickCallback mMiLinkKickCallback;

    MiLinkSuperKick(MiLinkApiCallback.MiLinkKickCallback callback) {
        mMiLinkKickCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkKickCallback callback) {
        mMiLinkKickCallback = callback;
    }

    /**
     * 校验用户令牌
     *
     * @param ownerName 账号
     * @param clientId  客户端ID，为空时使用配置中的ID
     * @param accessToken 待校验的令牌
     */
    int requestUserValidateTokenSuper(String ownerName, String subOwnerName, String clientId, String accessToken) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the client id
        // from MLConfig; any other value is sent unchanged.
        String client = TextUtils.isEmpty(clientId) ? MLConfig.getInstance().getClientId() : clientId;
        // The two arguments after ownerName go out as empty strings. The listener is written out
        // here because this flow reports to MiLinkKickCallback, while ResultListener only serves
        // MiLinkCallback.
        ApiAction.actionUserValidateTokenSuper(ownerName, "", "", client, accessToken, new ApiInterface.IRequestListener<TokenEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkKickCallback != null) {
                    mMiLinkKickCallback.onUserValidateToken(errorCode == ErrorCodeType.Error_Code_0.getId()
                            ? ErrorCodeType.Error_Code_1.getId() : errorCode, null);
                }
            }

            @Override
            public void onSuccess(TokenEntity response) {
                if (mMiLinkKickCallback != null) {
                    // A success with no TokenEntity is reported as Error_Code_1 with null, so a
                    // receiver can rely on Error_Code_0 coming with a non-null token.
                    mMiLinkKickCallback.onUserValidateToken(response != null ? ErrorCodeType.Error_Code_0.getId()
                            : ErrorCodeType.Error_Code_1.getId(), response);
                }
            }
        });
        // Error_Code_0 here only means the request was handed to ApiAction; the real outcome
        // arrives later through the callback.
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户令牌刷新
     *
     * @param refreshToken 刷新令牌
     */
    int requestUserTokenRefreshSuper(String refreshToken) {
        ApiAction.actionUserTokenRefreshSuper(refreshToken, new ApiInterface.IRequestListener<TokenRefreshEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkKickCallback != null) {
                    mMiLinkKickCallback.onUserTokenRefresh(errorCode == ErrorCodeType.Error_Code_0.getId()
                            ? ErrorCodeType.Error_Code_1.getId() : errorCode, null);
                }
            }

            @Override
            public void onSuccess(TokenRefreshEntity response) {
                if (mMiLinkKickCallback != null) {
                    // Unlike validation, a refresh success reports Error_Code_0 even when the
                    // response is null, so the receiver must check the entity itself.
                    mMiLinkKickCallback.onUserTokenRefresh(ErrorCodeType.Error_Code_0.getId(), response);
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }
}
