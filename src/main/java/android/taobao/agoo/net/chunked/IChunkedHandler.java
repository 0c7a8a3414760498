/*
 * Receives the events of a chunked transfer: its start, single characters or whole strings, an
 * error with an int code and cause, and its end.
 */
package android.taobao.agoo.net.chunked;

public abstract interface IChunkedHandler {
	public abstract void onStart();

	public abstract void onCharReceived(char paramChar);

	public abstract void onError(int paramInt, Throwable paramThrowable);

	public abstract void onStringReceived(String paramString);

	public abstract void onEnd();
}
