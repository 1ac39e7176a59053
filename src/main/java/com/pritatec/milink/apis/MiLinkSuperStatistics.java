/*
 * Issues a super administrator's energy and environment queries for a device and relays each
 * result to the shared MiLinkCallback. Each method starts an ApiAction call with an anonymous
 * listener and returns Error_Code_0 immediately, so the return value only means the request was
 * sent. A failure carrying the success code is reported as Error_Code_1, and a null body on
 * success is also Error_Code_1 with null data.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.api.ApiInterface;
import com.pritatec.milink.https.entity.HistoryElecEntity;
import com.pritatec.milink.https.entity.StatisticsEntity;

/*
 * 能耗相关
 */
public class MiLinkSuperStatistics {

    /**
     * Read when each response arrives, so a callback set through setCallback after a request still
     * gets that request's result. When it is null, results are dropped.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;

    MiLinkSuperStatistics(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 超级管理员 查询历史电量
     *
     * @param enumId    回调中原样返回的类型
     * @param deviceUid 设备 UID
     * @param startTime 开始时间点.年月日
     *                  格式:yyyy-mm-dd(2017-08-23)
     * @param endTime   结束时间点.年月日
     *                  格式:yyyy-mm-dd(2017-08-23)
     * @return onQueryHistoryElec(int, int, HistoryElecEntity)
     */
    int requestQueryHistoryElecSuper(int enumId, String deviceUid, String startTime, String endTime,
                                     int pageIndex, int pageSize) {
        // enumId is not sent to the server. The listener captures it and hands it back on success,
        // so the caller can tell which query an answer belongs to.
        ApiAction.actionStatisticsQueryHistoryElecSuper(deviceUid, startTime, endTime, pageIndex, pageSize, new ApiInterface.IRequestListener<HistoryElecEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        // On both failure paths, and on a null body, the value passed back is 0
                        // rather than enumId. Only a successful answer carries the caller's
                        // enumId.
                        mMiLinkCallback.onQueryHistoryElec(ErrorCodeType.Error_Code_1.getId(), 0, null);
                    } else {
                        mMiLinkCallback.onQueryHistoryElec(errorCode, 0, null);
                    }
                }
            }

            @Override
            public void onSuccess(HistoryElecEntity response) {
                if (mMiLinkCallback != null) {
                    if (response != null) {
                        mMiLinkCallback.onQueryHistoryElec(ErrorCodeType.Error_Code_0.getId(), enumId, response);
                    } else {
                        mMiLinkCallback.onQueryHistoryElec(ErrorCodeType.Error_Code_1.getId(), 0, null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 查询当前电量
     *
     * @param deviceUid 设备 UID
     * @return onQueryCurrentElec(int,StatisticsEntity)
     */
    int requestQueryCurrentElecSuper(String deviceUid) {
        // Whole seconds since the epoch, truncated by integer division. For example, 1,000,000,999
        // ms becomes 1000000 and is sent as the string "1000000".
        long time = System.currentTimeMillis() / 1000;
        String timestamp = String.valueOf(time);
        ApiAction.actionStatisticsQueryCurrentElecSuper(deviceUid, timestamp, new ApiInterface.IRequestListener<StatisticsEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onQueryCurrentElec(ErrorCodeType.Error_Code_1.getId(), null);
                    } else {
                        mMiLinkCallback.onQueryCurrentElec(errorCode, null);
                    }
                }
            }

            @Override
            public void onSuccess(StatisticsEntity response) {
                if (mMiLinkCallback != null) {
                    if (response != null) {
                        mMiLinkCallback.onQueryCurrentElec(ErrorCodeType.Error_Code_0.getId(), response);
                    } else {
                        mMiLinkCallback.onQueryCurrentElec(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 查询当前环境数据
     *
     * @param enumId    回调中原样返回的类型
     * @param deviceUid 设备 UID
     * @return onQueryCurrentEnvir(int,int,StatisticsEntity)
     */
    int requestQueryCurrentEnvirSuper(int enumId, String deviceUid) {
        long time = System.currentTimeMillis() / 1000;
        String timestamp = String.valueOf(time);
        // Uses the same timestamp scheme as the electricity query. Here enumId is passed back on
        // every path, failures included, so the caller can always match a result to its request.
        ApiAction.actionStatisticsQueryCurrentEnvirSuper(deviceUid, timestamp, new ApiInterface.IRequestListener<StatisticsEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onQueryCurrentEnvir(ErrorCodeType.Error_Code_1.getId(), enumId, null);
                    } else {
                        mMiLinkCallback.onQueryCurrentEnvir(errorCode, enumId, null);
                    }
                }
            }

            @Override
            public void onSuccess(StatisticsEntity response) {
                if (mMiLinkCallback != null) {
                    if (response != null) {
                        mMiLinkCallback.onQueryCurrentEnvir(ErrorCodeType.Error_Code_0.getId(), enumId, response);
                    } else {
                        mMiLinkCallback.onQueryCurrentEnvir(ErrorCodeType.Error_Code_1.getId(), enumId, null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }
}
