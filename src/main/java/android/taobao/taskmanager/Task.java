/*
 * Base class for jobs of the taskmanager scheduler: subclasses implement call(), whose true result
 * the manager takes as finished, and may override the stop, resume and remove hooks it posts to
 * the main thread. The manager owns the timing fields, attribute bits, state and run count.
 */
package android.taobao.taskmanager;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Task {

	public final static int PERMANENT = 0x001;
	public final static int MUST_NETWORK = 0x002;
	public final static int AUTO_REMOVED = 0x004;
	public final static int MUST_ACCURATE = 0x008;

	public abstract boolean call();

	protected void onStop() {
	}

	protected void onResume() {
	}

	protected void onRemove() {
	}

	long repeat = 0;
	long next = 0;
	long delay = 0;
	AtomicInteger state = new AtomicInteger(STATE_PENGDING);
	AtomicInteger attribut = new AtomicInteger(0);
	AtomicInteger count = new AtomicInteger(0);

	static final int STATE_PENGDING = 0;
	static final int STATE_RUNNING = 1;
	static final int STATE_STOP = 2;
	static final int STATE_FINISHED = 3;

	boolean isPermanent() {
		return (attribut.get() & Task.PERMANENT) > 0;
	}

	boolean isMustNetwork() {
		return (attribut.get() & Task.MUST_NETWORK) > 0;
	}

	boolean isAutoRemoved() {
		return (attribut.get() & Task.AUTO_REMOVED) > 0;
	}

	boolean isMustAccurate() {
		return (attribut.get() & Task.MUST_ACCURATE) > 0;
	}

	/**
	 * Equality and hash go by class name, so two instances of one class count as the same task.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null) {
			return TextUtils.equals(getClass().getName(), o.getClass().getName());
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}

}
