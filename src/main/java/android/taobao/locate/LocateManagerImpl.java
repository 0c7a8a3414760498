package android.taobao.locate;

import android.content.Context;
import android.location.Location;
import android.telephony.NeighboringCellInfo;

import java.lang.reflect.Method;
import java.util.Vector;

public class LocateManagerImpl extends LocateManager {
	public static final String TAG = "LocateManagerImpl";

	/**
	 * Static, so every instance shares it. It stays null until updateLocationInfo is called.
	 */
	static LocationInfo mLocationInfo;

	/**
	 * Created on the first getInstance call and kept for the process.
	 */
	private static LocateManagerImpl sLocateManager = null;

	/**
	 * default time interval for GPS refresh(ms)
	 * */
	public long mMinTime = 100 * 60 * 1000; // 100 minutes
	/**
	 * default distance interval for GPS refresh(m)
	 * */
	public float mMinDistance = 5000; // 5 km

	/**
	 * To broadcast Intent
	 * */
	Context mContext;

	/**
	 * All type locaters
	 * [CellId_WIFi_Locater,GPS_Locater]
	 * */
	private Vector mLocaters;

	BaseLocater mManualLocater;

	/**
	 * Initial basic infomation
	 * Register Locaters
	 * */
	private LocateManagerImpl(Context c) {
		// Keeps only the application context, so no Activity is held by the singleton.
		mContext = c.getApplicationContext();
		/**
		 * Add 2 locaters
		 * */
		mLocaters = new Vector(2);
		// Indexed adds, so CELLID_WIFI_LOCATER (0) must be added before GPS_LOCATER (1).
		mLocaters.add(CELLID_WIFI_LOCATER, new CellAndWifiLocator(mContext));
		mLocaters.add(GPS_LOCATER, new GpsLocator(mContext));

		mManualLocater = new ManualLocater(mContext);

		DeviceInfo.init(mContext);

		LocationHttpClient.instance.init(mContext);

		LocateStatus.getInstance().init(mContext);
		// Broadcast actions are scoped to the host package. Receivers that read them before the
		// first getInstance get the old values.
		LOCATION_NOTIFY_URI = mContext.getPackageName() + ".locate.notify";
		MANUAL_LOCATION_NOTIFY_URI = mContext.getPackageName() + ".locate.manualy";
	}

	public static LocateManagerImpl getInstance(Context context) {
		if (sLocateManager == null) {
			// The context is used only on the first call. Later calls return the same instance.
			sLocateManager = new LocateManagerImpl(context.getApplicationContext());
		}
		return sLocateManager;
	}

	/**
	 * To get LAC of CellId
	 * 
	 * @see NeighboringCellInfo#getLac()
	 * */
	public static Integer getLac(NeighboringCellInfo ci) {
		try {
			// Below API 7 the result is always -1. Reflection avoids a direct call to getLac, and
			// any failure, including a null ci, also yields -1.
			if (DeviceInfo.sdkVersion < 7) {
				return -1;
			}
			Method m = NeighboringCellInfo.class.getMethod("getLac", new Class[] {});
			Object obj = ci;
			if (m == null) {
				return -1;
			}
			return (Integer) m.invoke(obj, new Object[] {});
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public void cancelAll() {
		// Pauses every locater, then marks the status canceled so pending broadcasts are
		// suppressed.
		for (int i = 0; i < mLocaters.size(); i++) {
			((BaseLocater) mLocaters.get(i)).pauseLocating();
		}
		LocateStatus.getInstance().cancelAll();
	}

	/**
	 * locaterType must be 0 or 1. Other values fail in Vector.get.
	 */
	@Override
	public void cancelLocater(int locaterType) {
		((BaseLocater) mLocaters.get(locaterType)).pauseLocating();
	}

	@Override
	public void changeLocationServerUrlIfNeed(String url) {
		LocationHttpClient.instance.setServerUrl(url);
	}

	@Override
	public LocationInfo getLocationInfo() {
		return mLocationInfo;
	}

	@Override
	public void release() {
		for (int i = 0; mLocaters != null && i < mLocaters.size(); i++) {
			((BaseLocater) mLocaters.get(i)).stop();
		}
	}

	/**
	 * Request locations from all of locaters
	 * */
	@Override
	public void requestLocationUpdates() {
		// The interval is applied before resume, so each locater restarts with the current
		// settings. initStatus then resets both statuses and the 90 s timeout.
		for (int i = 0; mLocaters != null && i < mLocaters.size(); i++) {
			((BaseLocater) mLocaters.get(i)).onTimerUpdate(mMinTime, mMinDistance);
			((BaseLocater) mLocaters.get(i)).resume();
		}
		LocateStatus.getInstance().initStatus();
	}

	/**
	 * @param locaterType
	 *            {@link #CELLID_WIFI_LOCATER} or {@link #GPS_LOCATER}
	 * */
	@Override
	public void requestLocationUpdates(int locaterType) {
		// The status is reset first, which marks the other locater FAILED so this one's failure
		// alone ends the attempt.
		LocateStatus.getInstance().initStatus(locaterType);
		((BaseLocater) mLocaters.get(locaterType)).onTimerUpdate(mMinTime,
				mMinDistance);
		((BaseLocater) mLocaters.get(locaterType)).resume();
	}

	@Override
	public void requestUpdateLocation(Location location) {
		// Manual locations go straight to the manual locater and do not touch LocateStatus.
		mManualLocater.onLocationChanged(location);
	}

	@Override
	public void resume() {
		for (int i = 0; mLocaters != null && i < mLocaters.size(); i++) {
			((BaseLocater) mLocaters.get(i)).resume();
		}
	}

	/**
	 * @param minTime -
	 *            the minimum time interval for notifications, in milliseconds.
	 *            This field is only used as a hint to conserve power, and
	 *            actual time between location updates may be greater or less
	 *            than minTime. Use 0 if you wish to receive the cache locaton
	 *            at once
	 * @param minDistance -
	 *            the minimum distance interval for notifications, in meters.
	 * @see #requestLocationUpdates()
	 * */

	@Override
	public void setGpsRefreshInterval(long minTime, float minDistance) {
		// Takes effect on the next requestLocationUpdates call. Running locaters keep their old
		// values.
		mMinTime = minTime;
		mMinDistance = minDistance;
	}

	@Override
	public void updateLocationInfo(LocationInfo dataInfo) {
		mLocationInfo = dataInfo;
	}

}
