// Stand-in for the sign-in SDK's com.ali.user.mobile.utils.BundleUtil: a url query ("a=1&b=2") as a Bundle of strings.
package com.ali.user.mobile.utils;

import android.os.Bundle;
import android.text.TextUtils;

public class BundleUtil {

    public static Bundle serialBundle(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                bundle.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return bundle;
    }
}
