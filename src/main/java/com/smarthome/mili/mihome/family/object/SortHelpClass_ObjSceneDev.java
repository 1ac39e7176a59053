/*
 * Orders scene devices by area id when type is 1 or by device type when type is 2; other types
 * leave every pair equal.
 */
package com.smarthome.mili.mihome.family.object;

import com.smarthome.mili.mihome.family.bean.ObjSceneDev;

import java.util.Comparator;

public class SortHelpClass_ObjSceneDev implements Comparator<ObjSceneDev> {
    private int type;

    public SortHelpClass_ObjSceneDev(int type) {
        super();
        this.type = type;
    }

    @Override
    public int compare(ObjSceneDev lhs, ObjSceneDev rhs) {
        if (type == 1) {//区域排序
            return (int) (lhs.getAreaId() - rhs.getAreaId());
        } else if (type == 2) {// 类别排序
            String DevTypeA = lhs.getDevType();
            String DevTypeB = rhs.getDevType();
            // Device type text must be an integer string, or parseInt throws
            // NumberFormatException.
            return (Integer.parseInt(DevTypeA) - Integer.parseInt(DevTypeB));
        } else {
            return 0;
        }
    }
}
