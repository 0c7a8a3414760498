/*
 * Activity lifecycle events that loaders and hosts forward to their pools.
 */
package com.tmall.wireless.module.search.component;

public interface IOreoLifecycle {
	
	void onActivityResume();
	
	void onActivityPause();
	
	void onActivityDestroy();
}
