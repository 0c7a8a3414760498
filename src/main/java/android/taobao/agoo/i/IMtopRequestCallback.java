/*
 * Receives a request outcome: onSuccess gets a result object, onFailure two strings.
 */
package android.taobao.agoo.i;

public abstract interface IMtopRequestCallback {
	public abstract void onSuccess(Object paramObject);

	public abstract void onFailure(String paramString1, String paramString2);
}
