// Stand-in for the Kookong IR code library: the IR codes of one remote.
package com.kookong.app.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class IrData implements Serializable {
    public int rid;
    public int fre;
    public short type;
    public String extJSON;
    public HashMap<Integer, String> exts = new HashMap<>();
    public ArrayList<IrKey> keys = new ArrayList<>();

    public static class IrKey implements Serializable {
        public int fid;
        public String fkey;
        public String fname;
        public int format;
        public String scode;
        public String dcode;
        public String pulse;
        public HashMap<Integer, String> exts = new HashMap<>();
    }
}
