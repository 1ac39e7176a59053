// Stand-in for the Kookong IR code library: remote ids found for a brand or set-top box.
package com.kookong.app.data;

import java.util.ArrayList;
import java.util.List;

public class RemoteList {
    public List<Integer> rids = new ArrayList<>();
}
