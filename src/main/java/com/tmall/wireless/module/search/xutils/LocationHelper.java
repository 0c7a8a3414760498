/*
 * Process-wide singleton that holds the last known location and delivery data in static fields,
 * which other classes read and write. LocationUpdater fills in coordinates and area codes on each
 * location callback, and LoginStateListener clears the delivery data on logout. Building the
 * instance asks once for fine location permission. On grant, PermissionGrantedTask wires up the
 * location and login adapters. On denial, PermissionDeniedTask records the choice so the prompt is
 * not shown again.
 */
package com.tmall.wireless.module.search.xutils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.config.GlobalValueHolder;
import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;

public class LocationHelper {
    /**
     * The coordinates stay 0 until the first location callback arrives.
     */
    public static double lat = 0;
    public static double lng = 0;
    public static String areaCode = null;
    public static String areaCodeForSupermarket = null;
    /**
     * -1 is the initial value and also the value written back on logout.
     */
    public static long deliverId = -1;
    public static String deliveryAddress;

    private static LocationHelper instance = null;

    /**
     * The first call builds the instance, and the constructor starts the permission request, so
     * that first call may show the permission dialog.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private static String locationRationale = "需要获取您的地理位置，便于为您提供更多量身定制的服务";
    boolean locationInitialized = false;

    private LocationHelper() {
        requestLocationPermission();
    }

    /**
     * Does nothing until the granted task has set locationAdapter.
     */
    public void requestLocationOnce() {
        if (locationAdapter != null) {
            locationAdapter.requestLocationOnce();
        }
    }

    /**
     * 使用权限管理器来管理特殊权限
     * 弹出权限申请对话框提示用户
     */
    private void requestLocationPermission() {
        try {
            // Skips the request when setup already finished or when the global location degrade
            // flag is set.
            if (locationInitialized || GlobalValueHolder.getInstance().locationDegrade) {
                return;
            }
            SharedPreferences sp = ApplicationHolder.getApplication().getSharedPreferences("search_location", Context.MODE_PRIVATE);
            // The denied task sets isSelect to true. Once it is stored, no further prompt is
            // built.
            if (sp.getBoolean("isSelect", false)) {
                // 已经提示过了，不再提示。
            } else {
                BizConfigAdapter configAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
                String rationale = locationRationale;
                if (configAdapter != null) {
                    // When a config adapter exists, the app name is placed in front of the
                    // rationale text.
                    rationale = configAdapter.getAppName() + rationale;
                }
                // The permission outcome runs one of the two tasks, and both receive this instance
                // so they can set its adapters and its locationInitialized flag.
                com.taobao.runtimepermission.PermissionUtil.buildPermissionTask(ApplicationHolder.getApplication(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                    .setRationalStr(rationale).setTaskOnPermissionGranted(new PermissionGrantedTask(this)).setTaskOnPermissionDenied(new PermissionDeniedTask(this, sp)).execute();
            }

        } catch (Throwable e) {
            // Any failure during the request is only logged at debug level.
            TMLog.d("requestLocationInit", "requestLocationInit " + e.getMessage());
        }
    }

    /**
     * loginAdapter and locationAdapter stay null until permission is granted. The listeners are
     * created with the instance and hold a reference back to it.
     */
    LoginAdapter loginAdapter;
    LoginAdapter.OnLoginListener loginListener = new LoginStateListener(this);

    LocationAdapter locationAdapter;
    ITMLocationListener locationListener = new LocationUpdater(this);
}
