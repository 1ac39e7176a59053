/*
 * Converts a library BrandList into a hotCount plus a list of BrandBean wrappers, one per brand,
 * in the same order.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.BrandList;

import java.util.ArrayList;
import java.util.List;

public class BrandListBean {
    private int hotCount;
    private List<BrandBean> brandBeanList = new ArrayList<>();
    /**
     * Copies hotCount once, so later changes to the source are not reflected, though each
     * BrandBean still points to the original brand record.
     */
    public BrandListBean(BrandList brandList) {
        this.hotCount = brandList.hotCount;
        for (BrandList.Brand brand : brandList.brandList) {
            this.brandBeanList.add(new BrandBean(brand));
        }
    }

    public int getHotCount() {
        return hotCount;
    }

    public List<BrandBean> getBrandBeanList() {
        return brandBeanList;
    }
}
