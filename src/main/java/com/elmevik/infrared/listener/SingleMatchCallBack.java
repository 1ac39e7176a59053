/*
 * Reports single-key infrared matching: a matched code, no match, an error, or the next key group
 * to try.
 */
package com.elmevik.infrared.listener;

import com.elmevik.infrared.bean.RcRemoteKeyV3ListBean;

public interface SingleMatchCallBack {

    void onNoMatchIR();

    void onError();

    void onMatchIR(String ir);

    /**
     * 如果当前组别无法匹配，会自动请求下一组
     */
    void onNextGroupKey(RcRemoteKeyV3ListBean groupKey);

}
