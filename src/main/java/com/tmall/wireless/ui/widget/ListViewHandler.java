/*
 * Handler on the given Looper that, for message what 1, pauses TMListView loading and shows the
 * get-more footer; other codes do nothing before the base handler runs.
 */
package com.tmall.wireless.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ListViewHandler extends Handler{
	
	final TMListView listView;

    ListViewHandler(TMListView tmListView,Looper looper) {
        super(looper);
        this.listView = tmListView;
    }
    
    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 1:
    		listView.pauseLoad = true;
    		listView.showGetMore();
    		break;
		default:
			break;
    	}
    	super.handleMessage(msg);
    }
}
