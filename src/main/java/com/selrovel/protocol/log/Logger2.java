package com.selrovel.protocol.log;

/**
 * Logging sink; FileLogger implements it and forwards every call to an optional delegate Logger2.
 */
public interface Logger2 {

	public abstract void debug(String s);

	public abstract void errorWithThrowable(String s, Throwable t);

	public abstract void debugFormat(String s, Object... objs);

	public abstract void warn(String s);

	public abstract void warnFormat(String s, Object... objs);

	public abstract void info(String s);

	public abstract void infoFormat(String s, Object... objs);

	public abstract void error(String s);

	/** The form most callers use for an error with its cause. */
	public default void error(String s, Throwable t) {
		errorWithThrowable(s, t);
	}

	/** The short and the with-cause forms of debug, and info with arguments, that callers use. */
	public default void d(String s) {
		debug(s);
	}

	public default void debug(String s, Throwable t) {
		debug(s + " " + t);
	}

	public default void info(String s, Object... objs) {
		infoFormat(s, objs);
	}
}
