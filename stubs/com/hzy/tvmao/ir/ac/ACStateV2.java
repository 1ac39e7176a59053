// Stand-in for the Kookong IR code library: the remembered AC state (power, mode, per-mode temperature and fan, swing, extra keys, timers), kept as JSON.
package com.hzy.tvmao.ir.ac;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ACStateV2 {
    public enum UDWindDirectType { UDDIRECT_ONLY_SWING, UDDIRECT_ONLY_FIX, UDDIRECT_FULL }

    public enum UDWindDirectKey { UDDIRECT_KEY_SWING, UDDIRECT_KEY_FIX }

    public int rid, power = 1, model, udDirect;
    public final Map<Integer, Integer> temps = new HashMap<>(), winds = new HashMap<>(), expandStates = new HashMap<>();
    public final long[] timerEnd = new long[2];
    public final int[] timerMinutes = {60, 60};

    public String toJson() {
        try {
            JSONObject o = new JSONObject().put("rid", rid).put("power", power).put("model", model).put("ud", udDirect)
                    .put("temps", new JSONObject(str(temps))).put("winds", new JSONObject(str(winds))).put("expand", new JSONObject(str(expandStates)))
                    .put("t0", timerEnd[0]).put("t1", timerEnd[1]).put("m0", timerMinutes[0]).put("m1", timerMinutes[1]);
            return o.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static Map<String, Integer> str(Map<Integer, Integer> m) {
        Map<String, Integer> out = new HashMap<>();
        for (Map.Entry<Integer, Integer> e : m.entrySet()) out.put(String.valueOf(e.getKey()), e.getValue());
        return out;
    }

    private static void read(JSONObject o, Map<Integer, Integer> into) {
        if (o == null) return;
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            into.put(Integer.parseInt(k), o.optInt(k));
        }
    }

    public static ACStateV2 fromJson(String s) {
        try {
            JSONObject o = new JSONObject(s);
            ACStateV2 st = new ACStateV2();
            st.rid = o.getInt("rid");
            st.power = o.optInt("power", 1);
            st.model = o.optInt("model");
            st.udDirect = o.optInt("ud");
            read(o.optJSONObject("temps"), st.temps);
            read(o.optJSONObject("winds"), st.winds);
            read(o.optJSONObject("expand"), st.expandStates);
            st.timerEnd[0] = o.optLong("t0");
            st.timerEnd[1] = o.optLong("t1");
            st.timerMinutes[0] = o.optInt("m0", 60);
            st.timerMinutes[1] = o.optInt("m1", 60);
            return st;
        } catch (JSONException e) {
            return null;
        }
    }
}
