// Stand-in for the Kookong IR code library: brands of one device type.
package com.kookong.app.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandList {
    public int hotCount;
    public List<Brand> brandList = new ArrayList<>();

    public static class Brand implements Comparable<Object>, Serializable {
        public int brandId;
        public String initial, cname, ename, pinyin;

        public Brand(int brandId, String cname, String ename, String pinyin) {
            this.brandId = brandId;
            this.cname = cname;
            this.ename = ename;
            this.pinyin = pinyin;
            this.initial = pinyin.substring(0, 1).toUpperCase();
        }

        @Override
        public int compareTo(Object o) {
            return o instanceof Brand ? pinyin.compareTo(((Brand) o).pinyin) : 0;
        }
    }
}
