/*
 * Subclass of d whose a_ calls f.a() and then f.access$13700 with d_3.
 */
package com.igexin.push.core.task;

import com.igexin.push.a.d;

public final class f$28 extends d {

    final f owner;

    public f$28(f paramF) {
        super();
        this.owner = paramF;
    }

    @Override
    public final void a_() throws Exception {
        f.a();
        f.access$13700(d_3);
    }

}
