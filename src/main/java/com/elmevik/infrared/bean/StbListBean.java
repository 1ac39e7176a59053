/*
 * Wraps each StbList.Stb in the given list as a StbBean, keeping input order; each conversion
 * copies the brand id and name at construction time.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.StbList;

import java.util.ArrayList;
import java.util.List;

public class StbListBean {
    private List<StbBean> stbList = new ArrayList<>();

    public StbListBean(List<StbList.Stb> stbList) {
        for (StbList.Stb stb : stbList) {
            this.stbList.add(new StbBean(stb));
        }
    }

    public List<StbBean> getStbList() {
        return stbList;
    }
}
