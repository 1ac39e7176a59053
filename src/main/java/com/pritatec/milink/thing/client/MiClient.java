package com.pritatec.milink.thing.client;

import com.pritatec.milink.setnet.SetNetParam;
import com.pritatec.milink.thing.callback.MiLinkCallback;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.MiResponse;

/**
 * 米联客户端接口
 */

public interface MiClient {
    /**
     * 连接到 mqtt 服务器
     *
     * @param host     mqtt 服务器地址
     * @param port     mqtt 服务器端口号
     * @param username mqtt 连接用户名称
     * @param password mqtt 连接 token
     * @param clientId 用于标识该 mqtt 连接的身份
     */
    void connect(String host, int port, String username, String password, String clientId);

    /**
     * 关闭与 mqtt 服务器的连接
     */
    void disconnect();

    /**
     * 是否已连接到 mqtt 服务器
     */
    boolean isConnected();

    /**
     * 注册米联回调（订阅报文、设备发现消息回调等）
     *
     * @param callback 回调接口
     */
    void registerCallback(MiLinkCallback callback);

    /**
     * 注销米联回调
     *
     * @param callback 回调接口
     */
    void unregisterCallback(MiLinkCallback callback);

    /**
     * 开始搜索新设备
     *
     * @return 返回状态码，0 表示成功
     */
    int startSearchDevices();

    /**
     * 重新开始搜索新设备
     *
     * @return 返回状态码，0 表示成功
     */
    int restartSearchDevices();

    /**
     * 停止搜索新设备
     *
     * @return 返回状态码，0 表示成功
     */
    int stopSearchDevices();

    /**
     * 获取设备缓存中的状态信息
     * 从设备缓存中获取得到的状态信息有可能过期。可使用{@link #publishSync}获取当前最新状态。
     *
     * @param classId 需要访问的协议
     * @param devId   设备 id
     * @return 获取的状态信息
     */
    DeviceStatus getDeviceStatusFromCache(int classId, String devId);

    /**
     * 执行某条命令
     *
     * @param cmd 命令
     * @return 返回状态码，0 表示发布命令成功
     */
    int publish(BaseCommand cmd);

    /**
     * 执行某条命令，并返回执行结果
     *
     * @param cmd 命令
     */
    MiResponse publishSync(BaseCommand cmd);

    /**
     * 订阅设备端报文
     *
     * @param cmd 命令
     * @return 订阅结果，0 表示成功
     */
    int subscribe(BaseCommand cmd);

    /**
     * 取消订阅某个设备端报文
     *
     * @param cmd 命令
     * @return 结果，0 表示成功
     */
    int unsubscribe(BaseCommand cmd);

    /**
     * Wifi 配网
     */
    int startSetNetwork(int setNetMode, SetNetParam param);

    /**
     * 取消配网
     */
    int stopSetNetWork();
}
