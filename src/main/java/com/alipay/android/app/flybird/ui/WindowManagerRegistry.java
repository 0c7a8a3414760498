/*
 * Process-wide registry that maps integer window ids to FlybirdWindow instances through a single
 * shared SparseArray.
 */
package com.alipay.android.app.flybird.ui;

import android.util.SparseArray;

/**
 * 窗口管理
 */
public class WindowManagerRegistry {
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static WindowManagerRegistry instance;
	private SparseArray<FlybirdWindow> windowManagers;

	public static WindowManagerRegistry getInstance() {
		if (instance == null) {
			instance = new WindowManagerRegistry();
		}
		return instance;
	}

	private WindowManagerRegistry() {
		windowManagers = new SparseArray<FlybirdWindow>();
	}

	/**
	 * If the id is already present, the window stored under it is replaced.
	 */
	public void addWindowManager(int window, FlybirdWindow windowManager) {
		windowManagers.put(window, windowManager);
	}

	/**
	 * Returns false for an id that was never added or has been removed.
	 */
	public boolean hasWindowManager(int window) {
		return windowManagers.get(window) != null;
	}

	public void removeWindowManager(int window) {
		windowManagers.remove(window);
	}

	public FlybirdWindow getWindowManager(int window) {
		return windowManagers.get(window);
	}
}
