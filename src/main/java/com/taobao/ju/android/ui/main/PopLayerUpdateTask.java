/*
 * Runnable that asks the main activity's extra provider to refresh its pop layer, unless the
 * activity is finishing or has no provider.
 */
package com.taobao.ju.android.ui.main;

/*package*/ class PopLayerUpdateTask implements Runnable{

	final TabMainActivity activity;

	PopLayerUpdateTask(final TabMainActivity activity){
	   this.activity=activity;
	}
	
	@Override
	public void run() {
		if (!activity.isFinishing() && activity.hasTabMainExtraProvider()) {
			activity.tabMainExtraProvider.get().updateJuPoplayer(); // PopLayer更新
		}

	}
}
