/*
 * Serializable holder for one device identifier string, read and written through getDevice_id and
 * setDevice_id.
 */
package mtop.sys.newDeviceId;

import com.taobao.verify.Verifier;

import java.io.Serializable;

/**
 * 
 * <p>
 * Mtop api response to format the data
 * 
 */
public class Data implements Serializable {

	private String deviceId;

	public Data() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public String getDevice_id() {
		return deviceId;
	}

	public void setDevice_id(String deviceId) {
		this.deviceId = deviceId;
	}
}
