/*
 * Declares the synchronous counterpart: requestSync returns the MtopResponse directly, with the
 * same setters for app key, ttid and user id.
 */
package android.taobao.agoo.net.mtop;

import android.content.Context;

public abstract interface IMtopSynClient {
	public abstract MtopResponse requestSync(Context paramContext,
			MtopRequest paramMtopRequest);

	public abstract void setAppKey(String paramString);

	public abstract void setTtid(String paramString);

	public abstract void setUserId(String paramString);
}
