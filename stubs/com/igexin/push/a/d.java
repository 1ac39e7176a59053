// Stand-in for an obfuscated task base of the Getui push SDK: a runnable whose work is a_().
package com.igexin.push.a;

public abstract class d implements Runnable {
    protected long d_3 = System.currentTimeMillis();

    public abstract void a_() throws Exception;

    @Override
    public void run() {
        try {
            a_();
        } catch (Exception e) {
            android.util.Log.w("PushTask", e);
        }
    }
}
