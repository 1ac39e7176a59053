/*
 * Read-only view over one library brand record, exposing its id and name fields; comparison is
 * handed to the wrapped brand.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.BrandList;

import java.io.Serializable;

public class BrandBean implements Comparable<BrandBean>, Serializable {

    /**
     * Every getter reads this field directly, so a null brand makes them throw
     * NullPointerException.
     */
    private BrandList.Brand brand;

    public BrandBean(BrandList.Brand brand) {
        this.brand = brand;
    }

    public int getBrandId() {
        return brand.brandId;
    }
    public String getInitial() {
        return brand.initial;
    }
    public String getCname() {
        return brand.cname;
    }
    public String getEname() {
        return brand.ename;
    }
    public String getPinyin() {
        return brand.pinyin;
    }


    @Override
    public int compareTo(BrandBean brand) {
        return this.brand.compareTo(brand.brand);
    }

}
