/*
 * Drives the favor layout. addFavor animates a burst sized by the time since the previous call.
 * sendFavor animates one favor per tap and batches taps into one request per second through
 * InteractBusiness.
 */
package com.taobao.ju.android.live.ui.view;

import android.view.ViewStub;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.model.InteractBusiness;

/**
 * favor frame
 */
public class FavorFrame {

    private FavorLayout favorLayout;

    int pendingCount;

    boolean sendReady = true;

    InteractBusiness interactBusiness = new InteractBusiness();

    private long lastFavorTime = -1;

    public void attachToParent(ViewStub favorStub) {
        if (favorStub != null) {
            favorStub.setLayoutResource(R.layout.jhs_live_frame_favor);
            favorLayout = (FavorLayout) favorStub.inflate();
        }
    }

    /**
     * The first call without initBizCount adds 2. After that, a gap under 10 adds gap / 2 (gap 7
     * adds 3, gap 1 adds 0), and any larger gap adds 5.
     */
    public void addFavor(long currentTime) {
        if (lastFavorTime < 0) {
            favorLayout.addFavor(2);
        } else {
            long deltaTime = currentTime - lastFavorTime;
            if (deltaTime < 10) {
                favorLayout.addFavor((int) deltaTime / 2);
            } else {
                favorLayout.addFavor(5);
            }
        }
        lastFavorTime = currentTime;
    }

    public void sendFavor(final String oid) {
        favorLayout.addFavor();
        pendingCount++;
        if (sendReady) {
            sendReady = false;
            // Only the first tap of a window schedules the send, so four taps within a second
            // produce one addFavor with count 4, using the oid of that first tap.
            favorLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interactBusiness.addFavor(oid, pendingCount);
                    pendingCount = 0;
                    sendReady = true;
                }
            }, 1000);
        }
    }

    public void initBizCount(long currentTime){
        lastFavorTime = currentTime;
    }
}
