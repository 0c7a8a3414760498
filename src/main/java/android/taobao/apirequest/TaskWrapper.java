/*
 * Gives Task subclasses equality based on an id object: two wrappers are equal when their ids are
 * equal or both null. hashCode uses the id's hash, or 0 for null, keeping the two consistent in
 * hash-based collections.
 */
package android.taobao.apirequest;

import android.taobao.taskmanager.Task;

import com.taobao.verify.Verifier;

public abstract class TaskWrapper extends Task {
	Object id;
	public TaskWrapper(Object _id) {
		// references Verifier without ever running it
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		id = _id;
	}
	
	@Override
	public boolean equals(Object other) {
		if(other == null || !(other instanceof TaskWrapper))
			return false;

		TaskWrapper tb = (TaskWrapper)other;
		if(id != null)
			return id.equals(tb.id);
		else
			return tb.id == null;
	}
	
	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}
}
