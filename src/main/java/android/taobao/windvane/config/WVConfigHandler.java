/*
 * Abstract base for config updaters: subclasses implement update, which takes a URL and a
 * callback. The base keeps an updating flag, initially false, and a snapshot string, initially
 * "0".
 */
package android.taobao.windvane.config;

import com.taobao.verify.Verifier;

public abstract class WVConfigHandler {

	public abstract void update(String url, WVConfigUpdateCallback callback);
	
	private boolean isUpdating = false;
	private String snapshotN = "0";

	public WVConfigHandler() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public void setUpdateStatus(boolean status) {
		isUpdating = status;
	}
	
	public boolean getUpdateStatus() {
		return isUpdating;
	}
	
	public void setSnapshotN(String snapshot) {
		snapshotN = snapshot;
	}

		
	public String getSnapshotN() {
		return snapshotN;
	}
}
