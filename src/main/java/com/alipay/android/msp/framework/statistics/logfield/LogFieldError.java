/*
 * Error record of type, code, message and creation timestamp, formatted as four values and allowed
 * in array containers. Static helpers turn a Throwable and its cause into one line joined by " 》
 * ". One helper writes every stack frame; the other leaves out frames that start with java, org or
 * libcore.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFieldError extends LogField {
	/**
	 * One formatter shared by every instance. Each error is stamped when it is built, from hours
	 * down to milliseconds.
	 */
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

	private String errorType;
	private String errorCode;
	private String errorMsg;
	private String timestamp;

	public LogFieldError() {
		super("error");
		supportArray = true;
		timestamp = timeFormat.format(new Date());
	}

	public LogFieldError(String errorType, String errorCode, Throwable exceptionThrow, String msg) {
		// The message is the caller's text, a space, then the full trace of the throwable and its
		// cause.
		this(errorType, errorCode, msg + " " + getStackTraceMessage(exceptionThrow));
	}

	public LogFieldError(String errorType, String errorCode, String errorMsg) {
		this();
		this.errorType = errorType;
		this.errorCode = errorCode;
		setErrorMsg(errorMsg);
	}

	public String getErrorType() {
		// The getters return a dash for empty values, which matches what format writes.
		return orDash(errorType);
	}

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public String getErrorCode() {
		return orDash(errorCode);
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return orDash(errorMsg);
	}

	public void setErrorMsg(String errorMsg) {
		// Escaped when set, and escaped again inside joinValues when formatted.
		this.errorMsg = filter(errorMsg);
	}

	@Override
	public String format() {
		return joinValues(errorType, errorCode, errorMsg, timestamp);
	}

	@Override
	public String getDefault() {
		return dashes(4);
	}

	@Override
	public String getPrefix() {
		return "";
	}

	public static String getStackTraceMessage(Throwable e) {
		String result = "";
		try {
			result += describeThrowable(e);
			// When the cause is null, the separator is still added and describeThrowable adds
			// nothing after it. Any exception, including one from a null e, is swallowed and the
			// text built so far is returned.
			if (e != e.getCause()) {
				result += " 》 ";
				result += describeThrowable(e.getCause());
			}
		} catch (Throwable ex) {
		}
		return result;
	}

	private static String describeThrowable(Throwable throwable) {
		if (throwable == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(throwable.getClass().getName()).append(":");
		sb.append(throwable.getMessage());
		sb.append(" 》 ");
		StackTraceElement[] stackElements = throwable.getStackTrace();
		if (stackElements == null) {
			return sb.toString();
		}
		for (int i = 0; i < stackElements.length; i++) {
			sb.append(stackElements[i].toString() + " 》 ");
		}
		return sb.toString();
	}

	public static String getStackTraceSimpleMessage(Throwable e) {
		String result = "";
		try {
			// Uses the cause's frames when there is a cause, otherwise the throwable's own.
			if (e.getCause() != null) {
				result += describeAppFrames(e.getCause());
			} else {
				result += describeAppFrames(e);
			}
		} catch (Throwable ex) {
		}
		return result;
	}

	private static String describeAppFrames(Throwable throwable) {
		if (throwable == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(throwable.getClass().getName()).append(":");
		sb.append(throwable.getMessage());
		sb.append(" 》 ");
		StackTraceElement[] stackElements = throwable.getStackTrace();
		if (stackElements == null) {
			return sb.toString();
		}
		for (int i = 0; i < stackElements.length; i++) {
			String stackStr = stackElements[i].toString();
			// The prefix test also drops frames from javax and any other package whose name starts
			// with those letters.
			if (!stackStr.startsWith("java")
					&& !stackStr.startsWith("org")
					&& !stackStr.startsWith("libcore")) {
				sb.append(stackStr + " 》 ");
			}
		}
		return sb.toString();
	}
}
