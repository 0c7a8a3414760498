package android.taobao.task;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old SDK's task queue: its shared alarm runs the due tasks, and a task added again is queued once. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    private static final Semaphore runs = new Semaphore(0);

    public static class RefreshTask extends Task {
        @Override
        public void onTask() {
            runs.release();
        }
    }

    @Test
    public void aTaskAddedAgainAsANewInstanceRunsOnceWhenTheAlarmFires() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaskManager manager = TaskManager.getInstance(app);
        manager.addTask(new RefreshTask(), 0, 60000);
        manager.addTask(new RefreshTask(), 0, 60000);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        assertTrue(runs.tryAcquire(5, TimeUnit.SECONDS));
        assertFalse(runs.tryAcquire(500, TimeUnit.MILLISECONDS));
    }
}
