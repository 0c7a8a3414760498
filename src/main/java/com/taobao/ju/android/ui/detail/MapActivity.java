/*
 * Shows one shop on an AMap map. The shop arrives as a serialized ShopMO under "key_shop", and the
 * screen also turns on the map's my-location layer. setup parses the shop's coordinates and closes
 * the screen with a toast when either is missing or zero. Otherwise it registers the marker,
 * map-click, map-loaded and info-window handlers, adds a marker that carries the shop's phone
 * string, and opens its info window. Helper listener classes receive this activity and can call
 * package-visible members such as startGaoDeNavi and showPhoneList. The location listener
 * registered through LocationManagerProxy is removed in onDestroy.
 */
package com.taobao.ju.android.ui.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.akita.util.MessageUtil;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.CommonDialogs;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.jusdk.model.ShopMO;

import java.util.List;

public class MapActivity extends JuActivity {

    /**
     * A fixed point given latitude first, then longitude, as LatLng expects.
     */
    public final static LatLng BEIJING = new LatLng(39.90403, 116.407525);

    AMap amap;
    private ShopMO shop;
    LatLng shopMark = null, locationMark = null;

    boolean isMapLoaded = false, isLocated = false;
    Marker curMarker;
    View infoWindow;

    /**
     * These listener objects are built once per activity instance with a reference to it, and
     * setup registers them on the map.
     */
    private AMap.OnMarkerClickListener onMarkerClickListener = new MarkerClickListener(this);
    private AMap.OnMapLoadedListener onMapLoadedListener = new MapLoadedListener(this);
    private AMap.InfoWindowAdapter infoAdapter = new InfoWindowAdapter(this);
    private AMap.OnMapClickListener onMapClickListener = new MapClickListener(this);

    LocationSource.OnLocationChangedListener onLocationChangedListener;
    LocationManagerProxy locationManagerProxy;
    LocationSource locationSrc = new MapLocationSource(this);

    AMapLocationListener aMapLocationListener = new MapLocationListener(this);

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user must still press call.
     */
    public static void dial(Context act, String phoneNumber) {
        Uri uri = Uri.parse("tel:" + phoneNumber);
        act.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_map);
        renderActionBar();

        infoWindow = getLayoutInflater().inflate(R.layout.map_info_window, null);
        // The fragment with id map in ac_map must be a SupportMapFragment. If getMap returns null,
        // setup skips all map configuration and only the coordinate check runs.
        if (amap == null) {
            amap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        }

        setup();
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs first, and the location listener is removed afterwards if a
        // proxy was obtained.
        super.onDestroy();
        if (locationManagerProxy != null) {
            locationManagerProxy.removeUpdates(aMapLocationListener);
        }
    }

    private void renderActionBar() {
        JuActionBar ab = getJuActionBar();
        ab.setActionListener(new MapActionBarListener(this));
        ab.setTitle("店铺位置");
        return;
    }

    private void setup() {

        // A missing extra makes shop null, and the NullPointerException on shop.longitude is
        // swallowed below, so the screen still ends up closed through the zero check.
        shop = (ShopMO) getIntent().getSerializableExtra("key_shop");

        // A coordinate of exactly 0.0 means missing. For example, longitude "116.4" with an empty
        // or unparsable latitude leaves lat at 0.0, so the toast shows and the activity finishes.
        // A real coordinate on the equator or the prime meridian is treated the same way.
        double lon = 0.0, lat = 0.0;
        try {
            lon = Double.valueOf(shop.longitude);
            lat = Double.valueOf(shop.latitude);
        } catch (Exception e) {

        }

        if (lon == 0.0 || lat == 0.0) {
            MessageUtil.showShortToast(JuApp.getContext(), "没有经纬度信息哦，亲");
            finish();
            return;
        }
        // LatLng takes latitude first, so the parsed values are swapped back from the lon, lat
        // order used above.
        shopMark = new LatLng(lat, lon);

        if (amap != null) {
            amap.setOnMapLoadedListener(onMapLoadedListener);
            amap.setOnMarkerClickListener(onMarkerClickListener);

            amap.setInfoWindowAdapter(infoAdapter);
            amap.setOnMapClickListener(onMapClickListener);

            MarkerOptions mOption = new MarkerOptions();
            mOption.position(shopMark);
            mOption.title(shop.plname);
            mOption.snippet(shop.pladdress).icon(BitmapDescriptorFactory.defaultMarker());

            Marker mark = amap.addMarker(mOption);
            mark.setObject(shop.tel);//store the phonenumber string
            mark.showInfoWindow();
            curMarker = mark;

            System.out.println("setup location");

            MyLocationStyle myLocationStyle = new MyLocationStyle();

            myLocationStyle.myLocationIcon(
                    BitmapDescriptorFactory.fromResource(R.drawable.location_marker));// 设置小蓝点的图标

            myLocationStyle.strokeColor(
                    android.graphics.Color.BLACK);// 设置圆形的边框颜色

            amap.setMyLocationStyle(myLocationStyle);

            // The proxy is obtained before the location source is installed and the layer enabled;
            // onDestroy uses this same instance to remove aMapLocationListener.
            locationManagerProxy = LocationManagerProxy.getInstance(this);

            amap.setLocationSource(locationSrc);// 设置定位监听
            amap.setMyLocationEnabled(true);// 启动显示定位蓝点
        }
    }


    /**
     * These checks look for the AMap and Baidu map app package names among installed packages.
     */
    private boolean isGaoDeNaviInstalled() {
        return isAppInstalled(this, "com.autonavi.minimap");

    }

    private boolean isBaiduNaviInstalled() {
        return isAppInstalled(this, "com.baidu.BaiduMap");
    }

    /**
     * Scans every installed package and returns true on the first name that matches ignoring case.
     * The installed variable is never changed, so the method returns false when nothing matches.
     * The parameter is compared as a package name.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> list = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : list) {
            if (packageInfo.packageName.equalsIgnoreCase(uri)) {
                return true;
            }
        }

        return installed;
    }

    /**
     * Builds an androidamap path URI from start to destination. For example, a start of (39.9,
     * 116.4) gives "slat=39.9&slon=116.4" followed by the destination's dlat and dlon. The intent
     * is limited to the AMap package, so only that app can handle it.
     */
    final void startGaoDeNavi(LatLng fromLoc, LatLng toLoc) {
        StringBuilder sb = new StringBuilder();
        sb.append("androidamap://path?")
                .append("sourceApplication=ExampleApp")
                .append("&")
                .append("slat=").append(fromLoc.latitude)
                .append("&slon=").append(fromLoc.longitude)
                .append("&dlat=").append(toLoc.latitude)
                .append("&dlon=").append(toLoc.longitude);
        String schema = sb.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * The choice listener gets the same array, so it can map the tapped index back to a number.
     * Tapping outside the dialog dismisses it.
     */
    final void showPhoneList(String[] phoneList) {
        AlertDialog.Builder builder = CommonDialogs.createBuilder(this, "选择号码");
        builder.setItems(phoneList, new MapPhoneChoiceListener(this, phoneList));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
