/*
 * Base for jobs run by the task-package TaskManager; equals compares an identity built from class,
 * repeat and delay, so lookups find matching queued tasks.
 */
package android.taobao.task;

import android.text.TextUtils;

public abstract class Task {
	long repeat;

	long next;
	long delay;

	protected String getIdentity() {
		

		return getClass().toString() + repeat + delay;
	}

	void reset() {
		next = System.currentTimeMillis() + delay;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Task) {
			return TextUtils.equals(getIdentity(), ((Task) o).getIdentity());
		}

		return super.equals(o);
	}

	public abstract void onTask();

}
