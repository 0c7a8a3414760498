/*
 * Declares how a device id is stored per context and string key: fetchDeviceId returns a Future
 * the caller can wait on, alongside save, clear and alias saving.
 */
package android.taobao.agoo.i;

import android.content.Context;

import java.util.concurrent.Future;

public abstract interface IDeviceIDManager {
	public abstract Future<String> fetchDeviceId(Context paramContext,
			String paramString);

	public abstract void saveDeviceId(Context paramContext,
			String paramString1, String paramString2);

	public abstract void clearDeviceId(Context paramContext,
			String paramString);

	public abstract void saveDeviceIdAlias(Context paramContext,
			String paramString1, String paramString2);
}
