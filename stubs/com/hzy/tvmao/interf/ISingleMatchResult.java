// Stand-in for the Kookong IR code library: callbacks of key-by-key remote matching.
package com.hzy.tvmao.interf;

import com.kookong.app.data.RcTestRemoteKeyV3;

import java.util.List;

public interface ISingleMatchResult {
    void onMatchedIR(String rid);

    void onNextGroupKey(List<RcTestRemoteKeyV3> nextGroup);

    void onNotMatchIR();

    void onError();
}
