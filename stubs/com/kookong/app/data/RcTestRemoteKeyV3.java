// Stand-in for the Kookong IR code library: a key to try while matching, shared by the remotes listed in remoteIds.
package com.kookong.app.data;

import java.util.ArrayList;
import java.util.List;

public class RcTestRemoteKeyV3 {
    public String remoteIds;
    public int frequency;
    public int functionId;
    public String functionName;
    public String displayName;
    public String pulseData;
    public int rank;
    public List<RcRemoteKeyExt> remoteKeyExtList = new ArrayList<>();
}
