/*
 * Shows one shop as a marker on an AMap 2D map and frames it together with the user's position
 * once that position is found. onCreate takes the map from the layout's fragment, and setup reads
 * the ShopMO passed under "key_shop", adds the marker and enables my-location with
 * MapLocationSource, whose activate requests updates that go to MapLocationListener. The separate
 * listener classes read and write this activity's package-private fields, such as mLocationMark,
 * mFirst, mIsMapLoaded and mOnLocationChangedListener. onDestroy removes the location updates; the
 * activity can also launch external navigation, open the dialer and show a phone-picker dialog.
 */
package com.taobao.ju.android.detail.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.ShopMO;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.DialogUtil;
import com.taobao.ju.android.ui.common.JuActivity;

public class MapActivity extends JuActivity {
	final static String TAG = MapActivity.class.getSimpleName();

	AMap mAMap;
	View mInfoWindow;

	private ShopMO mShop;

	Marker mCurMarker;

	LatLng mShopMark = null;
	LatLng mLocationMark = null;

	/**
	 * Read by MapLocationListener, which frames the camera only while the map is loaded and mFirst
	 * is still true, and which sets mIsLocated after each good fix.
	 */
	boolean mIsMapLoaded = false;
	boolean mIsLocated = false;
	boolean mFirst = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_map);
		renderActionBar();

		mInfoWindow = getLayoutInflater().inflate(R.layout.jhs_map_info_window,
				null);

		/**
		 * 初始化map
		 */
		if (mAMap == null) {
		    // If getMap returns null, mAMap stays null and setup skips all marker and location
		    // work.
		    SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.jhs_map);
		    mAMap = supportMapFragment.getMap();
		}
		
		setup();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy is created only when setup reaches the map branch, so it can still be null
        // here.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(mAMapLocationListener);
        }
    }

	private void renderActionBar() {
		JuActionBar bar = getJuActionBar();

		bar.getLeft().showBack(new MapBackClickListener(this));
		bar.getCenter().setText("店铺位置");

	}

	// 定位marker覆盖物点击事件
	private AMap.OnMarkerClickListener mOnMarkerClickListener = new MapMarkerClickListener(this);

	// 地图加载完成事件
	private AMap.OnMapLoadedListener mOnMapLoadedListener = new MapLoadedListener(this);

	// marker infowindow事件监听函数
	private AMap.InfoWindowAdapter mInfoAdapter = new MarkerInfoWindowAdapter(this);

	LocationManagerProxy mLocationManagerProxy;
	LocationSource.OnLocationChangedListener mOnLocationChangedListener;

	// 定义位置监听函数
	LocationSource mLocationSrc = new MapLocationSource(this);

	AMapLocationListener mAMapLocationListener = new MapLocationListener(this);

	private void setup() {
		Intent intent = getIntent();
        // Expects a ShopMO whose posx holds the longitude and posy the latitude, both as numeric
        // strings.
        mShop = (ShopMO) intent.getSerializableExtra("key_shop");
        
		double lng = 0;
		double lat = 0;

        // A null shop or an unparsable value is caught and logged, which leaves the coordinate
        // that failed, and any after it, at 0.
        try {
            lng = Double.valueOf(mShop.posx);
            lat = Double.valueOf(mShop.posy);
        } catch (Exception e) {
            Logger2.e(TAG, e.toString());
        }
        
		// A zero in either coordinate counts as missing, so the activity shows a toast and
		// finishes; for example, posx "120.1" with an empty posy leaves lat at 0 and closes the
		// screen.
		if (lng != 0 && lat != 0) {
		    mShopMark = new LatLng(lat, lng);
		    
		    if (mAMap != null) {
		        mAMap.setOnMapLoadedListener(mOnMapLoadedListener);
		        mAMap.setOnMarkerClickListener(mOnMarkerClickListener);
		        mAMap.setInfoWindowAdapter(mInfoAdapter);

		        MarkerOptions marker = new MarkerOptions();
		        marker.position(mShopMark).title(mShop.storeName).snippet(mShop.storeAddress)
		        .icon(BitmapDescriptorFactory.defaultMarker());
		        Marker m = mAMap.addMarker(marker);
		        m.setObject(mShop.contact);
		        // The info window is opened right away, so the shop name (title) and address
		        // (snippet) are visible without a tap.
		        m.showInfoWindow();
		        mCurMarker = m;

		        MyLocationStyle myLocationStyle = new MyLocationStyle();
		        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.jhs_location_marker));
		        myLocationStyle.strokeColor(Color.BLACK);
		        mAMap.setMyLocationStyle(myLocationStyle);

		        // This must be assigned before setMyLocationEnabled, because
		        // MapLocationSource.activate uses the proxy to request updates.
		        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		        mAMap.setLocationSource(mLocationSrc);
		        mAMap.setMyLocationEnabled(true);
		    }
		} else {
		    ToastUtils.showShortToast(JuApp.getApp(), "没有经纬度信息哦，亲");
		    finish();
		}

	}

	final void startGaoDeNavi(LatLng start, LatLng end) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("androidamap://path?").append(
				"sourceApplication=Rlabs").append("&");
		buffer.append("slat=").append(start.latitude).append("&slon=")
				.append(start.longitude).append("&dlat=").append(end.latitude)
				.append("&dlon=").append(end.longitude);
		String uriString = buffer.toString();
		Intent intent = new Intent("android.intent.action.VIEW",
				android.net.Uri.parse(uriString));
		intent.setPackage("com.autonavi.minimap");
		startActivity(intent);
	}

	/**
	 * 拨打电话
	 * 
	 * @param context
	 * @param num
	 */
	public static void dial(Context context, String num) {
		Uri uri = null;
		try {
			// The number is put after "tel:" as given, and ACTION_DIAL opens the dialer with it
			// filled in rather than placing the call.
			uri = Uri.parse("tel:" + num);
		} catch (Exception e) {
			Logger2.e(TAG, e);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		context.startActivity(intent);
	}

	/**
	 * Lists the numbers in a dialog, where tapping entry i dials phones[i] through
	 * MapPhoneClickListener; a touch outside the dialog dismisses it.
	 */
	final void showPhoneList(String[] phones) {

		AlertDialog.Builder builder = DialogUtil.createDialogBuilder(this,
				"选择号码");

		builder.setItems(phones, new MapPhoneClickListener(this, phones));

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

}
