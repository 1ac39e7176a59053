// Stand-in for the Ezviz camera SDK: the stream client; clearTokens drops cached stream tokens.
package com.ez.stream;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class EZStreamClientManager {
    private static EZStreamClientManager instance;
    private final Set<String> tokens = new HashSet<>();

    public static synchronized EZStreamClientManager create(Context context) {
        if (instance == null) instance = new EZStreamClientManager();
        return instance;
    }

    public int clearTokens() {
        tokens.clear();
        return 0;
    }
}
