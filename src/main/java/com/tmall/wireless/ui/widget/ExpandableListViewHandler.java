/*
 * Handler tied to the given Looper: for message what 1 it sets the TMExpandableListView's
 * pauseLoad and shows its get-more footer, and every other code only reaches the base Handler.
 */
package com.tmall.wireless.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ExpandableListViewHandler extends Handler{

    final TMExpandableListView listView;

    /**
     * Messages run on the thread of the looper passed in, not on the thread that posts them.
     */
    ExpandableListViewHandler(TMExpandableListView tmExpandableListView,Looper looper) {
        super(looper);
        this.listView = tmExpandableListView;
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
