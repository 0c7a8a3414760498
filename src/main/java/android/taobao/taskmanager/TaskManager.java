/*
 * Schedules Task jobs with one AlarmManager alarm and a private looper thread. Public methods
 * change the task list under the instance lock and call schedule(), which posts to the loop
 * thread; doSchedule there picks the next alarm time, the alarm broadcast posts a call message,
 * doCall hands due tasks to mThreadPage, and each run posts back to taskDone to finish, remove or
 * reschedule the task. Hooks onStop, onResume and onRemove are posted to the main looper.
 * NetworkReceiver tracks connectivity so network-bound tasks wait for a connection.
 */
package android.taobao.taskmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.common.SDKConfig;
import android.taobao.threadpool2.ThreadPage;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskManager extends BroadcastReceiver implements Comparator<Task> {
	private static final String TAG = "TaskManager";
	private static String ACTION_START_TASK_MSG;
	private static final String ACTION_START_TASK_MSG_PREFIX = "action_start_task_msg";

	Handler mSchedulHandler;

	private static final int MSG_WHAT_SCHEDULE = 100;
	private static final int MSG_WHAT_CALL_TASK = 101;
	private static final int MSG_WHAT_REMOVE_TASK = 103;
	private static final int MSG_WHAT_STOP_TASK = 104;
	private static final int MSG_WHAT_RESUME_TASK = 105;
	private static final int MSG_WHAT_QUIT = 106;
	private static final int MSG_WHAT_TASK_DONE = 107;

	/**
	 * Tasks due within this window of the first pending one share its alarm, and doCall starts
	 * tasks up to this far ahead of now.
	 */
	private static final long RANGE = 1000 * 60; // 1min
	private static final int MAX_TASK_COUNT = 32;
	private static final int CALL_THREAD_MAX_COUNT = 4;

	public static final int FLAG_UPDATE_CURRENT_TASK = 0x01;
	public static final int FLAG_NEW_TASK = 0x02;

	public static final int TASK_ILLEGAL_ARGUMENT = -1;
	public static final int TASK_OVER_MAX_COUNT = -2;
	public static final int TASK_NOT_EXIST = -3;
	public static final int TASK_ALREADY_EXIST = -4;

	private NetworkReceiver mNetworkReceiver;
	private ThreadPage mThreadPage;

	private Context mContext;
	private AlarmManager mAM;
	private PendingIntent mPI;
	private List<Task> mTasks;
	private Handler mMainHandler;
	private Thread mLoopThread;

	/**
	 * Time of the alarm last set; onReceive clears it so the next doSchedule always re-arms.
	 */
	private long mNextTime;
	/**
	 * Records a schedule request made before the loop thread has created mSchedulHandler.
	 */
	AtomicBoolean mInitSchule;

	private TaskManager() {
		mContext = SDKConfig.getInstance().getGlobalContext();

		// Without an app key the suffix is random, so each construction registers a different
		// action name.
		if (TextUtils.isEmpty(SDKConfig.getInstance().getGlobalAppkey())) {
			ACTION_START_TASK_MSG = ACTION_START_TASK_MSG_PREFIX + ":" + new Random().nextInt();
		} else {
			ACTION_START_TASK_MSG = ACTION_START_TASK_MSG_PREFIX + ":" + SDKConfig.getInstance().getGlobalAppkey();
		}
		mContext.registerReceiver(this, new IntentFilter(ACTION_START_TASK_MSG));

		mAM = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

		mPI = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_START_TASK_MSG), PendingIntent.FLAG_UPDATE_CURRENT);

		mTasks = new Vector<Task>();
		mInitSchule = new AtomicBoolean(false);
		// mSchedulHandler exists only once this thread runs, so schedule() calls made earlier set
		// mInitSchule and are replayed here before the loop starts.
		mLoopThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				mSchedulHandler = new Handler() {

					@Override
					public void handleMessage(Message msg) {
						if (msg.what == MSG_WHAT_SCHEDULE) {
							doSchedule();
						} else if (msg.what == MSG_WHAT_CALL_TASK) {
							doCall();
						} else if (msg.what == MSG_WHAT_QUIT) {
							Looper.myLooper().quit();
						} else if (msg.what == MSG_WHAT_TASK_DONE) {
							if (msg.obj != null && msg.obj instanceof Task) {
								taskDone((Task) msg.obj, msg.arg1 > 0 ? true : false);
							}
						}
					}
				};

				if (mInitSchule.get()) {
					schedule();
					mInitSchule.set(false);
				}
				Looper.loop();
			}
		}, "task_manager_thread");

		mLoopThread.setPriority(Thread.MIN_PRIORITY);
		mLoopThread.setDaemon(true);
		mLoopThread.start();

		// Lifecycle hooks run on the main looper, apart from the scheduler thread and the pool
		// threads.
		mMainHandler = new Handler(mContext.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_WHAT_REMOVE_TASK) {
					if (msg.obj != null && msg.obj instanceof Task) {
						((Task) msg.obj).onRemove();
					}
				} else if (msg.what == MSG_WHAT_STOP_TASK) {
					if (msg.obj != null && msg.obj instanceof Task) {
						((Task) msg.obj).onStop();
					}
				} else if (msg.what == MSG_WHAT_RESUME_TASK) {
					if (msg.obj != null && msg.obj instanceof Task) {
						((Task) msg.obj).onResume();
					}
				}
			}
		};

		// mIsConnected starts false and is set by connectivity broadcasts; until one reports a
		// connection, MUST_NETWORK tasks are skipped.
		mNetworkReceiver = new NetworkReceiver();
		mContext.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		mThreadPage = new ThreadPage(1);
		mThreadPage.setSimulTask(CALL_THREAD_MAX_COUNT);
	}

	/**
	 * The holder class builds the instance on the first getInstance call, with JVM class
	 * initialization keeping it to one construction.
	 */
	private static class TaskManagerHolder {
		public static TaskManager sInstance = new TaskManager();
	}

	public static TaskManager getInstance() {
		return TaskManagerHolder.sInstance;
	}

	/*
	 * delay must >=0
	 */
	public int addTask(Task task, long delay) {
		return addTask(task, delay, 0, 0);
	}

	/*
	 * delay must >=0 repeat must >=0
	 */
	public int addTask(Task task, long delay, long repeat) {
		return addTask(task, delay, repeat, 0);
	}

	/*
	 * delay must >=0 repeat must >=0 attribut must >=0 //PERMANENT ||
	 * MUST_NETWORK || AUTO_REMOVED
	 */
	public int addTask(Task task, long delay, long repeat, int attribut) {
		return addTask(task, delay, repeat, attribut, FLAG_UPDATE_CURRENT_TASK);
	}

	/*
	 * delay must >=0 repeat must >=0 attribut must >=0 //PERMANENT ||
	 * MUST_NETWORK || AUTO_REMOVED flag:如果这个task存在，是否需要更新.
	 */
	public synchronized int addTask(Task task, long delay, long repeat, int attribut, int flag) {
		if (task == null || delay < 0 || repeat < 0 || attribut < 0) {
			return TASK_ILLEGAL_ARGUMENT;
		}

		// Finished tasks stay listed unless removed or auto-removed, so they still count toward
		// the 32.
		if (mTasks.size() >= MAX_TASK_COUNT) {
			return TASK_OVER_MAX_COUNT;
		}

		// contains uses class-name equality, so a second task of a class already queued is
		// rejected here unless the queued one is to be updated.
		if (flag != FLAG_UPDATE_CURRENT_TASK && mTasks.contains(task)) {
			return TASK_ALREADY_EXIST;
		}

		// Timing and attributes go on the passed instance first; when an equal task is queued,
		// doAddTask copies them onto it.
		task.next = System.currentTimeMillis() + delay;
		task.repeat = repeat;
		task.delay = delay;
		task.attribut.set(attribut);

		return doAddTask(task, flag);
	}

	private int doAddTask(Task task, int flag) {
		boolean needAdd = true;
		Task _task = null;
		// With FLAG_UPDATE_CURRENT_TASK a queued task of the same class is reused: it takes the
		// new timing and attributes, returns to pending with its run count cleared, and the passed
		// instance is not added. FLAG_NEW_TASK rejects just the very same instance; other flags
		// append without a lookup.
		if (flag == FLAG_UPDATE_CURRENT_TASK) {
			Task tasks[] = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task t : tasks) {
				if (t.equals(task)) {
					_task = t;
					break;
				}
			}
		} else if (flag == FLAG_NEW_TASK) {
			Task tasks[] = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task t : tasks) {
				if (t == task) {
					return TASK_ALREADY_EXIST;
				}
			}
		}
		if (_task == null) {
			_task = task;
		} else {
			needAdd = false;
			_task.next = task.next;
			_task.delay = task.delay;
			_task.repeat = task.repeat;
			_task.attribut = task.attribut;
			_task.state.set(Task.STATE_PENGDING);
			_task.count.set(0);
		}

		if (needAdd) {
			mTasks.add(_task);
		}

		schedule();

		return 0;
	}

	public synchronized int removeTask(Task task) {
		int res = _removeTask(task);
		if (res == 0) {
			schedule();
		}
		return res;
	}

	/**
	 * Matches by reference, unlike contains in addTask, and removes by the loop index, which fits
	 * mTasks because every caller holds the lock. Emptying the list cancels the alarm.
	 */
	private int _removeTask(Task task) {
		int index = 0;
		if (task != null) {

			Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task t : tasks) {
				if (t == task) {
					mTasks.remove(index);
					task.state.set(Task.STATE_FINISHED);
					notifyTask(task, MSG_WHAT_REMOVE_TASK);

					if (mTasks.size() == 0) {
						mAM.cancel(mPI);
					}
					return 0;
				}
				index++;
			}
		} else {
			return TASK_ILLEGAL_ARGUMENT;
		}

		return TASK_NOT_EXIST;
	}

	/**
	 * Posts the hook to the main looper, so it runs after the state change the caller already
	 * made.
	 */
	void notifyTask(Task task, int what) {
		if (mMainHandler != null) {
			Message msg = Message.obtain();
			msg.what = what;
			msg.obj = task;
			mMainHandler.sendMessage(msg);
		}
	}

	/**
	 * Only stopped tasks return to pending and get onResume; finished or running ones keep their
	 * state.
	 */
	public synchronized void resume() {

		Task[] tasks = new Task[mTasks.size()];
		mTasks.toArray(tasks);

		for (Task task : tasks) {
			if (task.state.get() == Task.STATE_STOP) {
				task.state.set(Task.STATE_PENGDING);
				notifyTask(task, MSG_WHAT_RESUME_TASK);
			}
		}

		schedule();
	}

	/**
	 * Stops pending tasks that lack PERMANENT; a running task is left alone and goes back to
	 * pending or finished in taskDone.
	 */
	public synchronized void stop() {
		Task[] tasks = new Task[mTasks.size()];
		mTasks.toArray(tasks);

		for (Task task : tasks) {
			if (!task.isPermanent() && task.state.get() == Task.STATE_PENGDING) {
				task.state.set(Task.STATE_STOP);
				notifyTask(task, MSG_WHAT_STOP_TASK);
			}
		}

		schedule();
	}

	/**
	 * 彻底销毁，请谨慎调用
	 */
	public synchronized void destroy() {
		Task[] tasks = new Task[mTasks.size()];
		mTasks.toArray(tasks);

		for (Task task : tasks) {
			task.state.set(Task.STATE_FINISHED);
			notifyTask(task, MSG_WHAT_REMOVE_TASK);
		}

		mTasks.clear();

		if (mSchedulHandler != null) {
			mSchedulHandler.sendEmptyMessage(MSG_WHAT_QUIT);
		}

		mContext.unregisterReceiver(mNetworkReceiver);
		mThreadPage.destroy();
		// The holder class is initialized once, so after this getInstance returns null.
		TaskManagerHolder.sInstance = null;
	}

	/**
	 * Posts to the loop thread or, while its handler is not yet built, leaves the request in
	 * mInitSchule.
	 */
	final void schedule() {
		if (mSchedulHandler != null) {
			mSchedulHandler.sendEmptyMessage(MSG_WHAT_SCHEDULE);
		} else {
			mInitSchule.set(true);
		}
	}

	/**
	 * Runs on the loop thread. Sorting takes the lock that guards list changes; the scan then
	 * works on a copy.
	 */
	final void doSchedule() {

		synchronized (this) {
			Collections.sort(mTasks, this);
		}

		long currentTime = System.currentTimeMillis();

		Task[] tasks = new Task[mTasks.size()];
		mTasks.toArray(tasks);

		long nextTime = 0;
		for (Task task : tasks) {
			// Skips tasks that are not pending, one-shot tasks that already ran, and network-bound
			// tasks while offline.
			if (task == null || task.state.get() != Task.STATE_PENGDING) {
				continue;
			}

			if (task.repeat <= 0 && task.count.get() > 0) {
				continue;
			}

			if (task.isMustNetwork() && !mNetworkReceiver.mIsConnected) {
				continue;
			}

			// An overdue task sets the alarm 100 ms from now.
			if (task.next <= currentTime) {
				nextTime = currentTime + 100;
				break;
			}

			// Otherwise the alarm goes at the first pending time and later tasks within RANGE
			// share it, as doCall runs them early: tasks at now+10 s and now+50 s get one alarm at
			// now+10 s. A MUST_ACCURATE task keeps its exact time, so with the second one accurate
			// at now+40 s the alarm goes at now+40 s and the earlier task runs late.
			if (nextTime == 0) {
				nextTime = task.next;
				if (task.isMustAccurate()) {
					break;
				}
				continue;
			}

			if (task.next < nextTime + RANGE) {
				if (task.isMustAccurate()) {
					nextTime = task.next;
					break;
				}
				continue;
			}
			break;
		}

		// The alarm is re-armed only when the time changed; cancel and set replace the one pending
		// alarm for mPI.
		if (nextTime != 0 && mNextTime != nextTime) {
			Date dt = new Date();
			dt.setTime(nextTime);
			mNextTime = nextTime;
			mAM.cancel(mPI);
			mAM.set(1, mNextTime, mPI);
		}
	}

	/**
	 * Starts each pending task due within RANGE of now, past ones included, except MUST_ACCURATE
	 * tasks not yet due and network-bound tasks while offline.
	 */
	final void doCall() {
		Task[] tasks = new Task[mTasks.size()];
		mTasks.toArray(tasks);

		for (final Task task : tasks) {
			long currentTime = System.currentTimeMillis();
			if (task == null || task.state.get() != Task.STATE_PENGDING) {
				continue;
			}

			if (task.next - currentTime > RANGE) { // 小于1min的，都进行提前执行
				continue;
			}

			if (task.isMustAccurate() && task.next > currentTime) {
				continue;
			}

			if (task.isMustNetwork() && !mNetworkReceiver.mIsConnected) {
				continue;
			}

			// Marking it running before handing it to the pool keeps later doCall and doSchedule
			// passes from starting or scheduling it again.
			task.state.set(Task.STATE_RUNNING);
			mThreadPage.execute(new Runnable() {
				@Override
				public void run() {
					// A true result ends the task, and a one-shot task counts as done whatever it
					// returns; the result goes back to the loop thread as arg1.
					boolean isDone = task.call();
					if (task.repeat <= 0) {
						isDone = true;
					}

					task.count.getAndIncrement();

					if (mSchedulHandler != null) {
						Message msg = Message.obtain();
						msg.what = MSG_WHAT_TASK_DONE;
						msg.obj = task;
						msg.arg1 = isDone ? 1 : 0;
						mSchedulHandler.sendMessage(msg);
					}
				}
			}, 1);

		}
		schedule();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The work is posted to the loop thread rather than done in the broadcast callback.
		if (ACTION_START_TASK_MSG.equals(action)) {
			if (mSchedulHandler != null) {
				mNextTime = 0;
				mSchedulHandler.sendEmptyMessage(MSG_WHAT_CALL_TASK);
			}
		}
	}

	/**
	 * Done tasks are finished and, with AUTO_REMOVED, removed under the lock; otherwise a
	 * repeating task is due again repeat ms from now and rescheduled, while a one-shot one is
	 * finished with next cleared. Finished tasks stay listed but doSchedule skips them.
	 */
	final void taskDone(Task task, boolean isDone) {
		if (isDone) {
			task.state.set(Task.STATE_FINISHED);
			if (task.isAutoRemoved()) {
				synchronized (this) {
					_removeTask(task);
				}
			}
		} else {
			task.state.set(Task.STATE_PENGDING);
			if (task.repeat <= 0) {
				task.state.set(Task.STATE_FINISHED);
				task.next = 0;
			} else {
				task.next = System.currentTimeMillis() + task.repeat;
				task.state.set(Task.STATE_PENGDING);
				schedule();
			}
		}
	}

	/**
	 * Orders by due time, earliest first.
	 */
	@Override
	public int compare(Task lhs, Task rhs) {
		return (int) (lhs.next - rhs.next);
	}

	/**
	 * Counts the device as connected when Wi-Fi or mobile reports CONNECTED. Gaining a connection
	 * calls schedule() so waiting network-bound tasks get an alarm; losing it only clears the
	 * flag.
	 */
	private class NetworkReceiver extends BroadcastReceiver {
		boolean mIsConnected = false;

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);

			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				boolean isnet = false;
				NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (netInfo != null) {
					NetworkInfo.DetailedState state = netInfo.getDetailedState();
					if (NetworkInfo.DetailedState.CONNECTED == state) {
						isnet = true;
					}
				}
				netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (netInfo != null) {
					NetworkInfo.DetailedState state = netInfo.getDetailedState();
					if (NetworkInfo.DetailedState.CONNECTED == state) {
						isnet = true;
					}
				}

				if (isnet) {
					schedule();
				}

				mIsConnected = isnet;
			}

		}

	}
}
