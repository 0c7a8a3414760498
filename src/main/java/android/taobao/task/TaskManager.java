/*
 * Runs delayed and repeating Task jobs off one AlarmManager alarm whose broadcast comes back to
 * this same receiver. addTask stores or refreshes a task and calls scheduleAlarm, which sorts by
 * due time and arms the alarm for the earliest batch. onReceive starts each task due within 30
 * seconds on its own thread, drops one-shot tasks, pushes repeating ones forward, then re-arms.
 */
package android.taobao.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.taobao.common.SDKConfig;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class TaskManager extends BroadcastReceiver implements Comparator<Task> {
	private static final String TAG = "TaskManager";
	private static TaskManager sInstance;
	private static String ACTION_START_TASK_MSG;
	private static final String ACTION_START_TASK_MSG_PREFIX = "action_start_task_msg";
	private static final long RANGE = 1000 * 60; // 1min
	private Context mContext;
	private AlarmManager mAM;
	private PendingIntent mPI;
	private Vector<Task> mTasks;

	/**
	 * The action name carries the app key; all alarms share one PendingIntent, so each
	 * AlarmManager.set replaces the alarm already pending.
	 */
	private TaskManager(Context c) {
		mContext = c;
		ACTION_START_TASK_MSG = ACTION_START_TASK_MSG_PREFIX + SDKConfig.getInstance().getGlobalAppkey();
		mContext.registerReceiver(this, new IntentFilter(ACTION_START_TASK_MSG));
		mAM = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ACTION_START_TASK_MSG);
		mPI = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		mTasks = new Vector<Task>();
	}

	/**
	 * The context from the first call is kept; later calls return the same instance and ignore
	 * their argument.
	 */
	public static TaskManager getInstance(Context c) {
		if (sInstance == null) {
			sInstance = new TaskManager(c);
		}
		return sInstance;
	}

	public void addTask(Task task, long delay) {

		if (task != null) {
			// The identity includes the delay, so the new instance takes it before the lookup.
			task.delay = delay;
			Task _task = null;
			for (Task t : mTasks) {
				if (t.equals(task)) {
					_task = t;
					break;
				}
			}
			if (_task == null) {
				_task = task;
				mTasks.add(task);
			}
			// Whether found or new, the kept task's due time is counted from now.
			_task.next = System.currentTimeMillis() + delay;
			_task.delay = delay;
			scheduleAlarm();
		}
	}

	public void addTask(Task task, long delay, long repeat_delay) {

		if (task != null) {
			// The identity includes repeat and delay, so the new instance takes them before the lookup.
			task.repeat = repeat_delay;
			task.delay = delay;
			Task _task = null;
			for (Task t : mTasks) {
				if (t.equals(task)) {
					_task = t;
					break;
				}
			}
			if (_task == null) {
				_task = task;
				mTasks.add(task);
			}
			_task.next = System.currentTimeMillis() + delay;
			_task.repeat = repeat_delay;
			_task.delay = delay;
			scheduleAlarm();
		}
	}

	/**
	 * Vector.remove goes through equals, so the first task with the same identity is removed; an
	 * emptied list also cancels the alarm.
	 */
	public void removeTask(Task task) {
		mTasks.remove(task);
		if (mTasks.size() == 0) {
			mAM.cancel(mPI);
		}
	}

	/**
	 * Sorted by next, the loop skips past tasks, takes the first future one as min and keeps the
	 * last one within RANGE of it as secondaryMin. The alarm goes at their midpoint, under 30 s
	 * from either end, so the 30 s test in onReceive covers the batch: tasks at now+10 s and
	 * now+50 s give an alarm at now+30 s, and both pass.
	 */
	private void scheduleAlarm() {
		long min = 0;
		long secondaryMin = 0;
		boolean hasExpired = false;

		Collections.sort(mTasks, this);
		long currentTime = System.currentTimeMillis();

		for (Task task : mTasks) {
			if (task == null) {
				continue;
			}
			if (task.next <= currentTime) {
				hasExpired = true;
				continue;
			}

			if (min == 0) {
				min = task.next;
				continue;
			}

			if (task.next < min + RANGE) {
				secondaryMin = task.next;
				continue;
			}
			break;
		}

		if (min != 0) {
			if (secondaryMin == 0) {
				mAM.set(AlarmManager.RTC, min, mPI);
			} else {
				mAM.set(AlarmManager.RTC, (min + secondaryMin) / 2, mPI);
			}
		} else if (hasExpired) {
			// Only overdue tasks remain, so a time long past makes the alarm fire at once.
			mAM.set(AlarmManager.RTC, 100, mPI);
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_START_TASK_MSG.equals(action)) {
			// Iterating a copy lets removeTask change mTasks during the loop.
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (final Task task : tasks) {
				if (task == null) {
					continue;
				}
				long currentTime = System.currentTimeMillis();
				if (task.next - currentTime <= 1000 * 30) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								task.onTask();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();

					if (task.repeat == 0) {
						removeTask(task);
					} else {
						// Repeating tasks are rescheduled from now rather than from their old due
						// time.
						task.next = System.currentTimeMillis() + task.repeat;
					}
				}
			}
			scheduleAlarm();
		}
	}

	@Override
	public int compare(Task lhs, Task rhs) {
		return (int) (lhs.next - rhs.next);
	}

}
