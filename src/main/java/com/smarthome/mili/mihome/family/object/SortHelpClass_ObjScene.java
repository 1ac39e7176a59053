/*
 * Orders ObjScene records ascending by scene index, returning the difference of the two long
 * indexes narrowed to int.
 */
package com.smarthome.mili.mihome.family.object;

import com.smarthome.mili.mihome.family.db.entity.ObjScene;

import java.util.Comparator;

public class SortHelpClass_ObjScene implements Comparator<ObjScene> {

    @Override
    public int compare(ObjScene lhs, ObjScene rhs) {
        long index1, index2;
        index1 = lhs.getSceneindex();
        index2 = rhs.getSceneindex();
        return (int) (index1 - index2);
    }

}
