// Stand-in for the cashier's resource lookup (a billing service's core, can't be had): a view id by its name in the
// app's resources; a resource by its name and type in a named package.
package com.alipay.android.app.resource;

import android.content.Context;

import com.alipay.android.app.sys.MspContextHolder;

public class ResourceLookup {

    public static int getId(String name) {
        Context context = MspContextHolder.getInstance().getContext();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getResourceId(Context context, String name, String type, String packageName) {
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
