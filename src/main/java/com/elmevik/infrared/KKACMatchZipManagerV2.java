/*
 * Forwards lifecycle calls, and the compressed-only getters for remote id, key data and parameter
 * bytes, to a KKACZipManagerV2 supplied by the caller.
 */
package com.elmevik.infrared;

import com.hzy.tvmao.KKACZipManagerV2;
import com.kookong.app.data.IrData;

public class KKACMatchZipManagerV2 {
    private KKACZipManagerV2 mKKACZipManagerV2;

    /**
     * Keeps the caller's instance rather than creating one, so state changes made through either
     * reference are shared. A null argument is stored and fails on the first call.
     */
    public KKACMatchZipManagerV2(KKACZipManagerV2 KKACZipManagerV2) {
        mKKACZipManagerV2 = KKACZipManagerV2;
    }

    /**
     * 初始化 红外数据
     * @param irData 红外数据
     */
    public void initIRData(IrData irData){
        // Takes the library IrData directly, not the IRDataBean used by KKACMatchManager.
        mKKACZipManagerV2.initIRData(irData);
    }


    /**
     * 打开控制界面
     * 初始化之后调用
     */
    public void onResume(){
        mKKACZipManagerV2.onResume();
    }


    /**
     * 关闭控制界面
     * 关闭控制界面时调用
     */
    public void onPause(){
        mKKACZipManagerV2.onPause();
    }


    /**
     * 获取匹配码id
     */
    public int getRemoteId(){
        return mKKACZipManagerV2.getRemoteId();
    }


    /**
     * 压缩的状态组合码数据,用于保存到本地 使用 KKACManagerV2 没有该方法
     */
    public byte[] getACKeyIr(){
        return mKKACZipManagerV2.getACKeyIr();
    }

    /**
     * 压缩的Ac 参数,用于保存到本地 使用 KKACManagerV2 没有该方法
     */
    public byte[] getAcParams(){
        return mKKACZipManagerV2.getAcParams();
    }







}
