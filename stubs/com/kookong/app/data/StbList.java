// Stand-in for the Kookong IR code library: set-top boxes of an operator with their remotes.
package com.kookong.app.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StbList {
    public List<Stb> stbList = new ArrayList<>();

    public static class Stb implements Serializable {
        public int bid;
        public String bname;
        public List<Remote> remotes = new ArrayList<>();
    }

    public static class Remote implements Serializable {
        public int rid;
        public String rname;

        public Remote(int rid, String rname) {
            this.rid = rid;
            this.rname = rname;
        }
    }
}
