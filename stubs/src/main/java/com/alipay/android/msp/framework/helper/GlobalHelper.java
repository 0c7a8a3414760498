// Stand-in for the Alipay cashier's global helper (com.alipay.android.msp.framework.helper, in no part): the app's
// context, device id and package, read from the running app.
package com.alipay.android.msp.framework.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import com.taobao.tao.Globals;
import com.ut.device.UTDevice;

public class GlobalHelper {

    private static final GlobalHelper INSTANCE = new GlobalHelper();

    public static GlobalHelper getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Globals.getApplication();
    }

    public String getUtdid(Context context) {
        return context == null ? null : UTDevice.getUtdid(context);
    }

    public String getPackageName() {
        return getContext() == null ? null : getContext().getPackageName();
    }

    public String getPackageVersion() {
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
