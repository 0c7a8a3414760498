// Stand-in for the sign-in SDK's com.ali.user.mobile.info.DeviceInfoUtil: the device's IMEI and IMSI, as the app's data
// provider gives them (none on this host).
package com.ali.user.mobile.info;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

public class DeviceInfoUtil {

    public static String getImei() {
        return DataProviderFactory.getDataProvider().getImei();
    }

    public static String getImsi() {
        return DataProviderFactory.getDataProvider().getImsi();
    }
}
