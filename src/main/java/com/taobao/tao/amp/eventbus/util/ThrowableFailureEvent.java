/*
 * Event wrapping a Throwable together with a flag asking to suppress the automatic error UI, plus
 * an execution scope that stays null until setExecutionScope is called.
 */
package com.taobao.tao.amp.eventbus.util;

public class ThrowableFailureEvent implements HasExecutionScope {

	protected final Throwable throwable;
	protected final boolean suppressErrorUi;
	private Object executionScope;

	public ThrowableFailureEvent(Throwable throwable) {
		this.throwable = throwable;
		// The one-argument form leaves error UI enabled.
		this.suppressErrorUi = false;
	}

	/**
	 * @param suppressErrorUi
	 *            true to suppress automatic error handling UI for this failure.
	 */
	public ThrowableFailureEvent(Throwable throwable, boolean suppressErrorUi) {
		this.throwable = throwable;
		this.suppressErrorUi = suppressErrorUi;
	}

	/** The causing exception. */
	public Throwable getThrowable() {
		return throwable;
	}

	@Override
	public Object getExecutionScope() {
		return executionScope;
	}

	@Override
	public void setExecutionScope(Object executionScope) {
		// Scope is mutable and not final, unlike the throwable and the flag.
		this.executionScope = executionScope;
	}

	public boolean isSuppressErrorUi() {
		return suppressErrorUi;
	}
}
