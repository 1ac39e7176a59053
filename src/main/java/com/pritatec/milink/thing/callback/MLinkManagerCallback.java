package com.pritatec.milink.thing.callback;

import com.pritatec.milink.thing.helper.PageInfo;

/**
 * function: 设备管理相关控制回调接口
 */
public interface MLinkManagerCallback extends ErrorCallback {

    /**
     * 对应接口 managerAdd
     *
     * @param errcode 错误码
     */
    void onAdd(int errcode);


    /**
     * 对应接口 managerDel
     *
     * @param errcode 错误码
     */
    void onDel(int errcode);

    /**
     * 对应接口 managerUpd
     *
     * @param errcode 错误码
     */
    void onUpdate(int errcode);

    /**
     * 对应接口 managerCheck && managerScan
     *
     * @param errcode 错误码
     * @param pageInfo  配置页信息
     * @param classId        返回数据的classid
     * @param data        设置返回的设备信息
     */
    void onGet(int errcode, PageInfo pageInfo, int classId, Object data);
}
