/*
 * Holds one socket timer entry: an id, an enabled flag, an on or off action and a timer string.
 * toString and parse share the form "id|enabled|turnOn|timer", with flags written as 1 or 0.
 * parseList decodes Base64 text holding bracketed entries and parses each one with parse.
 */
package com.pritatec.milink.thing.entities;

import android.util.Base64;

import com.pritatec.milink.thing.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SocketTimerArgs {

    private int id;
    private boolean enabled;
    private boolean turnOn;
    private String timer;

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTurnOn() {
        return turnOn;
    }

    public String getTimer() {
        return timer;
    }

    public SocketTimerArgs setId(int id) {
        this.id = id;
        return this;
    }

    public SocketTimerArgs setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SocketTimerArgs setTurnOn(boolean turnOn) {
        this.turnOn = turnOn;
        return this;
    }

    public SocketTimerArgs setTimer(String timer) {
        this.timer = timer;
        return this;
    }

    /**
     * For example, id 3, enabled, off and timer "0800" give "3|1|0|0800".
     */
    @Override
    public String toString() {
        return this.getId() + "|" + (this.isEnabled() ? 1 : 0) + "|" + (this.isTurnOn() ? 1 : 0) + "|" + this.getTimer();
    }

    /**
     * Returns null unless the split yields exactly four fields whose first three are integers. A
     * parse exception is logged, not rethrown. Any value above 0 counts as true, so "2" enables. A
     * timer containing '|' splits into more fields and is rejected.
     */
    public static SocketTimerArgs parse(String str) {
        SocketTimerArgs args = null;
        try {
            String[] parts = str.split("\\|");
            if (parts.length == 4) {
                int id = Integer.valueOf(parts[0]);
                boolean enabled = Integer.valueOf(parts[1]) > 0;
                boolean turnOn = Integer.valueOf(parts[2]) > 0;
                String timer = parts[3];
                args = new SocketTimerArgs().setId(id).setEnabled(enabled).setTurnOn(turnOn).setTimer(timer);
            }
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
        }
        return args;
    }

    /**
     * Decodes with Base64 flag 0, then builds a String in the platform charset. Each pass takes
     * the text after the next '[' up to the next ']' from i, and the loop's i++ steps past that
     * ']'. For example, "[1|1|1|a][2|0|0|b]" yields two entries. Entries that parse rejects are
     * skipped, and the loop stops once no ']' remains.
     */
    public static List<SocketTimerArgs> parseList(String json) {
        String str = new String(Base64.decode(json, 0));
        List<SocketTimerArgs> list = new ArrayList<>();
        for (int i = 0; i < str.length(); i++) {
            int start = str.indexOf('[', i) + 1;
            i = str.indexOf("]", i);
            if (start == -1 || i == -1) {
                break;
            } else {
                String sub = str.substring(start, i);
                SocketTimerArgs args = SocketTimerArgs.parse(sub);
                if (args != null) {
                    list.add(args);
                }
            }
        }
        return list;
    }
}
