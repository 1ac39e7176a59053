/*
 * Orders ObjDevice items by one of three stored position strings, chosen by the type given to the
 * constructor: 1 area, 2 category, 3 collection, ascending. Any other type makes every pair equal.
 */
package com.smarthome.mili.mihome.family.object;

import com.smarthome.mili.mihome.family.bean.ObjDevice;

import java.util.Comparator;

public class SortHelpClass_ObjDevice implements Comparator<ObjDevice> {

    private int type;

    public SortHelpClass_ObjDevice(int type) {
        super();
        this.type = type;
    }

    @Override
    public int compare(ObjDevice lhs, ObjDevice rhs) {
        String area_position = lhs.getArea_position();
        String area_positionB = rhs.getArea_position();
        String Category_position = lhs.getCategory_position();
        String Category_positionB = rhs.getCategory_position();
        String Collection_position = lhs.getCollection_position();
        String Collection_positionB = rhs.getCollection_position();
        // All three positions are parsed before the type is checked, so every device must carry
        // integer text in all three fields, whichever one is sorted on; null or non-numeric text
        // throws NumberFormatException.
        int position_areaA = Integer.parseInt(area_position);
        int position_areaB = Integer.parseInt(area_positionB);
        int position_categoryA = Integer.parseInt(Category_position);
        int position_categoryB = Integer.parseInt(Category_positionB);
        int position_collectionA = Integer.parseInt(Collection_position);
        int position_collectionB = Integer.parseInt(Collection_positionB);
        if (type == 1) {//区域排序
            return position_areaA - position_areaB;
        } else if (type == 2) {//类别排序
            return position_categoryA - position_categoryB;
        } else if (type == 3) {//收藏排序
            return position_collectionA - position_collectionB;
        } else {
            return 0;
        }
    }
}
