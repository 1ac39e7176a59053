/*
 * Wraps each RcTestRemoteKeyV3 in the given list as an RcRemoteKeyV3Bean, in order, and each bean
 * builds its extension wrappers at construction time.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.RcTestRemoteKeyV3;

import java.util.ArrayList;
import java.util.List;

public class RcRemoteKeyV3ListBean {
    private List<RcRemoteKeyV3Bean> rcRemoteKeyV3BeanList = new ArrayList<>();

    public RcRemoteKeyV3ListBean(List<RcTestRemoteKeyV3> remoteKeyList) {
        for (RcTestRemoteKeyV3 remoteKey : remoteKeyList) {
            rcRemoteKeyV3BeanList.add(new RcRemoteKeyV3Bean(remoteKey));
        }
    }

    /**
     * Returns the bean's own list, not a copy.
     */
    public List<RcRemoteKeyV3Bean> getRcRemoteKeyV3BeanList() {
        return rcRemoteKeyV3BeanList;
    }
}
