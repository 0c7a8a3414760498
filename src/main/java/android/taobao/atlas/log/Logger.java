/*
 * Defines the logging contract. The isXxxEnabled checks let callers test whether a level is active
 * before building a message. The per-level methods then write a message, and several variants also
 * take a Throwable. Error and warn also accept a StringBuffer together with a Throwable.
 */
package android.taobao.atlas.log;

import com.taobao.verify.Verifier;

public interface Logger {
	static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	public boolean isDebugEnabled();

	public boolean isErrorEnabled();

	public boolean isFatalEnabled();

	public boolean isInfoEnabled();

	public boolean isVerboseEnabled();

	public boolean isWarnEnabled();

	public void debug(String msg);

	public void error(String msg);

	public void error(String msg, Throwable t);

	public void error(StringBuffer sb, Throwable t);

	public void fatal(String msg);

	public void fatal(String msg, Throwable t);

	public void info(String msg);

	public void verbose(String msg);

	public void warn(String msg);

	public void warn(String msg, Throwable t);

	public void warn(StringBuffer sb, Throwable t);
}
