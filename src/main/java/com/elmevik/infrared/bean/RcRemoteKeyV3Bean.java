/*
 * Wraps one library RcTestRemoteKeyV3 test key and exposes its fields through getters. It also
 * builds a parallel list of RcRemoteKeyExtBean wrappers for the key's extension entries. The raw
 * object stays available through getRcTestRemoteKeyV3 for code that needs the library type.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.RcRemoteKeyExt;
import com.kookong.app.data.RcTestRemoteKeyV3;

import java.util.ArrayList;
import java.util.List;

public class RcRemoteKeyV3Bean {
    private RcTestRemoteKeyV3 rcTestRemoteKeyV3;
    /**
     * Filled once in the constructor, so entries added to remoteKeyExtList afterwards never appear
     * here.
     */
    private List<RcRemoteKeyExtBean> rcRemoteKeyExtBeanList = new ArrayList<>();

    public RcRemoteKeyV3Bean(RcTestRemoteKeyV3 rcTestRemoteKeyV3) {
        this.rcTestRemoteKeyV3 = rcTestRemoteKeyV3;
        // Wrappers follow the order of remoteKeyExtList; a null list makes this loop throw
        // NullPointerException.
        for (RcRemoteKeyExt rcRemoteKeyExt : rcTestRemoteKeyV3.remoteKeyExtList) {
            this.rcRemoteKeyExtBeanList.add(new RcRemoteKeyExtBean(rcRemoteKeyExt));
        }
    }


    public String getRemoteIds() {
        return rcTestRemoteKeyV3.remoteIds;
    }

    public int getFrequency() {
        return rcTestRemoteKeyV3.frequency;
    }

    public int getFunctionId() {
        return rcTestRemoteKeyV3.functionId;
    }

    public String getFunctionName() {
        return rcTestRemoteKeyV3.functionName;
    }

    public String getDisplayName() {
        return rcTestRemoteKeyV3.displayName;
    }

    public String getPulseData() {
        return rcTestRemoteKeyV3.pulseData;
    }

    public int getRank() {
        return rcTestRemoteKeyV3.rank;
    }

    /**
     * Returns this bean's own list without copying.
     */
    public List<RcRemoteKeyExtBean> getRcRemoteKeyExtBeanList() {
        return rcRemoteKeyExtBeanList;
    }

    public RcTestRemoteKeyV3 getRcTestRemoteKeyV3() {
        return rcTestRemoteKeyV3;
    }
}
