// Stand-in for the sign-in SDK's com.ali.user.mobile.app.dataprovider.DataProviderFactory: holds the app's sign-in settings.
package com.ali.user.mobile.app.dataprovider;

import android.content.Context;

public class DataProviderFactory {

    private static final DataProvider sDataProvider = new DataProvider();

    public static DataProvider getDataProvider() {
        return sDataProvider;
    }

    public static Context getApplicationContext() {
        return sDataProvider.getContext();
    }
}
