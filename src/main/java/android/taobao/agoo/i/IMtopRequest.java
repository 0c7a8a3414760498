/*
 * Declares sending a request object with two class arguments, with the outcome passed to a
 * callback.
 */
package android.taobao.agoo.i;

public abstract interface IMtopRequest {
	public abstract void sendRequest(Object paramObject1,
			Class<?> paramClass1, Class<?> paramClass2,
			IMtopRequestCallback paramIMtopRequestCallback);
}
