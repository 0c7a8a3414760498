/*
 * Keeps one shared manager, created eagerly when the class loads, plus a list for listeners that
 * are told when a named module's data changes.
 */
package com.taobao.ju.android.compat.ui.boxsys;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BoxsysManager {
	
	private static final BoxsysManager instance=new BoxsysManager();
	
	public static BoxsysManager getInstance(){
		return instance;
	}
	
	/**
	 * Listeners are held through weak references, so this list alone does not keep a listener
	 * alive.
	 */
	private List<WeakReference<BoxsysChangedListener>> changedListeners=new ArrayList<WeakReference<BoxsysChangedListener>>();
	
	
	public interface BoxsysChangedListener{
		public void onBoxsysChanged(String moduleName,String data);
	}

}
