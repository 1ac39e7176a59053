/*
 * Orders area-device maps by their "areaId" entries, read as strings and parsed as integers,
 * ascending. If either value is missing, not a String or not numeric, the pair compares as equal.
 */
package com.smarthome.mili.mihome.family.object;

import java.util.Comparator;
import java.util.HashMap;

public class SortHelpClass_AreaDev implements Comparator<HashMap<String,Object>> {

    @Override
    public int compare(HashMap<String, Object> lhs, HashMap<String, Object> rhs) {
        int index1,index2;
        try {
            String area1 = (String) lhs.get("areaId");
            String area2 = (String) rhs.get("areaId");
            index1 = Integer.parseInt(area1);
            index2 = Integer.parseInt(area2);
        } catch (Exception e) {
            return 0;
        }
        return index1 - index2;
    }
}
