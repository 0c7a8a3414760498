/*
 * Declares a chunked HTTP request whose received data, errors and lifecycle events are reported
 * through an IChunkedHandler.
 */
package android.taobao.agoo.i;

import android.content.Context;
import android.taobao.agoo.net.chunked.IChunkedHandler;

public abstract interface IMtopHttpChunked {
	public abstract void requestChunked(Context paramContext,
			Object paramObject, IChunkedHandler paramIChunkedHandler);
}
