// Stand-in for the smart-home cloud SDK: a timer rule (loops: seven 0/1 days from Sunday, time HH:mm, date yyyy-MM-dd).
package com.calverex.smart.home.sdk.bean.scene.condition.rule;

public class TimerRule extends Rule {
    public String loops, time, date;

    public static TimerRule newInstance(String loops, String time, String date) {
        TimerRule r = new TimerRule();
        r.loops = loops;
        r.time = time;
        r.date = date;
        return r;
    }
}
