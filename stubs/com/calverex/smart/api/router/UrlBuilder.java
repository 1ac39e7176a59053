// Stand-in for the smart-home cloud SDK: a route to a page (target) with its parameters.
package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

public class UrlBuilder {
    public Context context;
    public String target;
    public Bundle params = new Bundle();

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }
}
