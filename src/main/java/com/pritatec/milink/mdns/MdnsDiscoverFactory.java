/*
 * Each call creates a new NsdDiscover, the NsdManager-backed MdnsDiscover, from the given context.
 */
package com.pritatec.milink.mdns;

import android.content.Context;

import com.pritatec.milink.mdns.nsd.NsdDiscover;

public class MdnsDiscoverFactory {

    public static MdnsDiscover create(Context context) {
        return new NsdDiscover(context);
    }
}
