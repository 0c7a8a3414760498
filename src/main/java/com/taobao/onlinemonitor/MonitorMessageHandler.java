/*
 * Dispatches the monitor's work on a Handler. Each msg.what code selects one task that reads and
 * writes the state shared through holder.monitor. Code 2 is a self-rescheduling sampling loop: it
 * refreshes process, system, CPU and memory figures, derives IO, scheduling, CPU, performance and
 * memory alerts from them, and reports each one through notifyObservers. Code 4 delivers one
 * notification to every registered observer, and code 5 is a main-thread probe that is rechecked
 * five seconds later. Code 8 reacts to a foreground or background switch, and code 11 puts the
 * monitor to sleep, which ends the sampling loop.
 */
package com.taobao.onlinemonitor;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Map;

/**
 * Every case reaches its state through holder.monitor, so one handler instance serves the single
 * monitor its holder points to.
 */
class MonitorMessageHandler extends Handler {

	final OnLineMonitor.MonitorHolder holder;

	MonitorMessageHandler(OnLineMonitor.MonitorHolder _holder) {
		holder = _holder;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(Message msg) {

		// An exception anywhere in a case skips the rest of that case and is printed here, so the
		// handler stays usable for later messages.
		try {

		switch (msg.what) {
			case 4: {// 通知所有监听者
				// Holding the observerList lock for the whole loop keeps code that locks the same
				// list from changing it mid-iteration, which the once-read size relies on; null
				// entries are skipped.
				synchronized (holder.monitor.observerList) {
					final int size = holder.monitor.observerList.size();
					for (int i = 0; i < size; i++) {
						final OnLineMonitor.OnLineMonitorNotify observer = holder.monitor.observerList
								.get(i);
						if (null != observer) {
							// arg1 carries the notify code, and every observer gets the same code
							// together with the shared onLineStat snapshot.
							int notifyWhat = msg.arg1;
							long t1 = 0L, st1 = 0L, t2 = 0L, st2 = 0L, tm = 0L;
							if (TraceDetail.sTraceOnLineListener) {
								t1 = System.currentTimeMillis();
								st1 = Debug.threadCpuTimeNanos();
							}
							// A failing observer is ignored so that the remaining observers are
							// still notified.
							try {
								observer.onLineMonitorNotify(notifyWhat,
										holder.monitor.onLineStat);
							} catch (Exception e) {

							}
							if (TraceDetail.sTraceOnLineListener) {
								t2 = System.currentTimeMillis();
								st2 = Debug.threadCpuTimeNanos();
								tm = t2 - t1;
								// Only calls lasting at least sTraceOnLineDuration ms are
								// recorded; CPU time is converted from nanoseconds, e.g. 3,500,000
								// ns becomes 3 ms.
								if (tm >= TraceDetail.sTraceOnLineDuration) {
									TraceDetail.MethodInfo info = new TraceDetail.MethodInfo();
									info.activityName = holder.monitor.activityName;
									info.cpuTime = (st2 - st1) / 1000000L;
									info.duration = tm;
									info.notifyType = notifyWhat;
									info.className = observer.getClass().getName();
									if (null != holder.monitor.traceDetail) {
										holder.monitor.traceDetail.notifyCostList.add(info);
									}
								}
							}
						}
					}
				}
				break;
			}
			case 2: {// 周期性采集性能数据
				long newCpuTime = System.currentTimeMillis();
				// interval is the wall time in ms since the last completed sample.
				final long interval = newCpuTime - holder.monitor.lastApmTime;
				int delay = holder.monitor.apmInterval;
				// While sleeping the message is dropped without a repost, so the sampling loop
				// stays stopped until something sends code 2 again.
				if (!holder.monitor.isSleeping) {
					// The wait is skipped for the first three checks or when arg1 is 400;
					// IMPORTANCE_BACKGROUND is 400, so the message sent on entering the background
					// samples at once.
					if (holder.monitor.checkCount < 3 || msg.arg1 == 400) {
						delay = 0;
					}
					// Example: apmInterval 2000 and interval 1500 take the else branch, which
					// reposts after the remaining 500 ms.
					if (interval >= delay) {
						// Clears queued duplicates so at most one sample message stays pending.
						holder.monitor.monitorHandler
								.removeMessages(2);
						holder.monitor.lastApmTime = newCpuTime;
						holder.monitor.updateProcessStat();
						holder.monitor.updateSystemStat();
						// 后台超过60秒且未开启TraceDetail时不再更新CPU
						if (OnLineMonitor.sIsTraceDetail
								|| !holder.monitor.isInBackground
								|| System.currentTimeMillis()
										- holder.monitor.backgroundTime < 60000L) {
							holder.monitor.updateCpuUsage();
						}
						if (OnLineMonitor.sIsDetailDebug) {
							Log.e("OnLineMonitor", "SysCPU="
									+ holder.monitor.sysCpuPercent + "%,MyPidCPU="
									+ holder.monitor.pidCpuPercent + "%,SysAvgCPUP="
									+ holder.monitor.sysAvgCpuPercent + "%,MyAvgPidCPU="
									+ holder.monitor.pidAvgCpuPercent + "%,IoWaitTime="
									+ holder.monitor.procStat.ioWaitTime + ",AvgIOWaitTime="
									+ holder.monitor.avgIoWaitTime + ",OpenFileCount="
									+ holder.monitor.openFileCount);
							Log.e("OnLineMonitor",
									"进程:Io等待=" + (holder.monitor.pidIoWaitCount - holder.monitor.lastPidIoWaitCount) + "次, "
											+ "Io等待总时间=" + (holder.monitor.pidIoWaitTime - holder.monitor.lastPidIoWaitTime));
							Log.e("OnLineMonitor",
									"进程:调度等待=" + (holder.monitor.schedWaitCount - holder.monitor.lastSchedWaitCount) + "次, "
											+ "调度总时间=" + (holder.monitor.schedWaitTime - holder.monitor.lastSchedWaitTime));
						}
						// Records whether a block was active before this sample, so a switch back
						// to unblocked can be reported below.
						boolean bCheckIOBlock = false;
						if (holder.monitor.isIoBlocked || holder.monitor.isSchedBlocked) {// 如果当前在IO等待
																		// 高调度状态
							bCheckIOBlock = true;
						}
						// IO counts as blocked when the system IO wait is at least 50 or the
						// process IO wait grew by at least 50 since the last reading; code 20 is
						// sent on every such sample, not only on the change.
						if (!(holder.monitor.procStat.ioWaitTime >= 50 || holder.monitor.pidIoWaitTime
								- holder.monitor.lastPidIoWaitTime >= 50)) {
							holder.monitor.isIoBlocked = false;
						} else {
							holder.monitor.addOpLog("检测到IO有明显阻塞!");
							holder.monitor.isIoBlocked = true;
							holder.monitor.notifyObservers(20);
						}
						// Scheduling counts as blocked when wait time grew by at least 500, wait
						// count grew by at least 2000, or loadAverage[0] reaches 2.5 per CPU, e.g.
						// 10.0 with 4 CPUs.
						if (!(holder.monitor.schedWaitTime - holder.monitor.lastSchedWaitTime >= 500.0F
								|| holder.monitor.schedWaitCount - holder.monitor.lastSchedWaitCount >= 2000.0F || holder.monitor.loadAverage[0] >= 2.5F
									* holder.monitor.cpuCount)) {
							holder.monitor.isSchedBlocked = false;
						} else {
							holder.monitor.addOpLog("检测到线程调度有明显阻塞!");
							holder.monitor.isSchedBlocked = true;
							holder.monitor.notifyObservers(11);
						}
						// Code 12 is sent only when a block existed before this sample and neither
						// kind remains.
						if (bCheckIOBlock && !holder.monitor.isSchedBlocked
								&& !holder.monitor.isIoBlocked) {
							holder.monitor.notifyObservers(12);
						}
						if (holder.monitor.sysCpuPercent >= 80
								|| holder.monitor.pidCpuPercent >= 80) {
							holder.monitor.addOpLog("检测到CPU占用过高!System=" + holder.monitor.sysCpuPercent
									+ "%" + ", Pid=" + holder.monitor.pidCpuPercent + "%");
							holder.monitor.notifyObservers(10);
						}
						long newTime = System.currentTimeMillis();
						// The previous scores are saved before updatePerformanceScore recomputes
						// them, so the drop and rise checks below compare old against new.
						holder.monitor.lastSystemRunningScore = holder.monitor.systemRunningScore;
						holder.monitor.lastPidScore = holder.monitor.pidScore;
						holder.monitor.updateMemoryInfo();
						holder.monitor.updatePerformanceScore();

						// Counting runs only in the foreground, stops once the count reaches 4,
						// and needs 5 s since the last sample. Example: systemScore 50,
						// deviceScore 70, cpuScore 40 fails the first test and passes the 25-point
						// gap test.
						if (!holder.monitor.isInBackground
								&& holder.monitor.lowPerformanceCount < 4
								&& newTime - holder.monitor.lastScoreTime >= 5000L) {
							if (holder.monitor.systemScore > 60.0D
									&& (holder.monitor.deviceScore <= 50 || holder.monitor.cpuScore <= 50)) {
								holder.monitor.lowPerformanceCount++;
							} else if (holder.monitor.deviceScore
									- holder.monitor.cpuScore >= 25) {
								holder.monitor.lowPerformanceCount++;
							} else if (holder.monitor.deviceScore <= 40
									|| holder.monitor.cpuScore <= 40) {
								holder.monitor.lowPerformanceCount++;
							}
							// On the third count the device is marked low-performance once; the
							// extra increment lifts the count to 4, which ends counting above.
							if (holder.monitor.lowPerformanceCount >= 3) {
								if (!holder.monitor.performanceInfo.isLowPerformance) {
									holder.monitor.lowPerformanceCount += 1;
									holder.monitor.onLowPerformance();
									holder.monitor.performanceInfo.isLowPerformance = true;
									holder.monitor.addOpLog("检测到设备性能低下!");
									holder.monitor.notifyObservers(35);
								}
							}
						}
						// Because lastScoreTime is reset on every sample just below, this test and
						// the 5 s test pass only when consecutive samples are that far apart.
						if (newTime - holder.monitor.lastScoreTime >= 10000L) {
							if (holder.monitor.lastSystemRunningScore - holder.monitor.systemRunningScore >= 10
									|| holder.monitor.lastPidScore - holder.monitor.pidScore >= 10) {
								holder.monitor.notifyObservers(30);
								holder.monitor.addOpLog("检测到性能快速下降!");
								holder.monitor.isPerformanceDropping = true;
							} else if (holder.monitor.isPerformanceDropping
									&& (holder.monitor.systemRunningScore - holder.monitor.lastSystemRunningScore >= 10 || holder.monitor.pidScore
											- holder.monitor.lastPidScore >= 10)) {
								holder.monitor.addOpLog("检测到性能开始回升!");
								holder.monitor.notifyObservers(31);
								holder.monitor.isPerformanceDropping = false;
							}
						}
						holder.monitor.lastScoreTime = newTime;

						// The next sample is posted after apmInterval, tripled in the background,
						// e.g. 2000 ms becomes 6000 ms.
						holder.monitor.monitorHandler
								.removeMessages(2);
						int sleeptime = holder.monitor.apmInterval;
						if (holder.monitor.isInBackground) {
							sleeptime = sleeptime * 3;
						}
						holder.monitor.monitorHandler.sendEmptyMessageDelayed(
								2, sleeptime);
						if (OnLineMonitor.sIsDetailDebug) {
							Log.e("OnLineMonitor", "SystemScore="
									+ (int) holder.monitor.systemScore
									+ ",SystemRunningScore="
									+ (int) holder.monitor.systemRunningScore + ",MyPidScore="
									+ (int) holder.monitor.pidScore);
						}

						// memState -1 means nothing to report. Trim level 20 gives 2, low memory
						// or any other non-zero trim level gives 1, and the checks below may raise
						// it to 3 or 5.
						int memState = -1;
						boolean isNotUseMain = holder.monitor.isLowMemory||(holder.monitor.trimMemoryLevel!=20&&holder.monitor.trimMemoryLevel!=0);
						
						if (holder.monitor.trimMemoryLevel == 20) {
							memState = 2;
						} else if (isNotUseMain) {
							memState = 1;
						}
						
						// lastTrimMemoryLevel keeps only trim levels other than 0 and 20.
						if(holder.monitor.lastTrimMemoryLevel!=holder.monitor.trimMemoryLevel
								&&holder.monitor.trimMemoryLevel!=0&&holder.monitor.trimMemoryLevel!=20){
							holder.monitor.lastTrimMemoryLevel = holder.monitor.trimMemoryLevel;
						}
						
						// Worked example: maxMemory 256 gives oomLevel 12. Under 95% used and free
						// above 12, usage of 85% or more or free at most 24 gives 3; otherwise 5.
						int oomLevel = holder.monitor.maxMemory/20;
						
						if(holder.monitor.usedPercent< 95L&&holder.monitor.freeMemory> oomLevel){
							if(holder.monitor.usedPercent>=85L||holder.monitor.freeMemory<=oomLevel<<1){//物理内存吃紧
								memState = 3;
								holder.monitor.addOpLog("内存使用过高,可用内存不足!");
							}
						}else{//OOM预警
							memState = 5;
						}

						// The state doubles as the notify code and is sent only when it changes,
						// so a steady state is not repeated.
						if(memState>=0&&holder.monitor.memoryState!=memState) {
							
							holder.monitor.memoryState = memState;
						
							if(null != holder.monitor.traceDetail){
							
								if(memState==5){
									holder.monitor.addOpLog("OOM预警,内存使用接近极限!");
								}else if(memState==3){
									holder.monitor.addOpLog("内存使用过高,可用内存不足!");
								}else if(holder.monitor.trimMemoryLevel!=0){
									holder.monitor.addOpLog(holder.monitor.traceDetail.getMemoryDetail());
								}
							}
							holder.monitor.notifyObservers(memState);
						}
						
					
						if (OnLineMonitor.sIsDetailDebug) {
							Log.e("OnLineMonitor", "AvailMem="
									+ holder.monitor.availMemory + ",PIDUsedMemory="
									+ holder.monitor.pidUsedMemory + ",UsedPercent="
									+ holder.monitor.usedPercent + "%,NativeHeap="
									+ holder.monitor.nativeHeapSize + ",NativeAllocated="
									+ holder.monitor.nativeHeapAllocated);
						}
						
						// The data-updated callback is made only while in the foreground.
						if (!holder.monitor.isInBackground){
							holder.monitor.onApmDataUpdated(newTime);
						}
					} else {
						// Woken early: repost for the time still left in the interval.
						holder.monitor.monitorHandler
								.removeMessages(2);
						holder.monitor.monitorHandler.sendEmptyMessageDelayed(
								2, delay - interval);
					}
				}
				break;
			}
			case 3:
				holder.monitor.traceDetail.process();
				break;
			// The probe posts message 5 at the front of the main handler's queue and comes back 5
			// s later. If isAnrChecking is still set and more than 5 s have passed, an ANR is
			// counted and every thread's stack is passed to anrListener.
			case 5: {// ANR检测
				if (null != holder.monitor.mainHandler) {
					// The count rises on each new probe, so counts 0, 1 and 2 start three probes;
					// then it is set to -1, which disables the check here.
					if (holder.monitor.anrCheckCount <= 2&&holder.monitor.anrCheckCount >= 0) {
						long nowTimeProc = System.currentTimeMillis();
						if (holder.monitor.isAnrChecking) {
							if (nowTimeProc - holder.monitor.anrCheckTime > 5000L) {
								holder.monitor.anrCount++;
								holder.monitor.performanceInfo.anrCount = holder.monitor.anrCount;
								if (OnLineMonitor.sIsNormalDebug) {
									Log.e("OnLineMonitor", "ANR in "
											+ holder.monitor.activityName);
								}
								Map stacks = Thread.getAllStackTraces();
								if(holder.monitor.anrListener != null){
									holder.monitor.anrListener.onAnr(holder.monitor.onLineStat, holder.monitor.activityName, stacks);
								}
								holder.monitor
										.notifyObservers(60);
							}
						} else if (!holder.monitor.isAnrChecking
								&& nowTimeProc - holder.monitor.anrCheckTime >= 2000L
								&&!holder.monitor.isInBackground) {
							// The probe starts only after a 2 s gap since the last check and only
							// in the foreground; the break skips the reset below so the probe
							// stays armed.
							holder.monitor.anrCheckTime = nowTimeProc;
							holder.monitor.isAnrChecking = true;
							holder.monitor.anrCheckCount++;
							holder.monitor.mainHandler
									.sendMessageAtFrontOfQueue(holder.monitor.mainHandler
											.obtainMessage(5));
							holder.monitor.monitorHandler.sendEmptyMessageDelayed(
									5,
									5000L);
							break;
						}
						// Any other pass clears the flag and schedules the next check 5 s later.
						holder.monitor.anrCheckTime = nowTimeProc;
						holder.monitor.isAnrChecking = false;
						holder.monitor.monitorHandler
								.removeMessages(5);
						holder.monitor.monitorHandler
								.sendEmptyMessageDelayed(
										5,
										5000L);
					}else{
						holder.monitor.anrCheckCount = -1;
					}
				}
				break;
			}
			case 6: {
				holder.monitor.screenMonitor.update();
				break;
			}
			case 8: {// 进入后台或前台
				// isInBackground is already set before this message arrives; the branch only
				// reacts to it.
				if(holder.monitor.isInBackground) {
					if(OnLineMonitor.sIsTraceDetail) {
						holder.monitor.onTraceBackground();
					}
					holder.monitor.performanceInfo.appProgressImportance = RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
						
					holder.monitor.alarmConfig.cpuAlarmInBg = false;
					holder.monitor.addOpLog("进入背景通知!");
					holder.monitor.notifyObservers(50);
						
					if(OnLineMonitor.sIsTraceDetail) {
						try {
							// Finalizers and a GC run first so that analyzeMemory sees memory
							// after collection.
							Runtime.getRuntime().runFinalization();
							System.gc();
						} catch (Throwable e) {
							Log.e("OnLineMonitor", "手动执行内存回收异常", e);
						}
					    holder.monitor.traceDetail.analyzeMemory();
					}
					
					holder.monitor.updateMemoryInfo();
					holder.monitor.updatePerformanceScore();
					holder.monitor.updateImportance();
					
					// -1 stops case 5 from rescheduling itself, and the pending probe is removed.
					holder.monitor.anrCheckCount = -1;
					holder.monitor.monitorHandler
					     .removeMessages(5);
					
					// Sleep follows after backgroundSleepDelay, and an immediate sample with arg1
					// 400 bypasses the interval wait.
					holder.monitor.monitorHandler.sendEmptyMessageDelayed(
							11, OnLineMonitorApp.backgroundSleepDelay);
					holder.monitor.monitorHandler.sendMessage(holder.monitor.monitorHandler.obtainMessage(
							2,
							RunningAppProcessInfo.IMPORTANCE_BACKGROUND, 500));
				}else {
					holder.monitor.updateMemoryInfo();
					holder.monitor.updatePerformanceScore();
					holder.monitor.updateImportance();
					holder.monitor.performanceInfo.appProgressImportance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
				break;
			}
			case 11: {// 进入休眠
				// isSleeping is set first so that later code 2 and 12 messages do nothing.
				holder.monitor.isSleeping = true;
				// Each unregister has its own try, so a failure in one does not skip the other.
				try {
					holder.monitor.context.unregisterComponentCallbacks(holder.monitor.componentCallbacks);
				} catch (Exception e) {e.printStackTrace();}
				try {
					holder.monitor.context.unregisterReceiver(holder.monitor.mBatInfoReceiver);
				} catch (Exception e) {e.printStackTrace();}
				if(null != holder.monitor.screenshotObserver) {
					holder.monitor.screenshotObserver.updateRegistration(false);
				}
				// Drops every pending message and callback on this handler, including queued
				// samples and probes.
				holder.monitor.monitorHandler.removeCallbacksAndMessages(null);
				holder.monitor.releaseResources();
				if(OnLineMonitor.sIsTraceDetail) {
					if(TraceDetail.sMemoryLeakDetector && holder.monitor.traceDetail.hasLeakCandidate || TraceDetail.sMemoryAnalysis
							|| TraceDetail.sTraceThread) {
						holder.monitor.traceDetail.analyzeMemory();
					}
					holder.monitor.traceDetail.onSleep();
				}
				holder.monitor.onLineStat.isFullInBackGround = true;
				holder.monitor.notifyObservers(52);
				holder.monitor.addOpLog("开始进入休眠!");
				
				if (OnLineMonitor.sIsNormalDebug) {
					Log.e("OnLineMonitor", "Now go to sleep!");
				}
				break;
			}
			case 12:{
				// Thread tracing reschedules itself every sTraceThreadInterval while tracing is on
				// and the monitor is awake.
				if(OnLineMonitor.sIsTraceDetail && TraceDetail.sTraceThread && !holder.monitor.isSleeping) {
					holder.monitor.updateProcessStat();
					holder.monitor.monitorHandler.sendEmptyMessageDelayed(12, TraceDetail.sTraceThreadInterval);
				}
				break;
			}
			case 13: {
				// Memory detection runs only while isMemoryDetectEnabled is set.
				if (holder.monitor.isMemoryDetectEnabled) {
					holder.monitor.detectMemory();
					OnLineMonitorApp.onMemoryDetect();
					holder.monitor.scheduleMemoryDetect();
				}
					break;
			}
			case 16:{
				holder.monitor.screenMonitor.setActive(false);
				break;
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
