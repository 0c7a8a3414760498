/*
 * Holds one bake request parked while its template is fetched. It is made through Builder, which
 * asserts the name, activity and callback and stamps the start of the wait. Activity and callback
 * sit behind weak references so a waiting task does not keep them alive, and a cleared reference
 * makes the drain drop the task. compare orders tasks by sequenceId, earliest first.
 */
package com.tmall.oreo.engine;

import android.app.Activity;

import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.util.Asserts;

import java.lang.ref.WeakReference;
import java.util.Comparator;

public class WaitingOreo implements Comparator<WaitingOreo> {
    public String oreoName;
    public WeakReference<Activity> wActivity;
    public WeakReference<OreoCallback> wCallback;
    public OreoParams oreoContext;
    /**
     * Taken from OreoEngine's counter, so a larger value means the task was enqueued later.
     */
    public int sequenceId;

    /**
     * Wall-clock time at which build ran.
     */
    public long waitBeginMillis;

    private WaitingOreo() {}

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String oreoName;
        private Activity activity;
        private OreoCallback callback;
        private OreoParams oreoContext;
        private int sequenceId;

        private Builder() {}

        public Builder setOreoName(String oreoName) {
            this.oreoName = oreoName;
            return this;
        }

        public Builder setOreoContext(OreoParams oreoContext) {
            this.oreoContext = oreoContext;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallback(OreoCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setSequenceId(int sequenceId) {
            this.sequenceId = sequenceId;
            return this;
        }

        public WaitingOreo build() {
            WaitingOreo ret = new WaitingOreo();
            // Name, activity and callback each go through assertNotNull. oreoContext and
            // sequenceId are copied as given, and sequenceId stays 0 if it was never set.
            ret.oreoName = Asserts.assertNotNull(oreoName, "An empty oreo name can't be assigned to @WaitingOreo");
            ret.wActivity = new WeakReference<>(Asserts.assertNotNull(activity, "An empty oreo activity can't be assigned to @WaitingOreo"));
            ret.wCallback = new WeakReference<>(Asserts.assertNotNull(callback, "An empty oreo callback can't be assigned to @WaitingOreo"));
            ret.oreoContext = oreoContext;
            ret.sequenceId = sequenceId;
            ret.waitBeginMillis = System.currentTimeMillis();

            return ret;
        }
    }

    /**
     * Returns the difference of the ids: 3 against 5 gives -2, so the task with id 3 sorts first.
     * Any instance can serve as the comparator, because the receiver's own fields are not used.
     */
    @Override
    public int compare(WaitingOreo o1, WaitingOreo o2) {
        return o1.sequenceId - o2.sequenceId;
    }
}
