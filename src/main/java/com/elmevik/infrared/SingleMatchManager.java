/*
 * Runs one single-key infrared matching session on top of KKSingleMatchManager, and the
 * constructor starts the session at once. Every library event goes through the one listener
 * mISingleMatchResult, which forwards it to a weakly held SingleMatchCallBack. The host answers
 * each key group with groupKeyNotWork or keyIsWorking and passes the same listener, so the next
 * group, a match, no match or an error comes back the same way.
 */
package com.elmevik.infrared;

import com.elmevik.infrared.bean.RcRemoteKeyV3Bean;
import com.elmevik.infrared.bean.RcRemoteKeyV3ListBean;
import com.elmevik.infrared.listener.SingleMatchCallBack;
import com.hzy.tvmao.KKSingleMatchManager;
import com.hzy.tvmao.interf.ISingleMatchResult;
import com.kookong.app.data.RcTestRemoteKeyV3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自动匹配类
 * 使用该类获取单独按键时, 需宿主类实现SingleMatchCallBack 即可
 */
public class SingleMatchManager {
    private KKSingleMatchManager mKKSingleMatchManager;
    private WeakReference<SingleMatchCallBack> mSingleMatchCallBack;
    /**
     * Events that arrive before setmSingleMatchCallBack is called, or after the callback object is
     * collected, are dropped without notice. Because the constructor already starts matching,
     * results delivered before the callback is set are not seen.
     */
    private ISingleMatchResult mISingleMatchResult= new ISingleMatchResult() {
        @Override
        public void onMatchedIR(String irCode) {
            if (mSingleMatchCallBack!=null&&mSingleMatchCallBack.get()!=null){
                mSingleMatchCallBack.get().onMatchIR(irCode);
            }
        }

        @Override
        public void onNextGroupKey(List<RcTestRemoteKeyV3> nextGroup) {
            if (mSingleMatchCallBack!=null&&mSingleMatchCallBack.get()!=null){
                mSingleMatchCallBack.get().onNextGroupKey(new RcRemoteKeyV3ListBean(nextGroup));
            }
        }

        @Override
        public void onNotMatchIR() {
            if (mSingleMatchCallBack!=null&&mSingleMatchCallBack.get()!=null){
                mSingleMatchCallBack.get().onNoMatchIR();
            }
        }

        @Override
        public void onError() {
            if (mSingleMatchCallBack!=null&&mSingleMatchCallBack.get()!=null){
                mSingleMatchCallBack.get().onError();
            }
        }
    };
    private List<RcTestRemoteKeyV3> mTestRemoteKeyList=new ArrayList<>();

    /**
     * 构建 单独 按键匹配管理者
     * @param cateId 红外码类型
     * @param keyFuncName 按键名称
     * @param needCache 是否预缓存数据
     * @param zip 是否使用压缩格式
     */
    public SingleMatchManager(int cateId , String keyFuncName, boolean needCache, boolean zip){
        this.mKKSingleMatchManager=new KKSingleMatchManager(zip);
        mKKSingleMatchManager.getMatchKey(cateId,keyFuncName,needCache,mISingleMatchResult);
    }

    public void setmSingleMatchCallBack(SingleMatchCallBack singleMatchCallBack){
        // Only the first call stores a callback; later calls are ignored even when they pass a
        // different one.
        if (mSingleMatchCallBack==null){
            mSingleMatchCallBack=new WeakReference<>(singleMatchCallBack);
        }
    }


    /**
     * 当前组按键无效
     * @param groupKeys 组匹配
     */
    public void groupKeyNotWork(List<RcRemoteKeyV3Bean> groupKeys){
        // The list field is reused across calls, so it is cleared first to keep keys from an
        // earlier group out of this report.
        mTestRemoteKeyList.clear();
        for (RcRemoteKeyV3Bean testRemoteKeyBean:groupKeys){
            mTestRemoteKeyList.add(testRemoteKeyBean.getRcTestRemoteKeyV3());
        }
        mKKSingleMatchManager.groupKeyNotWork(mTestRemoteKeyList,mISingleMatchResult);
    }

    /**
     * 当前按键有效
     * @param groupKeys 有效的按键
     */
    public void keyIsWorking(RcRemoteKeyV3Bean groupKeys){
        // Unwraps the bean so the library receives its own key type, together with the same
        // listener the constructor used.
        mKKSingleMatchManager.keyIsWorking(groupKeys.getRcTestRemoteKeyV3(),mISingleMatchResult);
    }
}
