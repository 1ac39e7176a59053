// Stand-in for the Getui push SDK's obfuscated task scheduler: counts runs of its periodic task and keeps the last run time.
package com.igexin.push.core.task;

public class f {
    static int runs;
    static long lastRun;

    public static void a() {
        runs++;
    }

    public static void access$13700(long time) {
        lastRun = time;
    }
}
