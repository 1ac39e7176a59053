// Stand-in for the Kookong IR code library: finds a remote by trying one key at a time; each group offers the distinct codes of one key among the remaining remotes.
package com.hzy.tvmao;

import android.os.Handler;
import android.os.Looper;

import com.hzy.tvmao.interf.ISingleMatchResult;
import com.kookong.app.data.IrData;
import com.kookong.app.data.RcRemoteKeyExt;
import com.kookong.app.data.RcTestRemoteKeyV3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KKSingleMatchManager {
    private final boolean zip;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IrData> remaining = new ArrayList<>();
    private int keyIndex;

    public KKSingleMatchManager(boolean zip) {
        this.zip = zip;
    }

    public void getMatchKey(int cateId, String remoteIds, boolean needCache, ISingleMatchResult result) {
        remaining.clear();
        keyIndex = 0;
        if (remoteIds != null)
            for (String s : remoteIds.split(",")) {
                try {
                    IrData d = KookongSDK.irData(Integer.parseInt(s.trim()));
                    if (d != null && d.type == cateId) remaining.add(d);
                } catch (NumberFormatException ignored) {
                }
            }
        if (remaining.isEmpty()) main.post(result::onError);
        else next(result);
    }

    private void next(ISingleMatchResult result) {
        if (remaining.isEmpty()) {
            main.post(result::onNotMatchIR);
            return;
        }
        if (remaining.size() == 1) {
            String rid = String.valueOf(remaining.get(0).rid);
            main.post(() -> result.onMatchedIR(rid));
            return;
        }
        List<IrData.IrKey> keys = remaining.get(0).keys;
        for (; keyIndex < keys.size(); keyIndex++) {
            Map<String, RcTestRemoteKeyV3> byCode = group(keys.get(keyIndex).fid);
            if (byCode.size() > 1 || keyIndex == keys.size() - 1) {
                List<RcTestRemoteKeyV3> group = new ArrayList<>(byCode.values());
                keyIndex++;
                main.post(() -> result.onNextGroupKey(group));
                return;
            }
        }
        String rid = String.valueOf(remaining.get(0).rid);
        main.post(() -> result.onMatchedIR(rid));
    }

    private Map<String, RcTestRemoteKeyV3> group(int fid) {
        Map<String, RcTestRemoteKeyV3> byCode = new LinkedHashMap<>();
        for (IrData d : remaining)
            for (IrData.IrKey k : d.keys) {
                if (k.fid != fid) continue;
                RcTestRemoteKeyV3 t = byCode.get(k.pulse);
                if (t == null) {
                    t = new RcTestRemoteKeyV3();
                    t.remoteIds = String.valueOf(d.rid);
                    t.frequency = d.fre;
                    t.functionId = fid;
                    t.functionName = k.fname;
                    t.displayName = k.fname;
                    t.pulseData = k.pulse;
                    t.rank = byCode.size() + 1;
                    t.remoteKeyExtList.add(new RcRemoteKeyExt(1, zip ? "zip" : "raw"));
                    byCode.put(k.pulse, t);
                } else {
                    t.remoteIds += "," + d.rid;
                }
            }
        return byCode;
    }

    private static boolean listed(String ids, int rid) {
        return ("," + ids + ",").contains("," + rid + ",");
    }

    public void groupKeyNotWork(List<RcTestRemoteKeyV3> keys, ISingleMatchResult result) {
        for (RcTestRemoteKeyV3 k : keys) remaining.removeIf(d -> listed(k.remoteIds, d.rid));
        next(result);
    }

    public void keyIsWorking(RcTestRemoteKeyV3 key, ISingleMatchResult result) {
        remaining.removeIf(d -> !listed(key.remoteIds, d.rid));
        next(result);
    }
}
