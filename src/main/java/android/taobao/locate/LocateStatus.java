/*
 * Tracks the cell/Wi-Fi and GPS locating states for one shared instance and turns them into
 * broadcasts on LocateManager.LOCATION_NOTIFY_URI. init must supply a Context before any
 * broadcast. Each initStatus call resets the states and starts a 90-second timeout task. The
 * setters report each locater's result: a success stops the timeout, and two failures broadcast
 * LOCATE_FAILED. cancelAll sets mCanceled, which silences every broadcast until the next
 * initStatus.
 */
package android.taobao.locate;

import android.content.Context;
import android.content.Intent;

import java.util.Timer;

public class LocateStatus {
	protected static final int LOCATING = 0;
	protected static final int SUCCEED = 1;
	protected static final int FAILED = 2;

	/**
	 * Delay in milliseconds, 90 seconds, before the timeout task scheduled by startCheckTimeout
	 * can fire.
	 */
	protected static final long MIN_TIME = 90000;

	public static final int LOCATE_TIMEOUT = -2;
	public static final int LOCATE_FAILED = -1;
	public static final int LOCATE_SUCCEED = 1;
	public static final int LOCATE_RAW_GPS = 2;

	private static LocateStatus sInstance = null;
	Context mContext;
	int mCellIdAndWifiStatus = LOCATING;
	int mGpsStatus = LOCATING;
	/**
	 * While true, checkFailed, notifyTimeout and notifySucceed send nothing; only the initStatus
	 * methods clear it.
	 */
	boolean mCanceled = false;
	Timer timer = new Timer();
	LocateTimeoutTask mTimerTask = new LocateTimeoutTask(this);

	private LocateStatus() {

	}

	/**
	 * Needs both locaters FAILED, so on a full request the first failure alone stays silent until
	 * the other locater also fails.
	 */
	private void checkFailed() {
		if (!mCanceled && mCellIdAndWifiStatus == FAILED && mGpsStatus == FAILED) {
			Intent intent = new Intent(LocateManager.LOCATION_NOTIFY_URI);
			intent.putExtra(LocateManager.LOCATION_STATUS, LOCATE_FAILED);
			mContext.sendBroadcast(intent);
			stopCheckTimeoutTask();
		}
	}

	/**
	 * You may check all status and self status BOTH.
	 * */
	private boolean checkSucceed(int selfStatus) {
		// Either locater succeeding is enough to stop the timeout; the success broadcast itself
		// comes only from notifySucceed.
		if (selfStatus == SUCCEED) {
			stopCheckTimeoutTask();
			return true;
		}
		return false;
	}

	protected static LocateStatus getInstance() {
		if (sInstance == null) {
			sInstance = new LocateStatus();
		}
		return sInstance;
	}

	final boolean locateDone() {
		return (mCellIdAndWifiStatus == SUCCEED || mGpsStatus == SUCCEED);
	}

	final void notifyTimeout() {
		if (!mCanceled) {
			Intent intent = new Intent(LocateManager.LOCATION_NOTIFY_URI);
			intent.putExtra(LocateManager.LOCATION_STATUS, LOCATE_TIMEOUT);
			mContext.sendBroadcast(intent);
			// Pauses every locater and sets mCanceled through cancelAll, so late results after a
			// timeout broadcast nothing.
			LocateManagerImpl.getInstance(mContext).cancelAll();
		}
	}

	/**
	 * Cancels any earlier task first so repeated initStatus calls never leave two timers running;
	 * a cancelled TimerTask cannot be scheduled again, hence a fresh instance.
	 */
	private void startCheckTimeout() {
		stopCheckTimeoutTask();
		mTimerTask = new LocateTimeoutTask(this);
		timer.schedule(mTimerTask, MIN_TIME);
	}

	private void stopCheckTimeoutTask() {
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
			timer.purge();
		}
	}

	public void cancelAll() {
		mCanceled = true;
		stopCheckTimeoutTask();
	}

	/**
	 * Must run before any status change, since every broadcast uses mContext.
	 */
	protected void init(Context context) {
		mContext = context;
	}

	protected void initStatus() {
		mCanceled = false;
		mCellIdAndWifiStatus = LOCATING;
		mGpsStatus = LOCATING;
		startCheckTimeout();
	}

	/**
	 * Marks the locater not requested as FAILED up front, so with GPS_LOCATER a single
	 * setGpsStatus(FAILED) already makes checkFailed broadcast LOCATE_FAILED.
	 */
	protected void initStatus(int locaterType) {
		mCanceled = false;
		if (locaterType == LocateManager.CELLID_WIFI_LOCATER) {
			mCellIdAndWifiStatus = LOCATING;
			mGpsStatus = FAILED;
		} else if (locaterType == LocateManager.GPS_LOCATER) {
			mCellIdAndWifiStatus = FAILED;
			mGpsStatus = LOCATING;
		} else {
			mCellIdAndWifiStatus = LOCATING;
			mGpsStatus = LOCATING;
		}
		startCheckTimeout();
	}

	protected void notifySucceed(LocationInfo locationInfo) {
		if (!mCanceled) {
			Intent intent = new Intent(LocateManager.LOCATION_NOTIFY_URI);
			intent.putExtra(LocateManager.LOCATION_INFO, locationInfo);
			intent.putExtra(LocateManager.LOCATION_STATUS, LOCATE_SUCCEED);
			mContext.sendBroadcast(intent);
		}
	}

	protected void setCellIdAndWifiStatus(int cellIdAndWifiStatus) {
		mCellIdAndWifiStatus = cellIdAndWifiStatus;
		if (!checkSucceed(cellIdAndWifiStatus)) {
			checkFailed();
		}
	}

	protected void setGpsStatus(int GpsStatus) {
		mGpsStatus = GpsStatus;
		if (!checkSucceed(GpsStatus)) {
			checkFailed();
		}
	}
}
