/*
 * Keeps the search module's location and delivery state in static fields and, when the singleton
 * is first created, starts a fine-location permission request unless location is degraded or was
 * denied before. On grant, a location adapter is started with a listener that writes latitude,
 * longitude and city code into the statics, and a login listener clears delivery data on logout.
 * requestLocationOnce does nothing until the grant callback has set locationAdapter.
 */
package com.tmall.wireless.module.search.xutils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.degrade.AppDegradeConfig;
import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;

public class SearchLocation {

    private static SearchLocation instance;
    /**
     * Defaults of 0, 0, -1 and null stand until a listener writes real values.
     */
    public static double lng = 0d;
    public static double lat = 0d;
    public static long deliverId = -1;
    public static String areaCode;
    public static String areaCodeForSupermarket;
    public static String deliveryAddress;
    /**
     * Set by either permission callback once the request has been answered.
     */
    private boolean locationRequested;

    private LocationAdapter locationAdapter;
    private LoginAdapter loginAdapter;
    private SearchLocation() {
        initLocationPermission();
    }

    public static SearchLocation getInstance() {
        if(instance == null) {
            instance = new SearchLocation();
        }
        return instance;
    }

    private static String locationPrompt = "需要获取您的地理位置，便于为您提供更多量身定制的服务";

    /**
     * Only a denial writes "isSelect", so after one denial the request is never built again, while
     * after a grant the flag stays false and the permission task is built and executed again in
     * each new process.
     */
    private void initLocationPermission() {

        try {
            //权限被修改 或者降级
            if (!locationRequested && !AppDegradeConfig.getInstance().locationDegrade) {
                final SharedPreferences mSharedPreference = ApplicationHolder.getApplication()
                        .getSharedPreferences("search_location", Context.MODE_PRIVATE);
                boolean isSelect = mSharedPreference.getBoolean("isSelect", false);
                //权限保存
                if (!isSelect) {
                    BizConfigAdapter configAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
                    //这里加上应用名称
                    String str = locationPrompt;
                    if (configAdapter != null) {
                        // The app name from BizConfigAdapter is put in front of the prompt when
                        // that adapter is available.
                        str = configAdapter.getAppName() + str;
                    }

                    com.taobao.runtimepermission.c.buildPermissionTask(ApplicationHolder.getApplication(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                            .setRationalStr(str)
                            .setTaskOnPermissionGranted(new Runnable() {
                                @Override
                                public void run() {
                                    // The listener fields are initialised before the constructor
                                    // body runs, so they are already set when passed to the
                                    // adapters here.
                                    locationAdapter = AdapterFactoryLoader.getAdapter(LocationAdapter.class);
                                    if (locationAdapter != null) {
                                        locationAdapter.initLocationManger(locationListener);
                                    }
                                    loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
                                    loginAdapter.registerLoginListener(loginListener);
                                    locationRequested = true;

                                }
                            })
                            .setTaskOnPermissionDenied(new Runnable() {
                                @Override
                                public void run() {
                                    locationRequested = true;
                                    // commit writes the denial synchronously, so it is stored
                                    // before the callback returns.
                                    mSharedPreference.edit().putBoolean("isSelect", true).commit();
                                }
                            })
                            .execute();
                }
            }
        }catch (Throwable t){
            // Any Throwable, including errors from the permission library, is only logged, so
            // creating the singleton never fails.
            ChunkedLog.d("requestLocationInit","requestLocationInit " + t.getMessage());
        }
    }

    public void requestLocationOnce() {
        if (locationAdapter != null) {
            locationAdapter.requestLocationOnce();
        }
    }



    private ITMLocationListener locationListener = new ITMLocationListener() {
        @Override
        public void onLocationChanged(double latitude, double longitude, String cityCode) {
            lat = latitude;
            lng = longitude;
            areaCode = cityCode;
            // The supermarket area code follows every city code update.
            areaCodeForSupermarket = areaCode;
        }
    };

    private LoginAdapter.OnLoginListener loginListener = new LoginAdapter.OnLoginListener() {

        @Override
        public void onLogout() {
            // Logout clears the delivery id, area code and address but keeps the coordinates and
            // the supermarket area code.
            deliverId = -1;
            areaCode = null;
            deliveryAddress = null;
        }

        @Override
        public void onLogin() {
        }

        @Override
        public void onUserInfoUpdate(int i, Object o) {

        }
    };

}
