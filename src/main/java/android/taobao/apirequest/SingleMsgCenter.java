/*
 * Keeps a process-wide registry of listener objects keyed by a name and a message code joined as
 * name:code, such as "Foo:1"; addListener and removeListner change the list for a key, and
 * getListener returns it.
 */
package android.taobao.apirequest;

import java.util.ArrayList;
import java.util.Hashtable;


@SuppressWarnings({"unused" })
public class SingleMsgCenter {
	
	public static final int MSG_TYPE_DATAARRIVE = 1;
	public static final int MSG_TYPE_ESTTIME = 2;

	private Hashtable<String, ArrayList<Object>> listenertaHashtable;
	static SingleMsgCenter instance;
	public static synchronized SingleMsgCenter getInstance() {
		if (instance == null) {
			instance = new SingleMsgCenter();
		}
		return instance;
	}

	private SingleMsgCenter() {
		listenertaHashtable = new Hashtable<String, ArrayList<Object>>();
	}

	// Removes the first element equal to Obj by equals(), whereas addListener compares by
	// reference; returns false when the key or object is absent, and an emptied list stays in the
	// table.
	public boolean removeListner(String ObjName, int Message, Object Obj) {
		String listenerName = ObjName + ":" + Message;
		boolean ret = false;
		if (listenertaHashtable.containsKey(listenerName)) {
			ArrayList<Object> array = listenertaHashtable.get(listenerName);
			synchronized (array) {
				ret = array.remove(Obj);
			}
		}
		return ret;
	}

	// Returns false only for a null name or object; an object already present by reference is not
	// added twice, yet the call still returns true.
	public boolean addListener(String ObjName, int Message, Object Obj) {
		boolean isAdded = false;
		if (ObjName == null || Obj == null) {
			return isAdded;
		}
		String listenerName = ObjName + ":" + Message;
		ArrayList<Object> array = listenertaHashtable.get(listenerName);
		if (array == null) {
			array = new ArrayList<Object>();
		}
		synchronized (array) {
			boolean newobj = true;
			for (int i = 0; i < array.size(); i++) {
				if (array.get(i) == Obj) {
					newobj = false;
					break;
				}
			}
			if (newobj)
				array.add(Obj);
			listenertaHashtable.put(listenerName, array);
			isAdded = true;
		}
		return isAdded;
	}

	// Returns the stored list itself, not a copy, or null when nothing was ever added for the key;
	// addListener and removeListner lock on this same list.
	protected synchronized ArrayList<Object> getListener(String ObjName, int Message) {
		String listenerName = ObjName + ":" + Message;
		return listenertaHashtable.get(listenerName);
	}
	
}
