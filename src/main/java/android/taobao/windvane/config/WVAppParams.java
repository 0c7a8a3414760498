/*
 * Plain holder for app and device identifiers and app credentials, filled and read through public
 * fields.
 */
package android.taobao.windvane.config;

import com.taobao.verify.Verifier;

public class WVAppParams {
	public String appTag;
	public String deviceId;
	public String imei;
	public String imsi;

    public String appKey;
    public String appVersion;
    public String ttid;

    public String appSecret;

    public WVAppParams() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
