// Stand-in for the locate SDK's LocateTimeoutTask (android.taobao.locate): tells the status that the locating timed out.
package android.taobao.locate;

import java.util.TimerTask;

class LocateTimeoutTask extends TimerTask {
    final LocateStatus owner;

    LocateTimeoutTask(LocateStatus status) {
        owner = status;
    }

    @Override
    public void run() {
        owner.notifyTimeout();
    }
}
