// Stand-in for the cashier's resource lookup (a billing service's core, can't be had): a view id by its name in the
// app's resources.
package com.alipay.android.app.resource;

import android.content.Context;

import com.alipay.android.app.sys.MspContextHolder;

public class ResourceLookup {

    public static int getId(String name) {
        Context context = MspContextHolder.getInstance().getContext();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
