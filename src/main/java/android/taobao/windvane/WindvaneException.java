/*
 * A checked exception that can carry an integer error code; constructors that take no code leave
 * errorCode at 0, which getErrorCode then returns.
 */
package android.taobao.windvane;

import com.taobao.verify.Verifier;

public class WindvaneException extends Exception {
	private static final long serialVersionUID = -4046535764429263458L;
	private int errorCode;

	/**
	 * Sets neither a message nor a cause.
	 */
	public WindvaneException() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public WindvaneException(Throwable t) {
		super(t);
	}

	public WindvaneException(Throwable t, int errorCode) {
		super(t);
		this.errorCode = errorCode;
	}

	public WindvaneException(String msg) {
		super(msg);
	}

	public WindvaneException(String msg, int errorCode) {
		super(msg);
		this.errorCode = errorCode;
	}

	public WindvaneException(String msg, Throwable t) {
		super(msg, t);
	}

	public int getErrorCode() {
		return errorCode;
	}
}
