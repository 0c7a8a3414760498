/*
 * When run, builds a fresh intent that carries the given intent's extras and data plus the
 * activity and package names, then starts BundleNotFoundActivity in a new task from the context
 * UpdateRuntime returns.
 */
package com.taobao.tao;

import android.content.Intent;

import com.taobao.update.framework.UpdateRuntime;
import com.taobao.update.lightapk.BundleNotFoundActivity;
import com.taobao.verify.Verifier;

class BundleNotFoundLauncher implements Runnable {
    final BundleRouter router;
    final Intent intent;
    final String activityName;
    final String pkgName;
   
    BundleNotFoundLauncher(BundleRouter router, Intent intent,
			String activityName, String pkgName) {
		super();
		this.router = router;
		this.intent = intent;
		this.activityName = activityName;
		this.pkgName = pkgName;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}


    @Override
	public void run() {
		Intent newIntent = new Intent();
		if(this.intent.getExtras()!=null){
			newIntent.putExtras(this.intent.getExtras());
		}
		// These are put after the copied extras, so they replace any same-key extras from the
		// source intent.
		newIntent.putExtra("lightapk_activity", activityName);
        newIntent.putExtra("lightapk_pkg", pkgName);   
		newIntent.setData(this.intent.getData());
		// Android requires this flag when startActivity is called from a context that is not an
		// Activity.
		newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		newIntent.setClass(UpdateRuntime.getContext(), BundleNotFoundActivity.class);
		UpdateRuntime.getContext().startActivity(newIntent);
	}
}
