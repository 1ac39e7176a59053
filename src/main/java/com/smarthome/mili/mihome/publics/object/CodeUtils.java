/*
 * Shared int constants: RESULT and REQUEST codes used between activities, and TZ codes carried by
 * EventMessage. BaseFragment posts TZ_620 once a permission batch finishes, with the batch's code
 * as the extra value. Constants are compared by value only, so any two that share a number are
 * indistinguishable to a receiver, and nothing here checks that the values are unique.
 */
package com.smarthome.mili.mihome.publics.object;

/**
 * 请求结果码工具类
 */

public class CodeUtils {
    /**
     * These values run from 10000 to 10009, one digit shorter than the numbers in their names;
     * compare against the constant, not the number in its name.
     */
    public static final int RESULT_100000 = 10000;//Activity之间跳转-充值权限
    public static final int RESULT_100001 = 10001;//Activity之间跳转-mainActivity到成員管理
    public static final int RESULT_100002 = 10002;//Activity之间跳转-info到成員管理
    public static final int RESULT_100003 = 10003;//Activity之间跳转-home到info
    public static final int RESULT_100004 = 10004;//Activity之间跳转-home到成員管理
    public static final int RESULT_100005 = 10005;//Activity之间跳转-home到电子防区
    public static final int RESULT_100006 = 10006;//Activity之间跳转-home到编辑防区
    public static final int RESULT_100007 = 10007;//Activity之间跳转-borby到家庭列表
    public static final int RESULT_100008 = 10008;//Activity之间跳转-borby到邀请码
    public static final int RESULT_100009 = 10009;//Activity之间跳转-alarmRule到web
    /**
     * This group does not follow one numbering range, so a new code cannot be derived from its
     * neighbours.
     */
    public static final int RESULT_11123 = 11123;//Activity之间跳转-applyActivity到web
    public static final int RESULT_11124 = 11124;//Activity之间跳转-applyActivity到自定义通知
    public static final int RESULT_12173 = 12173;//不去教育网络 Activity之间跳转-home到homead
    public static final int RESULT_1210 = 1210;//从MainActivity分享码页面到RegionBeginTaskActivity页面
    public static final int RESULT_1214 = 1214;//从rxa页面到网络选择页
    public static final int RESULT_9181 = 9181;//网络异常管理页返回真实请求码

    /**
     * Request codes checked against the requestCode given back to an activity or fragment result
     * callback.
     */
    public static final int REQUEST_222 = 222;//ScanActivity呼入；
    public static final int REQUEST_223 = 223;//从MainActivity页面到AddDeviceBeginTaskActivity页面
    public static final int REQUEST_224 = 224;//从MainActivity呼入二维码到绑定
    public static final int REQUEST_226 = 226;//问题反馈
    public static final int REQUEST_227 = 227;//本地图片
    public static final int REQUEST_228 = 228;//家庭设置编辑名称
    public static final int REQUEST_229 = 229;//家庭设置进房间编辑
    public static final int REQUEST_12141 = 12141;//编辑防区名字
    /**
     * As in the RESULT group, these values run from 20000 to 20011 while the names use six digits.
     */
    public static final int REQUEST_200000 = 20000;//输入设备密码
    public static final int REQUEST_200001 = 20001;//过度界面---查找摄像头
    public static final int REQUEST_200002 = 20002;//修改Wi-Fi密码时去除“您的原Wi-Fi密码与路由器不符，郑重提示您请认真对待
    public static final int REQUEST_200003 = 20003;//查找摄像头，从正在搜索Wi-Fi设备页面到有线设备模式进入具体有线设备操作页面
    public static final int REQUEST_200004 = 20004;//上次通知成功跳转到有线设备准备
    public static final int REQUEST_200005 = 20005;//配网类型返回网络配置
    public static final int REQUEST_200006 = 20006;//添加摄像头结束---进入找摄像头
    public static final int REQUEST_200007 = 20007;//有线设备提示去手动搜索有线设备
    public static final int REQUEST_200008 = 20008;//手动加入添加结束，进入Camera_ScanRechargAndWiptvAndAddActivity
    public static final int REQUEST_200009 = 20009;//添加结束，返回瞄摄像头，查看形式上的设备，执行DeviceListActivity
    public static final int REQUEST_200010 = 20010;//Camera_ScanRechargAndWiptvAndAddActivity调用
    public static final int REQUEST_200011 = 20011;//账号挤兑退出

    /**
     * TZ values are event codes matched by subscribers, not activity request codes, so they may
     * repeat a number from another group without clashing there.
     */
    public static final int TZ_508 = 508;//取消选中
    public static final int TZ_510 = 510;//防区类型个数发生改变
    public static final int TZ_519 = 519;//防区参数改变了
    /**
     * 527 is also the runtime permission request code used in BaseFragment; the two are read
     * through different callbacks, so they do not interfere.
     */
    public static final int TZ_527 = 527;//进入家庭
    public static final int TZ_528 = 528;//进入退出Info
    public static final int TZ_529 = 529;//返回按钮
    public static final int TZ_530 = 530;//Intent
    public static final int TZ_532 = 532;//更新个人信息显示名称
    public static final int TZ_534 = 534;//个人信息保存
    public static final int TZ_535 = 535;//vip后主页面刷新家庭成员
    public static final int TZ_560 = 560;//门锁唤醒成功
    public static final int TZ_561 = 561;//门锁睡眠成功
    public static final int TZ_562 = 562;//解防结果
    public static final int TZ_563 = 563;//离家
    public static final int TZ_564 = 564;//在家
    public static final int TZ_565 = 565;//报警结果
    public static final int TZ_570 = 570;//配网成功
    public static final int TZ_580 = 580;//验证二维码成功
    public static final int TZ_581 = 581;//资源加载成功
    /**
     * Unlike its neighbours this code has a descriptive name, and its value 803 falls inside the
     * TZ 800 range.
     */
    public static final int UpdateEzvizDeviceData = 803;//同步视频防区信息
    public static final int TZ_600 = 600;//读取家庭成员信息成功
    public static final int TZ_601 = 601;//读取防区信息成功
    public static final int TZ_602 = 602;//读取报警成员信息成功
    public static final int TZ_603 = 603;//读取防区报警信息
    public static final int TZ_604 = 604;//读取门锁组信息成功
    public static final int TZ_605 = 605;//读取门锁信息成功
    public static final int TZ_606 = 606;//读取房间信息
    public static final int TZ_607 = 607;//读取主机分配信息
    public static final int TZ_608 = 608;//读取大华信息
    public static final int TZ_609 = 609;//读取摄像头信息
    public static final int TZ_610 = 610;//读取配置信息，家庭成员
    public static final int TZ_611 = 611;//读取配置信息，防区
    public static final int TZ_612 = 612;//读取配置信息，防区模式
    public static final int TZ_613 = 613;//读取配置信息，成员报警推送
    public static final int TZ_614 = 614;//读取配置信息，防区报警推送
    public static final int TZ_615 = 615;//读取配置信息，防区执行命令
    public static final int TZ_616 = 616;//读取配置信息，MQTT配置
    public static final int TZ_617 = 617;//读取配置信息，联动
    public static final int TZ_618 = 618;//读取配置信息，开防状态
    public static final int TZ_619 = 619;//读取配置热
    /**
     * Posted by BaseFragment.requestPermissions when its queue is empty and the batch code is
     * positive; subscribers read that code to tell batches apart.
     */
    public static final int TZ_620 = 620;//权限都过了
    public static final int TZ_621 = 621;//第一次进入加载指示完成
    public static final int TZ_622 = 622;//Eventbus二次登录
    public static final int TZ_623 = 623;//Eventbus云端获取摄像头离线
    public static final int TZ_701 = 701;//离开事件修改
    public static final int TZ_702 = 702;//同步云端有线设备
    public static final int TZ_703 = 703;//多联同步
    public static final int TZ_704 = 704;//家庭刷新
    public static final int TZ_705 = 705;//拉取版本提示
    public static final int TZ_706 = 706;//界面返回调用
    public static final int TZ_707 = 707;//恢复云端界面
    public static final int TZ_708 = 708;//生成二维码
    public static final int TZ_709 = 709;//个人信息更新
    public static final int TZ_710 = 710;//家庭事件更新
    public static final int TZ_711 = 711;//手机电量变化
    public static final int TZ_712 = 712;//防区变化
    public static final int TZ_713 = 713;//网络变化
    public static final int TZ_720 = 720;//站点通讯中图片变化
    public static final int TZ_800 = 800;//占线
    public static final int TZ_801 = 801;//群组发送声音消息
    public static final int TZ_802 = 802;//更新布防状态
    public static final int TZ_810 = 810;//进入视频
    public static final int TZ_907 = 907;//门禁同步
    public static final int TZ_908 = 908;//更新视频信息

}
