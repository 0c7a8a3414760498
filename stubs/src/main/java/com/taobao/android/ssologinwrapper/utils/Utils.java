// Stand-in for the SSO SDK's com.taobao.android.ssologinwrapper.utils.Utils: finds a view by its id's name in the app's resources.
package com.taobao.android.ssologinwrapper.utils;

import android.content.Context;
import android.view.View;

public class Utils {

    public static View findViewById(View root, Context context, String idName) {
        return root.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
    }
}
