/*
 * Wraps each SpList.Sp in the given list as an SpBean, keeping input order; null entries become
 * beans that report -1.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.SpList;

import java.util.ArrayList;
import java.util.List;

public class SpListBean {
    private List<SpBean> spList = new ArrayList<>();

    public SpListBean(List<SpList.Sp> spList) {
        for (SpList.Sp sel : spList) {
            this.spList.add(new SpBean(sel));
        }
    }

    public List<SpBean> getSpList() {
        return spList;
    }
}
