/*
 * Declares an asynchronous request client: requestAsync returns nothing and hands the outcome to
 * an MtopCallback, and setters supply the app key, ttid and user id.
 */
package android.taobao.agoo.net.mtop;

import android.content.Context;

public abstract interface IMtopAsynClient {
	public abstract void requestAsync(Context paramContext,
			MtopRequest paramMtopRequest, MtopCallback paramMtopCallback);

	public abstract void setAppKey(String paramString);

	public abstract void setTtid(String paramString);

	public abstract void setUserId(String paramString);
}
