/*
 * Gives one air-conditioner control interface over two library managers, chosen once at
 * construction by whether the infrared data is compressed. Most calls go straight to the shared
 * BaseACManager field. Calls that exist on only one concrete manager cast the field to
 * KKACZipManagerV2 or KKACManagerV2 according to mIsZip, and the format-only getters throw a
 * RuntimeException when called on the other format. A session loads data through initIRData, then
 * calls onResume, and calls onPause when the control screen closes. Current state can be saved
 * with getACStateV2InString and restored with setACStateV2FromString.
 */
package com.elmevik.infrared;

import android.util.SparseIntArray;

import com.elmevik.infrared.bean.ACModel;
import com.elmevik.infrared.bean.IRDataBean;
import com.elmevik.infrared.bean.IrKeyBean;
import com.elmevik.infrared.constants.Constants;
import com.hzy.tvmao.BaseACManager;
import com.hzy.tvmao.KKACManagerV2;
import com.hzy.tvmao.KKACZipManagerV2;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.kookong.app.data.IrData;

import java.util.ArrayList;
import java.util.List;

public class KKACMatchManager {

    /**
     * 是否为 压缩格式
     */
    private boolean mIsZip;
    /**
     * Holds a KKACZipManagerV2 exactly when mIsZip is true and a KKACManagerV2 otherwise. The
     * casts in this class depend on that pairing and on mIsZip never changing after construction,
     * which holds because nothing reassigns it.
     */
    private BaseACManager mBaseACManager;

    public KKACMatchManager(boolean isZip) {
        // The flag must be set before initACManager runs, because that method reads it to choose
        // the manager.
        mIsZip = isZip;
        initACManager();
    }

    /**
     * 初始化 控制管理类
     */
    private void initACManager() {
        // A compressed instance gets KKACZipManagerV2 and an uncompressed one gets KKACManagerV2;
        // this is the only place either is created.
        if (mIsZip) {
            mBaseACManager = new KKACZipManagerV2();
        } else {
            mBaseACManager = new KKACManagerV2();
        }
    }

    /**
     * 初始化 红外数据
     */
    public void initIRData(IRDataBean data) {
        // The compressed path hands the whole IrData from the bean to the library. The plain path
        // passes the remote id and the getExts() and getInitKeys() results separately, so the bean
        // must carry the fields for this instance's format.
        if (mIsZip) {
            ((KKACZipManagerV2) mBaseACManager).initIRData(data.getIrData());
        } else {
            ((KKACManagerV2) mBaseACManager).initIRData(data.getRId(), data.getExts(), data.getInitKeys());
        }
    }

    /**
     * 打开控制界面
     * 初始化之后调用
     */
    public void onResume() {
        // Both branches make the same call; the cast only selects the concrete manager type that
        // matches mIsZip.
        if (mIsZip) {
            ((KKACZipManagerV2) mBaseACManager).onResume();
        } else {
            ((KKACManagerV2) mBaseACManager).onResume();
        }
    }

    /**
     * 关闭控制界面
     * 关闭控制界面时调用
     */
    public void onPause() {
        if (mIsZip) {
            ((KKACZipManagerV2) mBaseACManager).onPause();
        } else {
            ((KKACManagerV2) mBaseACManager).onPause();
        }
    }

    /**
     * 判断是否为 压缩格式
     *
     * @return true 则为压缩格式, 反之 非压缩格式
     */
    public boolean isZip() {
        return mIsZip;
    }


    //==============以下是取出数据用途===============

    /**
     * 非压缩格式不可调用 此方法
     * 获取匹配码id
     *
     * @return 匹配码id
     */
    public int getRemoteId() {
        // Checking the flag first turns a call on the wrong format into a RuntimeException with a
        // readable message, instead of a ClassCastException from the cast below.
        if (!mIsZip) {
            throw new RuntimeException("空调 非压缩格式 不能 调用 getRemoteId() 方法!");
        }
        return ((KKACZipManagerV2) mBaseACManager).getRemoteId();
    }


    /**
     * 非压缩格式不可调用 此方法
     * 压缩的状态组合码数据,用于保存到本地
     * 使用 KKACManagerV2 没有该方法
     *
     * @return 压缩的状态组合码数据
     */
    public byte[] getACKeyIr() {
        // Same guard as getRemoteId; the returned bytes come only from the compressed manager.
        if (!mIsZip) {
            throw new RuntimeException("空调 非压缩格式 不能 调用 getACKeyIr() 方法!");
        }
        return ((KKACZipManagerV2) mBaseACManager).getACKeyIr();
    }

    /**
     * 非压缩格式不可调用 此方法
     * 压缩的Ac 参数,用于保存到本地
     * 使用 KKACManagerV2 没有该方法
     *
     * @return 压缩的Ac 参数
     */
    public byte[] getAcParams() {
        // Same guard again, here for the compressed parameter bytes.
        if (!mIsZip) {
            throw new RuntimeException("空调 非压缩格式 不能 调用 getAcParams() 方法!");
        }
        return ((KKACZipManagerV2) mBaseACManager).getAcParams();
    }

    /**
     * 压缩格式不可使用此方法
     * 获取红外波形,属于红外相关方法,不能在UI线程里调用，否则会出现界面卡顿现象
     * 用于控制红外输出
     * 使用 KKACZipManagerV2 没有该方法
     *
     * @return 红外波形
     */
    public int[] getACIRPatternIntArray() {
        // The guard is inverted here: only the uncompressed manager can produce a waveform, so
        // compressed instances throw.
        if (mIsZip) {
            throw new RuntimeException("空调 压缩格式 不能 调用 getACIRPatternIntArray() 方法!");
        }
        return ((KKACManagerV2) mBaseACManager).getACIRPatternIntArray();
    }

    /**
     * 压缩格式不可使用此方法
     * 获取红外波形,属于红外相关方法,不能在UI线程里调用，否则会出现界面卡顿现象
     * 用于控制红外输出
     * 使用 KKACZipManagerV2 没有该方法
     *
     * @return 红外波形字符串
     */
    public String getACIRPatternToString() {
        if (mIsZip) {
            throw new RuntimeException("空调 压缩格式 不能 调用 getACIRPatternToString() 方法!");
        }
        // Maps to the library's getACIRPattern, which returns the waveform as a string rather than
        // an int array.
        return ((KKACManagerV2) mBaseACManager).getACIRPattern();
    }


    /**
     * 获取AC状态类的的字符串
     * 用于保存扩展按键的状态
     *
     * @return AC状态字符串
     */
    public String getACStateV2InString() {
        // Available on both formats because it is called through BaseACManager without a cast. The
        // string can later be passed back to setACStateV2FromString to restore the same state.
        return mBaseACManager.getACStateV2InString();
    }

    /**
     * AC状态类的字符串
     * 用于初始化扩展按键状态
     *
     * @param source 源字符串
     */
    public void setACStateV2FromString(String source) {
        // Works on either format; pass it a string produced by getACStateV2InString.
        mBaseACManager.setACStateV2FromString(source);
    }

    /**
     * AC 控制状态是否为空
     *
     * @return true 空, false 非空
     */
    public boolean stateIsEmpty() {
        return mBaseACManager.stateIsEmpty();
    }


    //====================以下是空调用的属性区====================
    //=======================================================
    //==========================================基本开关部分==========================================

    /**
     * 切换开关机
     */
    public void changePowerState() {
        mBaseACManager.changePowerState();
    }

    /**
     * 获取空调当前开关机状态
     *
     * @return 1开机
     * <p> 0 关机
     */
    public int getPowerState() {
        return mBaseACManager.getPowerState();
    }

    //==========================================基本开关部分==========================================

    //==========================================空调模式部分==========================================

    /**
     * 获取空调 当前模式
     */
    public ACModel getACCurModel() {
        // A new ACModel wrapper is created on every call, so two calls return distinct objects
        // even when the mode has not changed.
        return new ACModel(mBaseACManager.getACCurModel());
    }

    /**
     * 获取空调 当前模式id
     *
     * @return 模式id
     */
    public int getCurModelType() {
        return mBaseACManager.getCurModelType();
    }

    /**
     * 切换空调模式
     */
    public void changeACModel() {
        mBaseACManager.changeACModel();
    }

    /**
     * 切换目标空调模式
     *
     * @param targetModel 目标 模式
     * @see ACStateV2.MODEL_TYPE_AUTO;
     * @see ACStateV2.MODEL_TYPE_COOL;
     * @see ACStateV2.MODEL_TYPE_DRY;
     * @see ACStateV2.MODEL_TYPE_HEAT;
     * @see ACStateV2.MODEL_TYPE_WIND;
     **/
    public boolean changeACTargetModel(int targetModel) {
        // Returns the manager's verdict unchanged; isContainsTargetModel takes the same model id
        // and can be asked first.
        return mBaseACManager.changeACTargetModel(targetModel);
    }

    /**
     * Delegates directly and takes the same kind of model id as changeACTargetModel.
     */
    public boolean isContainsTargetModel(int targetModel) {
        return mBaseACManager.isContainsTargetModel(targetModel);
    }

    //==========================================空调模式部分==========================================

    //==========================================上下摆风部分==========================================

    /**
     * 获取当前UD，格式
     *
     * @return 1 固定
     * 2 全扫
     * 0 其他
     */
    public int getCurUDDirectType() {
        // The library enum is reduced to an int here, so callers comparing against 1, 2 and 0
        // never touch ACStateV2.UDWindDirectType.
        ACStateV2.UDWindDirectType udWindDirectType = mBaseACManager.getCurUDDirectType();
        switch (udWindDirectType) {
            case UDDIRECT_ONLY_FIX:
                return Constants.UDWindDirectType.UDDIRECT_ONLY_FIX;
            case UDDIRECT_FULL:
                return Constants.UDWindDirectType.UDDIRECT_FULL;
            // Every other direction type collapses to 0, so different non-fixed, non-full states
            // cannot be told apart through this method.
            default:
                return 0;
        }
    }

    /**
     * 获取目前上下摆风角度
     *
     * @return 上下摆风角度
     */
    public int getCurUDDirect() {
        return mBaseACManager.getCurUDDirect();
    }

    /**
     * 切换 上下摆风状态
     *
     * @param state 扫风状态
     *              0 切换全扫
     *              1 切换固定
     */
    public void changeUDWindDirect(int state) {
        // Only 1 and 0 are acted on; any other value, such as 2, is ignored with no call and no
        // exception.
        if (state == Constants.UDWindDirectKey.UDDIRECT_KEY_FIX) {
            mBaseACManager.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
        } else if (state == Constants.UDWindDirectKey.UDDIRECT_KEY_SWING) {
            mBaseACManager.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_SWING);
        }
    }

    /**
     * 设置 上下摆风度数
     *
     * @param targetUDWindDirect 目标上下度数
     * @return 是否能够成功设置目标摆风角度
     */
    public boolean setTargetUDWindDirect(int targetUDWindDirect) {
        return mBaseACManager.setTargetUDWindDirect(targetUDWindDirect);
    }

    /**
     * 获取上下摆风列表
     *
     * @return 上下摆风列表
     */
    public List<Integer> getUDWindDirectList() {
        return mBaseACManager.getUDWindDirectList();
    }

    //==========================================上下摆风部分==========================================

    //==========================================空调温度部分==========================================

    /**
     * 获取当前空调温度是否可调节
     */
    public boolean isTempCanControl() {
        return mBaseACManager.isTempCanControl();
    }

    /**
     * 获取当前空调温度
     *
     * @return 空调温度
     */
    public int getCurTemp() {
        return mBaseACManager.getCurTemp();
    }

    /**
     * 升高当前空调温度
     *
     * @return 当前空调温度
     */
    public int increaseTmp() {
        // Returns the temperature after the step, so the caller can update a display without a
        // separate getCurTemp call.
        return mBaseACManager.increaseTmp();
    }

    /**
     * 降低当前空调温度
     *
     * @return 当前空调温度
     */
    public int decreaseTmp() {
        // Mirrors increaseTmp and returns the temperature after the step down.
        return mBaseACManager.decreaseTmp();
    }

    /**
     * 设置目标空调温度
     * 还可调用 increaseTmp 和 decreaseTmp 方法进行调整
     *
     * @param targetTemp 目标空调度数
     * @return 是否可以设置目标度数
     */
    public boolean setTargetTemp(int targetTemp) {

        // Returns the manager's boolean unchanged, so a rejected target is reported rather than
        // thrown.
        return mBaseACManager.setTargetTemp(targetTemp);
    }

    /**
     * 获取最低空调温度
     *
     * @return 最低空调温度
     */
    public int getMinTemp() {
        return mBaseACManager.getMinTemp();
    }

    /**
     * 获取 最高空调温度
     *
     * @return 最高调节空调温度
     */
    public int getMaxTemp() {
        return mBaseACManager.getMaxTemp();
    }

    //==========================================空调温度部分==========================================

    //==========================================空调风速部分==========================================

    /**
     * 获取风速是否可调节
     *
     * @return true可调节,false不可调节
     */
    public boolean isWindSpeedCanControl() {
        return mBaseACManager.isWindSpeedCanControl();
    }

    /**
     * 获取当前 空调风速状态
     *
     * @return 当前风速
     */
    public int getCurWindSpeed() {
        return mBaseACManager.getCurWindSpeed();
    }

    /**
     * 切换风速
     *
     * @return 切换后的风速
     */
    public int changeWindSpeed() {
        // Cycles to the next speed and returns it, unlike setTargetWindSpeed, which picks a speed
        // directly and returns only whether it is allowed.
        return mBaseACManager.changeWindSpeed();
    }

    /**
     * 设置目标风速
     *
     * @param targetWindSpeed <br>
     *                        自动档 ACStateV2.AC_KEY_PARA_AUTO<br>
     *                        静音 ACStateV2.AC_KEY_PARA_SILENT<br>
     *                        低档 ACStateV2.AC_KEY_PARA_LOW <br> 常安静 ACStateV2.AC_KEY_PARA_ST_LOW<br>
     *                        中档 ACStateV2.AC_KEY_PARA_MED <br> 常安静 ACStateV2.AC_KEY_PARA_ST_MED<br>
     *                        强档 ACStateV2.AC_KEY_PARA_HIGH<br> 常安静 ACStateV2.AC_KEY_PARA_ST_HIGH<br>
     * @return 是否可控 该风速 false 不可控, true 可控
     */
    public boolean setTargetWindSpeed(int targetWindSpeed) {

        // Returns the manager's boolean unchanged for the chosen speed constant.
        return mBaseACManager.setTargetWindSpeed(targetWindSpeed);
    }

    //==========================================空调风速部分==========================================

    //==========================================扩展功能部分==========================================

    /**
     * 获取 对应红外数据的 扩展按键列表
     *
     * @param irKeys 源 ir 码
     * @return 扩展按键 列表
     */
    public ArrayList<IrKeyBean> getExpandKeys(ArrayList<IrData.IrKey> irKeys) {
        // Converts a caller-supplied key list without consulting the manager, so it works even
        // before initIRData. An empty list gives an empty result, and a null list throws
        // NullPointerException in the loop.
        ArrayList<IrKeyBean> keyBeanList = new ArrayList<>();
        for (IrData.IrKey irKey : irKeys) {
            keyBeanList.add(new IrKeyBean(irKey));
        }
        return keyBeanList;
    }


    /**
     * 获取 扩展按键列表
     *
     * @return 扩展按键 列表
     */
    public ArrayList<IrKeyBean> getExpandKeys() {
        ArrayList<IrKeyBean> keyBeanList = new ArrayList<>();
        // Applies the same conversion to the manager's own key list and returns a fresh ArrayList
        // on each call.
        for (IrData.IrKey irKey : mBaseACManager.getExpandKeys()) {
            keyBeanList.add(new IrKeyBean(irKey));
        }
        return keyBeanList;
    }

    /**
     * 扩展按键当前 是否可用
     *
     * @param key 扩展key
     * @return true 可用 false 不可用
     */
    public boolean isExpandCanUse(int key) {
        return mBaseACManager.isExpandCanUse(key);
    }

    /**
     * 判定当前的扩展功能是否在当前开关下使用
     *
     * @param keyId 扩展按键
     * @return true 无限制使用, false 当前受限
     */
    public boolean isUsedAtCurPower(int keyId) {
        return mBaseACManager.isUsedAtCurPower(keyId);
    }

    /**
     * 判断当前的扩展功能是否当前模式下使用
     *
     * @param keyId 扩展按键
     * @return 是否当前模式生效
     */
    public boolean isUsedAcCurModel(int keyId) {
        return mBaseACManager.isUsedAcCurModel(keyId);
    }

    /**
     * 获取扩展按键 所有状态
     *
     * @param keyId 扩展按键Id
     * @return 属性列表
     */
    public List<Integer> getExpandKeyAllStates(int keyId) {
        return mBaseACManager.getExpandKeyAllStates(keyId);
    }

    /**
     * 获取扩展按键状态
     *
     * @param keyId 扩展按键Id
     * @return 属性
     */
    public int getExpandKeyState(int keyId) {
        return mBaseACManager.getExpandKeyState(keyId);
    }

    /**
     * 变换 扩展按键状态
     *
     * @param keyId 扩展按键Id
     */
    public void changeExpandKeyState(int keyId) {
        mBaseACManager.changeExpandKeyState(keyId);
    }

    /**
     * 获取 扩展按键是否 可以关闭
     *
     * @param keyId 扩展按键Id
     * @return false 不可关闭
     */
    public boolean isExpandKeyCanClose(int keyId) {
        return mBaseACManager.isExpandKeyCanClose(keyId);
    }

    /**
     * 判断扩展按键是否 单状态模式
     * 单状态模式, 是指该扩展按键可以开启也可以关闭
     */
    public boolean isSingleStateKey(int keyId) {

        return mBaseACManager.isSingleStateKey(keyId);
    }

    /**
     * 判断扩展按键是否是多状态模式(≥2状态)
     *
     * @return true 多状态模式, false 单状态模式
     */
    public boolean isMoreTwoStateKey(int keyId) {
        return mBaseACManager.isMoreTwoStateKey(keyId);
    }

    /**
     * 获取扩展按键 所支持的 模式列表
     *
     * @param keyId 扩展按键Id
     * @return 扩展按键 所支持的 模式列表
     */
    public List<Integer> getExpandKeySupportModel(int keyId) {
        return mBaseACManager.getExpandKeySupportModel(keyId);
    }

    /**
     * 判断定时功能 是否可以使用
     *
     * @return true 可以使用 false 无法使用定时功能
     */
    public boolean isTimeingCanUse() {
        return mBaseACManager.isTimeingCanUse();
    }

    /**
     * 判断当前 定时是否被设置
     *
     * @return true 已设置 false 未设置
     */
    public boolean isTimingBeenSet() {
        return mBaseACManager.isTimingBeenSet();
    }

    /**
     * 对定时功能进行操作
     *
     * @param type 0 关机定时设置
     *             1 开机定时设置
     */
    public void operateTimeing(int type) {
        // The type values here match those taken by getDisplayTime, increaseTime, decreaseTime and
        // getTimeingEndTime, so one timer is addressed consistently across them.
        mBaseACManager.operateTimeing(type);
    }

    /**
     * 获取 显示的 定时时间
     *
     * @param type 0 关机定时设置
     *             1 开机定时设置
     * @return 显示的时间
     */
    public int getDisplayTime(int type) {
        return mBaseACManager.getDisplayTime(type);
    }

    /**
     * 增加定时时间
     *
     * @param type 0 关机定时设置
     *             1 开机定时设置
     * @return 增加之后 距离现在 的时间
     */
    public int increaseTime(int type) {
        return mBaseACManager.increaseTime(type);
    }

    /**
     * 减少定时时间
     *
     * @param type 0 关机定时设置
     *             1 开机定时设置
     * @return 减少之后 距离现在 的时间
     */
    public int decreaseTime(int type) {
        return mBaseACManager.decreaseTime(type);
    }

    /**
     * 获取定时的结束时间
     *
     * @param type 0 关机定时设置
     *             1 开机定时设置
     * @return 目标时间
     */
    public long getTimeingEndTime(int type) {
        // Returns a long, unlike the int values from increaseTime and decreaseTime.
        return mBaseACManager.getTimeingEndTime(type);
    }

    /**
     * 定时时间检测
     */
    public void timeingCheck() {
        mBaseACManager.timeingCheck();
    }


    /**
     * 是否需要升级红外数据
     */
    public boolean isUpgradeIR(IrData irData) {
        // Passes the given IrData to the manager and returns its verdict unchanged.
        return mBaseACManager.isUpgradeIR(irData);
    }

    /**
     * 未实现, 返回 null
     */
    protected SparseIntArray getAllExpandKeyState() {
        return null;
    }


    protected String getStringByExpandKey(SparseIntArray ints) {
        return null;
    }
    //==========================================扩展功能部分==========================================

}
