/*
 * Turns per-activity callbacks into app-wide task events by counting created and started
 * activities in TaskLifecycleConvertor's shared counters. Create and start fire only when a count
 * leaves zero; stop and destroy fire when it falls to zero or below.
 */
package com.taobao.barrier.core.driver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.verify.Verifier;

final class TaskLifecycleCallbacks
    implements android.app.Application.ActivityLifecycleCallbacks
{
    TaskLifecycleCallbacks()
    {
        if(Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
        // A count can go negative when more activities stop or finish than were counted, for
        // example ones alive before attaching that were not compensated. Resetting to 0 first lets
        // this creation count as the first: -1 becomes 0, getAndIncrement returns 0, and
        // onActivityTaskCreate fires.
        if(TaskLifecycleConvertor.createdCount.get() < 0) {
            TaskLifecycleConvertor.createdCount.set(0);
        }
        boolean bFirstActCreated = TaskLifecycleConvertor.createdCount.getAndIncrement() == 0;
        if(bFirstActCreated) {
            TaskLifecycleConvertor.driver.onActivityTaskCreate();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        if(TaskLifecycleConvertor.startedCount.get() < 0) {
            TaskLifecycleConvertor.startedCount.set(0);
        }
        boolean bFirstActStarted = TaskLifecycleConvertor.startedCount.getAndIncrement() == 0;
        if(bFirstActStarted) {
            TaskLifecycleConvertor.driver.onActivityTaskStart();
        }
    }

    public final void onActivityResumed(Activity activity)
    {
    }

    public final void onActivityPaused(Activity activity)
    {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // With two started activities, the first stop gives 1 and nothing fires, and the second
        // gives 0 and onActivityTaskStop fires. A negative result also fires, and the next start
        // resets it.
        if(TaskLifecycleConvertor.startedCount.decrementAndGet() <= 0) {
            TaskLifecycleConvertor.driver.onActivityTaskStop();
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityDestroyed(Activity activity) {
        if(TaskLifecycleConvertor.createdCount.decrementAndGet() <= 0)
            TaskLifecycleConvertor.driver.onActivityTaskDestroy();
    }
}
