/*
 * Posted task that takes the flying image copy off the activity's decor view. It rechecks that the
 * activity is not destroyed or finishing, since that may have changed between posting and running.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;

class RemoveViewTask implements Runnable {

    final ProductAction action;
    final TMSearchResultActivity activity;
    final View view;

    RemoveViewTask(ProductAction action, TMSearchResultActivity activity, View view) {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
    	if (activity.isDestroy() || activity.isFinishing()) {
    		return;
    	}
    	ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
    	viewGroup.removeView(view);
    }
}
