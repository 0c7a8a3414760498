/*
 * Contract for device IDs per Context and key: a direct local lookup, a lookup returning a Future,
 * and clearing.
 */
package android.taobao.common.i;

import android.content.Context;

import com.taobao.verify.Verifier;

import java.util.concurrent.Future;

public interface IDeviceIDManager {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	public String getLocalDeviceID(Context context, String key);
	
	public Future<String> getDeviceID(Context context, String key);
	
	public void clear(Context context, String key);
	
}
