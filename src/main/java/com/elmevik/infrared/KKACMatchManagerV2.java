/*
 * Wraps a KKACManagerV2 that it creates itself, for uncompressed air-conditioner data only. It
 * loads data, handles resume and pause, produces the waveform, saves and restores state, toggles
 * power and sets temperature, all by direct delegation.
 */
package com.elmevik.infrared;

import com.elmevik.infrared.bean.IRDataBean;
import com.hzy.tvmao.KKACManagerV2;

public class KKACMatchManagerV2 {
    private KKACManagerV2 mKKACManagerV2 ;

    public KKACMatchManagerV2() {
        this.mKKACManagerV2 = new KKACManagerV2();
    }


    /**
     * 初始化 红外数据
     * @param irData 红外数据
     */
    public void initIRData(IRDataBean irData){
        // Passes the remote id and the getExts() and getInitKeys() results from the bean as three
        // separate arguments.
        mKKACManagerV2.initIRData(irData.getRId(), irData.getExts(), irData.getInitKeys());
    }


    /**
     * 打开控制界面
     * 初始化之后调用
     */
    public void onResume(){
        mKKACManagerV2.onResume();
    }


    /**
     * 关闭控制界面
     * 关闭控制界面时调用
     */
    public void onPause(){
        mKKACManagerV2.onPause();
    }


    /**
     * 获取红外波形,属于红外相关方法,不能在UI线程里调用，否则会出现界面卡顿现象
     * 用于控制红外输出
     */
    public int[] getACIRPatternIntArray(){
        return mKKACManagerV2.getACIRPatternIntArray();
    }


    /**
     * 获取AC状态类的的字符串
     * 用于保存扩展按键的状态
     */
    public String getACStateV2InString(){
        return mKKACManagerV2.getACStateV2InString();
    }

    /**
     * AC状态类的字符串
     * 用于初始化扩展按键状态
     * @param strState 空调状态字符串
     */
    public void setACStateV2FromString(String strState){
        mKKACManagerV2.setACStateV2FromString(strState);
    }


    /**
     * 切换开关机
     */
    public void changePowerState(){
        mKKACManagerV2.changePowerState();
    }

    /**
     * 设置目标温度
     * @param tempInt 温度
     */
    public void setTargetTemp(int tempInt){
        // Declared void, so the caller gets no indication whether the temperature was accepted.
        mKKACManagerV2.setTargetTemp(tempInt);
    }



}
