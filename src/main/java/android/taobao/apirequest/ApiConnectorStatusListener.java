package android.taobao.apirequest;

/**
 * Receives the result code, elapsed time, connection error and host of a finished request.
 */
public interface ApiConnectorStatusListener {
	/**
	 * @param code
	 *            /NULL /SUCC / NET_ERR
	 * @param time
	 *            /NULL /-1/ time
	 * @param conerr
	 *            /NULL /-1/err
	 */
	public void onFinish(final int code, final int time, final long conerr,
			final String host);
}
