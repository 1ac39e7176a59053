/*
 * Turns a list of library IrData into IRDataBean wrappers, one per entry, in input order; the
 * getter returns the bean's own list, not a copy.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.IrData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IRDataListBean implements Serializable {
    private List<IRDataBean> irDataBeanList = new ArrayList<>();
    public IRDataListBean(List<IrData> irDataList) {
        for (IrData irData : irDataList) {
            irDataBeanList.add(new IRDataBean(irData));
        }
    }

    public List<IRDataBean> getIrDataBeanList() {
        return irDataBeanList;
    }
}
