/*
 * Event queries: event definitions, the user's device events, event types and snapshot files.
 * Each result reaches the matching onQuery* callback.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;

/*
 * 设备事件
 */
public class MiLinkSuperEvent {

    /**
     * Target for every answer in this class; it can be swapped with setCallback.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * Reads the field when an answer arrives, so a callback set later still gets answers to
     * earlier requests.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    MiLinkSuperEvent(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * @param modelId 型号ID
     */
    int requestQueryEventListSuper(String modelId) {
        // Like every method here, returns Error_Code_0 once the request is sent; the result comes
        // only through the callback.
        ApiAction.actionEventQueryEventListSuper(modelId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryEventList(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 参数依次为事件类型、设备ID、端点ID、开始时间、结束时间、条数、页码
     */
    int requestQueryUserEventListSuper(String eventType, String deviceId, String endpointId, String start, String end,
                                       int limit, int page) {
        // Paging is set by limit and page. Time bounds and filters are passed as strings, without
        // checks.
        ApiAction.actionEventQueryUserEventListSuper(eventType, deviceId, endpointId, start, end, limit, page,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryUserEventList(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryEventTypeListSuper() {
        ApiAction.actionEventQueryEventTypeListSuper(
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryEventTypeList(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 参数依次为文件类型、起始位置、最大条数、来源
     */
    int requestQueryOssEventFileListSuper(int fileType, int begin, int maxKeys, String srcId) {
        // begin and maxKeys select the window of files; srcId names their source.
        ApiAction.actionEventQueryOssEventFileListSuper(fileType, begin, maxKeys, srcId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryOssEventFileList(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
