// Stand-in for the Kookong IR code library: TV operators of an area.
package com.kookong.app.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpList {
    public List<Sp> spList = new ArrayList<>();

    public static class Sp implements Serializable {
        public int spId;
        public short type;
        public String spName;

        public Sp(int spId, short type, String spName) {
            this.spId = spId;
            this.type = type;
            this.spName = spName;
        }
    }
}
