package android.taobao.locate;

import android.location.Location;

/**
 * The two notify strings are not final because LocateManagerImpl rewrites them with the package
 * name. Read them only after getInstance has run.
 */
public abstract class LocateManager {
	/**
	 * Location infomation
	 * */
	public static final String LOCATION_INFO = "location_info";
	/**
	 * Location Broadcast Notify
	 * */
	public static String LOCATION_NOTIFY_URI = "com.taobao.wireless.locate.notify";
	/**
	 * Location Module name
	 * */
	public static final String LOCATION_MODULE = "locater";
	/**
	 * Location Status [FAILED TIMEOUT SUCCEED]
	 * */
	public static final String LOCATION_STATUS = "location_status";
	/**
	 * Locater types
	 * [CELLID_WIFI_LOCATER|GPS_LOCATER]
	 * */
	public static final int CELLID_WIFI_LOCATER = 0;
	/**
	 * These values are also the indices into LocateManagerImpl's locater list, so they must stay 0
	 * and 1 in this order.
	 */
	public static final int GPS_LOCATER = 1;
	/**
	 * Not in the locater list. LocateStatus.initStatus(int) treats it like any other value and
	 * leaves both statuses LOCATING.
	 */
	public static final int MANNUAL_LOCATER = 2;
	
	/**
	 *Manual Location provider
	 **/
	public static final String MANUAL_LOCATION_PROVEDER = "mannual_locate";
	/**
	 * Manual Location notify
	 * */
	public static String MANUAL_LOCATION_NOTIFY_URI = "com.taobao.wireless.life.locate.manualy";

	abstract public void cancelAll();

	abstract public void cancelLocater(int locaterType);

	abstract public void changeLocationServerUrlIfNeed(String url);

	/**
	 * 
	 * @return the current LocationInfo object
	 */
	abstract public LocationInfo getLocationInfo();

	abstract public void release();

	/**
	 * Request locations from all of locaters
	 * */
	abstract public void requestLocationUpdates();

	/**
	 * @param locaterType
	 *            {@link #CELLID_WIFI_LOCATER} or {@link #GPS_LOCATER}
	 * */
	abstract public void requestLocationUpdates(int locaterType);

	/**
	 * Send locaton info manualy
	 * */
	abstract public void requestUpdateLocation(Location location);

	abstract public void resume();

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
	abstract public void setGpsRefreshInterval(long minTime, float minDistance);

	abstract public void updateLocationInfo(LocationInfo dataInfo);
}
