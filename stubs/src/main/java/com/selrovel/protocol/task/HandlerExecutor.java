// Stand-in for the Laiwang protocol's scheduler (com.selrovel.protocol.task): runs the tasks one at a time on the
// protocol's own thread, each after its delay.
package com.selrovel.protocol.task;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerExecutor implements TaskExecutor {

    private final Handler handler;

    public HandlerExecutor() {
        HandlerThread thread = new HandlerThread("lwp");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Task task) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, task.delay);
    }
}
