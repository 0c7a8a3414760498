/*
 * Dispatches the monitor's work by message code on this handler's looper, reading and writing
 * fields of the OnLineMonitor reached through the holder. Code 2 is a self-rescheduling sample
 * that collects status and raises IO, scheduling, CPU, score and memory alerts. Code 5 is a
 * watchdog that pings the main handler. Code 8 handles foreground/background switches and
 * schedules code 11, which stops sampling and reports background usage against the baseline that
 * code 8 stored. The remaining codes run tracing, listener delivery, delayed init, top-activity
 * capture, bundle install and boot reporting, all sharing the monitor's state across messages.
 */
package com.taobao.onlinemonitor;

import android.app.ActivityManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Built through the implicit no-argument Handler constructor, so it binds to the looper of the
 * thread that creates it, and every case below runs serially on that thread.
 */
class MonitorHandler extends Handler {

			/**
			 * Only link to the monitor; the monitor instance is read from it each time a message
			 * arrives.
			 */
			final OnLineMonitor.MonitorHolder monitorHolder;
			MonitorHandler(OnLineMonitor.MonitorHolder h ){
				monitorHolder = h;
			}

			@Override
			public void handleMessage(Message msg) {
				try {
					// The holder's this$0 field gives the monitor instance whose fields every case
					// shares.
					OnLineMonitor onLineMonitor = monitorHolder.this$0;
					switch (msg.what) {
					// Nothing runs while isSleeping is set, and no next sample is posted, so the
					// sampling chain ends once case 11 has run.
					case 2: {
						// 周期采样
						long now = System.nanoTime() / 1000000;
						// Milliseconds since the last sample, from the monotonic nanoTime clock.
						long elapsed = now - onLineMonitor.lastSampleTime;
						int interval = onLineMonitor.sampleInterval;
						if (!onLineMonitor.isSleeping) {
							// The first three samples, and any message whose arg1 is
							// IMPORTANCE_BACKGROUND, skip the wait. Otherwise a sample that comes
							// too early is deferred. For example, with sampleInterval 3000 and
							// elapsed 1200 it is reposted to run 1800 ms later.
							if (onLineMonitor.sampleCount < 3
									|| msg.arg1 == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
								interval = 0;
							}
							if (elapsed < interval) {
								// Removing first keeps at most one pending sample message.
								onLineMonitor.monitorHandler.removeMessages(2);
								onLineMonitor.monitorHandler.sendEmptyMessageDelayed(2,
										interval - elapsed);
								break;
							}
							onLineMonitor.monitorHandler.removeMessages(2);
							// The timestamp is taken before collecting, so the next elapsed value
							// counts from the start of this sample.
							onLineMonitor.lastSampleTime = now;
							onLineMonitor.collectStatus(true, true, true);
							onLineMonitor.updateSampleStatistics();
							onLineMonitor.updateAverageStatistics();
							// Thread info is sampled every time except when detail tracing is off
							// and the app is in background; then it is sampled only during the
							// first 60000 ms after backgroundStartTime.
							if (!OnLineMonitor.sIsTraceDetail && onLineMonitor.isInBackground) {
								// 进入背景后只在一分钟内继续采集线程信息
								if (onLineMonitor.isInBackground
										&& System.nanoTime() / 1000000
												- onLineMonitor.backgroundStartTime < 60000) {
									onLineMonitor.sampleThreadInfo(false);
								}
							} else {
								onLineMonitor.sampleThreadInfo(false);
							}
							if (OnLineMonitor.sIsDetailDebug) {
								Log.e("OnLineMonitor", "SysCPU=" + onLineMonitor.sysCpuPercent
										+ "%,MyPidCPU=" + onLineMonitor.myPidCpuPercent
										+ "%,SysAvgCPUP=" + onLineMonitor.sysAvgCpuPercent
										+ "%,MyAvgPidCPU=" + onLineMonitor.myAvgPidCpuPercent
										+ "%,IoWaitTime=" + onLineMonitor.processStat.ioWaitTime
										+ ",AvgIOWaitTime=" + onLineMonitor.avgIoWaitTime
										+ ",OpenFileCount=" + onLineMonitor.openFileCount);
								Log.e("OnLineMonitor", "进程:Io等待="
										+ (onLineMonitor.ioWaitCount - onLineMonitor.lastIoWaitCount)
										+ "次, Io等待总时间="
										+ (onLineMonitor.ioWaitTotalTime - onLineMonitor.lastIoWaitTotalTime));
								Log.e("OnLineMonitor", "进程:调度等待="
										+ (onLineMonitor.schedWaitCount - onLineMonitor.lastSchedWaitCount)
										+ "次, 调度总时间="
										+ (onLineMonitor.schedWaitTime - onLineMonitor.lastSchedWaitTime));
							}
							// Blocked state from the previous sample, kept before it is
							// re-evaluated below so a recovery can be detected.
							boolean wasBlocked = false;
							if (onLineMonitor.ioBlocked || onLineMonitor.schedBlocked) {
								wasBlocked = true;
							}
							// IO counts as clear only if ioWaitRatio is under 30 and IO wait time
							// grew by less than 50 since the last values. For example, ratio 10
							// with growth 80 still marks it blocked, and the event and notify
							// repeat on every such sample.
							if (onLineMonitor.processStat.ioWaitRatio < 30
									&& onLineMonitor.ioWaitTotalTime - onLineMonitor.lastIoWaitTotalTime < 50) {
								onLineMonitor.ioBlocked = false;
							} else {
								onLineMonitor.recordEvent("检测到IO有明显阻塞!");
								onLineMonitor.ioBlocked = true;
								onLineMonitor.sendNotify(20);
							}
							// Scheduling is blocked if wait time grew by 500 or more, if the wait
							// count grew by 2000 or more, or if loadAverage[0] reaches 2.5 per
							// core. With 4 cores that threshold is a load of 10.
							if (!(onLineMonitor.schedWaitTime - onLineMonitor.lastSchedWaitTime >= 500.0F)
									&& onLineMonitor.schedWaitCount - onLineMonitor.lastSchedWaitCount < 2000
									&& !(onLineMonitor.loadAverage[0] >= 2.5F * onLineMonitor.cpuCoreCount)) {
								onLineMonitor.schedBlocked = false;
							} else {
								onLineMonitor.recordEvent("检测到线程调度有明显阻塞!");
								onLineMonitor.schedBlocked = true;
								onLineMonitor.sendNotify(11);
							}
							// 之前阻塞，现在已恢复
							if (wasBlocked && !onLineMonitor.schedBlocked && !onLineMonitor.ioBlocked) {
								// Sent only on the change from blocked to clear, never while
								// staying clear.
								onLineMonitor.sendNotify(12);
							}
							// The threshold uses the averaged percentages, while the event text
							// shows the current ones.
							if (onLineMonitor.sysAvgCpuPercent >= 80 || onLineMonitor.myAvgPidCpuPercent >= 80) {
								onLineMonitor.recordEvent("检测到CPU占用过高!System=" + onLineMonitor.sysCpuPercent
										+ "%, Pid=" + onLineMonitor.myPidCpuPercent + "%");
								onLineMonitor.sendNotify(10);
							}
							// One timestamp shared by both score checks, lastScoreCheckTime and
							// checkStatus.
							long t = System.nanoTime() / 1000000;
							// Scores are saved before they are recomputed, so the checks below
							// compare this sample with the previous one.
							onLineMonitor.lastSystemRunningScore = onLineMonitor.systemRunningScore;
							onLineMonitor.lastMyPidScore = onLineMonitor.myPidScore;
							onLineMonitor.updateRunningScore();
							onLineMonitor.updatePidScore();
							// lastScoreCheckTime is reset on every sample, so this 5000 ms gate,
							// and the 10000 ms gate below, compare against the previous sample
							// time. They pass only when samples are that far apart.
							if (!onLineMonitor.isInBackground && onLineMonitor.lowPerformanceCount < 4
									&& t - onLineMonitor.lastScoreCheckTime >= 5000) {
								if (onLineMonitor.systemScore > 60
										&& (onLineMonitor.cpuScore <= 50 || onLineMonitor.memScore <= 50)) {
									onLineMonitor.lowPerformanceCount++;
								} else if (onLineMonitor.cpuScore - onLineMonitor.memScore >= 25) {
									onLineMonitor.lowPerformanceCount++;
								} else if (onLineMonitor.cpuScore <= 40 || onLineMonitor.memScore <= 40) {
									onLineMonitor.lowPerformanceCount++;
								}
								// The extra increment raises the count to at least 4, which closes
								// the gate above, so counting stops once the device is flagged.
								// For example, a count of 3 becomes 4 and the flag is set.
								if (onLineMonitor.lowPerformanceCount >= 3
										&& !onLineMonitor.onLineStat.performanceInfo.isLowPerformance) {
									onLineMonitor.lowPerformanceCount++;
									onLineMonitor.onLineStat.performanceInfo.isLowPerformance = true;
									onLineMonitor.recordEvent("检测到设备性能低下!");
									onLineMonitor.sendNotify(35);
								}
							}
							// A fall of 10 or more in either score counts as a drop; for example,
							// a running score going from 70 to 58 falls by 12. A recovery is
							// reported only after a drop, when either score rises by 10 or more.
							if (t - onLineMonitor.lastScoreCheckTime >= 10000) {
								if (onLineMonitor.lastSystemRunningScore - onLineMonitor.systemRunningScore < 10
										&& onLineMonitor.lastMyPidScore - onLineMonitor.myPidScore < 10) {
									if (onLineMonitor.performanceDropped
											&& (onLineMonitor.systemRunningScore - onLineMonitor.lastSystemRunningScore >= 10
													|| onLineMonitor.myPidScore - onLineMonitor.lastMyPidScore >= 10)) {
										onLineMonitor.recordEvent("检测到性能开始回升!");
										onLineMonitor.sendNotify(31);
										onLineMonitor.performanceDropped = false;
									}
								} else {
									onLineMonitor.sendNotify(30);
									onLineMonitor.recordEvent("检测到性能快速下降!");
									onLineMonitor.performanceDropped = true;
								}
							}
							onLineMonitor.lastScoreCheckTime = t;
							onLineMonitor.monitorHandler.removeMessages(2);
							int sampleInterval = onLineMonitor.sampleInterval;
							// The background rate is 300 times slower; for example, an interval of
							// 1000 ms becomes 300000 ms.
							int delay = onLineMonitor.isInBackground ? sampleInterval * 300 : sampleInterval;
							onLineMonitor.monitorHandler.sendEmptyMessageDelayed(2, delay);
							if (OnLineMonitor.sIsDetailDebug) {
								Log.e("OnLineMonitor", "SystemScore=" + (int) onLineMonitor.systemScore
										+ ",SystemRunningScore=" + (int) onLineMonitor.systemRunningScore
										+ ",MyPidScore=" + (int) onLineMonitor.myPidScore);
							}
							// A level of -1 means no memory alert this sample. Later rules
							// overwrite earlier ones: level 1 for low memory or a trim level of 15
							// or more other than 20, level 2 for trim level 20, then 3 or 5 from
							// the usage checks.
							int alertLevel = -1;
							boolean memoryAlert = false;
							String memoryProblem = null;
							if (onLineMonitor.isLowMemory
									|| onLineMonitor.trimMemoryLevel != 20 && onLineMonitor.trimMemoryLevel >= 15) {
								alertLevel = 1;
								if (onLineMonitor.onLineStat.isInBackGround) {
									memoryAlert = true;
								}
								if (onLineMonitor.isLowMemory) {
									memoryProblem = "LowMemroy";
								}
							}
							if (onLineMonitor.trimMemoryLevel == 20) {
								alertLevel = 2;
							}
							// Only nonzero trim levels other than 20 are remembered as the last
							// level.
							if (onLineMonitor.lastTrimMemoryLevel != onLineMonitor.trimMemoryLevel
									&& onLineMonitor.trimMemoryLevel != 0 && onLineMonitor.trimMemoryLevel != 20) {
								onLineMonitor.lastTrimMemoryLevel = onLineMonitor.trimMemoryLevel;
							}
							// These limits are 5% and 10% of total available memory; for a total
							// of 2000 they are 100 and 200.
							int availLimit95 = (int) onLineMonitor.onLineStat.deviceInfo.deviceTotalAvailMemory / 20;
							int availLimit90 = (int) onLineMonitor.onLineStat.deviceInfo.deviceTotalAvailMemory / 10;
							// Level 5 applies when Java use is at 95% or more, or when available
							// memory is at or below both 5% and 50. Level 3 applies when Java use
							// is at 85% or more, or when available memory is at or below both 10%
							// and 100. For example, with a total of 2000, an available value of 90
							// and Java use of 60%, the level is 3.
							if (onLineMonitor.javaUsedPercent < 95
									&& (onLineMonitor.deviceAvailMemory > availLimit95
											|| onLineMonitor.deviceAvailMemory > 50)) {
								if (onLineMonitor.javaUsedPercent >= 85
										|| onLineMonitor.deviceAvailMemory <= availLimit90
												&& onLineMonitor.deviceAvailMemory <= 100) {
									alertLevel = 3;
									memoryAlert = true;
									onLineMonitor.recordEvent("内存使用过高,可用内存不足!");
									if (onLineMonitor.javaUsedPercent >= 85) {
										memoryProblem = "Java85";
										alertLevel = 3;
									} else if (onLineMonitor.trimMemoryLevel >= 15 || onLineMonitor.isLowMemory) {
										memoryProblem = "Total90";
										alertLevel = 3;
									}
								}
							} else {
								alertLevel = 5;
								memoryAlert = true;
								onLineMonitor.recordEvent("内存严重不足，即将发生OOM!");
								if (onLineMonitor.javaUsedPercent >= 95) {
									memoryProblem = "Java95";
									alertLevel = 5;
								} else if (onLineMonitor.trimMemoryLevel >= 15 || onLineMonitor.isLowMemory) {
									memoryProblem = "Total95";
									alertLevel = 5;
								}
							}
							onLineMonitor.onLineStat.memroyStat.memoryAlert = memoryAlert;
							// The report, event and notify run only when the level changes, so a
							// repeated level is reported once. A sample at -1 never resets the
							// stored level.
							if (alertLevel >= 0 && onLineMonitor.memoryAlertLevel != alertLevel) {
								onLineMonitor.memoryAlertLevel = alertLevel;
								if (memoryProblem != null && onLineMonitor.onlineStatistics != null) {
									StringBuilder builder = new StringBuilder(150);
									// Activities are walked from last to first and each is cut at
									// '@'; for example, "MainActivity@1a2b" becomes
									// "MainActivity;". An entry without '@' makes substring throw
									// and is skipped by the catch.
									if (onLineMonitor.activityLifecycle.activityList != null) {
										for (int index = onLineMonitor.activityLifecycle.activityList.size() - 1; index >= 0; index--) {
											try {
												String activity = onLineMonitor.activityLifecycle.activityList.get(index);
												if (activity != null) {
													activity = activity.substring(0, activity.indexOf('@'));
												}
												builder.append(activity).append(';');
											} catch (Throwable e) {
											}
										}
									}
									int mSize = onLineMonitor.onlineStatistics.size();
									for (int i = 0; i < mSize; i++) {
										OnlineStatistics statistics = onLineMonitor.onlineStatistics.get(i);
										if (statistics != null) {
											statistics.onMemoryProblem(onLineMonitor.onLineStat, memoryProblem,
													onLineMonitor.activityName, builder.toString(), null);
										}
									}
								}
								if (onLineMonitor.traceDetail != null) {
									if (alertLevel == 5) {
										onLineMonitor.recordEvent("OOM预警,内存使用接近极限!");
									} else if (alertLevel == 3) {
										onLineMonitor.recordEvent("内存使用过高,可用内存不足!");
									} else if (onLineMonitor.trimMemoryLevel != 0) {
										onLineMonitor.recordEvent(onLineMonitor.traceDetail.getMemoryInfoText());
									}
								}
								onLineMonitor.sendNotify(alertLevel);
							}
							if (OnLineMonitor.sIsDetailDebug) {
								Log.e("OnLineMonitor", "设备剩余内存=" + onLineMonitor.deviceAvailMemory
										+ ",进程使用内存=" + onLineMonitor.pidUsedMemory
										+ ",JavaUsed=" + onLineMonitor.javaUsed
										+ ",JavaUsedPercent=" + onLineMonitor.javaUsedPercent
										+ "%,NativeHeap=" + onLineMonitor.nativeHeap);
							}
							// checkStatus is called only in foreground, with the shared timestamp.
							if (!onLineMonitor.isInBackground) {
								onLineMonitor.checkStatus(t);
							}
						}
					}
						break;
					case 3:
						onLineMonitor.traceDetail.doTrace();
						break;
					case 4: {
						// Listeners are delivered under the list's lock. Each receives msg.arg1 as
						// the notify type, and an exception from one listener is swallowed so the
						// rest still run.
						synchronized (onLineMonitor.notifyList) {
							int layoutMonitorSize = onLineMonitor.notifyList.size();
							for (int i = 0; i < layoutMonitorSize; i++) {
								OnLineMonitor.OnLineMonitorNotify onLineMonitorNotify = onLineMonitor.notifyList
										.get(i);
								if (onLineMonitorNotify != null) {
									int arg1 = msg.arg1;
									long t1 = 0;
									long c1 = 0;
									// When listener tracing is on, wall time and thread CPU time
									// are measured around each call. Calls lasting at least
									// sTraceOnLineDuration ms are recorded, with CPU time
									// converted from nanoseconds to milliseconds.
									if (TraceDetail.sTraceOnLineListener) {
										t1 = System.nanoTime() / 1000000;
										c1 = Debug.threadCpuTimeNanos();
									}
									try {
										onLineMonitorNotify.onLineMonitorNotify(
												arg1, onLineMonitor.onLineStat);
									} catch (Exception ex) {
									}
									if (TraceDetail.sTraceOnLineListener) {
										t1 = System.nanoTime() / 1000000 - t1;
										c1 = Debug.threadCpuTimeNanos() - c1;
										if (t1 >= TraceDetail.sTraceOnLineDuration) {
											TraceDetail.MethodInfo info = new TraceDetail.MethodInfo();
											info.activityName = onLineMonitor.activityName;
											info.cpuTime = c1 / 1000000;
											info.costTime = t1;
											info.notifyType = arg1;
											info.className = onLineMonitorNotify
													.getClass().getName();

											if (onLineMonitor.traceDetail != null) {
												onLineMonitor.traceDetail.onLineListenerInfos.add(info);
											}
										}
									}
								}
							}
						}
					}
						break;
					case 5: {
						// 通过向主线程发送消息检测ANR
						if (onLineMonitor.mainHandler != null) {
							// A counter above 2 or below 0 ends the watchdog: it is set to -1 and
							// no follow-up message is posted, which is how case 8 stops it.
							if (onLineMonitor.anrCheckCount > 2 || onLineMonitor.anrCheckCount < 0) {
								onLineMonitor.anrCheckCount = -1;
								break;
							}
							long t = System.nanoTime() / 1000000;
							// Any message 5 that arrives while a ping is outstanding closes the
							// check. It counts as an ANR only if more than 3000 ms have passed;
							// for example, a ping at 10000 answered at 13200 counts, because 3200
							// exceeds 3000.
							if (onLineMonitor.anrChecking) {
								long millis = t - onLineMonitor.anrCheckTime;
								if (millis > 3000) {
									onLineMonitor.anrCount++;
									onLineMonitor.onLineStat.performanceInfo.anrCount = onLineMonitor.anrCount;
									if (OnLineMonitor.sIsNormalDebug)
										Log.e("OnLineMonitor", "ANR in "
												+ onLineMonitor.activityName);
									if (onLineMonitor.onlineStatistics != null) {
										// 通知回调
										Map<Thread, StackTraceElement[]> allThreadTrace = Thread
												.getAllStackTraces();
										// Above API 23 the main thread's trace is put into the map
										// explicitly, replacing any entry getAllStackTraces gave
										// for it.
										if (OnLineMonitor.sApiLevel > 23) {
											if ((allThreadTrace != null)
													&& (onLineMonitor.mainThread != null))
												allThreadTrace.put(
														onLineMonitor.mainThread,
														onLineMonitor.mainThread
																.getStackTrace());
										}
										int mSize = onLineMonitor.onlineStatistics.size();
										for (int i = 0; i < mSize; i++) {
											OnlineStatistics onlineStatistics = onLineMonitor.onlineStatistics
													.get(i);
											if (onlineStatistics != null) {
												onlineStatistics.onAnr(
														onLineMonitor.onLineStat,
														onLineMonitor.activityName,
														allThreadTrace);
											}
										}
									}
									onLineMonitor
											.sendNotify(60);
								}
							} else if (!onLineMonitor.anrChecking
									&& (t - onLineMonitor.anrCheckTime) >= 2000
									&& !onLineMonitor.isInBackground) {
								onLineMonitor.anrCheckTime = t;
								onLineMonitor.anrChecking = true;
								onLineMonitor.anrCheckCount++;
								onLineMonitor.mainHandler
										.sendMessageAtFrontOfQueue(onLineMonitor.mainHandler
												.obtainMessage(5));
								onLineMonitor.monitorHandler.sendEmptyMessageDelayed(
										5,
										3000);
								break;
							}
							onLineMonitor.anrCheckTime = t;
							onLineMonitor.anrChecking = false;
							onLineMonitor.monitorHandler
									.removeMessages(5);
							onLineMonitor.monitorHandler.sendEmptyMessageDelayed(
									5,
									3000);
						}
					}
						break;
					case 8: {
						if (onLineMonitor.onLineStat.isInBackGround) {
							if (OnLineMonitor.sIsTraceDetail)
								onLineMonitor.onEnterBackground();

							// 更新相关数据
							onLineMonitor.onLineStat.performanceInfo.appProgressImportance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
							onLineMonitor.onLineStat.cpuStat.cpuAlarmInBg = false;
							onLineMonitor.recordEvent("进入背景通知!");
							onLineMonitor.sendNotify(50);
							onLineMonitor
									.handleLifecycle(1);
							// The full IO dump is taken at most once, and only when the first
							// check reports 300 or more nodes.
							if (onLineMonitor.ioMonitor != null) {
								if (!onLineMonitor.ioMonitor.dumped) {
									long totalNodes = onLineMonitor.ioMonitor
											.checkIo(OnLineMonitorApp.sContext, false);
									if (totalNodes >= 300) {
										// 抓取IO信息
										onLineMonitor.ioMonitor
												.checkIo(OnLineMonitorApp.sContext, true);
										onLineMonitor.ioMonitor.dumped = true;
									}
								}
							}
							if (onLineMonitor.threadIoInfoMap != null
									&& onLineMonitor.threadIoInfoMap.size() > 0) {
								if (!onLineMonitor.threadIoDisabled) {
									try {
										Set<Entry<Integer, OnLineMonitor.ThreadIoInfo>> set = onLineMonitor.threadIoInfoMap
												.entrySet();
										for (Entry<Integer, OnLineMonitor.ThreadIoInfo> e : set) {
											OnLineMonitor.ThreadIoInfo ti = e.getValue();
											// For each single-use thread with a valid tid, seven
											// stat values are read and entries 5 and 4 are stored
											// as that thread's IO wait count and time.
											if (ti != null && !ti.multiplex) {
												int tid = ti.tid;
												if (tid > 0) {
													float[] fstat = new float[7];
													onLineMonitor
															.readThreadStat(
																	tid,
																	fstat);
													ti.ioWaitCount = (int) fstat[5];
													ti.ioWaitTime = (int) fstat[4];
												}
											}
										}
									} catch (Throwable e) {
									}
								}
							}

							// In detail-trace mode a collect, finalize, collect sequence runs on
							// each side of the leak check.
							if (OnLineMonitor.sIsTraceDetail) {
								try {
									Runtime.getRuntime().gc();
									Runtime.getRuntime().runFinalization();
									Runtime.getRuntime().gc();
								} catch (Throwable t1) {
									Log.e("OnLineMonitor", "手动执行内存回收异常", t1);
								}
								onLineMonitor.traceDetail.checkMemoryLeak(false);
								try {
									Runtime.getRuntime().gc();
									Runtime.getRuntime().runFinalization();
									Runtime.getRuntime().gc();
								} catch (Throwable t1) {
									Log.e("OnLineMonitor", "手动执行内存回收异常", t1);
								}
							}

							 // Set only after the background work above, so samples running before
							 // this point still see foreground state.
							 onLineMonitor.isInBackground = true;

							if (onLineMonitor.backgroundStatList != null) {
								onLineMonitor.backgroundStatList.clear();
							}

							onLineMonitor.collectStatus(true, true, true);
							if (onLineMonitor.resourceUsedInfo == null) {
								onLineMonitor.resourceUsedInfo = new OnLineMonitor.ResourceUsedInfo();
							}
							// CPU jiffy counters are stored as the baseline that case 11 subtracts
							// to get usage spent in background. memStart and memEnd are zeroed
							// here and case 11 reports them as the Max entries.
							onLineMonitor.resourceUsedInfo.pidJiffyTime = onLineMonitor.processStat.pidJiffyTime;
							onLineMonitor.resourceUsedInfo.totalJiffyTime = onLineMonitor.processStat.totalJiffyTime;
							onLineMonitor.resourceUsedInfo.systemJiffyTime = onLineMonitor.processStat.systemJiffyTime;
							onLineMonitor.resourceUsedInfo.threadStart = (int) onLineMonitor.processStat.pidJiffyTime;
							onLineMonitor.resourceUsedInfo.threadEnd = (int) onLineMonitor.processStat.totalJiffyTime;
							onLineMonitor.resourceUsedInfo.threadMax = (int) onLineMonitor.processStat.systemJiffyTime;
							onLineMonitor.resourceUsedInfo.memStart = 0;
							onLineMonitor.resourceUsedInfo.memEnd = 0;
							onLineMonitor.updateRunningScore();
							onLineMonitor.updatePidScore();
							onLineMonitor.updateProcessInfo();
							// Setting -1 and dropping pending message 5 stops the ANR watchdog
							// while in background.
							onLineMonitor.anrCheckCount = -1;
							// 延时进入休眠状态
							onLineMonitor.monitorHandler
									.removeMessages(5);
							// Sleep is scheduled sGotoSleepDelay ms after this message. A sample
							// is posted immediately with arg1 IMPORTANCE_BACKGROUND, which forces
							// its wait to zero; arg2 500 is not read by the shown code.
							onLineMonitor.monitorHandler.sendEmptyMessageDelayed(
									11,
									OnLineMonitorApp.sGotoSleepDelay);
							onLineMonitor.monitorHandler.sendMessage(onLineMonitor.monitorHandler
									.obtainMessage(
											2,
											ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND,
											500));
						} else {
							onLineMonitor.updateRunningScore();
							onLineMonitor.updatePidScore();
							onLineMonitor.updateProcessInfo();
							onLineMonitor.onLineStat.performanceInfo.appProgressImportance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
						}
					}
						break;
					case 11: {
						// 进入休眠
						onLineMonitor.isSleeping = true;
						try {
							onLineMonitor.context.unregisterComponentCallbacks(onLineMonitor.componentCallbacks);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							onLineMonitor.context.unregisterReceiver(onLineMonitor.broadcastReceiver);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Every pending message and callback on this handler is dropped, so no
						// further sample, watchdog or trace message remains queued.
						onLineMonitor.monitorHandler.removeCallbacksAndMessages(null);
						onLineMonitor.collectStatus(true, true, true);
						Map<String, Integer> map = new HashMap<>();
						// The baseline from case 8 becomes a delta of usage in background. For
						// example, a pid jiffy value of 1000 at baseline and 1300 now gives 300;
						// with a system delta of 1500, CpuSysRun is 20.
						if (onLineMonitor.resourceUsedInfo != null
								&& onLineMonitor.resourceUsedInfo.systemJiffyTime > 0
								&& onLineMonitor.resourceUsedInfo.totalJiffyTime > 0) {
							onLineMonitor.resourceUsedInfo.pidJiffyTime = onLineMonitor.processStat.pidJiffyTime
									- onLineMonitor.resourceUsedInfo.pidJiffyTime;
							onLineMonitor.resourceUsedInfo.totalJiffyTime = onLineMonitor.processStat.totalJiffyTime
									- onLineMonitor.resourceUsedInfo.totalJiffyTime;
							onLineMonitor.resourceUsedInfo.systemJiffyTime = onLineMonitor.processStat.systemJiffyTime
									- onLineMonitor.resourceUsedInfo.systemJiffyTime;
							int cpuSysRun = (int) (onLineMonitor.resourceUsedInfo.pidJiffyTime * 100
									/ onLineMonitor.resourceUsedInfo.systemJiffyTime);
							map.put("MaxCpuSysRun", onLineMonitor.resourceUsedInfo.memStart);
							map.put("CpuSysRun", cpuSysRun);
							map.put("MaxCpuSysTotal", onLineMonitor.resourceUsedInfo.memEnd);
							map.put("CpuSysTotal", (int) (onLineMonitor.resourceUsedInfo.pidJiffyTime * 100
									/ onLineMonitor.resourceUsedInfo.totalJiffyTime));
						}
						// Listeners get the sleep report only when the app is not in debug mode;
						// the background maps are then cleared whether or not they were reported.
						if (onLineMonitor.onlineStatistics != null && !OnLineMonitorApp.sIsDebug) {
							int mSize = onLineMonitor.onlineStatistics.size();
							for (int i = 0; i < mSize; i++) {
								OnlineStatistics statistics = onLineMonitor.onlineStatistics.get(i);
								if (statistics != null) {
									statistics.onGotoSleep(onLineMonitor.onLineStat,
											onLineMonitor.backgroundStatList, map,
											onLineMonitor.backgroundInfoMap);
								}
							}
						}
						if (onLineMonitor.backgroundInfoMap != null) {
							onLineMonitor.backgroundInfoMap.clear();
						}
						if (onLineMonitor.threadIoInfoMap != null) {
							onLineMonitor.threadIoInfoMap.clear();
						}
						try {
							Runtime.getRuntime().gc();
							Runtime.getRuntime().runFinalization();
							Runtime.getRuntime().gc();
						} catch (Throwable t1) {
							Log.e("OnLineMonitor", "手动执行内存回收异常", t1);
						}
						// In detail-trace mode a final leak check runs under the listed
						// conditions, again wrapped in collect, finalize, collect, before the
						// trace is finished.
						if (OnLineMonitor.sIsTraceDetail) {
							if ((TraceDetail.sMemoryLeakDetector && onLineMonitor.traceDetail.memoryLeakFound
									|| TraceDetail.sMemoryAnalysis
									|| TraceDetail.sTraceThread && OnLineMonitorApp.sGotoSleepDelay >= 120000)
									&& OnLineMonitor.sIsTraceDetail) {
								try {
									Runtime.getRuntime().gc();
									Runtime.getRuntime().runFinalization();
									Runtime.getRuntime().gc();
								} catch (Throwable t1) {
									Log.e("OnLineMonitor", "手动执行内存回收异常", t1);
								}
								onLineMonitor.traceDetail.checkMemoryLeak(true);
								try {
									Runtime.getRuntime().gc();
									Runtime.getRuntime().runFinalization();
									Runtime.getRuntime().gc();
								} catch (Throwable t1) {
									Log.e("OnLineMonitor", "手动执行内存回收异常", t1);
								}
							}
							onLineMonitor.traceDetail.finishTrace();
						} else {
							onLineMonitor.sendTraceData((ArrayList) null);
						}
						onLineMonitor.onLineStat.isFullInBackGround = true;
						onLineMonitor.sendNotify(52);
						onLineMonitor.recordEvent("开始进入休眠!");
						if (OnLineMonitor.sIsNormalDebug) {
							Log.e("OnLineMonitor", "Now go to sleep!");
						}
					}
						break;
					case 12: {
						// Thread tracing repeats every sTraceThreadInterval ms until the monitor
						// sleeps.
						if (OnLineMonitor.sIsTraceDetail && TraceDetail.sTraceThread && !onLineMonitor.isSleeping) {
							onLineMonitor.collectStatus(true, true, true);
							onLineMonitor.monitorHandler.removeMessages(12);
							onLineMonitor.monitorHandler.sendEmptyMessageDelayed(12,
									TraceDetail.sTraceThreadInterval);
						}
					}
						break;
					case 13: {
						if (onLineMonitor.delayInitEnabled) {
							// 未就绪时最多重试5次
							if (onLineMonitor.initReadyCount == 0 && onLineMonitor.initRetryCount < 5) {
								onLineMonitor.initRetryCount++;
								onLineMonitor.monitorHandler.sendEmptyMessageDelayed(
										13, 3000);
								break;
							}
							onLineMonitor.doDelayInit();
							OnLineMonitorApp.delayInit();
							onLineMonitor.afterDelayInit();
						}
					}
						break;
					case 16: {// 采集当前启动activity
						if (onLineMonitor.activityTracker != null) {
							onLineMonitor.activityTracker.fetchTopActivity(false);
						}
					}
						break;
					case 17: {
						// msg.obj must hold the bundle name as a String.
						String bundleName = (String) msg.obj;
						OnLineMonitor.onInstallBundler(bundleName, 3);
					}
						break;
					case 19: {
						// 启动速度监控
						if (onLineMonitor.bootPerformanceList != null
								&& onLineMonitor.bootPerformanceList.size() > 0) {
							// Boot data is reported under the list's lock. It is cleared
							// afterwards unless detail tracing is on, so the same entries are not
							// reported twice.
							synchronized (onLineMonitor.bootPerformanceList) {
								int mSize = onLineMonitor.onlineStatistics.size();
								for (int i = 0; i < mSize; i++) {
									OnlineStatistics statistics = onLineMonitor.onlineStatistics
											.get(i);
									if (statistics != null) {
										statistics.onBootPerformance(
												onLineMonitor.onLineStat,
												onLineMonitor.bootPerformanceList,
												OnLineMonitorApp.sLaunchStartTime,
												OnLineMonitorApp.sLaunchEndTime,
												onLineMonitor.bootExtraInfo);
									}
								}
								if (!OnLineMonitor.sIsTraceDetail)
									onLineMonitor.bootPerformanceList.clear();
							}
						}
					}
						break;
					default:
						break;
					}
				} catch (Throwable b) {
					b.printStackTrace();
				}
			}
		}
