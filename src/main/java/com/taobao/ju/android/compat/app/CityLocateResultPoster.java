/*
 * Runs on JuApp's handler after a CityLocateTask finishes waiting, filling in the located city and
 * handing it to the task's result listener.
 */
package com.taobao.ju.android.compat.app;

import android.text.TextUtils;

import unnamed.LocationPrefs;

/**
 * Posted to JuApp's handler to deliver the located city
 * 
 *
 */
class CityLocateResultPoster implements Runnable {
	final CityLocateTask task;
	
	CityLocateResultPoster(CityLocateTask task) {
		this.task = task;
	}
	
	@Override
    public void run() {
        // Falls back to the saved last city only when no city was located and the task allows it;
        // otherwise an empty value is delivered unchanged.
        if(TextUtils.isEmpty(task.app.locatedCity) && task.useLastCity) {
        	task.app.locatedCity = LocationPrefs.getLastCity(JuApp.juApp);
        }
        
        task.resultListener.loadResult(task.app.locatedCity);
    }
}
