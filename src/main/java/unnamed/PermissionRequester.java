/*
 * Asks for coarse and fine location permission through PermissionRequest, showing a rationale. It
 * requests a location update only after the grant, and a denial takes no action.
 */
package unnamed;

import com.taobao.tao.purchase.inject.Implementation;

/**
 * 申请定位权限, 授权后更新定位
 */
@Implementation
public class PermissionRequester implements Resettable {
    public static final String TAG = PermissionRequester.class.getSimpleName();


    @Override
    public void reset() {
        // Each reset call builds and executes a fresh request, asking for both permissions
        // together.
        PermissionRequest.build(ApplicationHolder.getApplication(),
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
                .setRationale("当您使用聚划算时需要系统授权定位权限")
                .setGrantedAction(new Runnable() {
                    @Override
                    public void run() {
                        LocationPrefs.requestLocationUpdate();
                        String tag = PermissionRequester.TAG;
                    }
                })
                .setDeniedAction(new Runnable() {
                    @Override
                    public void run() {
                        String tag = PermissionRequester.TAG;
                    }
                })
                .execute();
    }

}
